/*
 * Builds attribute and model list fragments and binds data to them. The show methods create a
 * fragment from a shared args Bundle and store it in a field, and the bind methods fill a given
 * fragment and display it through showFragment. Attribute binding keeps only the attributes the
 * model actually has, and model binding marks every passed item as selected by id.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.cylelin.android.gpstracker.fragments.RecyclerViewAttributeFragment;
import com.cylelin.android.gpstracker.fragments.RecyclerViewModelFragment;
import com.cylelin.android.gpstracker.fragments.StringListFragment;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.ExtendedModel;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.utils.AttributeClickListener;
import com.cylelin.android.gpstracker.utils.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentBindingHelper extends BaseActivity {
    RecyclerViewModelFragment modelFragment;
    RecyclerViewAttributeFragment attributeFragment;
    /**
     * One Bundle reused by both show methods; each call overwrites its "data" key before building
     * a fragment.
     */
    Bundle args = new Bundle();
    Permission permission = new Permission();


    public List<AttributeParser> filterAttributes(ExtendedModel model, List<AttributeParser> attributes) {

        List<AttributeParser> result = new ArrayList<>();
        Object value;
        for (AttributeParser attribute : attributes) {
            // A missing key and a key mapped to null both give null and drop the attribute.
            // Example: keys a, b, c against model attributes {a=1, c=null} keep only a, which now
            // carries value 1.
            value = model.getAttributes().get(attribute.getKey());
            if (value != null) {
                // Writes into the caller's parser object, so the entries of the input list are
                // changed too.
                attribute.setValue(value);
                result.add(attribute);
            }
        }
        return result;
    }

    public void bindAttributes(RecyclerViewAttributeFragment attributeFragment,
                               ExtendedModel model, List<AttributeParser> attributes, AttributeClickListener listener) {

        // A null fragment skips every step, including showing it.
        if (attributeFragment != null) {
            attributeFragment.updateAttributes(filterAttributes(model, attributes));
            attributeFragment.setClickListener(listener);
            showFragment(attributeFragment);

        }
    }

    public void bindModels(RecyclerViewModelFragment modelFragment, Permission permission, List<? extends BaseModel> items, PermissionListener permissionListener) {

        if (modelFragment != null) {
            modelFragment.setPermission(permission);
            // Every passed item becomes selected; an empty list selects nothing.
            modelFragment.setSelectedIds(toIdList(items));
            modelFragment.setSelectionListener(permissionListener);
            showFragment(modelFragment);

        }
    }

    public void bindLabels(StringListFragment stringListFragment, List<String> items) {
        if (stringListFragment != null) {
            stringListFragment.setItems(items);
            showFragment(stringListFragment);
        }
    }

    public void showModelFragment(String label, List<? extends BaseModel> items) {
        args.putString("data", label);
        modelFragment = RecyclerViewModelFragment.newInstance(args);
        // Creates and stores the fragment without showing it; showFragment runs only in the bind
        // methods.
        modelFragment.setItems(items);
    }
    public List<Long> toIdList(List<? extends BaseModel> items) {
        List<Long> ids = new ArrayList<>();
        for (BaseModel item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    public void showAttributeFragment(String label) {
        args.putString("data", label);
        attributeFragment = RecyclerViewAttributeFragment.newInstance(args);
    }

}
