/*
 * Pairs attribute-id arrays with index constants. Each array is the attribute set passed when a
 * view's styled attributes are read. Each index constant is the position of one attribute in its
 * array, and is used to fetch that attribute's value from the resulting typed array.
 */
package app.resources;

public final class StyleableResources {
	public static final int[] AnimIndicator = { AttrResources.ci_animator,
												AttrResources.ci_drawable,
                                                AttrResources.ci_height,
												AttrResources.ci_margin,
                                                AttrResources.ci_width };
	public static final int AnimIndicator_ci_animator = 0;
	public static final int AnimIndicator_ci_drawable = 1;

	public static final int AnimIndicator_ci_height = 2;
	public static final int AnimIndicator_ci_margin = 3;
	public static final int AnimIndicator_ci_width = 4;
	public static final int[] CirclePageIndicator = { android.R.attr.orientation,
												android.R.attr.background,
												AttrResources.centered, AttrResources.fillColor,
												AttrResources.pageColor, AttrResources.radius,
												AttrResources.strokeColor, AttrResources.strokeWidth };

	/**
	 * Index constants must match the array order. Orientation is at 0 and background at 1, so
	 * declaring the background index first does not change either position.
	 */
	public static final int CirclePageIndicator_android_background = 1;
	public static final int CirclePageIndicator_android_orientation = 0;
	public static final int CirclePageIndicator_centered = 2;
	public static final int CirclePageIndicator_fillColor = 3;
	public static final int CirclePageIndicator_pageColor = 4;
	public static final int CirclePageIndicator_radius = 5;
	public static final int CirclePageIndicator_strokeColor = 6;
	public static final int CirclePageIndicator_strokeWidth = 7;
	/**
	 * This array has one element, so its only index is 0.
	 */
	public static final int[] InfiniteIndicator = { AttrResources.indicator_type };
	public static final int InfiniteIndicator_indicator_type = 0;
	public static final int[] ViewPagerIndicator = { AttrResources.vpiCirclePageIndicatorStyle };

	public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
}
