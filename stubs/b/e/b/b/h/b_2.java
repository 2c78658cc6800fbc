// Stand-in for Google Fit's Fitness entry point, shortened (not served): two API objects and the
// Sessions API.
package b.e.b.b.h;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.SessionsApi;

public class b_2 {
    public static final Api a = new Api("Fitness.SESSIONS_API");
    public static final SessionsApi b = new SessionsApi();
    public static final Api c = new Api("Fitness.HISTORY_API");
}
