/*
 * On click, reads the builder's buttonCallback at that moment and runs it with the CafeBar, or
 * dismisses the bar if it is null.
 */
package lib.cafebar.core;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

	ButtonClickListener(CafeBar cafeBar) {
		this.cafeBar = cafeBar;
	}

	@Override
	public void onClick(View v) {

		if(cafeBar.builder.buttonCallback  != null){
			cafeBar.builder.buttonCallback.onClick(cafeBar);
		}else{
			cafeBar.dismiss();
		}
	}

	final CafeBar cafeBar;
}
