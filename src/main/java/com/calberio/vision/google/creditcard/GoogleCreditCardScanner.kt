/*
 * Extracts a card number and expiry date from ML Kit text recognition on a frame by searching the
 * recognized lines of all blocks. A count of incomplete frames persists across calls and is never
 * reset. After five misses, a number found alone is reported with a null expiry.
 */
package com.calberio.vision.google.creditcard

import com.google.mlkit.vision.text.TextRecognizer
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.vision.InputImage
import com.calberio.vision.creditcard.CreditCardInfo
import com.calberio.vision.creditcard.CreditCardScanner
import com.calberio.vision.google.barcode.toGoogle

internal class GoogleCreditCardScanner(
    private val delegate: TextRecognizer
) : CreditCardScanner {

    /**
     * Matches four groups of four digits, each optionally followed by one whitespace character,
     * e.g. "1234 5678 9012 3456".
     */
    private val creditCardRegex = """^([0-9]{4}\s?){4}$""".toRegex()
    private val validityRegex = """^[0-9]+/[0-9]{2}$""".toRegex()
    private val validitySameLineRegex = """.*(${validityRegex.pattern})\n.*""".toRegex()

    private var previousScanAttemptCount = 0
    private val maximumScanCount = 5

    override fun process(image: InputImage): Task<List<CreditCardInfo>> {
        val task = delegate.process(image.toGoogle())
        return GoogleTask.wrap(task) {
            if (it == null) return@wrap emptyList()
            if (it.textBlocks.isEmpty()) return@wrap emptyList()
            val lines = it.textBlocks.flatMap { block -> block.lines }

            val creditCardLine = lines.firstOrNull { line ->
                line.text.matches(creditCardRegex)
            }

            val validityLine = lines.firstOrNull { line ->
                line.text.matches(validityRegex)
            } ?: lines.firstOrNull { line ->
                validityRegex.matchEntire(line.text) != null
            }

            // For the first five frames missing either field, nothing is returned and the miss is
            // counted. After that, only a missing number yields nothing.
            if (creditCardLine == null || validityLine == null) {
                if (previousScanAttemptCount < maximumScanCount) {
                    previousScanAttemptCount++
                    return@wrap emptyList()
                }

                if (creditCardLine == null) {
                    return@wrap emptyList()
                }
            }

            // Only space characters are stripped, e.g. "1234 5678 9012 3456" becomes
            // "1234567890123456".
            val creditCardNumber = creditCardLine.text.replace(" ", "")
            // Null when no expiry line was found. Otherwise it is the whole line text, since that
            // line already matched.
            val validityDate = validityLine?.text?.let { line -> validityRegex.matchEntire(line)?.value }
            val creditCardNumberBoundingBox = creditCardLine.boundingBox
            val validityDateBoundingBox = validityLine?.boundingBox

            val creditCardInfo = CreditCardInfo(
                creditCardNumber,
                validityDate,
                creditCardNumberBoundingBox,
                validityDateBoundingBox
            )

            return@wrap listOf(creditCardInfo)
        }
    }

    override fun close() {
        delegate.close()
    }
}
