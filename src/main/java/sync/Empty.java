/*
 * Wraps a single final value; toString prints it as Empty[value].
 */
package sync;

public final class Empty {
    public final Object value;

    public Empty(Object value) {
        super();
        this.value = value;
    }

    @Override
    public String toString() {
        return "Empty[" + value + ']';
    }
}
