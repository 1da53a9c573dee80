/*
 * Declares an empty package-private class that has no fields or methods of its own.
 */
package com.cylelin.android.gpstracker.di.component;

class InjectorPlaceholderTwo {
}
