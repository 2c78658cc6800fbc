/*
 * Gathers static helpers that the rest of the app calls directly, without creating an instance.
 * The only shared state is the three cached typefaces, which their getters fill lazily and then
 * reuse for every caller. The file helpers come in pairs that must agree: text written by
 * writeFile with a given compressed flag reads back correctly only through readFile with the same
 * flag. fromJson and toJson walk the same ClassMeta bindings in opposite directions, recursing
 * through readValue and writeValue for nested objects and lists.
 */
package app.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.diskcache.ClassMeta;
import app.news.News;
import app.news.error.NewsFetchException;
import app.resources4.StringIds;
import app.version.VersionInfo;
import audio.stream.error.VolumeException;

/**
 * Static helpers shared by the whole app: typefaces, sizes, dates, connectivity, files and
 * streams, JSON binding of {@link app.diskcache.CacheField} classes and argument checks.
 */
public class CommonUtils{
	/**
	 * These names are asset paths passed to createFromAsset, so the font files must sit at the top
	 * of the assets folder under exactly these names.
	 */
	public static final String REGULAR_FONT="Roboto-Regular.ttf";
	public static final String LIGHT_FONT="Roboto-Light.ttf";
	public static final String MEDIUM_FONT="Roboto-Medium.ttf";

	/**
	 * Loaded typefaces, shared by all views.
	 */
	public static Typeface regularTypeface;
	/**
	 * Null until the matching getter first runs. The field stays null if the font failed to load,
	 * and then the getter tries the asset again on its next call.
	 */
	public static Typeface lightTypeface;
	public static Typeface mediumTypeface;

	/**
	 * REFERRAL_BUNDLE names the Bundle extra on the incoming intent, and INVITATION_ID names the
	 * string inside that bundle; getInvitationId reads them in that order.
	 */
	private static final String REFERRAL_BUNDLE="com.google.android.gms.appinvite.REFERRAL_BUNDLE";
	private static final String INVITATION_ID="com.google.android.gms.appinvite.INVITATION_ID";

	// ---- typefaces ----

	/**
	 * Loads the font from the assets once; null when the asset can't be read.
	 */
	public static Typeface loadTypeface(Context context,String assetName){
		// Each call reads the asset afresh; only the getters cache the result. A RuntimeException
		// from createFromAsset is logged and turned into null.
		try{
			return Typeface.createFromAsset(context.getAssets(),assetName);
		}
		catch(RuntimeException e){
			Log.w("CommonUtils","Font not loaded: "+assetName,e);
			return null;
		}
	}

	public static Typeface getRegularTypeface(Context context){
		// Only the first successful call touches the assets. Because the field is public and
		// static, changing it changes the font for every caller.
		if(regularTypeface==null)
			regularTypeface=loadTypeface(context,REGULAR_FONT);
		return regularTypeface;
	}

	public static Typeface getLightTypeface(Context context){
		if(lightTypeface==null)
			lightTypeface=loadTypeface(context,LIGHT_FONT);
		return lightTypeface;
	}

	public static Typeface getMediumTypeface(Context context){
		if(mediumTypeface==null)
			mediumTypeface=loadTypeface(context,MEDIUM_FONT);
		return mediumTypeface;
	}

	/**
	 * The default text typeface of the app: the regular one.
	 */
	public static Typeface getTypeface(Context context){
		return getRegularTypeface(context);
	}

	/**
	 * A null typeface leaves the view's font unchanged.
	 */
	public static void applyTypeface(TextView view,Typeface typeface){
		if(view!=null && typeface!=null)
			view.setTypeface(typeface);
	}

	public static void applyTypeface(TextView view,Typeface typeface,int style){
		applyTypefaceStyle(view,typeface,style);
	}

	/**
	 * Sets the typeface with the given {@link Typeface} style (NORMAL, BOLD, ...).
	 */
	public static void applyTypefaceStyle(TextView view,Typeface typeface,int style){
		if(view!=null && typeface!=null)
			view.setTypeface(typeface,style);
	}

	// ---- sizes ----

	public static int dpToPixels(float dp,Context context){
		// applyDimension multiplies by the display density, and rounding gives the nearest whole
		// pixel: 10 dp at density 2.625 is 26.25, which becomes 26.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics()));
	}

	public static int dpToPixels(int dp,Context context){
		return dpToPixels((float) dp,context);
	}

	// ---- dates and times ----

	/**
	 * Moves the calendar to 12:00:00.000 of its day, so days compare by their millis.
	 */
	public static void setNoon(Calendar calendar){
		// Noon keeps the time within the same day even if a daylight-saving change shifts it by an
		// hour, which midnight would not. The date fields are left untouched.
		calendar.set(Calendar.HOUR_OF_DAY,12);
		calendar.set(Calendar.MINUTE,0);
		calendar.set(Calendar.SECOND,0);
		calendar.set(Calendar.MILLISECOND,0);
	}

	/**
	 * Zero-based column of the calendar's day in a week that starts on Monday or on Sunday.
	 */
	public static int getDayOfWeekIndex(boolean mondayFirst,Calendar calendar){
		// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. With mondayFirst, Monday gives (2+5)%7
		// = 0 and Sunday gives (1+5)%7 = 6; otherwise Sunday gives 0 and Saturday gives 6.
		int dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);
		if(mondayFirst)
			return (dayOfWeek+5)%7;
		return dayOfWeek-Calendar.SUNDAY;
	}

	/**
	 * The date in the user's date format.
	 */
	public static String formatDate(long timeMillis,Context context){
		return android.text.format.DateFormat.getDateFormat(context).format(new Date(timeMillis));
	}

	/**
	 * "H:mm" in 24-hour format, else "h:mm" followed by " AM"/" PM" when showAmPm is set.
	 */
	public static String formatTime(int hour,int minutes,boolean is24Hour,boolean showAmPm){
		StringBuilder builder=new StringBuilder();
		if(is24Hour){
			builder.append(hour);
		}
		else{
			// hour%12 maps both 0 and 12 to 0, which is shown as 12. The suffix below tests the
			// original hour, so formatTime(0,5,false,true) gives "12:05 AM" and
			// formatTime(12,30,false,true) gives "12:30 PM". Hours are never zero-padded; minutes
			// below 10 get a leading zero.
			int hour12=hour%12;
			builder.append(hour12==0 ? 12 : hour12);
		}
		builder.append(':');
		if(minutes<10)
			builder.append('0');
		builder.append(minutes);
		if(!is24Hour && showAmPm)
			builder.append(hour<12 ? " AM" : " PM");
		return builder.toString();
	}

	/**
	 * The "will expire on" notice with the date, then the request to download the latest version.
	 */
	public static String buildExpirationMessage(long expirationMillis,Context context){
		return context.getString(StringIds.cx_appExpiration_ThisAppVersionWillExpireOn)+" "
				+ formatDate(expirationMillis,context)+"\n"
				+ context.getString(StringIds.cx_appExpiration_PleaseDownloadLatestAppVersion);
	}

	// ---- connectivity ----

	/**
	 * NO_CONNECTION when no network is connected; wifi, ethernet and LTE count as fast, 3G as
	 * medium and the other mobile types as slow.
	 */
	public static ConnectionSpeed getConnectionType(Context context){
		ConnectivityManager manager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager!=null ? manager.getActiveNetworkInfo() : null;
		if(info==null || !info.isConnected())
			return ConnectionSpeed.NO_CONNECTION;
		// Every connected type other than mobile returns fast, not only wifi and ethernet.
		if(info.getType()!=ConnectivityManager.TYPE_MOBILE)
			return ConnectionSpeed.FAST_CONNECTION;
		switch(info.getSubtype()){
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return ConnectionSpeed.SLOW_CONNECTION;
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_NR:
				return ConnectionSpeed.FAST_CONNECTION;
			// Subtypes not listed, including unknown ones, fall back to medium rather than slow.
			default:
				return ConnectionSpeed.MEDIUM_CONNECTION;
		}
	}

	public static boolean isNetworkConnected(Context context){
		return getConnectionType(context).usable;
	}

	/**
	 * False for a null context.
	 */
	public static boolean isOnline(Context context){
		// getConnectionType would call getSystemService on a null context, so this check must stay
		// in front.
		return context!=null && isNetworkConnected(context);
	}

	// ---- device and app ----

	public static boolean isSamsungDevice(){
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isAmazonDevice(){
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isNokiaDevice(){
		return "Nokia".equalsIgnoreCase(Build.MANUFACTURER) || "HMD Global".equalsIgnoreCase(Build.MANUFACTURER);
	}

	/**
	 * The installed package's info; an empty one (code 0, no name) when it can't be read.
	 */
	public static PackageInfo getAppVersionInfo(Context context){
		try{
			return context.getPackageManager().getPackageInfo(context.getPackageName(),0);
		}
		catch(PackageManager.NameNotFoundException e){
			// A fresh PackageInfo has versionCode 0, so isUpToDate then returns true only for a
			// version code of 0 or less.
			PackageInfo info=new PackageInfo();
			info.versionName="";
			return info;
		}
	}

	/**
	 * True when the given version is not newer than the installed one.
	 */
	public static boolean isUpToDate(VersionInfo versionInfo,Context context){
		// Example: a versionCode of 12 against an installed 10 gives false, and 10 against 10
		// gives true.
		return versionInfo.versionCode<=getAppVersionInfo(context).versionCode;
	}

	/**
	 * True when the app may keep its version: the server's version is not newer.
	 */
	public static boolean isVersionAllowed(VersionInfo versionInfo,Context context){
		return isUpToDate(versionInfo,context);
	}

	/**
	 * Opens the system screen with this app's details.
	 */
	public static void openAppSettings(Context context){
		Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,Uri.fromParts("package",context.getPackageName(),null));
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
		if(!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void applyOpenTransition(Activity activity){
		// overridePendingTransition takes effect only when it is called right after startActivity
		// or finish, so callers must invoke this helper at that point.
		activity.overridePendingTransition(app.resources4.AnimRes.activity_open_enter,app.resources4.AnimRes.activity_open_exit);
	}

	public static void applyCloseTransition(Activity activity){
		activity.overridePendingTransition(app.resources4.AnimRes.activity_close_enter,app.resources4.AnimRes.activity_close_exit);
	}

	/**
	 * The rating dialog's preferences.
	 */
	public static SharedPreferences getPreferences(Context context){
		// Mode 0 is MODE_PRIVATE. Stored values are found again only while this file name stays
		// the same.
		return context.getSharedPreferences("abcd_2",0);
	}

	/**
	 * How often the permission group was requested, as counted under "requestedGroupCount:" plus
	 * the group name in the default preferences.
	 */
	public static int getRequestedGroupCount(String groupName,Context context){
		// For a group named G the key is "requestedGroupCount:G"; the result is 0 when nothing was
		// stored under it.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("requestedGroupCount:"+groupName,0);
	}

	public static boolean hasReferralBundle(Intent intent){
		return intent!=null && intent.getBundleExtra(REFERRAL_BUNDLE)!=null;
	}

	/**
	 * Null without a referral bundle.
	 */
	public static String getInvitationId(Intent intent){
		if(!hasReferralBundle(intent))
			return null;
		Bundle bundle=intent.getBundleExtra(REFERRAL_BUNDLE);
		// The bundle is non-null here because of the check above; getString gives null when the
		// bundle holds no invitation id.
		return bundle.getString(INVITATION_ID);
	}

	// ---- audio ----

	/**
	 * True when the file exists and its extension names an audio type. Throws when the audio
	 * service is not there to play it.
	 */
	public static boolean isSupportedAudio(String path,Context context)
			throws VolumeException{
		// The audio service check comes first, so the exception is thrown even for an empty or
		// missing path.
		if(context.getSystemService(Context.AUDIO_SERVICE)==null)
			throw new VolumeException();
		if(TextUtils.isEmpty(path) || !new File(path).exists())
			return false;
		// Only the extension decides the answer. The file's bytes are never read, so a file with
		// an audio extension passes whatever it holds.
		String extension=MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
		String type=MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		return type!=null && type.startsWith("audio/");
	}

	public static void reportSqlError(SQLException exception,Context context){
		Log.e("CommonUtils","SQL error in "+context.getClass().getName(),exception);
	}

	// ---- strings ----

	/**
	 * Splits by the separator and trims each part; empty parts are dropped.
	 */
	public static String[] splitAndTrim(String text,String separator){
		List<String> parts=new ArrayList<>();
		// TextUtils.split treats the separator as a regular expression, so quoting it makes
		// characters such as | or . literal. Example: " a, ,b " split by "," gives ["a", "b"].
		for(String part : TextUtils.split(text,java.util.regex.Pattern.quote(separator))){
			String trimmed=part.trim();
			if(trimmed.length()>0)
				parts.add(trimmed);
		}
		return parts.toArray(new String[0]);
	}

	/**
	 * A JSON array of news objects. Items that don't parse are skipped.
	 */
	public static List<News> parseNewsList(String json)
			throws NewsFetchException{
		try{
			// Malformed top-level JSON becomes a NewsFetchException that carries the parse error.
			JSONArray array=new JSONArray(json);
			List<News> list=new ArrayList<>();
			for(int i=0; i<array.length(); i++){
				// A failure on one element, including an entry that is not an object, drops only
				// that element. The list can therefore be shorter than the array, and an empty
				// array yields an empty list.
				try{
					list.add(new News(array.getJSONObject(i)));
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			return list;
		}
		catch(JSONException e){
			throw new NewsFetchException(e);
		}
	}

	// ---- streams and files ----

	public static void closeQuietly(Closeable closeable){
		if(closeable!=null){
			try{
				// Close errors are swallowed, so a failing close in a finally block can't replace
				// the method's real result or exception.
				closeable.close();
			}
			catch(IOException e){
				// ignored
			}
		}
	}

	public static void copyStream(OutputStream out,InputStream in)
			throws IOException{
		// Copies until read returns -1, 8 KB at a time. Neither stream is closed here; closing
		// them is left to the caller.
		byte[] buffer=new byte[8192];
		int read;
		while((read=in.read(buffer))!=-1)
			out.write(buffer,0,read);
		out.flush();
	}

	public static String readStream(InputStream in,Charset charset)
			throws IOException{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		copyStream(out,in);
		return new String(out.toByteArray(),charset);
	}

	/**
	 * The asset's text; null when it can't be read.
	 */
	public static String readAssetAsString(String assetName,Context context){
		InputStream in=null;
		try{
			in=context.getAssets().open(assetName);
			return readStream(in,Charset.forName("UTF-8"));
		}
		catch(IOException e){
			e.printStackTrace();
			return null;
		}
		finally{
			closeQuietly(in);
		}
	}

	/**
	 * The file's UTF-8 text, or null when it can't be read.
	 */
	public static String readFileAsString(File file){
		return readFile(file,false);
	}

	public static String readText(File file){
		return readFile(file,false);
	}

	/**
	 * The file's text, UTF-8, or deflated UTF-16 when compressed; null when it can't be read.
	 */
	public static String readFile(File file,boolean compressed){
		InputStream in=null;
		try{
			in=new FileInputStream(file);
			// The flag must match the one used when the file was written. Reading plain text as
			// compressed, or the reverse, fails or yields garbage text.
			if(compressed)
				return readStream(new InflaterInputStream(in),Charset.forName("Unicode"));
			return readStream(in,Charset.forName("UTF-8"));
		}
		catch(IOException e){
			e.printStackTrace();
			return null;
		}
		finally{
			closeQuietly(in);
		}
	}

	public static boolean writeStringToFile(String text,File file){
		return writeFile(text,file,false);
	}

	/**
	 * Writes the text as readFile reads it back; false when it can't be written.
	 */
	public static boolean writeFile(String text,File file,boolean compressed){
		OutputStream out=null;
		try{
			File parent=file.getParentFile();
			// The result of mkdirs is not checked. If the folder can't be made, the
			// FileOutputStream below throws and the method returns false.
			if(parent!=null && !parent.exists())
				parent.mkdirs();
			out=new FileOutputStream(file);
			// Reassigning out matters: the finally block then closes the DeflaterOutputStream,
			// which finishes the compressed data before it closes the file.
			if(compressed)
				out=new DeflaterOutputStream(out);
			Writer writer=new OutputStreamWriter(out,Charset.forName(compressed ? "Unicode" : "UTF-8"));
			writer.write(text);
			// The flush pushes the writer's buffered characters into out. The writer itself is
			// never closed; closing out in the finally block ends the file.
			writer.flush();
			return true;
		}
		catch(IOException e){
			e.printStackTrace();
			return false;
		}
		finally{
			closeQuietly(out);
		}
	}

	// ---- JSON ----

	/**
	 * Builds the object from the fields marked with CacheField (lists of marked classes too), then
	 * calls its Cacheable method. Null for a class without JsonResource.
	 */
	public static <T> T fromJson(Class<T> type,JSONObject json)
			throws Exception{
		ClassMeta<T> meta=ClassMeta.forClass(type);
		if(meta==null)
			return null;
		// newInstance needs an accessible no-argument constructor; otherwise it throws, and the
		// exception reaches the caller.
		T object=type.newInstance();
		for(ClassMeta.FieldBinding binding : meta.getBindings()){
			String name=binding.annotation.name();
			// Absent keys and JSON nulls leave the field at whatever value the constructor set.
			if(!json.has(name) || json.isNull(name))
				continue;
			Field field=binding.field;
			Object value=json.get(name);
			// Generic element types are erased at runtime, so the element class comes from the
			// annotation's listClass. A value that is not a JSON array throws ClassCastException
			// here.
			if(List.class.isAssignableFrom(field.getType())){
				JSONArray array=(JSONArray) value;
				List<Object> list=new ArrayList<>();
				for(int i=0; i<array.length(); i++)
					list.add(readValue(binding.annotation.listClass(),array.get(i)));
				field.set(object,list);
			}
			else{
				field.set(object,readValue(field.getType(),value));
			}
		}
		Method creator=meta.creatorMethod;
		// The creator method runs with no arguments after every field is set, so it sees the fully
		// built object.
		if(creator!=null)
			creator.invoke(object);
		return object;
	}

	private static Object readValue(Class<?> type,Object value)
			throws Exception{
		// Nested objects recurse. If their class has no metadata, fromJson returns null and the
		// field is set to null.
		if(value instanceof JSONObject)
			return fromJson(type,(JSONObject) value);
		// JSON numbers may arrive as Integer, Long or Double, so converting through Number lets
		// any of them fill the field; 2.9 read into an int field becomes 2.
		if(type==int.class || type==Integer.class)
			return ((Number) value).intValue();
		if(type==long.class || type==Long.class)
			return ((Number) value).longValue();
		if(type==double.class || type==Double.class)
			return ((Number) value).doubleValue();
		if(type==float.class || type==Float.class)
			return ((Number) value).floatValue();
		// Any JSON value becomes its text for a String field, so the number 5 becomes "5".
		if(type==String.class)
			return value.toString();
		// Other values, such as booleans, pass through unchanged. Field.set unboxes them and
		// throws IllegalArgumentException when the type doesn't fit.
		return value;
	}

	/**
	 * The reverse of fromJson; null for a class without JsonResource.
	 */
	public static JSONObject toJson(Object object){
		ClassMeta<?> meta=ClassMeta.forClass(object.getClass());
		if(meta==null)
			return null;
		try{
			JSONObject json=new JSONObject();
			for(ClassMeta.FieldBinding binding : meta.getBindings()){
				Object value=binding.field.get(object);
				// Null fields are left out, so fromJson later skips them and keeps the
				// constructor's value.
				if(value==null)
					continue;
				// Any Collection, not only a List, is written as an array, while fromJson reads
				// arrays back only into List fields.
				if(value instanceof Collection){
					JSONArray array=new JSONArray();
					for(Object item : (Collection<?>) value)
						array.put(writeValue(item));
					json.put(binding.annotation.name(),array);
				}
				else{
					json.put(binding.annotation.name(),writeValue(value));
				}
			}
			return json;
		}
		catch(Exception e){
			// Any failure drops the whole object and returns null rather than a partly filled JSON
			// object.
			e.printStackTrace();
			return null;
		}
	}

	private static Object writeValue(Object value){
		if(value==null || value instanceof Number || value instanceof String || value instanceof Boolean)
			return value;
		JSONObject json=toJson(value);
		// An object whose class has no metadata, or whose conversion fails, is written as its
		// toString text; for example, an enum without its own toString writes its name.
		return json!=null ? json : value.toString();
	}

	// ---- argument checks ----

	public static <T> T checkNotNull(T reference){
		if(reference==null)
			throw new NullPointerException();
		return reference;
	}

	public static <T> T checkNotNull(T reference,Object message){
		if(reference==null)
			throw new NullPointerException(String.valueOf(message));
		return reference;
	}

	public static void checkArgument(boolean expression,String message){
		if(!expression)
			throw new IllegalArgumentException(message);
	}

	public static void checkArgumentFormatted(boolean expression,String format,Object[] args){
		// The message is formatted only when the check fails, so passing checks pay no formatting
		// cost.
		if(!expression)
			throw new IllegalArgumentException(String.format(format,args));
	}

	public static void checkStateWithMessage(boolean expression,String message){
		if(!expression)
			throw new IllegalStateException(message);
	}
}
