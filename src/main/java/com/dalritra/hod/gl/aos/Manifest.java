/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.dalritra.hod.gl.aos;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dalritra.hod.gl.aos.permission.C2D_MESSAGE";
    }
}
