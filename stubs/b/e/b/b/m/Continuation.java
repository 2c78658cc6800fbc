// Stand-in for Play services Tasks' continuation that returns a task (not served).
package b.e.b.b.m;

public interface Continuation<T, R> {
    h<R> a(h<T> task) throws Exception;
}
