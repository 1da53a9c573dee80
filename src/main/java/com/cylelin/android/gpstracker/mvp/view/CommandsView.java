/*
 * Adds nothing to CommandView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.CommandView;

public interface CommandsView extends CommandView {
}
