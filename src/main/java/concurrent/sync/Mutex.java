/*
 * Declares a coroutine mutex with owner-tagged locking, where lock takes a Continuation. It also
 * provides static helpers that emulate Kotlin default arguments for tryLock and unlock.
 */
package concurrent.sync;

import kotlin.coroutines.Continuation;

public interface Mutex {

    boolean tryLock(Object owner);

    boolean isLocked();

    void unlock(Object owner);

    Object lock(Object owner, Continuation continuation);

    public abstract class MutexDefaults {
        public static boolean tryLock(Mutex mutex, Object owner, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            // Bit 0 of the mask means the owner argument was omitted, so it defaults to null. For
            // example, tryLock(m, x, 1, null) calls m.tryLock(null).
            if ((mask & 1) != 0) {
                owner = null;
            }
            return mutex.tryLock(owner);
        }

        public static void unlock(Mutex mutex, Object owner, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            mutex.unlock(owner);
        }
    }
}
