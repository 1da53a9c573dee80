/*
 * Holds integer ids of custom view attributes. The arrays in StyleableResources list these ids so
 * that a view can read their values from XML or a style.
 */
package app.resources;

public final class AttrResources {
	public static final int ci_animator = 0x7f0400a6;
	public static final int ci_drawable = 0x7f0400a7;

	public static final int ci_height = 0x7f0400a8;
	public static final int ci_margin = 0x7f0400a9;
	public static final int ci_width = 0x7f0400aa;
	public static final int indicator_type = 0x7f0401be;
	/**
	 * This is the only entry of the ViewPagerIndicator styleable array.
	 */
	public static final int vpiCirclePageIndicatorStyle = 0x7f04044a;
	public static final int centered = 0x7f04008c;
	public static final int fillColor = 0x7f04018a;
	public static final int pageColor = 0x7f0402a3;
	public static final int radius = 0x7f0402c0;
	public static final int selectedColor = 0x7f040317;
	public static final int strokeColor = 0x7f04036f;
	public static final int strokeWidth = 0x7f040370;
	public static final int unselectedColor = 0x7f040443;
}
