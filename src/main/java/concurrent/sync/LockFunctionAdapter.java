package concurrent.sync;

import kotlin.jvm.functions.Function3;

public final class LockFunctionAdapter implements Function3 {
    public final AppsAdapter semaphore;

    public LockFunctionAdapter(AppsAdapter semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final Object invoke(Object t1, Object t2, Object t3) {

        AppsAdapter semaphore = this.semaphore;

        android.support.v4.media.session.b_2.a(t1);

        // t1 only goes to the call above; invokeLockFunction gets null in that position.
        return AppsAdapter.invokeLockFunction(semaphore, null, t2, t3);
    }
}
