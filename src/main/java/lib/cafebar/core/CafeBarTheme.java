/*
 * Offers three fixed background colors as enum constants, plus Custom for any other color. Custom
 * also derives a readable text color from its background through ColorHelper, which the enum
 * constants do not.
 */
package lib.cafebar.core;

import android.graphics.Color;

public enum CafeBarTheme {
	LIGHT(Color.parseColor("#F5F5F5")),
	DARK(Color.parseColor("#323232")),
	CLEAR_BLACK(Color.BLACK);

	private int color;

	CafeBarTheme(int color) {
		this.color = color;
	}

	public static Custom custom(int color){
		return new Custom(color);
	}


	public static class Custom{
		private int color;

		private Custom(int color) {
			this.color = color;
		}

		int getColor() {
			return color;
		}


		int getTextColor() {
			return ColorHelper.getTextColor(color);
		}
	}

	int getColor() {
		return color;
	}
}
