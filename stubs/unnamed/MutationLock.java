// Stands in for the kotlinx.coroutines Mutex that MutatorMutex holds: wraps a real unlocked Mutex.
package unnamed;

public final class MutationLock {
    public final kotlinx.coroutines.sync.Mutex real = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}
