/*
 * Adds nothing to SendCommandView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.SendCommandView;

public interface CommandSendView extends SendCommandView {
}
