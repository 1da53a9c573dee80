// Stand-in for Toasty (com.github.GrenderG:Toasty 1.x): success, error, warning and info toasts; here plain toasts with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/** The icon flag is accepted and not drawn. */
public class Toasty {
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
