/*
 * Checks that resource ids kept as constants in the id classes resolve through the Robolectric
 * application's Resources: one id must name the raw resource db_config, and three string ids must
 * each return text equal to the field's own name.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import app.res.ids2.ConfigIds;
import app.resources3.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * The numbers the first commit holds as literals (pinned by public.xml) name the resource of
     * the field's name, and a held string id gives that string (its own name, by the convention).
     */
    @Test
    public void heldNumericIdsResolveToTheResourceOfTheirName() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // The type and entry names are joined as type/entry. The id must therefore point at a raw
        // resource named db_config, not just at any resource with that entry name.
        assertEquals("raw/db_config", res.getResourceTypeName(ConfigIds.db_config) + "/" + res.getResourceEntryName(ConfigIds.db_config));
        assertEquals("cx_ttsSelection_PleaseInstallTtsLanguageData", context.getString(StringIds.cx_ttsSelection_PleaseInstallTtsLanguageData));
        assertEquals("settings_textToSpeech_English_break_defValue", context.getString(StringIds.settings_textToSpeech_English_break_defValue));
        assertEquals("hw_guides_info", context.getString(StringIds.hw_guides_info));
    }
}
