package com.cylelin.android.gpstracker;

import android.graphics.Color;

import c.b.a.f_2;

import com.cylelin.android.gpstracker.utils.DownloadCallback;

public class BaseAlertActivity extends ButterKnifeViewOperationsActivity {

    /**
     * Each button appears only when its label is non-null. callback must then be non-null; it runs
     * before the dialog closes. A logo of 0 means none is set.
     */
    public void showActionDialog(String title, String neutralLabel,
                                 String positiveLabel, String negativeLabel,
                                 boolean inCancelable, int logo,
                                 DownloadCallback callback, int position) {

        f_2.Builder builder = f_2.a(this);
        builder.a(title);
        builder.b(true);
        builder.b();
        builder.a(position);
        builder.a(inCancelable);
        if (logo != 0) {
            builder.b(logo);
        }
        if (neutralLabel != null) {
            builder.d(neutralLabel);
            builder.d(Color.parseColor("#66FFFFFF"));
            builder.b((dialog) -> {
                callback.onNeutralClick();
                dialog.a();
            });
        }
        if (positiveLabel != null) {
            builder.e(positiveLabel);
            builder.e(Color.parseColor("#EEFF41"));
            builder.c((dialog) -> {
                callback.onPositiveClick();
                dialog.a();
            });
        }
        if (negativeLabel != null) {
            builder.c(negativeLabel);
            builder.c(Color.parseColor("#66FFFFFF"));
            builder.a((dialog) -> {
                callback.onNegativeClick();
                dialog.a();
            });
        }

        builder.c();
    }

    public void showTimedMessage(String message) {
        f_2.a(this,
                message,
                5000)
                .c();
    }
}
