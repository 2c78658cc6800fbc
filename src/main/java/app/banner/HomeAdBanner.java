/*
 * In-house fallback banner that needs no network. attach puts a new ImageView into the container;
 * load picks one of seven built-in promotions at random, sets its picture, links a click to its
 * store page and reports success at once. load also arms a 30-second timer on rotateHandler. On
 * each tick the home ad either hands control back to the manager to retry real ads, when the
 * network is up and this is not the first result, or rotates to another promotion. destroy cancels
 * the timer and clears the picture.
 */
package app.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.ads.R;

import java.util.Random;

public class HomeAdBanner extends BannerAdapter
{
    /**
     * Replaced by each attach; pickRandomApp draws into it, so attach must run before load.
     */
    public ImageView imageView;
    public Handler rotateHandler;

    public HomeAdBanner(Context context, BannerManager manager)
    {
        super(context, manager);
        // The handler sends its messages to clickCallback, which handles the rotation timer.
        rotateHandler = new Handler(clickCallback);
    }

    @Override
    public void attach(ViewGroup bannerContainer)
    {
        imageView = new ImageView(context);
        imageView.setId(R.id.mopub_id1);

        bannerContainer.removeAllViews();
        bannerContainer.addView(imageView);
    }

    /**
     * Seeded from the clock, so the order of picks differs between runs.
     */
    public Random rnd = new Random(System.currentTimeMillis());

    @Override
    public void load()
    {
        final String packageName = pickRandomApp();

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    String utmSource = manager.getUtmSource();
                    String utmMedium = manager.getUtmMedium();

                    // The referrer is one encoded parameter: with source "x" and an empty medium
                    // it is utm_source%3Dx, and with a medium it also has %26utm_medium%3D and the
                    // medium.
                    Uri uri = Uri.parse("market://details?id=" + packageName + "&referrer=" + Uri.encode(TextUtils.isEmpty(utmMedium) ? "utm_source=" + utmSource : "utm_source=" + utmSource + "&utm_medium=" + utmMedium));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                catch(Exception e)
                {
                    // If the market link cannot be opened, the web store page is used instead; an
                    // error here is not caught.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });

        // Removing first keeps at most one pending tick.
        rotateHandler.removeMessages(0);
        rotateHandler.sendEmptyMessageDelayed(0, 30 * 1000);

        // The success is reported at once. The first load gives failCount 1; each rotation calls
        // load again, raising it to 2 and more, which makes isRefresh true.
        onLoaded();
    }

    @Override
    public void destroy()
    {
        rotateHandler.removeMessages(0);

        if(imageView != null)
        {
            ViewCompat.setBackground(imageView, null);
        }
    }

    public String pickRandomApp()
    {
        // Gives an index from 0 to 6, each equally likely.
        int adIndex = rnd.nextInt(7) % 7;
        String packageName;
        int backgroundId;

        if(adIndex == 0)
        {
            backgroundId = R.drawable.ad_a6w;
            packageName = "com.drabedex.a6w";
        }
        else if(adIndex == 1)
        {
            backgroundId = R.drawable.ad_absii;
            packageName = "com.drabedex.abs.ii";
        }
        else if(adIndex == 2)
        {
            backgroundId = R.drawable.ad_hiit;
            packageName = "com.drabedex.hiit";
        }
        else if(adIndex == 3)
        {
            backgroundId = R.drawable.ad_hourlychime;
            packageName = "com.drabedex.hourlychime";
        }
        else if(adIndex == 4)
        {
            backgroundId = R.drawable.ad_alarmclock;
            packageName = "com.drabedex.alarmclock";
        }
        else if(adIndex == 5)
        {
            backgroundId = R.drawable.ad_homeworkouts;
            packageName = "com.drabedex.home.workouts";
        }
        else
        {
            backgroundId = R.drawable.ad_sportstracker;
            packageName = "com.drabedex.sportstracker";
        }

        // Never advertise the running app itself
        if(packageName.equals(context.getPackageName()))
        {
            // The draw is repeated, and the picture is set only for the accepted pick.
            return pickRandomApp();
        }
        else
        {
            imageView.setBackgroundResource(backgroundId);
            return packageName;
        }
    }

    public Handler.Callback clickCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // A missing network handler counts as network available.
            boolean networkAvailable = manager.networkHandler != null && !manager.networkHandler.isNetworkAvailable() ? false : true;
            // Example: the first tick after the initial load has failCount 1, so it only rotates;
            // the next tick has failCount 2, so if the network is up the manager retries real ads.
            if(networkAvailable && isRefresh())
            {
                manager.onNetworkRestored();
            }
            else
            {
                load();
            }
            return true;
        }
    };

    @Override
    public String getName()
    {
        return "HomeAd";
    }

    @Override
    public boolean canLoad(BannerManager.LoadState loadState)
    {
        // Always true, so the chain always ends with a banner.
        return true;
    }
}
