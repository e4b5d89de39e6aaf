/*
 * Suspendable check reporting whether realm settings need a reload or are fine.
 */
package com.calberio.feature.interop.maaspro

interface CheckRealmSettingsFreshnessUseCase {
    enum class State {
        NeedsReload, Fine
    }

    suspend operator fun invoke(): State
}
