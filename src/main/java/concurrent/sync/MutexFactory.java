/*
 * Creates MutexAdapter-backed mutexes and exposes a shared no-owner marker symbol.
 */
package concurrent.sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class MutexFactory {

    public static final Mutex createMutex(boolean locked) {
        return new MutexAdapter(locked);
    }

    public static Mutex createMutex(boolean locked, int mask, Object obj) {
        // Bit 0 set means the locked argument was omitted, so the mutex starts unlocked. The
        // trailing object is ignored.
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    private static final Symbol NO_OWNER = new Symbol("NO_OWNER");
    private static final Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

    public static final Symbol getNoOwner() {
        return NO_OWNER;
    }
}
