// Stand-in for Google Maps' MapsInitializer (play-services-maps): nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0, the code for success. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
