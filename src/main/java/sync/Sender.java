package sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Type the Mutexes factories return; send takes its completion last.
 */
public interface Sender {
    Object send(Object object, Continuation<? super Unit> completion);
    void dispatch(Object value);
}
