// Stand-in for Play services' Result, shortened (not served).
package b.e.b.b.e.k;

import com.google.android.gms.common.api.Status;

public interface j {
    Status getStatus();
}
