package sync;

import kotlinx.coroutines.internal.Symbol;

public final class Mutexes {
    public static final Symbol UNLOCK_FAIL;
    public static final Symbol LOCKED;
    public static final Symbol UNLOCKED;
    public static final Empty EMPTY_LOCKED;
    public static final Empty EMPTY_UNLOCKED;

    static {
        // created for its side effect only, the instance is not kept
        new Symbol("LOCK_FAIL");
        Symbol unlockFail = new Symbol("UNLOCK_FAIL");
        UNLOCK_FAIL = unlockFail;
        Symbol locked = new Symbol("LOCKED");
        LOCKED = locked;
        Symbol unlocked = new Symbol("UNLOCKED");
        UNLOCKED = unlocked;
        // Each wrapper holds the very marker instance stored in LOCKED or UNLOCKED.
        EMPTY_LOCKED = new Empty(locked);
        EMPTY_UNLOCKED = new Empty(unlocked);
    }

    /**
     * A new MutexSender is built on every call; locked is passed through unchanged.
     */
    public static final Sender createMutex(boolean locked) {
        return new MutexSender(locked);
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

    public static final Symbol getUNLOCK_FAIL() {
        return UNLOCK_FAIL;
    }

    public static final Symbol getLOCKED() {
        return LOCKED;
    }

    public static final Symbol getUNLOCKED() {
        return UNLOCKED;
    }

    public static final Empty getEMPTY_LOCKED() {
        return EMPTY_LOCKED;
    }

    public static final Empty getEMPTY_UNLOCKED() {
        return EMPTY_UNLOCKED;
    }
}
