package app.permissions;

/**
 * Receives whether a permission group was granted.
 */
public interface PermissionResultHandler
{
    void onPermissionResult(PermissionGroup group, boolean granted);
}
