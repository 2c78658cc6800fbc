/*
 * Binds each Translation of an AppTranslations to a row showing its name, a progress bar with a
 * percentage, and a flag drawable. Every bind installs a TranslationClickListener for that row's
 * entry, and it forwards taps to the listener given to the constructor.
 */
package app.translation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import ui.languageselector.LanguageAdapter;

public class TranslationAdapter extends RecyclerView.Adapter {
    public AppTranslations translations;
    public OnTranslationClickListener listener;

    public final LayoutInflater inflater;
    public Context context;

    public TranslationAdapter(
            Context                    context,
            AppTranslations            translations,
            OnTranslationClickListener listener)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.translations = translations;
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return translations.getTranslationCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TranslationViewHolder translationHolder = (TranslationViewHolder) holder;
        Translation translation = translations.getTranslation(position);

        translationHolder.languageName.setText(translation.getLocaleName());

        // Progress is stored as a percentage but the drawable wants a fraction, so 45.5 becomes
        // 0.455.
        float progress = (float) (translation.getProgress() / 100.0);
        translationHolder.progressView.setBackgroundDrawable(
                new ProgressBarDrawable(progress));

        // The raw double is shown, so 100 displays as "100.0%" and 45.5 as "45.5%".
        String progressText = Double.toString(translation.getProgress());
        translationHolder.progressText.setText(progressText + "%");

        String countryCode = LanguageAdapter.toCountryCode(translation.getLocaleCode());
        String resourceName = countryCode;
        String resourcePackage = context.getPackageName();
        // The flag is found by drawable name in the app's own package; getIdentifier returns 0
        // when no drawable has that name.
        int resourceId = context.getResources().getIdentifier(resourceName, "drawable",
                resourcePackage);
        translationHolder.flagImage.setImageResource(resourceId);

        // A new listener on each bind keeps the click tied to the entry shown now, since row views
        // are reused for other positions.
        translationHolder.itemView
                .setOnClickListener(new TranslationClickListener(this, translation));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(LayoutRes.cx_app_translate_item, parent, false);
        // The view type is kept as the view's tag; every row inflates the same layout whatever the
        // type.
        view.setTag(viewType);
        return new TranslationViewHolder(view, null);
    }

    /**
     * Looks up the four row views once, when the row is inflated.
     */
    public class TranslationViewHolder extends RecyclerView.ViewHolder {

        public final View progressView;
        public final ImageView flagImage;
        public TextView         languageName;
        public TextView         progressText;

        public TranslationViewHolder(View itemView, TranslationClickListener listener) {
            super(itemView);
            languageName = (TextView) itemView.findViewById(IdRes.app_translate_language);
            progressText = (TextView) itemView.findViewById(IdRes.app_translate_progressText);
            progressView = itemView.findViewById(IdRes.app_translate_progress);
            flagImage =  itemView.findViewById(IdRes.app_translate_imgFlag);
        }
    }

    public interface OnTranslationClickListener {
        void onTranslationClick(View v, Translation translation);
    }
}
