/*
 * The group argument lets one handler tell apart results for different permission groups.
 */
package app.permissions;

/**
 * Gets whether every permission of the requested group was granted.
 */
public interface PermissionResultHandler
{
    void onPermissionResult(PermissionGroup group, boolean granted);
}
