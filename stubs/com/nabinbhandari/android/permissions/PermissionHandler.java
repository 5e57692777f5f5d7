// Stand-in for the permission-request library com.nabinbhandari.android:permissions (served only from JitPack,
// not reachable here): the callback a screen hands to Permissions.check. Own code, written from its callers.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** At least one permission was refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
