/*
 * Holds one cached JSON document with its save time, and lazily derives the parsed object and the
 * content hash from the raw text, so each is computed at most once per entry.
 */
package app.diskcache;

import android.text.TextUtils;

import org.json.JSONObject;

import app.security.CommonUtils;

public class CacheEntry2<T> {
	
	public Class<T> type;
	public String json;
	public long timestamp;
	public T value;
	public Long hash;
	
	public CacheEntry2(Class<T> type, String json, long timestamp) {
		this.type = type;
		this.json = json;
		this.timestamp = timestamp;
	}
	
	public CacheEntry2(Class<T> type, String json, long timestamp, Long hash) {
		this.type = type;
		this.json = json;
		this.timestamp = timestamp;
		this.hash = hash;
	}
	
	/**
	 * Returns false if parsing throws, or if json is empty and no value was set earlier.
	 */
	public boolean parseValue() {
		try {
			if (value == null && !TextUtils.isEmpty(json)) {
				value = CommonUtils.fromJson(type, new JSONObject(json));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return value != null;
	}
	
	public Long getHash() {
		if(hash == null){
			hash = JsonLoader.hashString(json);
		}
		return hash;
	}
}
