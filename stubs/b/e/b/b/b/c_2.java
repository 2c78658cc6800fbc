// Stand-in for Play services' AppInviteInvitationResult, shortened (not served).
package b.e.b.b.b;

import android.content.Intent;

import b.e.b.b.e.k.j;

public interface c_2 extends j {
    Intent getInvitationIntent();
}
