/*
 * Holds the nested callback type used by pending permission requests.
 */
package app.permissions;

public interface PermissionRequestHolder
{
    interface PermissionRequestCallback extends PermissionResultHandler
    {
    }

}
