/*
 * Action-bar callback that copies the given token to the clipboard as plain text labeled "Token"
 * when the positive button is pressed; the neutral and negative buttons do nothing.
 */
package com.cylelin.android.gpstracker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cylelin.android.gpstracker.utils.DownloadCallback;

class TokenCopyCallback implements DownloadCallback {

    final UserActivity activity;
    final String token;

    TokenCopyCallback(UserActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onPositiveClick() {
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the token captured at construction, so the copied text is the one passed in when
        // the bar was built.
        ClipData clip = ClipData.newPlainText("Token", token);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onNeutralClick() {
    }

    @Override
    public void onNegativeClick() {
    }
}
