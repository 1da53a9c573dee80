// Stand-in for the application-context holder common.util.base.app.AppContext, which no served library has.
package common.util.base.app;

import android.content.Context;
import android.content.res.Resources;

public final class AppContext {

    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
