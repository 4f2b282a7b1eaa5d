/*
 * Adapts a MutexAdapter to a three-argument Kotlin function. It forwards the owner and result
 * arguments to MutexAdapter.invokeLockFunction together with the held mutex.
 */
package concurrent.sync;

import kotlin.jvm.functions.Function3;

public final class LockFunctionAdapter implements Function3 {
    public final MutexAdapter mutex;

    public LockFunctionAdapter(MutexAdapter mutex) {
        this.mutex = mutex;
    }

    @Override
    public final Object invoke(Object select, Object owner, Object result) {
        // invokeLockFunction gets null in the select position.
        return MutexAdapter.invokeLockFunction(this.mutex, null, owner, result);
    }
}
