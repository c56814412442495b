package sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The mutex Mutexes.createMutex builds: send locks it for an owner (suspending while it is held),
 * dispatch unlocks it.
 */
final class c_2 implements Sender {
    private final Mutex mutex;

    c_2(boolean locked) {
        mutex = MutexKt.Mutex(locked);
    }

    @Override
    public Object send(Object owner, Continuation<? super Unit> completion) {
        return mutex.lock(owner, completion);
    }

    @Override
    public void dispatch(Object owner) {
        mutex.unlock(owner);
    }
}
