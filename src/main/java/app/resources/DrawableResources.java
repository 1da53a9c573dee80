/*
 * Holds integer ids of drawable resources, referenced by these constant names.
 */
package app.resources;

public final class DrawableResources {

    public static final int balck_radius_square = 0x7f08006d;

    public static final int white_radius = 0x7f08019b;
}
