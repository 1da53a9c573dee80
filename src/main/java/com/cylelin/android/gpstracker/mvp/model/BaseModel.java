/*
 * Shared id and ordering for all model classes. Sorting a list of subclasses orders it by id.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * Common base of the server models: the id, and the natural order by ascending id.
 */
public abstract class BaseModel implements Comparable<BaseModel> {

    private long id;

    public long getId() {
        return id;
    }

    @Override
    public int compareTo(BaseModel other) {
        // Uses Long.compare instead of subtracting, because a long difference cast to int could
        // overflow and flip the sign.
        return Long.compare(id, other.id);
    }
}
