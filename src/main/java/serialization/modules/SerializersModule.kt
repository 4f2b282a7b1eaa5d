/*
 * Declares the lookups a serializer module answers: contextual serializers by class and type
 * arguments, polymorphic ones by serialized class name or by value, and dumping its registrations
 * into a collector.
 */
package serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

/**
 * Sealed, so every subclass lives in this module and package.
 */
sealed class SerializersModule {

    abstract fun dumpTo(collector: SerializersModuleCollector)

    abstract fun getContextual(kClass: KClass<*>, typeArgs: List<KSerializer<Any>> = emptyList()): KSerializer<Any>

    abstract fun getPolymorphic(kClass: KClass<*>, serializedClassName: String): DeserializationStrategy<Any>?

    abstract fun getPolymorphic(kClass: KClass<*>, value: Any): KSerializer<Any>?
}
