// Completes the project's CafeBar library: its debug log.
package lib.cafebar.core;

import android.util.Log;

class Logger {

	static void log(String message) {
		// Writes at debug level under the tag CafeBar.
		Log.d("CafeBar", message);
	}
}
