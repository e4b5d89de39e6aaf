/*
 * Synchronous check of whether onboarding was already shown, returning a Boolean.
 */
package com.calberio.feature.interop.bilettique

interface WasOnboardingShownUseCase {
    operator fun invoke() : Boolean
}
