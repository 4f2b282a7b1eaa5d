package concurrent.sync;

import kotlinx.coroutines.internal.Symbol;

/** The semaphore segment's size and the marker of a cancelled slot. */
final class SemaphoreConfig {
    private static final int SEGMENT_SIZE = 16;

    static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    static Symbol getNoOwner() {
        return MutexFactory.getNoOwner();
    }
}
