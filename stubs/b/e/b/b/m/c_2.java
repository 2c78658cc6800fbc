// Stand-in for Play services Tasks' OnCompleteListener, shortened (not served).
package b.e.b.b.m;

public interface c_2<T> {
    void a(h<T> task);
}
