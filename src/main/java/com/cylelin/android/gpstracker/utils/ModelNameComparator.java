/*
 * Orders models alphabetically by name without regard to letter case, for use by the list sorter
 * in this package.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;

import java.util.Comparator;

final class ModelNameComparator implements Comparator<ModelWithPort> {

    @Override
    public int compare(ModelWithPort lhs, ModelWithPort rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
