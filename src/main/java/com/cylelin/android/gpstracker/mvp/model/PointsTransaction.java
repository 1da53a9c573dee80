/*
 * Read-only record of one points movement: its direction, purpose, amount, rate and time. It has
 * getters only, and nothing in the class sets its fields.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class PointsTransaction extends ExtendedModel {

    /**
     * "ADD" or "DEDUCT".
     */
    private String type;
    /**
     * For example "USER_MAIDEN_POINTS".
     */
    private String purpose;
    private long points;
    private double rate;
    private DateTime transactionTime;

    public long getPoints() {
        return points;
    }

    public String getPurpose() {
        return purpose;
    }

    public double getRate() {
        return rate;
    }

    public DateTime getTransactionTime() {
        return transactionTime;
    }

    public String getType() {
        return type;
    }
}
