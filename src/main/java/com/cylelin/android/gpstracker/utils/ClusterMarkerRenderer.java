/*
 * Draws each single cluster item on a Google Map as a custom bitmap marker instead of the
 * library's default pin. onBeforeClusterItemRendered resolves the rotation and has
 * createMarkerView inflate the marker_bottom layout with the item's title and scaled image.
 * viewToBitmap then rasterizes that view, and the result becomes the icon before the base class
 * applies its own handling. Sizes are given in dp and turned into pixels by dpToPixels, which
 * reads the density from the context kept since construction.
 */
package com.cylelin.android.gpstracker.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.MyClusterItem;

public class ClusterMarkerRenderer extends DefaultClusterRenderer<MyClusterItem> {
    private final Context context;

    public ClusterMarkerRenderer(Context context, GoogleMap googleMap, ClusterManager<MyClusterItem> clusterManager) {
        super(context, googleMap, clusterManager);
        this.context = context;
    }

    /**
     * The context must be an Activity, because the display size comes from its window manager. The
     * view is measured and laid out against the full screen, and the bitmap takes the view's
     * measured size.
     */
    public static Bitmap viewToBitmap(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);

        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    private View createMarkerView(String title, String imageName, int width, int height, Float rotation) {
        // These are the same width offsets as in BitmapUtils.createMarkerIcon, applied in dp
        // before conversion.
        if (imageName != null) {
            if (imageName.contains("truck")) {
                width = width - 4;
            } else if (imageName.contains("bus")) {
                width = width - 6;
            } else if (imageName.contains("person")) {
                width = width + 25;
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.marker_bottom, null);

        ImageView imageView = view.findViewById(R.id.marker_image);
        TextView titleView = view.findViewById(R.id.marker_title);

        titleView.setText(title);

        // The image box and its bitmap get the same pixel size, so the image fills the box without
        // further scaling. Rotation turns only the image view, so the title stays upright.
        imageView.getLayoutParams().height = dpToPixels(height);
        imageView.getLayoutParams().width = dpToPixels(width);
        imageView.setRotation(rotation);


        Bitmap scaledBitmap = BitmapUtils.loadScaledBitmap(imageName, dpToPixels(width), dpToPixels(height));
        imageView.setImageBitmap(scaledBitmap);


        return view;
    }

    public int dpToPixels(float dpValue) {
        // DENSITY_DEFAULT is 160 dpi, and the float division keeps fractional factors: at 420 dpi,
        // 24 dp gives 24 × 2.625 = 63 px, and the cast truncates any remaining fraction.
        return (int) (dpValue * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    protected void onBeforeClusterItemRendered(MyClusterItem clusterItem, MarkerOptions markerOptions) {
        Float rotation = MarkerIconResolver.getAdjustedRotation(clusterItem.getImageName(), clusterItem.getCourse());
        // Anchoring at 0.5, 0.5 centres the whole inflated view, title included, on the item's
        // position; person images get rotation 0 through getAdjustedRotation.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(context, createMarkerView(clusterItem.getTitle(), clusterItem.getImageName(), 24, 42, rotation))))
                .anchor(0.5f, 0.5f).snippet(clusterItem.getSnippet());
        super.onBeforeClusterItemRendered(clusterItem, markerOptions);
    }
}
