package app.security;

import android.content.Context;

import app.security.lookup.StringHelper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Class used to find and hold results of the security checking.
 */
public class SecurityChecker{
	/* True if a line containing one of the markers was found. */
	public boolean hasTestKeys;
	/* Holds bit that tells whether debugging is enabled. */
	public boolean debugEnabled;
	/**
	 * Constructor.
	 * @param debugEnabled bit that tells whether debugging is enabled
	 */
	public SecurityChecker(boolean debugEnabled){
		BufferedReader reader=null;
		boolean found=false;
		try{
			StringHelper helper=new StringHelper("");
			reader=new BufferedReader(new InputStreamReader(new FileInputStream(
				helper.decode(""))));
			String firstMarker=helper.decode(""),secondMarker=helper.decode("");
			String line;
			for(int count=0;( line=reader.readLine() )!=null;){
				/* Stop at the first line that contains either marker. */
				if(line.toLowerCase().contains(firstMarker) || line.toLowerCase().contains(secondMarker)){
					found=true;
					break;
				}
				count++;
				if(count%500==0)
					System.gc();
			}
		}
		catch(Throwable e){}
		finally{
			if(reader!=null){
				try{
					reader.close();
				}
				catch(IOException e){}
			}
		}
		hasTestKeys=found;
		/* Store debug flag. */
		this.debugEnabled=debugEnabled;
	}
	/**
	 * Find whether a marker line was found.
	 * @return true if a marker line was found, false otherwise.
	 */
	public boolean getHasTestKeys(){
		return hasTestKeys;
	}
	/**
	 * Method to get debug mode flag.
	 * @return true if debugging is enabled
	 */
	public boolean getDebugEnabled(){
		return debugEnabled;
	}
	/**
	 * Check whether the application requests both looked-up permissions.
	 * @param context context to use for checking
	 * @return false if both permissions are requested, true otherwise
	 */
	public boolean checkPermissions(Context context){
		PermissionChecker checker=new PermissionChecker();
		String firstPermission=new StringHelper(new String(new byte[] {})).decode(new String(new byte[] {}));
		if(checker.hasPermission(context.getPackageName(),firstPermission,context)){
			String secondPermission=new StringHelper(new String(new byte[] {})).decode(new String(new byte[] {}));
			if(checker.hasPermission(context.getPackageName(),secondPermission,context))
				return false;
		}
		return true;
	}
}
