package com.cylelin.android.gpstracker.mvp.model;

/**
 * A device search's query; the client reads none of its fields.
 */
public class SearchQuery {
}
