package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.millitrack.rgms.gpstracker.R;

public class SelectGroupHolder_ViewBinding implements Unbinder {
  private SelectGroupHolder target;

  public SelectGroupHolder_ViewBinding(SelectGroupHolder target, View source) {
    this.target = target;

    // The ids node_selector, arrow_icon and node_value differ from the field names nodeSelector,
    // arrowView and tvValue.
    target.nodeSelector = a_2.b(source, R.id.node_selector, "field 'nodeSelector'", CheckBox.class);
    target.arrowView = a_2.b(source, R.id.arrow_icon, "field 'arrowView'", ImageView.class);
    target.icon = a_2.b(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvValue = a_2.b(source, R.id.node_value, "field 'tvValue'", TextView.class);
  }
}
