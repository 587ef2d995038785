/*
 * Binds the native bspatch function from native-lib, which is loaded when the class initializes.
 */
package com.qb.mango.utils;

public class Bspatch {
    static {
        System.loadLibrary("native-lib");
    }

    public static native int bspatch(String oldfile, String newfile, String patchpath);
}
