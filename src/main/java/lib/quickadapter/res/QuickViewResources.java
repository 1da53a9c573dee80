/*
 * Holds one integer resource id as a static constant, referenced by name.
 */
package lib.quickadapter.res;

/**
 * BRVAH的布局
 */
public final class QuickViewResources {
    public QuickViewResources(){}

    public static final int brvah_quick_view_load_more = 0x7f0c0035;
}
