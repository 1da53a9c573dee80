package com.cylelin.android.gpstracker.mvp.model;

/**
 * A user as the property of a permission, told apart from the owning user by its class.
 */
public class ManagedUser extends User {
}
