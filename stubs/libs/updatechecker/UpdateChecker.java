// Stand-in for the app's update checker (its library is unknown): reads the update info and offers a newer version.
package updatechecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class UpdateChecker {
    private static Thread check;
    private static AlertDialog dialog;

    /**
     * Fetches updateInfoUrl off the main thread, a JSON object such as {"versionCode": 12, "url":
     * "https://..."}. A version code above the app's opens a dialog whose Update button opens
     * downloadUrl, or the info's url when that is null, in the browser. notifyUpToDate also tells
     * the user when there is no newer version.
     */
    public static void checkForUpdate(Activity activity, String updateInfoUrl, String downloadUrl, boolean notifyUpToDate) throws PackageManager.NameNotFoundException {
        int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        Handler main = new Handler(Looper.getMainLooper());
        check = new Thread(() -> {
            Thread self = Thread.currentThread();
            JSONObject info;
            try (InputStream in = new URL(updateInfoUrl).openStream()) {
                info = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                Log.w("UpdateCheck", "No update info: " + e);
                return;
            }
            main.post(() -> {
                // stop() has stopped this check, or the screen is gone.
                if (check != self || activity.isFinishing()) return;
                if (info.optInt("versionCode") <= versionCode) {
                    if (notifyUpToDate) Toast.makeText(activity, "The app is up to date.", Toast.LENGTH_SHORT).show();
                    return;
                }
                String url = downloadUrl != null ? downloadUrl : info.optString("url");
                dialog = new AlertDialog.Builder(activity)
                        .setMessage("A newer version of the app is available.")
                        .setPositiveButton("Update", (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                        .setNegativeButton("Later", null)
                        .show();
            });
        });
        check.start();
    }

    /** Stops the running check and closes its dialog. */
    public static void stop() {
        check = null;
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
