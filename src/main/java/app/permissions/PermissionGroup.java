/*
 * Maps each supported permission group to its group name and to the manifest permissions requested
 * together for it. The name keys the request count kept in preferences, and the array is passed to
 * the system request.
 */
package app.permissions;

import android.Manifest;

public enum PermissionGroup
{
    LOCATION("android.permission-group.LOCATION", new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    }),
    STORAGE("android.permission-group.STORAGE", new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    });

    public String groupName;
    public String[] permissions;

    PermissionGroup(String groupName, String[] permissions)
    {
        this.groupName = groupName;
        this.permissions = permissions;
    }
}
