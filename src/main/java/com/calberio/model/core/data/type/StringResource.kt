/*
 * Wraps text given directly, a string resource with format args, or a plurals resource with a
 * count, and resolves it to a CharSequence through a Context. Each public constructor fills only
 * its own fields and leaves the rest null, and getString picks the branch from which fields are
 * set. Equality and hashing compare every field, with args compared by content.
 */
package com.calberio.model.core.data.type

import android.content.Context
import android.widget.TextView

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Wrapper to support a directly provided string value or a string resource.
 */
class StringResource private constructor(
    val stringStr: CharSequence?,
    @StringRes
    val stringRes: Int?,
    @PluralsRes
    val pluralsRes: Int?,
    val value: Int?,
    val args: Array<out Any>?,
    var bufferType: TextView.BufferType,
) {
    constructor(string: CharSequence, bufferType: TextView.BufferType = TextView.BufferType.NORMAL) : this(
        string,
        null,
        null,
        null,
        null,
        bufferType
    )

    /**
     * The cast makes this String overload delegate to the CharSequence constructor instead of
     * calling itself.
     */
    constructor(string: String) : this(string as CharSequence)

    constructor(@StringRes stringRes: Int) : this(null, stringRes, null, null, null, TextView.BufferType.NORMAL)

    constructor(@PluralsRes pluralsRes: Int, value: Int) : this(null, null, pluralsRes, value, null, TextView.BufferType.NORMAL)

    constructor(@StringRes stringRes: Int, vararg args: Any) : this(null, stringRes, null, null, args, TextView.BufferType.NORMAL)

    /**
     * The order of checks matters: literal text first, then args, then a plural count, else the
     * bare resource. For example, a count of 3 calls getQuantityString(res, 3, 3), so the count
     * both selects and fills the plural.
     */
    fun getString(context: Context): CharSequence = stringStr ?: let {
        args?.let {
            context.getString(stringRes!!, *it)
        } ?: value?.let {
            context.resources.getQuantityString(pluralsRes!!, value, value)
        } ?: run {
            context.getString(stringRes!!)
        }
    }

    override fun toString(): String {
        return (stringStr?.toString() ?: (args?.let { "[$stringRes - $it]" }
            ?: value?.let { "[$pluralsRes - $value]" } ?: stringRes.toString()))
    }

    override fun equals(other: Any?) = when (other) {
        is StringResource -> stringStr == other.stringStr &&
                stringRes == other.stringRes &&
                pluralsRes == other.pluralsRes &&
                args.contentEquals(other.args) &&
                value == other.value &&
                bufferType == other.bufferType
        else -> false
    }

    override fun hashCode(): Int {
        var result = stringStr.hashCode()
        result = 31 * result + (stringRes ?: 0)
        result = 31 * result + (pluralsRes ?: 0)
        result = 31 * result + (args?.contentHashCode() ?: 0)
        result = 31 * result + (value ?: 0)
        result = 31 * result + bufferType.hashCode()
        return result
    }

    companion object {
        /**
         * Zero gets its own string, so a quantity of 0 yields StringResource(ifZero) while 2
         * yields the plural form.
         */
        fun quantity(@PluralsRes plural: Int, @StringRes ifZero: Int, quantity: Int) : StringResource {
            return if (quantity == 0) {
                StringResource(ifZero)
            } else {
                StringResource(plural, quantity)
            }
        }
    }

}
