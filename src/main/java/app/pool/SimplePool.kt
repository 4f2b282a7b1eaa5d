/*
 * Fixed-capacity object pool: release pushes instances onto an array stack and acquire pops the
 * most recently released one.
 */
package app.pool

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    /**
     * Slots 0 until count hold pooled instances, and every slot at or above count is null.
     */
    private var count: Int = 0
    
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }
    
    /**
     * Linear scan by reference identity, so an equal but distinct object is not a duplicate.
     */
    private fun containsInstance(instance: Any): Boolean {
        val poolCount: Int = this.count
        for (index in 0 until poolCount) {
            if (this.pool[index] === instance) {
                return true
            }
        }
        return false
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        var lastIndex: Int = this.count
        if (lastIndex > 0) {
            lastIndex--
            val instance: T = this.pool[lastIndex] as T
            // Clearing the vacated slot keeps the pool from holding a reference to an instance it
            // has handed out.
            this.pool[lastIndex] = null
            this.count--
            return instance
        } else {
            return null
        }
    }
    
    /**
     * With maxPoolSize 2 and two instances pooled, a third release returns false and the caller
     * keeps it, while releasing one already pooled throws.
     */
    override fun release(instance: T): Boolean {
        if (!this.containsInstance(instance)) {
            val poolCount: Int = this.count
            val instances: Array<Any?> = this.pool
            if (poolCount < instances.size) {
                instances[poolCount] = instance
                this.count++
                return true
            } else {
                return false
            }
        } else {
            throw IllegalStateException("Already in the pool!")
        }
    }
}
