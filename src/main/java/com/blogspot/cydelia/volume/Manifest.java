/*
 * Exposes one custom permission name as a string constant for reuse.
 */
package com.blogspot.cydelia.volume;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.blogspot.cydelia.volume.permission.C2D_MESSAGE";
    }
}
