// Stand-in for Play services Tasks' SuccessContinuation (not served).
package b.e.b.b.m;

public interface SuccessContinuation<T, R> {
    h<R> a(T result) throws Exception;
}
