/*
 * Holds one notification rule: a type, an always flag, a calendar id with its name, and the
 * channels it is sent on. The channels are stored twice, as the notificators string and as four
 * flags, and nothing links them on its own. Callers run readNotificators once the string is
 * filled, and writeNotificators after changing flags and before the object goes out. The channel
 * getters and setters touch only the flags.
 */
package com.cylelin.android.gpstracker.mvp.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Notification extends ExtendedModel {

    private String type;
    private boolean always;
    /**
     * Comma-separated channels as the server keeps them, for example "web,mail". The flags below
     * mirror it: readNotificators reads it into them, writeNotificators writes them back.
     */
    private String notificators;
    private boolean web;
    private boolean mail;
    private boolean sms;
    private boolean firebase;
    private long calendarId;
    /**
     * Filled on the client for display, like showName.
     */
    private String calendarName;
    private String showName;

    public boolean getAlways() {
        return always;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public String getCalendarName() {
        return calendarName;
    }

    public boolean getFirebase() {
        return firebase;
    }

    public boolean getMail() {
        return mail;
    }

    /**
     * Sets each flag from whether notificators lists it; null clears them all.
     */
    public void readNotificators() {
        // The pattern removes spaces around each comma, so "web , mail" gives web and mail. An
        // empty string splits into one empty entry, which matches no channel, so all flags clear
        // just as for null.
        List<String> types = notificators == null ? Collections.<String>emptyList()
                : Arrays.asList(notificators.split("\\s*,\\s*"));
        // Matching is exact, so "Web" or a leading " web" sets nothing. Names other than these
        // four are ignored here and are dropped by the next writeNotificators.
        web = types.contains("web");
        mail = types.contains("mail");
        sms = types.contains("sms");
        firebase = types.contains("firebase");
    }

    public String getShowName() {
        return showName;
    }

    public boolean getSms() {
        return sms;
    }

    public String getType() {
        return type;
    }

    public boolean getWeb() {
        return web;
    }

    public void setAlways(boolean always) {
        this.always = always;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    public void setFirebase(boolean firebase) {
        this.firebase = firebase;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    /**
     * Writes the set flags into notificators in the order web, mail, sms, firebase; none gives "".
     */
    public void writeNotificators() {
        List<String> types = new ArrayList<>();
        if (web) types.add("web");
        if (mail) types.add("mail");
        if (sms) types.add("sms");
        if (firebase) types.add("firebase");
        // The result is joined with no spaces, so reading it back gives the same four flags.
        notificators = TextUtils.join(",", types);
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }
}
