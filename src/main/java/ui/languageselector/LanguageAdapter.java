/*
 * Backs a single-choice language list. Each row shows a name with a check mark, a flag drawable
 * found by name from the language code, and an optional state label. names and codes are parallel
 * arrays indexed by position. A row click stores its position in selectedPosition and calls
 * notifyDataSetChanged, so visible rows are rebound and only that row is checked. toCountryCode
 * turns codes into flag names and uses the device country through pickLocalCountry for languages
 * with several flags.
 */
package ui.languageselector;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import app.lib.preference.IdResources;
import app.lib.preference.LayoutResources;
import app.res.StringResources;
import app.security.CommonUtils;

import java.util.Locale;

public class LanguageAdapter extends BaseAdapter {
    public Context context;
    /**
     * Codes to label as new. The constructor does not set it; while null no row matches, since
     * containsCode returns false for a null array.
     */
    public String[] newLanguages;
    /**
     * Codes to label as updated; checked only when the code is not in newLanguages.
     */
    public String[] updatedLanguages;
    /**
     * 0 keeps the layout's text color; any other value is applied to every row's label.
     */
    public int textColor = 0;
    /**
     * Drawable resource for the check mark; 0 keeps the layout's own.
     */
    public int checkMarkRes = 0;
    /**
     * Starts at 0, so the first row is checked until a click or selectByPrefix changes it.
     */
    public int selectedPosition;
    public String[] names;
    /**
     * Same order as names; getView indexes it by position, so it must be at least as long as
     * names.
     */
    public String[] codes;
    public int newColor;
    public int updatedColor;

    public class LanguageRowHolder {
        public CheckedTextView checkedLabel;
        public ImageView flagImage;
        public TextView stateText;

        public LanguageRowHolder(View row) {
            this.checkedLabel = (CheckedTextView) row.findViewById(IdResources.rowLanguageSelector_chkLanguage);
            this.stateText = (TextView) row.findViewById(IdResources.rowLanguageSelector_txtLanguageState);
            this.flagImage = (ImageView) row.findViewById(IdResources.rowLanguageSelector_imgFlag);
        }
    }

    // Returns the device's country when it is one of the given ones, otherwise the default.
    public static String pickLocalCountry(String[] headers, String defaultCountry) {
        String country = Locale.getDefault().getCountry();
        // Lowercased to match the lowercase entries callers pass; an empty country matches none of
        // them, so the default is returned.
        if (!TextUtils.isEmpty(country)) {
            country = country.toLowerCase();
        }
        // A device locale of de_AT yields "at", which is in the German list, so "at" is returned.
        for (int i = 0; i < headers.length; i++) {
            if (country.equals(headers[i])) {
                return country;
            }
        }
        return defaultCountry;
    }

    public LanguageAdapter(String[] names, String[] codes, Context context) {
        this.names = names;
        this.codes = codes;
        this.newColor = Color.parseColor("#D50000");
        this.updatedColor = Color.parseColor("#4CAF50");
        this.context = context;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.names.length;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.names[i];
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(final int position, View view2, ViewGroup parent) {
        View row;
        LanguageRowHolder holder;
        // Reuses a recycled row and the holder in its tag; otherwise inflates a row and stores a
        // new holder on it.
        if (view2 != null) {
            row = view2;
            holder = (LanguageRowHolder) row.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            row = inflater.inflate(LayoutResources.preference_row_language_selector, parent, false);
            holder = new LanguageRowHolder(row);
            row.setTag(holder);
        }
        holder.checkedLabel.setText(this.names[position]);
        holder.checkedLabel.setChecked(position == this.selectedPosition);
        if (this.textColor != 0) {
            holder.checkedLabel.setTextColor(this.textColor);
        }
        CommonUtils.applyTypeface(holder.checkedLabel, CommonUtils.getLightTypeface(this.context));
        if (this.checkMarkRes != 0) {
            holder.checkedLabel.setCheckMarkDrawable(this.checkMarkRes);
        }
        String key = toCountryCode(this.codes[position]);
        // getIdentifier looks the drawable up by name and returns 0 when none exists; code
        // "pt_rBR" is looked up as "br".
        int flagRes = this.context.getResources().getIdentifier(key, "drawable", this.context.getPackageName());
        holder.flagImage.setImageResource(flagRes);
        String languageCode = this.codes[position];
        if (!TextUtils.isEmpty(languageCode)) {
            LanguageRowHolder holder2 = (LanguageRowHolder) row.getTag();
            // NEW wins when a code is in both arrays; a code in neither hides the label with GONE.
            if (containsCode(languageCode, this.newLanguages)) {
                holder2.stateText.setText(StringResources.languageState_NEW);
                holder2.stateText.setTextColor(this.newColor);
                holder2.stateText.setVisibility(0);
            } else if (containsCode(languageCode, this.updatedLanguages)) {
                holder2.stateText.setText(StringResources.languageState_UPDATED);
                holder2.stateText.setTextColor(this.updatedColor);
                holder2.stateText.setVisibility(0);
            } else {
                holder2.stateText.setVisibility(8);
            }
        }
        // A new listener is set on every bind and captures this call's position, so a recycled row
        // always reports the position it now shows.
        row.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                LanguageAdapter.this.selectedPosition = position;
                LanguageAdapter.this.notifyDataSetChanged();
            }
        });
        return row;
    }

    // Maps a language or locale code to the name of its flag drawable.
    public static String toCountryCode(String key) {
        // key must not be null: every equals check passes over null, but key.length() then throws
        // NullPointerException.
        if ("in".equals(key)) {
            return "id";
        }
        if ("sl".equals(key)) {
            return "si";
        }
        if ("et".equals(key)) {
            return "ee";
        }
        if ("vi".equals(key)) {
            return "vn";
        }
        if ("ig".equals(key)) {
            return "ng";
        }
        if ("sw".equals(key)) {
            return "tz";
        }
        if ("hi".equals(key) || "ta".equals(key) || "te".equals(key) || "ur".equals(key)) {
            return "in";
        }
        if ("bn".equals(key)) {
            // Languages with several flags defer to the device country, falling back to the
            // first-listed country.
            return pickLocalCountry(new String[]{"bd", "in"}, "bd");
        }
        if ("de".equals(key)) {
            return pickLocalCountry(new String[]{"de", "at", "ch", "lu", "li"}, "de");
        }
        if ("ar".equals(key)) {
            return pickLocalCountry(new String[]{"ae", "eg", "jo", "kw", "om", "qa", "sa", "sd", "sy", "tn", "ye"}, "ae");
        }
        if ("sv".equals(key)) {
            return "se";
        }
        if ("cs".equals(key)) {
            return "cz";
        }
        if ("ca".equals(key)) {
            return "es_ct";
        }
        if ("da".equals(key)) {
            return "dk";
        }
        if ("ja".equals(key)) {
            return "jp";
        }
        if ("ko".equals(key)) {
            return "kr";
        }
        if ("el".equals(key)) {
            return "gr";
        }
        if ("fa".equals(key)) {
            return "ir";
        }
        if ("he".equals(key) || "iw".equals(key)) {
            return "il";
        }
        if ("sq".equals(key) || "tl".equals(key)) {
            return "al";
        }
        if ("en".equals(key)) {
            return pickLocalCountry(new String[]{"us", "gb"}, "us");
        }
        if ("fil".equals(key)) {
            return "ph";
        }
        if ("sr".equals(key)) {
            return pickLocalCountry(new String[]{"rs", "ba", "xk"}, "rs");
        }
        if ("ka".equals(key)) {
            return "ge";
        }
        if ("uk".equals(key)) {
            return "ua";
        }
        // Locale codes such as "pt_rBR" or "pt_BR": take the country part
        if (key.length() == 6) {
            return key.substring(4, 6).toLowerCase();
        }
        if (key.length() == 5) {
            return key.substring(3, 5).toLowerCase();
        }
        // Keys that are neither mapped nor 5 or 6 characters long pass through unchanged, such as
        // "fr".
        return key;
    }

    /**
     * Exact, case-sensitive match. Returns false for an empty code or a null array; entries must
     * be non-null because equals is called on each.
     */
    public final boolean containsCode(String code, String[] codes) {
        if (TextUtils.isEmpty(code) || codes == null) {
            return false;
        }
        for (int i = 0; i < codes.length; i++) {
            String item = codes[i];
            if (item.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects the first code that starts with languageCode and ends with countryCode; failing
     * that, the last code with the prefix stays selected. Codes pt_rPT, pt_rBR with ("pt", "BR")
     * select index 1, and with ("pt", "AO") also index 1. An empty countryCode stops at the first
     * prefix match. An empty languageCode returns with no change and no notify.
     */
    public void selectByPrefix(String languageCode, String countryCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return;
        }
        for (int i = 0; i < this.codes.length; i++) {
            if (this.codes[i].startsWith(languageCode)) {
                this.selectedPosition = i;
                if (this.codes[i].endsWith(countryCode)) {
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        // Redraws even when no code matched and selectedPosition is unchanged.
        notifyDataSetChanged();
    }
}
