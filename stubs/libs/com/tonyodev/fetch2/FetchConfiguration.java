// Stand-in for Fetch2's FetchConfiguration (fetch2 2.3.x): the stand-in has no settings to give.
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    private FetchConfiguration() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public FetchConfiguration build() {
            return new FetchConfiguration();
        }
    }
}
