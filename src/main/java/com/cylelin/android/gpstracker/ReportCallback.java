/*
 * Handles the download dialog's buttons: positive retries the ReportActivity fetch for its current
 * download request id, while negative and neutral do nothing.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.utils.DownloadCallback;

class ReportCallback implements DownloadCallback {

    final ReportActivity reportActivity;

    ReportCallback(ReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void onPositiveClick() {
        reportActivity.fetch.retry(reportActivity.downloadRequest.getId());
    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onNeutralClick() {

    }
}
