package com.`is`.android.sharedextensions

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import com.google.gson.Gson
import com.calberio.log.Timber

import kotlin.Pair

/**********
 * Creates ColorStateList from (list of state / color pairs).
 *
 * Example usage:
 *      ```
 *      val colors = colorStateListOf(
 *          intArrayOf(someState1, someState2) to someColor1,
 *          intArrayOf(someState2) to someColor2
 *      )
 *      ```
 *
 */
fun colorStateListOf(vararg mapping: Pair<IntArray, Int>): ColorStateList {
    // Each state array lines up by index with its color, so the order of pairs decides which state
    // set is matched first.
    val (states, colors) = mapping.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

/**********
 * Same as Resources.getBoolean, but returns a specified default value if the
 * resourceId is not found (instead of throwing an exception)
 */
fun Resources.tryGetBoolean(resourceId: Int, defaultValue: Boolean): Boolean = tryGetResources(defaultValue) {
    getBoolean(resourceId)
}

/**********
 * Same as Resources.getInteger, but returns a specified default value if the
 * resourceId is not found (instead of throwing an exception)
 */
fun Resources.tryGetInteger(resourceId: Int, defaultValue: Int): Int = tryGetResources(defaultValue) {
    getInteger(resourceId)
}

/**********
 * Same as Resources.getInteger converted to Long, but returns a specified default value if the
 * resourceId is not found (instead of throwing an exception)
 */
fun Resources.tryGetLong(resourceId: Int, defaultValue: Long): Long = tryGetResources(defaultValue) {
    // The resource is stored as an integer, so the value is limited to the Int range before it is
    // widened to Long.
    getInteger(resourceId).toLong()
}

/**********
 * Same as Resources.getString, but returns a specified default value if the
 * resourceId is not found (instead of throwing an exception)
 */
fun Resources.tryGetString(resourceId: Int, defaultValue: String): String = tryGetResources(defaultValue) {
    getString(resourceId)
}

/**********
 * Returns a string formatted properly for the given quantity, or the default value if not found.
 *
 * Example usage: tryGetQuantityString(R.plurals.someCount, 10, formatArgs = 10, defaultValue = "")
 *
 * @param resourceId identifier for the resource
 * @param quantity the number used to pick the plural form
 * @param formatArgs format argument inserted into the string
 * */
fun Resources.tryGetQuantityString(resourceId: Int, quantity: Int, formatArgs: Any, defaultValue: String): String = tryGetResources(defaultValue) {
    getQuantityString(
        resourceId,
        quantity,
        formatArgs
    )
}

fun Resources.tryGetDrawable(resourceId: Int, defaultValue: Drawable?): Drawable? = tryGetResources(defaultValue) {
    getDrawable(resourceId)
}

/**
 * returns an Array of String or an empty Array if not found
 */
fun Resources.tryGetStringArray(resourceId: Int, defaultValue: Array<String> = arrayOf()): Array<String> = tryGetResources(defaultValue) {
    getStringArray(resourceId)
}

/**
 * returns an Array of Drawable or an empty Array if not found
 */
fun Resources.tryGetDrawableArray(resourceId: Int, defaultValue: Array<out Drawable?> = arrayOf()): Array<out Drawable?> {
    // A missing array id yields null here, so the caller's default is returned instead of
    // throwing.
    val typedArray: TypedArray? = tryGetResources<TypedArray?>(null) { this.obtainTypedArray(resourceId) }
    if (typedArray === null) return defaultValue

    val drawables = arrayOfNulls<Drawable?>(typedArray.length())
    for (i in 0 until typedArray.length()) {
        // An entry that is not a resource reads as id 0; that lookup fails and is stored as a null
        // entry.
        drawables[i] = this.tryGetDrawable(typedArray.getResourceId(i, 0), null)
    }
    // The TypedArray must be recycled after its last read, so the drawables are copied out first.
    typedArray.recycle()

    return drawables
}

/**
 * Only Resources.NotFoundException is turned into the default; any other exception from
 * getResource still propagates to the caller.
 */
private fun <T> tryGetResources(defaultValue: T, getResource: () -> T): T {
    return try {
        getResource()
    } catch (e: Resources.NotFoundException) {
        defaultValue
    }
}

/**
 * inline function that allow to return null if not found
 * @param directory name of the subfolder in your assets
 * @param jsonFileName name of the file with extension if needed (ex: "my_file.json" or "my_file")
 */
inline fun <reified Type> Resources.getJsonAsset(directory: String, jsonFileName: String): Type? {
    try {
        val files = this.assets.list(directory)
        if (files == null || !files.contains(jsonFileName)) {
            Timber.i("Could not load json asset $directory/$jsonFileName: not in folder.")
            return null
        }

        // The folder listing is checked first so a missing file returns null with a log entry
        // instead of landing in the generic catch.
        this.assets.open("$directory/$jsonFileName").use { assetStream ->
            val assetSize = assetStream.available()
            ByteArray(assetSize).let {
                // An empty asset reads 0 bytes and returns null rather than parsing an empty
                // string.
                return if (assetStream.read(it) > 0) {
                    val json = String(it, charset("UTF-8"))
                    Gson().fromJson(json, Type::class.java)
                }
                else {
                    Timber.i("Could not load json assets $directory/$jsonFileName: couldn't read.")
                    null
                }
            }
        }

    }
    catch (ex: Throwable) {
        Timber.w(ex)
    }

    return null
}
