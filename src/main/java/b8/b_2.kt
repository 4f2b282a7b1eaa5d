package b8

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer as k_2
import kotlinx.serialization.modules.SerializersModuleCollector as d_2

/**
 * Sealed, so every subclass lives in this module and package.
 */
sealed class b_2 {

    abstract fun a(builder: d_2)

    abstract fun b(kClass: KClass<*>, typeArgs: List<k_2<Any>> = emptyList()): k_2<Any>

    abstract fun d(kClass: KClass<*>, serializedClassName: String): DeserializationStrategy<Any>?

    abstract fun e(kClass: KClass<*>, value: Any): k_2<Any>?
}
