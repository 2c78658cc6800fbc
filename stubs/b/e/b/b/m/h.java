// Stand-in for Play services Tasks' Task, shortened (not served). The stand-in services do their
// work at once, so a task is made complete, with its result or its failure, and continuations and
// listeners run as soon as they are added.
package b.e.b.b.m;

import java.util.concurrent.Executor;

public class h<T> {
    private final T result;
    private final Exception exception;

    private h(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> h<T> forResult(T result) {
        return new h<>(result, null);
    }

    public static <T> h<T> forException(Exception exception) {
        return new h<>(null, exception);
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** isSuccessful */
    public boolean d() {
        return exception == null;
    }

    /** continueWithTask */
    public <R> h<R> b(Executor executor, Continuation<T, R> continuation) {
        try {
            // Ignores the executor and runs on the calling thread; Tasks runs the continuation on
            // the executor.
            return continuation.a(this);
        } catch (Exception e) {
            return forException(e);
        }
    }

    /** onSuccessTask */
    public <R> h<R> a(SuccessContinuation<? super T, R> continuation) {
        if (!d()) {
            return forException(exception);
        }
        try {
            return continuation.a(result);
        } catch (Exception e) {
            return forException(e);
        }
    }

    /** addOnCompleteListener */
    public h<T> a(c_2<T> listener) {
        // Called at once on the calling thread; Tasks calls it on the main thread.
        listener.a(this);
        return this;
    }

    /** addOnSuccessListener */
    public h<T> a(Executor executor, final OnSuccessListener<? super T> listener) {
        if (d()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.a(result);
                }
            });
        }
        return this;
    }
}
