package sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The mutex Mutexes.createMutex builds: lock takes it for an owner (suspending while it is held),
 * unlock releases it.
 */
final class MutexSender implements Sender {
    private final Mutex mutex;

    MutexSender(boolean locked) {
        mutex = MutexKt.Mutex(locked);
    }

    @Override
    public Object lock(Object owner, Continuation<? super Unit> completion) {
        return mutex.lock(owner, completion);
    }

    @Override
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
