/*
 * RecyclerView adapter that flattens MoreAppsInfo into one list, each group header followed by its
 * apps, leaving out this app's own package. getItemCount rebuilds the parallel groups and apps
 * arrays. getItemViewType and onBindViewHolder index into those arrays, so they rely on
 * getItemCount having run. Headers show the title for the device language. App rows either load
 * the best-fitting image through the loader's image cache or bind directly when the item has no
 * images.
 */
package app.selrelin.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selrelin.model.AppGroup;
import app.selrelin.model.AppItem;
import app.selrelin.model.MoreAppsInfo;
import app.selrelin.model.text.ImageList;
import app.selrelin.model.text.TitleList;
import app.promo.LayoutIds;
import app.promo.ui.PromoAppViewHolder;
import app.promo.ui.SeparatorViewHolder;

import java.util.Collections;
import java.util.Locale;

public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MoreAppsInfo info;
    public LayoutInflater inflater;

    public MoreAppsLoader loader;

    public int viewTypeGroup = 0;
    public int viewTypeApp = 1;
    public String packageName;
    /**
     * Parallel arrays over list positions: each position holds either a group in groups or an app
     * in apps, and the other slot stays null.
     */
    public AppItem[] apps;
    public AppGroup[] groups;

    public MoreAppsAdapter(MoreAppsInfo info, MoreAppsLoader loader, Context context) {
        this.packageName = context.getPackageName();

        this.info = info;
        this.loader = loader;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Counts one row per group and per app before filtering. Own-package apps are subtracted
        // below, which leaves unused null slots at the end of both arrays.
        int itemsNum = info.groups.size();
        for (int i = 0; i < info.groups.size(); i++) {
            itemsNum += info.groups.get(i).apps.size();
        }
        apps = new AppItem[itemsNum];
        groups = new AppGroup[itemsNum];

        // Needs at least one group. The first header takes position 0, and the loop places the
        // later groups.
        groups[0] = info.groups.get(0);

        // groups and apps share one running position in the list
        for (int i = 0, size = info.groups.size(), pos = 1; i < info.groups.size(); i++) {
            // Example: group A with 2 apps and group B with 1 app give A at 0, A's apps at 1 and
            // 2, B at 3 and B's app at 4. If B's app is this package, the count drops from 5 to 4.
            if (i > 0 && i <= size - 1) {
                groups[pos] = info.groups.get(i);
                pos++;
            }
            for (int e = 0; e < info.groups.get(i).apps.size(); e++) {
                if (!packageName.equalsIgnoreCase(info.groups.get(i).apps.get(e).packageId)) {
                    apps[pos] = info.groups.get(i).apps.get(e);
                    pos++;
                } else {
                    itemsNum--;
                }
            }
        }

        return itemsNum;
    }

    @Override
    public int getItemViewType(int position) {
        return (groups[position] != null) ? viewTypeGroup : viewTypeApp;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = (groups[position] != null) ? viewTypeGroup : viewTypeApp;

        if (type == viewTypeGroup) {
            SeparatorViewHolder sep = (SeparatorViewHolder) holder;

            AppGroup group = groups[position];

            TextView txtTitle = sep.separatorText;

            String lang = Locale.getDefault().getLanguage();

            TitleList list = group.title;

            TitleList.Title curTitle = null;

            // After sorting, the first title is a tagged one when any exists. The loop then
            // switches to any later title whose lang equals the device language, so a match beats
            // the default and the last match wins.
            Collections.sort(list.titles);

            for (TitleList.Title title : list.titles) {
                if (curTitle != null) {
                    if (lang.equalsIgnoreCase(title.lang)) {
                        curTitle = title;
                    }
                } else {
                    curTitle = title;
                }
            }

            txtTitle.setText(curTitle.text);

        } else {
            PromoAppViewHolder promo = (PromoAppViewHolder) holder;

            AppItem app = apps[position];

            promo.promoApp = app;

            if (promo.promoApp.images != null) {
                MoreAppsLoader listener = promo.callback;
                promo.progressBar.setVisibility(View.VISIBLE);
                ImageList.ImageEntry entry = null;

                Activity activity = listener.getActivity();
                Display display = activity.getWindowManager().getDefaultDisplay();

                Point point = new Point();

                display.getSize(point);

                String lang = Locale.getDefault().getLanguage();

                ImageList list = app.images;

                // Scanning from the narrowest, the first entry is the fallback. A later entry that
                // fits the screen width replaces it when the current pick is not in the device
                // language, or when the candidate is. Example at 1080 px in en: (480, de), (720,
                // en), (1080, none) ends on (720, en).
                Collections.sort(list.entries);
                for (ImageList.ImageEntry curEntry : list.entries) {
                    if (entry != null) {
                        boolean fitSmaller = (curEntry.width <= point.x) && (!lang.equalsIgnoreCase(entry.lang));
                        if (fitSmaller) {
                            entry = curEntry;
                        } else {
                            boolean betterFit = (curEntry.width <= point.x) && (lang.equalsIgnoreCase(curEntry.lang));
                            if (betterFit) {
                                entry = curEntry;
                            }
                        }
                    } else {
                        entry = curEntry;
                    }
                }

                String url = entry.url;
                // The prefix is joined as is, so any separator must already be part of imagesPath
                // or of the url.
                url = app.group.parent.imagesPath + url;

                listener.cache.load(url, promo);
            } else {
                promo.bindPromo(app, promo.activity);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeGroup) {
            View v = inflater.inflate(LayoutIds.selrelin_apps_group, parent, false);

            return new SeparatorViewHolder(v);
        } else {
            View v = inflater.inflate(LayoutIds.selrelin_app, parent, false);

            return new PromoAppViewHolder(v, loader);
        }
    }
}
