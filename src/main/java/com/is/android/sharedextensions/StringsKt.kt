@file:JvmName("StringsKt")

package com.`is`.android.sharedextensions

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.UrlQuerySanitizer
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import com.calberio.log.Timber
import com.calberio.sdk.tools.date.ISDateFormat
import java.math.BigInteger
import java.security.MessageDigest
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared by every caller and SimpleDateFormat keeps parse state, so concurrent use from several
 * threads can corrupt results; it uses the device time zone.
 */
val iso8601FormatTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRENCH)

/**
 * Returns a string containing phone number.
 *
 * @return Phone Number or null
 *
 */
fun String.containsPhoneNumber(): String? =
    "(?:(?:\\+|00)33|0)\\s*[1-9](?:[\\s.-]*\\d{2}){4}".toRegex().find(this)?.value

/**
 * Shadows the standard String.isNotEmpty for nullable receivers and treats whitespace-only text as
 * empty, so "  " gives false.
 */
fun String?.isNotEmpty() = !this.isNullOrBlank()
/**
 * Collapses null, "" and whitespace-only strings to null so callers test a single case.
 */
fun String?.setNullIfBlank(): String? {
    return if (this.isNullOrBlank()) null
    else this
}

/**
 * Returns a boolean in function of validate email.
 *
 * @param this@isAValidEmail is sting to validate
 *
 * @return true if this string is a valid email or else false
 */
fun String.isAValidEmail() = this.matches("[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~.-]+@[a-z0-9.-]+\\.[a-z]{2,}".toRegex())

/**
 * Returns a date parsed with the given format in the default locale.
 *
 * @return Date
 */
fun String.parseDate(dateFormat: String) : Date? {
    return try {
        // A new formatter per call avoids shared state; text the pattern cannot read is logged and
        // gives null.
        SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        Timber.parser("Parsing string as date", this, e)
        null
    }
}
/**
 * Returns a date parse in UTC format.
 *
 * @return Date
 */
fun String.parseUTCDate(dateFormat: String) : Date? {
    return try {
        // The result of this parse is discarded; it only throws ParseException early for input
        // that does not match the pattern.
        SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this)
        val utcDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        // The pattern has no zone field, so without this the text would be read in device time
        // instead of UTC.
        utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        utcDateFormat.parse(this)
    } catch (e: ParseException) {
        null
    }
}
/**
 * Parse integer
 *
 * @param integer: default value if this string is null or not an integer
 * @return Int?
 */
fun String?.parseInteger(integer: Int?): Int? {
    // Null keeps the default; text like "12a" or "3000000000" fails toInt and also keeps the
    // default.
    if(this == null)
        return integer
    var result = integer
    try {
        result = this.toInt()
    } catch (e: NumberFormatException) {
    }
    return result
}

fun String?.parseColor(defaultColor: Int): Int {
    var color = defaultColor
    try {
        // Accepts both "#FF0000" and "FF0000"; a null receiver becomes "#null", which fails and
        // keeps defaultColor.
        color = if (this != null && this.startsWith("#")) {
            Color.parseColor(this)
        } else Color.parseColor("#$this")
    } catch (e : Exception) {
    }
    return color
}

/**
 * Parse date as string for any formatter format
 * @param format: date format for parse
 * @return Date
 */
fun String.toDate(format: String = "yyyy-MM-dd'T'HH:mm:ssZ"): Date = try {
    // Any failure or null result yields the current time, so a bad string is indistinguishable
    // from "now".
    ISDateFormat(format).parse(this) ?: Date()
} catch (e:Exception) {
    Date()
}

/**
 * Generate spanable string for all url and web element in string
 * @param linkifyMask: mask for all link to detect (see Linkify)
 * @param imageGetter: provide the image getter (see Html.ImageGetter)
 * @return Spannable
 */
@SuppressLint("WrongConstant")
fun String.linkifyHtml(linkifyMask: Int = Linkify.ALL, imageGetter: Html.ImageGetter? = null): Spannable {
    val html: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this, imageGetter, null)
    }
    // Captured before Linkify runs, because addLinks clears existing URLSpans from the copy.
    val links = html.getSpans(0, html.length, URLSpan::class.java)
    val spannedString = SpannableString(html)
    Linkify.addLinks(spannedString, linkifyMask)

    //Re-apply the links of the original html, which Linkify.addLinks removes
    for (span in links) {
        val fromSpan = html.getSpanStart(span)
        // Offsets are read from html, which is valid because SpannableString keeps the same text
        // and length.
        spannedString.setSpan(span, fromSpan, html.getSpanEnd(span), 0)

    }

    return spannedString
}

/**
 * Get url params from string
 * @param query: key param name
 * @return String
 */
fun String.queryParams(query: String): String {
    val parser: UrlQuerySanitizer = UrlQuerySanitizer()
    parser.setAllowUnregisteredParamaters(true)
    // Turns a fragment into a query so "a#x=1" exposes x=1; an absent key returns "".
    parser.parseUrl(replace("#", "?"))
    return parser.getValue(query) ?: ""
}

/**
 * Returns the MD5 hashcode of a String
 */
fun md5Hash(str: String) = with(MessageDigest.getInstance("MD5")) {
    // Signum 1 keeps the hash positive, and the padding restores leading zeros dropped by
    // toString(16), giving 32 hex digits.
    BigInteger(1, digest(str.toByteArray())).toString(16).padStart(32, '0')
}

/**
 * Parse partial iso date
 * Date parse use pattern = "yyyy-MM-dd"
 * @return date, current date if exception
 */
fun String.partIsoToDate(): Date = try {
    // Falls back to now on any failure, including "2024/01/02".
    SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).parse(this) ?: Date()
} catch (e: Exception) {
    Date()
}

/**
 * Parse partial iso date
 * Date parse use pattern = "yyyy-MM-dd"
 * @return maybe date or the given date if exception
 */
fun String.partIsoToDate(date: Date?): Date? = try {
    // Unlike the overload above, failure returns the supplied date, which may be null.
    SimpleDateFormat("yyyy-MM-dd",Locale.FRENCH).parse(this)
}catch (e:Exception) {
    date
}

/**
 * Expects time as "HH:mm"; for example "2024-05-01" and "08:30" become "2024-05-01T08:30:00.000".
 */
fun String.Companion.dateTimeIsoToDate(date: String, time: String): Date = String.fullIsoToDate("$date" + "T" + time + ":00.000")

fun String.Companion.fullIsoToDate(date: String) : Date = date.fullIsoToDate()

fun String.fullIsoToDate(): Date = try {
        // Strings without milliseconds fail here and fall back to the date-only parse, losing the
        // time of day.
        iso8601FormatTimeZone.parse(this)
    }  catch (e: Exception) {
        this.partIsoToDate()
    }
    ?: this.partIsoToDate()

/**
 * Returns String with first character titlecase one if he is lowercase else do nothing
 */
fun String.capitalized() =
    if (this.length > 0) {
        val char = this[0]
        StringBuilder().apply {
            // titlecase rather than uppercase keeps digraphs like "ǆ" as "ǅ".
            if (char.isLowerCase()) append(char.titlecase(Locale.getDefault())) else append(char)
            append(this@capitalized.substring(1))
        }.toString()
    } else this

/**
 * Returns the string decomposed with canonical decomposition as defined in Unicode
 * Standard Annex #15 and then removes all diacritical marks. The order of the result is always
 * canonical.
 *
 * Note, that this transformation introduces changes with respect to canonical equivalence
 * Normalization Form C uses canonical composition wherever possible to replace sequences
 * consisting of a base char followed by one or more combining chars.
 * For more information on canonical equivalence, see Unicode Standard Annex #15.
 *
 * This method is equivalent to:
 * @see java.text.Normalizer.normalize(CharSequence, Normalizer.Form)
 */
fun String.stripAccents(): String = Normalizer.normalize(this, Normalizer.Form.NFD)
    .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")

/**
 * Returns the char sequence decomposed with canonical decomposition as defined in Unicode
 * Standard Annex #15 and then removes all diacritical marks. The order of the result is always
 * canonical.
 *
 * Note, that this transformation introduces changes with respect to canonical equivalence
 * Normalization Form C uses canonical composition wherever possible to replace sequences
 * consisting of a base char followed by one or more combining chars.
 * For more information on canonical equivalence, see Unicode Standard Annex #15.
 *
 * This method is equivalent to:
 * @see java.text.Normalizer.normalize(CharSequence, Normalizer.Form)
 */
public fun CharSequence.unaccent(): String = Regex("\\p{InCombiningDiacriticalMarks}+")
    .replace(Normalizer.normalize(this, Normalizer.Form.NFD),"")
