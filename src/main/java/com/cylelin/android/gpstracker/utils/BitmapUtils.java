/*
 * Turns drawables and named drawable resources into bitmaps and builds Google Maps marker icons
 * from them. createMarkerIcon adjusts the width by keyword, converts both sizes through
 * BaseActivity.dpToPx, and passes them to loadScaledBitmap. That method looks the name up as a
 * drawable of the app's package and stretches it to that exact pixel size.
 */
package com.cylelin.android.gpstracker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.cylelin.android.gpstracker.BaseActivity;

import common.util.base.app.AppContext;

public class BitmapUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable is drawn at its intrinsic size, so it must report a positive width and
        // height, because Bitmap.createBitmap rejects sizes of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * imageName must match a drawable resource of this app's package, and width and height are in
     * pixels.
     */
    public static Bitmap loadScaledBitmap(String imageName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(AppContext.getResources(),
                AppContext.getResources().getIdentifier(imageName, "drawable", AppContext.getPackageName()));
        // Scaling ignores the aspect ratio, and filter false takes the nearest pixels instead of
        // smoothing.
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    public static BitmapDescriptor createMarkerIcon(Context context, String imageName, int width, int height) {
        // Width is in dp here, and only the first matching keyword applies: a 24 dp person icon
        // becomes 49 dp wide, a truck 20 dp and a bus 18 dp.
        if (imageName != null) {
            if (imageName.contains("truck")) {
                width = width - 4;
            } else if (imageName.contains("bus")) {
                width = width - 6;
            } else if (imageName.contains("person")) {
                width = width + 25;
            }
        }

        Bitmap scaledBitmap = BitmapUtils.loadScaledBitmap(imageName, BaseActivity.dpToPx(context, width), BaseActivity.dpToPx(context, height));
        return BitmapDescriptorFactory.fromBitmap(scaledBitmap);
    }
}
