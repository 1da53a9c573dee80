package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.Group;

import java.util.ArrayList;

/**
 * Fixes ArrayList<Group> as the TypeToken type argument, readable at runtime.
 */
class GroupListType extends TypeToken<ArrayList<Group>> {
    final GroupSelectActivity activity;

    GroupListType(GroupSelectActivity activity) {
        super();
        this.activity = activity;
    }
}
