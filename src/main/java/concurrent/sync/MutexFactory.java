package concurrent.sync;

import concurrent.Marker;

public abstract class MutexFactory {

    public static final Mutex createMutex(boolean locked) {
        return new AppsAdapter(locked);
    }

    /**
     * Bit 0 of mask means locked was omitted, so the mutex starts unlocked; obj is ignored.
     */
    public static Mutex createMutex(boolean locked, int mask, Object obj) {
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    private static final Marker NO_OWNER = new Marker("NO_OWNER");
    private static final Marker ALREADY_LOCKED_BY_OWNER = new Marker("ALREADY_LOCKED_BY_OWNER");

    public static final Marker getNoOwner() {
        return NO_OWNER;
    }
}
