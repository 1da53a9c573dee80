/*
 * Immutable menu entry fixed in the constructor. drawable is an int, so it refers to an image
 * rather than holding one, and color stays as text.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A circle menu entry: its label, icon and background colour ("#RRGGBB").
 */
public class TextWithImage {

    private final String header;
    private final int drawable;
    private final String color;

    public TextWithImage(String header, int drawable, String color) {
        this.header = header;
        this.drawable = drawable;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getHeader() {
        return header;
    }
}
