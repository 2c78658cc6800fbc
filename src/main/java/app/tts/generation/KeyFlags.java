/*
 * Pairs an array of keys with a parallel array of failure flags and picks out the keys whose flag
 * is set. The two arrays are matched by index, so both must have the same length.
 */
package app.tts.generation;

import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.List;

public class KeyFlags
{
    public String[] keys;

    public boolean[] failed;

    public KeyFlags(String[] keys, boolean[] failed)
    {
        this.keys = keys;
        this.failed = failed;
        // The length check runs after the fields are assigned, but the exception keeps the object
        // from being returned. Without the check, getFailedKeys could index past the end of
        // failed.
        if (keys.length != failed.length)
        {
            throw new IllegalStateException(TextBuilder.build("Keys and failed indexes tablet lenght must be equal: ").append(keys.length).append("!=").append(failed.length).toString());
        }
    }

    /**
     * Keeps input order, so keys {a,b,c} with flags {true,false,true} give {a,c}. When no flag is
     * set, the result is an empty array, not null.
     */
    public String[] getFailedKeys()
    {
        List<String> failedKeys = new ArrayList<>();
        for (int i = 0; i < keys.length; i++)
        {
            if (failed[i])
            {
                failedKeys.add(keys[i]);
            }
        }
        String[] failedFiles = new String[failedKeys.size()];
        failedKeys.toArray(failedFiles);
        return failedFiles;
    }
}
