/* Stand-in for Play Core's Task (obfuscated name te6): b(Executor, listener) hands the result to the listener on that executor. */
package androidx;

import java.util.concurrent.Executor;

public class te6<T> {
    public interface a<T> {
        void a(T result);
    }

    private final T result;

    public te6(T result) {
        this.result = result;
    }

    public te6<T> b(Executor executor, a<? super T> listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
