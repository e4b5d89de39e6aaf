/*
 * Marks a class or type use with a name; SOURCE retention drops it after compilation.
 */
package com.calberio.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceFeatureModule(val name: String)
