/*
 * Builds the referrer query parameter for a link from a campaign source and medium.
 */
package app.referrer;

import android.net.Uri;
import android.text.TextUtils;

@SuppressWarnings("all")
public class ReferrerParams
{
    public String source;
    public String medium;

    public ReferrerParams(String source, String medium) {
        this.source = source;
        this.medium = medium;
    }

    public String buildReferrer() {
        StringBuilder sb = new StringBuilder();
        sb.append("utm_source=")
                .append(source);
        if (!TextUtils.isEmpty(medium)) {
            sb.append("&utm_medium=");
            sb.append(medium);
        }
        // The inner query is encoded as one value: source "app", medium "menu" gives
        // "&referrer=utm_source%3Dapp%26utm_medium%3Dmenu", and an empty medium leaves its part
        // out.
        return new StringBuilder("&referrer=").append(Uri.encode(sb.toString())).toString();
    }
}
