/*
 * Holds permission names as string constants, so code can reference them without retyping.
 */
package com.dradezo.cii;

public final class Manifest {

    public static final class permission {

        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

        /**
         * Custom permission under this package's own namespace, unlike the platform permission
         * above.
         */
        public static final String JPUSH_MESSAGE = "com.dradezo.cii.permission.JPUSH_MESSAGE";
    }
}
