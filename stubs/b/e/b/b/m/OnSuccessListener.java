// Stand-in for Play services Tasks' OnSuccessListener (not served).
package b.e.b.b.m;

public interface OnSuccessListener<T> {
    void a(T result);
}
