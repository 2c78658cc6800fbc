/*
 * Passes a row tap, with the tapped view and the row's Translation, to the adapter's listener,
 * which is read at click time.
 */
package app.translation;

import android.view.View;

public class TranslationClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final Translation translation;

    public TranslationClickListener(TranslationAdapter adapter, Translation translation) {

        this.adapter = adapter;
        this.translation = translation;
    }

    @Override public void onClick(View v) {
        adapter.listener.onTranslationClick(v, translation);
    }
}
