package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.security.lookup.StringHelper;

import java.lang.reflect.Method;

/**
 * Signature checking algorithm implementation.
 */
public class SignatureChecker{
	/**
	 * Compare the hash of the application's first signature with the
	 * expected hash and check selected signature bytes.
	 *
	 * @param context context to use
	 * @return 524234 if the signature matches, 7 otherwise
	 */
	public int checkSignature(Context context){
		boolean hashCorrupted=true;
		try{
			StringHelper helper=new StringHelper(new String(new byte[] {}));
			Method packageInfoMethod=PackageManager.class.getMethod(helper.unscramble(
				new String(new byte[] {})),String.class,int.class);
			PackageManager manager=context.getPackageManager();
			PackageInfo info=(PackageInfo)packageInfoMethod.invoke(manager,context.getPackageName(),64/*PackageManager.GET_SIGNATURES*/);
			Signature signatures[]=info.signatures;
			int expectedHash=1613885284;
			if(signatures[0].hashCode()!=expectedHash)
				hashCorrupted=true;
			else
				hashCorrupted=false;
			String message="Hash differ: "+hashCorrupted;
			/* Raw bytes of the first signature. */
			byte[] bearerInstance=signatures[0].toByteArray();
			int[][] checkedBytes={};
			for(int a=0;a<checkedBytes.length;a++){
				if(bearerInstance[checkedBytes[a][0]]!=checkedBytes[a][1])
					return 7;
			}
		}
		catch(Exception e){
			/* Ignore. */
		}
		if(hashCorrupted)
			return 7;
		return 524234;
	}
}
