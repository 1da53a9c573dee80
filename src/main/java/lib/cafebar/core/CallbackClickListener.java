/*
 * Holds its callback directly instead of reading it from the builder. A click runs that callback
 * with the CafeBar, or logs and dismisses the bar when the callback is null.
 */
package lib.cafebar.core;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {

	CallbackClickListener(CafeBar cafeBar,CafeBarCallback callback) {
		this.cafeBar = cafeBar;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		if (callback != null) {
			callback.onClick(cafeBar);
		}
		else {
			Logger.log("callback = null, CafeBar dismissed");
			cafeBar.dismiss();
		}
	}

	final CafeBarCallback callback;
	final CafeBar cafeBar;
}
