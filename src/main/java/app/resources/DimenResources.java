/*
 * Holds integer ids of dimension resources. Code resolves each id to a size through the platform's
 * resources and does not use the number as a size.
 */
package app.resources;

public final class DimenResources {
    public static final int activity_horizontal_margin=0x7f07004b;
    public static final int activity_vertical_margin=0x7f07004c;
    public static final int anim_circle_indicator_height=0x7f07004e;

	public static final int page_margin = 0x7f07014a;

	public static final int default_circle_indicator_radius = 0x7f070076;
	public static final int default_circle_indicator_stroke_width = 0x7f070077;
}
