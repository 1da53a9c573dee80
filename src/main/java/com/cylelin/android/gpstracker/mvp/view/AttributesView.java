/*
 * Adds nothing to AttributeView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.AttributeView;

public interface AttributesView extends AttributeView {
}
