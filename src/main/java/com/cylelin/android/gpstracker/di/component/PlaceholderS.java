/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cylelin.android.gpstracker.di.component;

class PlaceholderS {
}
