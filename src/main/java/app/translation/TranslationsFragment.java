/*
 * Lists translations with their progress and opens a translation's page in a browser when it is
 * tapped. onCreateView inflates the layout and finds its views. onActivityCreated shows the
 * progress state, then either uses the manager's cached catalogue at once or queues a
 * LoadTranslationsTask on the manager's executor. The callback hides the progress and fills the
 * list only while the fragment is still attached to a live activity.
 * AppTranslationManager.instance must exist before this fragment's activity is created.
 */
package app.translation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.drabedex.view.progressable.ProgressableLayout;

import java.util.Locale;

public class TranslationsFragment extends Fragment
{
    public FragmentViews views;


    public TranslationAdapter.OnTranslationClickListener translationClickListener =
            new TranslationAdapter.OnTranslationClickListener() {
                @Override
                public void onTranslationClick(View v, Translation translation) {

                    try {
                        // The entry's url is appended directly after the fixed host, with no
                        // separator added.
                        String url =
                                "http://translator.example" + translation.getUrl();

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

    public TranslationsFragment() { }

    public final void showTranslations(AppTranslations appTranslations)
    {
        // A null or empty catalogue shows the empty view instead of the list.
        if(appTranslations != null && !appTranslations.isEmpty())
        {
            views.emptyView.setVisibility(View.GONE);
            views.translationList.setVisibility(View.VISIBLE);

            TranslationAdapter adapter =
                    new TranslationAdapter(getContext(), appTranslations, translationClickListener);
            views.translationList.setAdapter(adapter);

            // Scrolls to the entry that findTranslation picks for the locale the manager was
            // created with.
            Locale userAppLocale = AppTranslationManager.instance.locale;


            int indexToScroll = -1;
            Translation selected = appTranslations.findTranslation(userAppLocale);
            if(selected != null) {
                for(int i = 0; i < adapter.getItemCount(); i++) {
                    Translation translation = adapter.translations.getTranslation(i);
                    // Equality is by locale code, so this finds the first row whose code matches
                    // the selected entry's code.
                    if(translation.equals(selected)) {
                        indexToScroll = i;
                        break;
                    }
                }

                // Index 0 is already at the top and -1 means no row matched, so only positive
                // indexes scroll.
                if(indexToScroll > 0) {
                    views.translationList.scrollToPosition(indexToScroll);
                }
            }
        }
        else
        {
            views.emptyView.setVisibility(View.VISIBLE);
            views.translationList.setVisibility(View.GONE);
        }
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        views.progressLayout.onOpen(this);
        Context context = getContext();

        AppTranslationManager.TranslationsCallback translationCallback =
                new AppTranslationManager.TranslationsCallback() {
                    @Override
                    public void onTranslationsLoaded(AppTranslations appTranslations) {
                        // A load that finishes after the user has left is dropped here, since the
                        // activity or the views may be gone.
                        if(isActive()) {
                            views.progressLayout.onClose(TranslationsFragment.this);
                            showTranslations(appTranslations);
                        }
                    }
                };

        AppTranslationManager  manager = AppTranslationManager.instance;

        if(manager == null) {
            throw new RuntimeException("Call AppTranslations.init");
        }

        AppTranslations cache = manager.cachedTranslations;
        if(cache != null) {
            // With a cache present, the callback runs synchronously on this thread, before
            // onActivityCreated returns.
            translationCallback.onTranslationsLoaded(cache);
        }
        else {
            // The executor is single-threaded, so loads started from several fragments run one
            // after another.
            manager.executor.execute(
                    new LoadTranslationsTask(manager, context, translationCallback));
        }

    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ViewGroup fragmentView = (ViewGroup)inflater
                .inflate(LayoutRes.cx_app_translate, container, false);
        // views must be set here, before onActivityCreated uses progressLayout and
        // showTranslations uses the list and the empty view.
        views = new FragmentViews(fragmentView, null);
        views.translationList.setLayoutManager(new LinearLayoutManager(getContext()));
        return fragmentView;
    }

    /**
     * True only while the fragment has an activity that is neither finishing nor destroyed, and
     * the fragment itself is not being removed.
     */
    public boolean isActive() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return getActivity() != null &&
                !getActivity().isFinishing() &&
                !getActivity().isDestroyed() &&
                !isRemoving();
    }

    public class FragmentViews {
        public ProgressableLayout progressLayout;
        public RecyclerView translationList;
        public LinearLayout emptyView;

        public FragmentViews(View fragmentView, TranslationAdapter.OnTranslationClickListener listener) {

            progressLayout = (ProgressableLayout) fragmentView.findViewById(IdRes.listProgressLayout);
            TextView info = (TextView) fragmentView.findViewById(IdRes.app_translate_info);
            translationList =
                    (RecyclerView) fragmentView.findViewById(IdRes.app_translate_list);
            emptyView = (LinearLayout)fragmentView.findViewById(IdRes.app_translate_empty_list);
        }
    }
}
