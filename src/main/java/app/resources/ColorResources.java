/*
 * Holds integer ids of color resources. Each constant is passed where the platform expects a color
 * resource id.
 */
package app.resources;

public final class ColorResources {
	public static final int blue = 0x7f0600b1;
	public static final int red = 0x7f0602b5;

	public static final int default_circle_indicator_fill_color = 0x7f0600df;
	public static final int default_circle_indicator_page_color = 0x7f0600e0;
	public static final int default_circle_indicator_stroke_color = 0x7f0600e1;
}
