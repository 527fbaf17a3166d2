/*
 * Forwards start and stop unchanged to the wrapped Disposable, letting it be used wherever a
 * Startable is expected.
 */
package unnamed;

public final class DelegatingLifecycleObserver implements Startable {
    public final Disposable observer;

    public DelegatingLifecycleObserver(Disposable observer) {
        this.observer = observer;
    }

    @Override
    public final void start() {
        observer.start();
    }

    @Override
    public final void stop() {
        observer.stop();
    }
}
