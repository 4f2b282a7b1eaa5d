package b8

import V7.k_2
import l7.p_2

/**
 * Sealed, so every subclass lives in this module and package.
 */
sealed class b_2 {

    abstract fun a(builder: d_2)

    abstract fun b(kClass: G7.b_2<*>, typeArgs: List<k_2<Any>> = p_2.j()): V7.c_2<Any>

    abstract fun d(kClass: G7.b_2<*>, serializedClassName: String): V7.b_2<Any>?

    abstract fun e(kClass: G7.b_2<*>, value: Any): k_2<Any>?
}
