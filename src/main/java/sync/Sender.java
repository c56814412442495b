package sync;

import v7.s_2;

import z7.d;

/**
 * Type the Mutexes factories return; send takes its completion last.
 */
public interface Sender {
    Object send(Object object, d<? super s_2> completion);
    void dispatch(Object value);
}
