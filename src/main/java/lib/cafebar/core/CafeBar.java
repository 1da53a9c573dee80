// Completes the project's CafeBar library: the bar and its builder.
package lib.cafebar.core;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

/**
 * A Snackbar at the bottom of the activity's content view, holding the message, an optional icon
 * and the neutral, negative and positive buttons. Without autoDismiss it stays until dismissed.
 */
public class CafeBar {

	/**
	 * All views are built here, so text, colors and the icon must be set on the builder before
	 * construction.
	 */
	private CafeBar(Builder builder) {
		this.builder = builder;
		Activity activity = builder.activity;
		// A duration never set stays 0, which Snackbar reads as LENGTH_LONG. With autoDismiss
		// false the duration is ignored and the bar stays until it is dismissed.
		snackBar = Snackbar.make(activity.findViewById(android.R.id.content), builder.content,
				builder.autoDismiss ? builder.duration : Snackbar.LENGTH_INDEFINITE);
		ViewGroup view = (ViewGroup) snackBar.getView();
		if (builder.floating) {
			// Converts eight density-independent pixels to pixels: a density of 2.0 gives a margin
			// of 16 on every side, and the cast truncates any fraction.
			int margin = (int) (8 * activity.getResources().getDisplayMetrics().density);
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, margin, margin, margin);
		}
		// The Snackbar's content row: message, then its action button (the positive one).
		ViewGroup content = (ViewGroup) view.getChildAt(0);
		// 0 means no icon; any other value must be a drawable resource id. The icon is inserted at
		// index 0 so that it comes before the message.
		if (builder.icon != 0) {
			ImageView icon = new ImageView(activity);
			icon.setImageResource(builder.icon);
			icon.setOnClickListener(new IconClickListener(this));
			content.addView(icon, 0);
		}
		// Neutral goes in first and negative after it, each just before the action button. So
		// [message, action] becomes [message, neutral, action], then [message, neutral, negative,
		// action].
		addButton(content, builder.neutralText, builder.neutralColor, builder.neutralCallback);
		addButton(content, builder.negativeText, builder.negativeColor, builder.negativeCallback);
		// Without positive text no action is set, so onPositive on its own adds no button.
		if (builder.positiveText != null) {
			snackBar.setAction(builder.positiveText, new ActionClickListener(this)).setActionTextColor(builder.positiveColor);
		}
	}

	/**
	 * A null text adds nothing, so a callback given without text has no button to fire it. Colors
	 * left at 0 are fully transparent ARGB, so set a color along with the text.
	 */
	private void addButton(ViewGroup content, String text, int color, CafeBarCallback callback) {
		if (text != null) {
			Button button = new Button(content.getContext(), null, android.R.attr.borderlessButtonStyle);
			button.setText(text);
			button.setTextColor(color);
			button.setOnClickListener(new CallbackClickListener(this, callback));
			// Index count minus one places the button before the last child, the action button, so
			// the positive button always stays last.
			content.addView(button, content.getChildCount() - 1);
		}
	}

	public static Builder builder(Activity activity) {
		return new Builder(activity);
	}

	/**
	 * A bar with a message only, shown for duration milliseconds.
	 */
	public static CafeBar make(Activity activity, String content, int duration) {
		// autoDismiss defaults to true, so this bar hides itself after duration.
		return new CafeBar(builder(activity).content(content).duration(duration));
	}

	public void show() {
		snackBar.show();
	}

	public void dismiss() {
		snackBar.dismiss();
	}

	/**
	 * Only Builder.show builds a bar from a configured builder. It keeps no reference to that bar,
	 * so such a bar can be dismissed only through the CafeBar handed to its callbacks.
	 */
	public static class Builder {

		Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		/**
		 * Leaves a margin round the bar instead of spanning the screen's width.
		 */
		public Builder floating(boolean floating) {
			this.floating = floating;
			return this;
		}

		/**
		 * The Snackbar already pads itself by the system windows' insets, so nothing is left to set.
		 */
		public Builder fitSystemWindow() {
			return this;
		}

		/**
		 * Milliseconds the bar shows when it dismisses itself.
		 */
		public Builder duration(int duration) {
			this.duration = duration;
			return this;
		}

		/**
		 * false keeps the bar until a button dismisses it.
		 */
		public Builder autoDismiss(boolean autoDismiss) {
			this.autoDismiss = autoDismiss;
			return this;
		}

		public Builder icon(int icon) {
			this.icon = icon;
			return this;
		}

		public Builder neutralText(String neutralText) {
			this.neutralText = neutralText;
			return this;
		}

		public Builder neutralColor(int neutralColor) {
			this.neutralColor = neutralColor;
			return this;
		}

		public Builder onNeutral(CafeBarCallback neutralCallback) {
			this.neutralCallback = neutralCallback;
			return this;
		}

		public Builder positiveText(String positiveText) {
			this.positiveText = positiveText;
			return this;
		}

		public Builder positiveColor(int positiveColor) {
			this.positiveColor = positiveColor;
			return this;
		}

		/**
		 * The positive button is the Snackbar's action, so its callback is the action callback.
		 */
		public Builder onPositive(CafeBarCallback positiveCallback) {
			this.actionCallback = positiveCallback;
			return this;
		}

		public Builder negativeText(String negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		public Builder negativeColor(int negativeColor) {
			this.negativeColor = negativeColor;
			return this;
		}

		public Builder onNegative(CafeBarCallback negativeCallback) {
			this.negativeCallback = negativeCallback;
			return this;
		}

		public void show() {
			new CafeBar(this).show();
		}

		final Activity activity;
		String content;
		boolean floating;
		int duration;
		/**
		 * True by default: bars dismiss themselves unless autoDismiss(false) is called.
		 */
		boolean autoDismiss = true;
		int icon;
		String neutralText, positiveText, negativeText;
		int neutralColor, positiveColor, negativeColor;
		/**
		 * actionCallback is filled by onPositive, while the neutral and negative callbacks are
		 * passed straight to their buttons' listeners.
		 */
		CafeBarCallback neutralCallback, negativeCallback, actionCallback, buttonCallback, iconCallback;
	}

	/**
	 * Holds actionCallback, which the constructor hands to no listener directly;
	 * ActionClickListener receives only this bar.
	 */
	final Builder builder;
	final Snackbar snackBar;
}
