/*
 * Base activity that holds shared string resources, which its binding fills, plus ButterKnife
 * actions and setters for checking boxes and changing view visibility. Subclasses call these
 * helpers, for example makeViewGone on their add button.
 */
package com.cylelin.android.gpstracker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import java.util.List;

public class ButterKnifeViewOperationsActivity extends BaseIntentActivity {

    /**
     * These six strings are filled from resources by ButterKnifeViewOperationsActivity_ViewBinding
     * and stay null until that binding has run.
     */
    String sharedCreateSuccess;
    String sharedDeleteSuccess;
    String sharedUpdateSuccess;
    String sharedError;
    String sharedSure;
    String sharedRemoveConfirm;

    final ButterKnife.Action<CheckBox> checkedAction = (view, index) -> view.setChecked(true);
    final ButterKnife.Action<CheckBox> uncheckedAction = (view, index) -> view.setChecked(false);
    final ButterKnife.Action<View> invisibleAction = (view, index) -> view.setVisibility(View.INVISIBLE);
    final ButterKnife.Action<View> goneAction = (view, index) -> view.setVisibility(View.GONE);
    final ButterKnife.Action<View> visibleAction = (view, index) -> view.setVisibility(View.VISIBLE);
    /**
     * A null value unchecks the box instead of failing when the Boolean is unboxed, and the same
     * holds for compoundCheckedSetter.
     */
    final ButterKnife.Setter<CheckBox, Boolean> checkedSetter = (view, value, index) ->
            view.setChecked(value != null ? value : false);
    final ButterKnife.Setter<CompoundButton, Boolean> compoundCheckedSetter = (view, value, index) ->
            view.setChecked(value != null ? value : false);

    public void setCompoundChecked(CompoundButton view, Boolean value) {
        ButterKnife.apply(view, compoundCheckedSetter, value);
    }

    /**
     * Applies the gone action to each view in the list in turn, so an empty list changes nothing.
     */
    public void makeViewsGone(List<View> views) {
        ButterKnife.apply(views, goneAction);
    }

    public void makeViewsVisible(List<View> views) {
        ButterKnife.apply(views, visibleAction);
    }

    public void makeViewGone(View view) {
        ButterKnife.apply(view, goneAction);
    }

    public void makeViewInvisible(View view) {
        ButterKnife.apply(view, invisibleAction);
    }

    public void makeViewVisible(View view) {
        ButterKnife.apply(view, visibleAction);
    }
}
