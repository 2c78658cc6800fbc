/*
 * Empty interface with no methods, implemented by PermissionRequestManager.
 */
package app.permissions;

public interface PermissionHost
{

}
