package sync;

import w8.x_2;

public final class Mutexes {
    public static final x_2 UNLOCK_FAIL;
    public static final x_2 LOCKED;
    public static final x_2 UNLOCKED;
    public static final Empty EMPTY_LOCKED;
    public static final Empty EMPTY_UNLOCKED;

    static {
        // created for its side effect only, the instance is not kept
        new x_2("LOCK_FAIL");
        x_2 unlockFail = new x_2("UNLOCK_FAIL");
        UNLOCK_FAIL = unlockFail;
        x_2 locked = new x_2("LOCKED");
        LOCKED = locked;
        x_2 unlocked = new x_2("UNLOCKED");
        UNLOCKED = unlocked;
        // Each wrapper holds the very marker instance stored in LOCKED or UNLOCKED.
        EMPTY_LOCKED = new Empty(locked);
        EMPTY_UNLOCKED = new Empty(unlocked);
    }

    /**
     * A new c_2 is built on every call; locked is passed through unchanged.
     */
    public static final Sender createMutex(boolean locked) {
        return new c_2(locked);
    }

    // bit 0 of mask set means "use the default (unlocked)"
    public static Sender createMutexWithDefaults(boolean locked, int mask, Object unused) {
        // Only bit 0 is read and the last argument is ignored, so mask 1 or 3 gives an unlocked
        // mutex.
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    public static final x_2 getUNLOCK_FAIL() {
        return UNLOCK_FAIL;
    }

    public static final x_2 getLOCKED() {
        return LOCKED;
    }

    public static final x_2 getUNLOCKED() {
        return UNLOCKED;
    }

    public static final Empty getEMPTY_LOCKED() {
        return EMPTY_LOCKED;
    }

    public static final Empty getEMPTY_UNLOCKED() {
        return EMPTY_UNLOCKED;
    }
}
