/*
 * Assigns the seven view fields of a GroupTreeRootItemHolder from an inflated row and nulls them
 * on unbind. Several fields are looked up under ids spelled differently from the field names:
 * arrowView under arrow_icon, attributeMenu under attribute_menu and pictureWrapper under
 * picture_wrapper, so renaming a field or id means changing the lookup here. Each lookup checks
 * the view's type and names the field in the exception raised when it is missing.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class GroupTreeRootItemHolder_ViewBinding implements Unbinder {
    private GroupTreeRootItemHolder target;

    /**
     * Runs once for each row that is inflated, because the holder calls bind inside
     * createNodeView.
     */
    public GroupTreeRootItemHolder_ViewBinding(GroupTreeRootItemHolder target, View source) {
        this.target = target;

        target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowView'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
        target.attributeMenu = Utils.findRequiredViewAsType(source, R.id.attribute_menu, "field 'attributeMenu'", ImageView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.pictureWrapper = Utils.findRequiredViewAsType(source, R.id.picture_wrapper, "field 'pictureWrapper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupTreeRootItemHolder target = this.target;
        // A second unbind throws, since the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.arrowView = null;
        target.txtName = null;
        target.add = null;
        target.attributeMenu = null;
        target.edit = null;
        target.icon = null;
        target.pictureWrapper = null;
    }
}
