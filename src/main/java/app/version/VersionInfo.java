/*
 * Holds a version's name, code, changelog and optional link, either parsed from a JSON object with
 * versionName, versionCode and an optional link, or passed in directly.
 */
package app.version;

import org.json.JSONObject;

public class VersionInfo
{
	public String versionName = "";
	public int versionCode;
	public String changeLog;
	public String link;

	public VersionInfo(String json)
	{
		// On a parse error, fields already read are kept and the rest keep their defaults: an
		// empty name, code 0 and a null link.
		try
		{
			JSONObject object = new JSONObject(json);
			versionName = object.getString("versionName");
			versionCode = object.getInt("versionCode");
			
			if(object.has("link"))
				link = object.getString("link");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public VersionInfo()
	{

	}

	public VersionInfo(String versionName, int versionCode, String changeLog, String link) {
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.changeLog = changeLog;
		this.link = link;
	}
}
