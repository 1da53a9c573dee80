/*
 * Sorts a model list in place by case-insensitive name and returns that same list object rather
 * than a new one.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;

import java.util.Collections;
import java.util.List;

public class ModelSorter {

    public static List<ModelWithPort> sortByName(List<ModelWithPort> modelList) {
        Collections.sort(modelList, new ModelNameComparator());
        return modelList;
    }
}
