/*
 * Holds integer ids of animation resources, referenced by these constant names.
 */
package app.resources;

public final class AnimResources {
	public static final int scale_with_alpha = 0x7f02000e;
	public static final int translation_and_rotate = 0x7f02000f;
}
