/*
 * On click, runs the builder's iconCallback with the CafeBar, or dismisses the bar if none is set.
 */
package lib.cafebar.core;

import android.view.View;

class IconClickListener implements View.OnClickListener {

	IconClickListener(CafeBar cafeBar) {
		this.cafeBar = cafeBar;
	}

	@Override
	public void onClick(View v) {

		if(cafeBar.builder.iconCallback  != null){
			cafeBar.builder.iconCallback.onClick(cafeBar);
		}else{
			cafeBar.dismiss();
		}
	}

	final CafeBar cafeBar;
}
