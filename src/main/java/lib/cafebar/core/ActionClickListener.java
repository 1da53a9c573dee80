/*
 * On click, reads the builder's actionCallback at that moment and runs it with the CafeBar, or
 * dismisses the bar if it is null.
 */
package lib.cafebar.core;

import android.view.View;

class ActionClickListener implements View.OnClickListener{

	ActionClickListener(CafeBar cafeBar) {
		this.cafeBar = cafeBar;
	}

	@Override
	public void onClick(View v) {

		if(cafeBar.builder.actionCallback != null){
			cafeBar.builder.actionCallback.onClick(cafeBar);
		}else{
			cafeBar.dismiss();
		}
	}

	final CafeBar cafeBar;
}
