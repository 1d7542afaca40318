/*
 * Holds the name of the custom C2D_MESSAGE permission as a string constant.
 */
package com.talviren.pilotjetapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talviren.pilotjetapp.permission.C2D_MESSAGE";
    }
}
