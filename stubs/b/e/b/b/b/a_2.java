// Stand-in for Play services' AppInvite, shortened (not served): the API object and its calls.
package b.e.b.b.b;

import com.google.android.gms.appinvite.AppInviteApi;
import com.google.android.gms.common.api.Api;

public class a_2 {
    public static final Api c = new Api("AppInvite.API");
    public static final AppInviteApi d = new AppInviteApi();
}
