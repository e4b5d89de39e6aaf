/*
 * Turns currency codes, dates, durations, amounts in cents, CO2 grams and masked card numbers into
 * display strings. Each method builds its formatter on every call and keeps no state. Most use the
 * device's default locale, so separators, symbols and month names follow the device language.
 * Currency.getInstance throws IllegalArgumentException for an unknown ISO code.
 */
package com.calberio.sdk.tools

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

object Formats {

    /**
     * Returns the same result as getCurrency: the symbol for the ISO code as shown in the default
     * locale, so "USD" may give "$" or "US$".
     */
    @JvmStatic
    fun formatCurrency(currency: String): String {
        val currencyInstance = Currency.getInstance(currency)
        return currencyInstance.symbol
    }

    @JvmStatic
    fun getCurrency(currency: String): String {
        val currencyInstance = Currency.getInstance(currency)
        return currencyInstance.symbol
    }

    @JvmStatic
    fun formatDateDay(date: Date): String {
        // Uses the locale's default date style rather than a fixed pattern.
        val dateFormat = SimpleDateFormat.getDateInstance()
        return dateFormat.format(date)
    }

    @JvmStatic
    fun formatShortDate(date: Date): String {
        // Gives the day of the month, zero-padded, and the full month name, e.g. 5 March gives "05
        // March" in an English locale.
        val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun formatDate(date: Date, format: Int): String {
        // format is a DateFormat style constant such as DateFormat.SHORT or DateFormat.LONG.
        val dateFormat = SimpleDateFormat.getDateInstance(format, Locale.getDefault())
        return dateFormat.format(date)
    }

    @JvmStatic
    fun formatHourMinute(date: Date): String {
        val sdfHour = SimpleDateFormat("HH", Locale.getDefault())
        val sdfMinutes = SimpleDateFormat("mm", Locale.getDefault())
        // Uses the 24-hour clock with both parts zero-padded, e.g. 14:07 gives "14h07".
        return String.format(Locale.getDefault(), "%sh%s", sdfHour.format(date), sdfMinutes.format(date))
    }

    @JvmStatic
    fun formatMinutesSeconds(minutes: Int, seconds: Int): String {
        // Pads to two digits without capping, so (5, 7) gives "05:07" and 125 minutes stays "125".
        val sMin = String.format(Locale.getDefault(), "%02d", minutes)
        val sSec = String.format(Locale.getDefault(), "%02d", seconds)
        return "$sMin:$sSec"
    }

    @JvmStatic
    fun formatHoursMinutesSeconds(hours: Int, minutes: Int, seconds: Int): String {
        val sHrs = String.format(Locale.getDefault(), "%02d", hours)
        val sMin = String.format(Locale.getDefault(), "%02d", minutes)
        val sSec = String.format(Locale.getDefault(), "%02d", seconds)
        return "$sHrs:$sMin:$sSec"
    }

    /**
     * Formats a price given in cents, without currency symbol.
     */
    fun formatPrice(cost: Int): String {
        // Dividing any whole number of cents by 100 at scale 3 is exact, so
        // RoundingMode.UNNECESSARY cannot throw here; e.g. 1250 gives 12.500.
        val centsVal = BigDecimal(cost.toDouble().toString())
        val costInCurrency = centsVal.divide(BigDecimal("100"), 3, RoundingMode.UNNECESSARY)
        val formDec = centsVal.remainder(BigDecimal("100"))
        // Whole amounts drop the decimals: 1200 gives "12", while 1250 gives "12.50" with two
        // places.
        val decFormat: DecimalFormat = if (formDec.compareTo(BigDecimal.ZERO) == 0) {
            DecimalFormat("0")
        } else {
            DecimalFormat("0.00")
        }
        decFormat.isDecimalSeparatorAlwaysShown = false
        return decFormat.format(costInCurrency)
    }

    /**
     * Applies the same whole-amount rule through the locale's currency formatter, so symbol
     * placement and separators follow the device locale. alwaysShowDecimals keeps two places even
     * for whole amounts.
     */
    fun formatPrice(costInCents: Int, currencyCode: String = "EUR", alwaysShowDecimals: Boolean = false): String {
        val centsVal = BigDecimal(costInCents.toDouble().toString())
        val costInCurrency = centsVal.divide(BigDecimal("100"), 3, RoundingMode.UNNECESSARY)

        val formDec = centsVal.remainder(BigDecimal("100"))

        val currency = NumberFormat.getCurrencyInstance(Locale.getDefault())
        currency.currency = Currency.getInstance(currencyCode)

        val decimalCount = if (!alwaysShowDecimals && formDec.compareTo(BigDecimal.ZERO) == 0) {
            0
        } else {
            2
        }

        currency.maximumFractionDigits = decimalCount
        return currency.format(costInCurrency.toFloat())
    }

    fun formatPriceWithCurrencyCode(costInCents: Int, currencyCode: String, alwaysShowDecimals: Boolean = false): String {
        val formatPrice = formatPrice(costInCents, currencyCode, alwaysShowDecimals)

        val currency = Currency.getInstance(currencyCode)
        // Swaps the symbol for the ISO code, e.g. "€12" becomes "EUR12" with no space added. If
        // the symbol does not appear in the text, the text is returned unchanged.
        return formatPrice.replace(currency.symbol, currency.currencyCode)
    }

    /**
     * Formats a CO2 amount given in grams, switching to kilograms from 1000 g.
     */
    fun formatCo2(co2: Double): String {
        var co2Value = BigDecimal(co2.toString())
        // Amounts of 1000 g and above become kilograms, rounded half-even to three places, e.g.
        // 1500.0 gives 1.500.
        if (!(co2 < 1000.0)) {
            co2Value = co2Value.divide(BigDecimal("1000"), 3, RoundingMode.HALF_EVEN)
        }

        var df = DecimalFormat("######.00")
        // Whole values print with no decimals and others with exactly two: 2000.0 gives "2 kg",
        // 1500.0 gives "1.50 kg" and 350.0 gives "350 g".
        if (co2Value.toDouble() == Math.ceil(co2Value.toDouble())) {
            df = DecimalFormat("######")
        }
        var co2str = df.format(co2Value)
        if (co2 < 1000.0) {
            co2str += " g"
        } else {
            co2str += " kg"
        }
        return co2str
    }

    private const val CREDIT_CARD_LENGTH = 16
    private const val CREDIT_CARD_MASKED_DIGITS = "******"
    private const val CREDIT_CARD_GROUP_DIGITS = 4

    /**
     * Each "." becomes six asterisks. Only a 16-character result is grouped in fours, e.g.
     * "123456.1234" gives "1234 56** **** 1234". Any other input is returned as it is. As a member
     * extension, it can be called only inside Formats or within with(Formats).
     */
    fun String.formatCreditCard(): String {
        val result = this.replace(".", CREDIT_CARD_MASKED_DIGITS)
        return if (result.length == CREDIT_CARD_LENGTH) result
            .chunked(CREDIT_CARD_GROUP_DIGITS)
            .joinToString(" ") else this
    }
}
