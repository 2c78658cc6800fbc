/*
 * Builds a row of tappable social-media icons from a list of GuideLink entries and opens the
 * matching web page when one is tapped. setFollowEntries creates one 48dp ImageView per entry,
 * stores the entry as that icon's tag and registers this view as its click listener. onClick reads
 * the tag back, puts a service URL chosen by the entry's source in front of its target and starts
 * an ACTION_VIEW activity.
 */
package com.drabedex.promo.guide.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.TextBuilder;
import app.security.CommonUtils;
import app.guide.model.GuideLink;
import app.resources.ResourceIds;

import java.util.List;

public class FollowIconView extends LinearLayout implements View.OnClickListener
{
  public FollowIconView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
  }


  public FollowIconView(final Context context)
  {
    super(context);
  }


  public FollowIconView(final Context context, final AttributeSet attrs, final int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void setFollowEntries(List<GuideLink> es) {
    // get selectableItemBackground attribute from resources
    int[] attrs = new int[] {android.R.attr.selectableItemBackground};
    // The theme's selectable item background is resolved once for the whole loop so that every
    // icon gets touch feedback. The array is recycled only after the loop because each icon still
    // reads its drawable from it.
    TypedArray ta = getContext().obtainStyledAttributes(attrs);

    // Icons are appended to the children the layout already has and nothing is removed first, so a
    // second call adds a second set.
    for (GuideLink e : es) {
      ImageView icon = new ImageView(getContext());

      // apply the selectableItemBackground resource to the view
      if (ta != null && ta.length() != 0) {
        icon.setBackgroundDrawable(ta.getDrawable(0));
      }

      // The source match here is exact and case-sensitive; any other source, including "www", gets
      // the generic web icon.
      icon.setImageResource(
          "facebook".equals(e.source) ? ResourceIds.promo_socialmedia_facebook :
              "instagram".equals(e.source) ? ResourceIds.promo_socialmedia_instagram :
                  "snapchat".equals(e.source) ? ResourceIds.promo_socialmedia_snapchat :
                      "twitter".equals(e.source) ? ResourceIds.promo_socialmedia_twitter :
                          ResourceIds.promo_socialmedia_web);


      icon.setClickable(true);
      // The tag is the only link from an icon back to its entry, and onClick casts it back to
      // GuideLink.
      icon.setTag(e);
      icon.setOnClickListener(this);
      LayoutParams iconParams = new LayoutParams(CommonUtils.dpToPixels(48, getContext()), CommonUtils.dpToPixels(48, getContext()));

      addView(icon, iconParams);
    }


    try {
      ta.recycle();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onClick(final View v) {
    GuideLink f = (GuideLink) v.getTag();

    String service = f.source;

    // Here the source is matched ignoring case, and a source that matches none of the five
    // branches makes the tap do nothing.
    if ("facebook".equalsIgnoreCase(service)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.startWith("https://www.facebook.com/")
          .append(f.getTarget())
          .toString()));
      getContext().startActivity(intent);
    } else if ("instagram".equalsIgnoreCase(service)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.startWith("https://www.instagram.com/")
          .append(f.getTarget())
          .toString()));
      getContext().startActivity(intent);
    } else if ("snapchat".equalsIgnoreCase(service)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.startWith("https://www.snapchat.com/add/")
          .append(f.getTarget())
          .toString()));
      getContext().startActivity(intent);
    } else if ("twitter".equalsIgnoreCase(service)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.startWith("https://www.twitter.com/")
          .append(f.getTarget())
          .toString()));
      getContext().startActivity(intent);
    } else if ("www".equalsIgnoreCase(service)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.startWith("http://")
          .append(f.getTarget())
          .toString()));
      getContext().startActivity(intent);
    }
  }
}
