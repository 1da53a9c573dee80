/*
 * Shows CafeBar bars. showActionDialog builds a floating bar with up to three buttons, each
 * calling its matching DownloadCallback method and then dismissing the bar; showTimedMessage shows
 * plain text for 5000 ms.
 */
package com.cylelin.android.gpstracker;

import android.graphics.Color;

import lib.cafebar.core.CafeBar;

import com.cylelin.android.gpstracker.utils.DownloadCallback;

public class BaseAlertActivity extends ButterKnifeViewOperationsActivity {

    /**
     * A null label leaves that button out, and logo 0 means no icon. callback must be non-null
     * whenever any label is given, since that button calls it on click.
     */
    public void showActionDialog(String title, String neutralLabel,
                                 String positiveLabel, String negativeLabel,
                                 boolean autoDismiss, int logo,
                                 DownloadCallback callback, int duration) {

        CafeBar.Builder builder = CafeBar.builder(this);
        builder.content(title);
        builder.floating(true);
        builder.fitSystemWindow();
        builder.duration(duration);
        builder.autoDismiss(autoDismiss);
        if (logo != 0) {
            builder.icon(logo);
        }
        if (neutralLabel != null) {
            builder.neutralText(neutralLabel);
            // Neutral and negative buttons share one color; the positive button gets its own.
            builder.neutralColor(Color.parseColor("#66FFFFFF"));
            builder.onNeutral((dialog) -> {
                callback.onNeutralClick();
                dialog.dismiss();
            });
        }
        if (positiveLabel != null) {
            builder.positiveText(positiveLabel);
            builder.positiveColor(Color.parseColor("#EEFF41"));
            builder.onPositive((dialog) -> {
                callback.onPositiveClick();
                dialog.dismiss();
            });
        }
        if (negativeLabel != null) {
            builder.negativeText(negativeLabel);
            builder.negativeColor(Color.parseColor("#66FFFFFF"));
            builder.onNegative((dialog) -> {
                callback.onNegativeClick();
                dialog.dismiss();
            });
        }

        builder.show();
    }

    public void showTimedMessage(String message) {
        CafeBar.make(this,
                message,
                5000)
                .show();
    }
}
