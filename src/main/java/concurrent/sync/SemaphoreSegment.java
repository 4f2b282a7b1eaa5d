/*
 * One segment, linked to its predecessor, built on the coroutines Segment base. It holds a
 * fixed-size array of atomically updated slots whose size comes from SemaphoreConfig.
 */
package concurrent.sync;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

final class SemaphoreSegment extends Segment {
    private final AtomicReferenceArray slots;

    @Override
    public int getNumberOfSlots() {
        return SemaphoreConfig.getSegmentSize();
    }

    /**
     * A cancelled waiter's slot is overwritten with the no-owner symbol. Then onSlotCleaned
     * reports the cleaned slot to the base Segment.
     */
    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol noOwner = SemaphoreConfig.getNoOwner();
        getSlots().set(index, noOwner);
        onSlotCleaned();
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // The slot array length equals getNumberOfSlots, so valid indexes run from 0 to segment size
        // minus one.
        this.slots = new AtomicReferenceArray(SemaphoreConfig.getSegmentSize());
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
