package concurrent.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * The coroutines mutex behind MutexFactory, seen through this package's Mutex interface.
 */
final class MutexAdapter extends MutexImpl implements Mutex {

    MutexAdapter(boolean locked) {
        super(locked);
    }

    @Override
    public Object lock(Object owner, Continuation continuation) {
        return super.lock(owner, continuation);
    }

    /** The function a cancelled select runs: it unlocks for the owner. */
    static Object invokeLockFunction(MutexAdapter mutex, Object select, Object owner, Object result) {
        return (kotlin.jvm.functions.Function1<Throwable, Unit>) cause -> {
            mutex.unlock(owner);
            return Unit.INSTANCE;
        };
    }
}
