package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.security.lookup.StringHelper;

import java.lang.reflect.Method;

/**
 * Helper methods to query application permission.
 */
public class PermissionChecker{
	/**
	 * Pre-allocated empty string.
	 */
	public static final String emptyString=new String(new byte[] {});
	/**
	 * Return true if the package requests the given permission.
	 *
	 * @param packageName name of the application package
	 * @param permission name of the permission to check for
	 * @param context context to use
	 * @return true if permission is requested by the package or an error occurred
	 */
	public final boolean hasPermission(String packageName,String permission,Context context){
		try{
			/* First, obtain the method object used to query the package. */
			String methodName=new StringHelper(emptyString).decode(new String(new byte[] {}));
			Method packageInfoMethod=PackageManager.class.getMethod(methodName,
				String.class,int.class);
			PackageManager manager=context.getPackageManager();
			/* Then obtain the package info object for these parameters. */
			PackageInfo info=(PackageInfo)packageInfoMethod.invoke(manager,
				packageName,/*PackageManager.GET_PERMISSIONS*/4096);
			/* After this, array of permissions is extracted. */
			String[] permissions=info.requestedPermissions;
			/* No requested permissions. */
			if(permissions==null)
				return false;
			/* Look for the requested permission. */
			for(int a=0;a<permissions.length;a++){
				if(permissions[a]!=null&&permissions[a].equals(permission))
					return true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			/* Errors count as the permission being held. */
			return true;
		}
		return false;
	}
}
