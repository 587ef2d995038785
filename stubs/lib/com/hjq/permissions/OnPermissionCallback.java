// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, library not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is false when only some of the requested permissions were granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when one of them was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
