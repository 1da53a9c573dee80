/*
 * Opens a finished download in an app the user picks from a chooser when the prompt's positive
 * button is pressed; the negative and neutral buttons do nothing.
 */
package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.tonyodev.fetch2.Download;
import com.cylelin.android.gpstracker.utils.DownloadCallback;

import java.io.File;

class DownloadOpenCallback implements DownloadCallback {
    final UserActivity activity;
    final Download download;

    DownloadOpenCallback(UserActivity activity, Download download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        // The file's path is wrapped in a content URI from FileProvider under a fixed authority,
        // which must match a provider declared for the app. The read and write grant flags let the
        // chosen app open that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(activity, "com.millitrack.rgms.gpstracker.provider", new File(download.getFileUri().getPath())));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
    }

    @Override
    public void onNeutralClick() {
    }
}
