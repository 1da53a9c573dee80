/*
 * Opens a downloaded report file from a dialog's positive button, through a FileProvider URI and
 * an app chooser. The neutral and negative buttons do nothing.
 */
package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.tonyodev.fetch2.Download;
import com.cylelin.android.gpstracker.utils.DownloadCallback;

import java.io.File;

class FileOpenCallback implements DownloadCallback {

	final Download download;
	final ReportActivity activity;

	FileOpenCallback(ReportActivity activity, Download download) {
		this.activity = activity;
		this.download = download;
	}

	@Override
	public void onPositiveClick() {
		// The file is shared by a content URI from the app's FileProvider authority rather than a
		// file path, so another app can open it.
		Intent openFileIntent = new Intent(Intent.ACTION_VIEW,
				FileProvider.getUriForFile(activity,
						"com.millitrack.rgms.gpstracker.provider",
						new File(download.getFileUri().getPath())));
		// These flags let the chosen app read and write the file through the URI.
		openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		openFileIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		activity.startActivity(Intent.createChooser(
				openFileIntent,
				"Choose an application to open with:"));
	}

	@Override
	public void onNeutralClick() { }

	@Override
	public void onNegativeClick() { }
}
