package com.`is`.android.sharedextensions

import com.calberio.log.Timber

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

inline fun <reified T> Iterable<T>.safeForEachIndexed(call: (Int, T) -> Unit) {
    forEachIndexed { index, it ->
        try {
            call(index, it)
        } catch (e: Exception) {
            // The element type name and the failing item are logged, then iteration goes on.
            Timber.parser(T::class.simpleName ?: "", it, e)
        }
    }
}

inline fun <T> Iterable<T>.safeForEach(call: (T) -> Unit) {
    forEach {
        try {
            call(it)
        } catch (e: Exception) {
            // The failing item is skipped and only the exception is logged.
            Timber.i(e)
        }
    }
}

/**
 * Items whose mapping throws or returns null are left out, so the result can be shorter than the
 * input.
 */
inline fun <reified S, T> Iterable<S>.safeMap(call: (S) -> T): List<T> = mapNotNull {
    try {
        call(it)
    } catch (e: Exception) {
        Timber.parser(S::class.simpleName ?: "Unknown", it, e)
        null
    }
}

inline fun <reified S, T> Array<S>.safeMap(call: (S) -> T): List<T> = mapNotNull {
    try {
        call(it)
    } catch (e: Exception) {
        Timber.parser(S::class.simpleName ?: "Unknown", it, e)
        null
    }
}

/**
 * Indexes still follow the source list, even after earlier items are dropped.
 */
inline fun <S, T> List<S>.safeMapIndexed(call: (Int, S) -> T): List<T> = mapIndexedNotNull { index, elem ->
    try {
        call(index, elem)
    } catch (e: Exception) {
        Timber.i(e)
        null
    }
}

/**
 * Values from other win when non-null. Nested data classes are merged recursively and maps are
 * combined, with other's entries overriding.
 */
fun <T : Any> T.merge(other: T?): T {
    // Return early if other is null
    other ?: return this

    // Prepare a map of all properties of the runtime class by name
    val propertiesByName = this::class.declaredMemberProperties.associateBy { it.name }

    // Get the primary constructor of the runtime class
    val primaryConstructor = this::class.primaryConstructor!!

    // For every parameter of the primary constructor
    val args = primaryConstructor.parameters.associateWith {
        // look up the property matching the constructor parameter's name
        val property = propertiesByName[it.name]!!
        // Throws for a generic type parameter, whose classifier is not a KClass.
        val propertyClass = property.returnType.classifier as KClass<*>
        when {
            propertyClass.isData || propertyClass.isSubclassOf(Map::class) -> mergeData(property, this, other)
            else -> lastNonNull(property, this, other)
        }
    }
    // Builds a new instance; neither input is modified.
    return primaryConstructor.callBy(args)
}

// Merges the property values of both objects: data classes recursively, maps by combining them
private fun mergeData(property: KProperty1<out Any, *>, left: Any, right: Any): Any? {
    val leftVal = property.getter.call(left)
    val rightVal = property.getter.call(right)
    // If nothing could be merged, fall back to the right value, then the left one
    return (rightVal?.let {
            when {
                (property.returnType.classifier as KClass<*>).isSubclassOf(Map::class) -> (leftVal as? Map<Any?, Any?>)?.let { mergeLeft ->
                    mergeLeft + (rightVal as Map<Any?, Any?>)
                }
                else -> leftVal?.merge(rightVal) ?: lastNonNull(property, left, right)
            }
    } ?: rightVal ?: leftVal)
}

// Returns the other param if it's not null, otherwise fallback on the first one
private fun lastNonNull(property: KProperty1<out Any, *>, left: Any, right: Any): Any? =
    property.getter.call(right) ?: property.getter.call(left)

/**
 * Null when either argument is null; block is then not called.
 */
inline fun <A : Any, B : Any, Ret : Any?> letMany(a: A?,b: B?,block: (A, B) -> Ret): Ret? = if (a != null && b != null) block(a, b) else null
