package com.cylelin.android.gpstracker.request;

/**
 * Marks a request whose single call (fetch or execute) emits a T.
 */
public interface RequestSource<T> {
}
