/*
 * Assigns the checkbox, arrow, icon and value views of a SelectGroupHolder from an inflated row
 * and nulls them on unbind. The ids differ from the field names (node_selector, arrow_icon,
 * node_value), so both sides have to change together. A missing or mistyped view raises an
 * exception naming the field, and a second unbind throws.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class SelectGroupHolder_ViewBinding implements Unbinder {
  private SelectGroupHolder target;

  /**
   * Runs once for each inflated row, because the holder binds inside createNodeView.
   */
  public SelectGroupHolder_ViewBinding(SelectGroupHolder target, View source) {
    this.target = target;

    target.nodeSelector = Utils.findRequiredViewAsType(source, R.id.node_selector, "field 'nodeSelector'", CheckBox.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowView'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.node_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodeSelector = null;
    target.arrowView = null;
    target.icon = null;
    target.tvValue = null;
  }
}
