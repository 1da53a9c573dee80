package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.millitrack.rgms.gpstracker.R;

/**
 * Fields are assigned directly, so the holder's fields must stay non-private.
 */
public class GroupTreeRootItemHolder_ViewBinding implements Unbinder {
    private GroupTreeRootItemHolder target;

    public GroupTreeRootItemHolder_ViewBinding(GroupTreeRootItemHolder target, View source) {
        this.target = target;

        // The ids arrow_icon, attribute_menu and picture_wrapper do not match the field names they
        // fill. Rename both sides together.
        target.arrowView = a_2.b(source, R.id.arrow_icon, "field 'arrowView'", ImageView.class);
        target.txtName = a_2.b(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.add = a_2.b(source, R.id.add, "field 'add'", ImageView.class);
        target.attributeMenu = a_2.b(source, R.id.attribute_menu, "field 'attributeMenu'", ImageView.class);
        target.edit = a_2.b(source, R.id.edit, "field 'edit'", ImageView.class);
        target.icon = a_2.b(source, R.id.icon, "field 'icon'", ImageView.class);
        target.pictureWrapper = a_2.b(source, R.id.picture_wrapper, "field 'pictureWrapper'", LinearLayout.class);
    }
}
