package com.cylelin.android.gpstracker.request;

/**
 * Marks a request that works on one model T; calls without a body answer with R.
 */
public interface ModelRequest<T, R> {
}
