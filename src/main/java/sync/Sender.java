package sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Type the Mutexes factories return; lock takes its completion last.
 */
public interface Sender {
    Object lock(Object owner, Continuation<? super Unit> completion);
    void unlock(Object owner);
}
