// Stand-in for Play services' ResultCallback, shortened (not served).
package b.e.b.b.e.k;

public interface k {
    void a(j result);
}
