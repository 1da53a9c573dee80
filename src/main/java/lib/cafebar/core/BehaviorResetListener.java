package lib.cafebar.core;

import android.support.design.widget.CoordinatorLayout;
import android.view.ViewTreeObserver;

/**
 * The snackbar's parent must be a CoordinatorLayout, or the layout params cast in onPreDraw throws
 * ClassCastException.
 */
class BehaviorResetListener implements ViewTreeObserver.OnPreDrawListener{

	BehaviorResetListener(CafeBar cafeBarWrapper) {
		cafeBar = cafeBarWrapper;
	}

	@Override
	public boolean onPreDraw() {
		/* Removes the predraw listener so this runs only once */
		cafeBar.snackBar.getView().getViewTreeObserver().removeOnPreDrawListener(this);
		/* Removes the Behavior */
		((CoordinatorLayout.LayoutParams) cafeBar.snackBar.getView().getLayoutParams()).setBehavior(null);
		// Returning true lets the current frame draw as usual.
		return true;
	}

	final CafeBar cafeBar;
}
