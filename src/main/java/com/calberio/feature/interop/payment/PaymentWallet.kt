/*
 * Suspending contract for adding, reading, listing and deleting credit cards; writes return
 * Results, and the full list is available once or as a Flow.
 */
package com.calberio.feature.interop.payment

import com.calberio.core.utilities.result.Result
import com.calberio.model.payment.CreditCard
import kotlinx.coroutines.flow.Flow

interface PaymentWallet {

    suspend fun addCreditCard(card: CreditCard): Result<Unit>

    /**
     * The current card comes back as a nullable String, not as a CreditCard.
     */
    suspend fun getCurrentCreditCard(): Result<String?>

    suspend fun getAllCreditCard(): List<CreditCard>

    suspend fun getAllCreditCardFlow(): Flow<List<CreditCard>>

    /**
     * Deletion takes an Int argument, not a CreditCard object.
     */
    suspend fun deleteCreditCard(card: Int): Result<Unit>

}
