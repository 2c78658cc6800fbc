// Stand-in for Play services' AppInviteInvitation, shortened (not served): reads the ids of the
// invitations sent from the invite screen's result.
package b.e.b.b.b;

import android.content.Intent;

public class b_2 {
    public static final String EXTRA_INVITATION_IDS = "com.google.android.gms.appinvite.RESULT_INVITATION_IDS";

    public static String[] a(int resultCode, Intent result) {
        // This ignores resultCode; Play services gives ids only for RESULT_OK.
        String[] ids = result != null ? result.getStringArrayExtra(EXTRA_INVITATION_IDS) : null;
        return ids != null ? ids : new String[0];
    }
}
