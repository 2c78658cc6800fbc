/*
 * Joins ten resource-backed pieces into one string in three groups; one piece is looked up a
 * second time to act as search text inside the last group.
 */
package app.prefs;

import android.content.Context;

import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

public class EndpointBuilder {

    public String buildEndpoint(Context context) {
        String builder = AppHelper.getString2(ResourceIds.yawAnxKjx_1, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_2, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_3, context);
        builder += AppHelper.getString2(ResourceIds.yawAnxKjx_4, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_5, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_6, context);
        String tail = AppHelper.getString2(ResourceIds.yawAnxKjx_7samo, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_8, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_9, context)
                + AppHelper.getString2(ResourceIds.yawAnxKjx_10, context);
        // String.replace swaps every occurrence of the substitute text across the last four
        // pieces, including the leading piece itself, while the first six pieces were appended
        // before and keep any such text.
        final String samoPart = AppHelper.getString2(ResourceIds.yawAnxKjx_7samo, context);
        final String properPart = AppHelper.getString2(ResourceIds.yawAnxKjx_7, context);
        // only the last part gets the substitute segment swapped for the proper one
        builder += tail.replace(samoPart, properPart);
        return builder;
    }

}
