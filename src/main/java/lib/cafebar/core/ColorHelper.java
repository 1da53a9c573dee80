// Completes the project's CafeBar library: the text color that reads on a background.
package lib.cafebar.core;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

/**
 * Picks a readable text color for a given background.
 */
class ColorHelper {

	/**
	 * Black on light backgrounds, white on dark ones.
	 */
	static int getTextColor(int color) {
		// Relative luminance runs from 0 to 1; exactly 0.5 counts as dark and gets white.
		return ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
	}
}
