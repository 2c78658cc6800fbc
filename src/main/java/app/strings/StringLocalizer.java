/*
 * Reads string resources that may be stored encrypted: each value goes through the AesDecryptor,
 * and literal \n, \t and \' sequences in the result become real characters. getString caches
 * results per resource id and drops the cache whenever the default locale changes, so a language
 * switch reloads every string; getStringArray2 works on whole arrays without caching.
 */
package app.strings;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import crypto.aes.AesDecryptor;

import java.util.Locale;

@SuppressWarnings("all")
public class StringLocalizer
{
    public SparseArray<String> cache;
    public Locale locale;

    public AesDecryptor decoder;

    public StringLocalizer(AesDecryptor decoder)
    {
        this.decoder = decoder;
    }

    public String getString(int resId, Context context){
        Resources resources = context.getResources();
        // The first call, or a changed default locale, starts an empty cache bound to the current
        // locale.
        if(cache == null) {
            cache = new SparseArray<>();
            locale = Locale.getDefault();
        } else {
            if(!locale.equals(Locale.getDefault())) {
                cache = new SparseArray<>();
                locale = Locale.getDefault();
            }
        }
        synchronized (cache) {
            if(cache.indexOfKey(resId) > 0) {
                return cache.get(resId);
            } else {
                String baseString = resources.getString(resId);
                try {
                    String str = decoder.decrypt(baseString);
                    // An empty decryption, or an exception below, means the value is used as
                    // stored; it is cached too, so decryption runs once per id and locale.
                    if(TextUtils.isEmpty(str))
                    {
                        cache.put(resId, baseString);
                        return baseString;
                    } else {
                        str = str.replace("\\n", "\n");
                        str = str.replace("\\t", "\t");
                        str = str.replace("\\\'", "\'");
                        cache.put(resId, str);
                    }
                    return str;
                } catch (Exception e) {
                    cache.put(resId, baseString);
                    return baseString;
                }
            }
        }
    }

    public String[] getStringArray2(int scriptsId, Context context) {
        Resources resources = context.getResources();
        String[] values = resources.getStringArray(scriptsId);
        try {
            for(int i = 0; i < values.length; i++) {
                // An exception stops the loop: entries already decrypted keep their new text and
                // the rest stay as stored; an empty result also keeps the stored entry.
                String str = decoder.decrypt(values[i]);
                str = str.replace("\\n", "\n");
                str = str.replace("\\t", "\t");
                str = str.replace("\\\'", "\'");
                if(!TextUtils.isEmpty(str)) {
                    values[i] = str;
                }
            }
        } catch (Exception e){

        }
        return values;
    }
}
