package com.cylelin.android.gpstracker.mvp.model;

/**
 * The answer to generating a public API key; the client reads none of its fields.
 */
public class PublicAPIToken {
}
