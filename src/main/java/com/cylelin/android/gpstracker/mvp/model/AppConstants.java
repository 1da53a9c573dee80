/*
 * Static holder shared by the whole process. Both values are null until their setters run, and
 * each setter replaces the whole value.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The server settings and supported device models last loaded, kept for the app's lifetime.
 */
public class AppConstants {

    private static Server server;
    /**
     * The list is stored by reference, so later changes to the caller's list are seen through the
     * getter.
     */
    private static List<ModelWithPort> modelWithPortList;

    /**
     * Returns null if nothing has been set yet. Callers must check for null or be sure a load came
     * first.
     */
    public static List<ModelWithPort> getModelWithPortList() {
        return modelWithPortList;
    }

    public static void setModelWithPortList(List<ModelWithPort> modelWithPortList) {
        AppConstants.modelWithPortList = modelWithPortList;
    }

    public static void setServer(Server server) {
        AppConstants.server = server;
    }
}
