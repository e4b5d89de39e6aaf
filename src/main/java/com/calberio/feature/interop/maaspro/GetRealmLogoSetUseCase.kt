/*
 * Suspendable lookup of the realm's LogoSet as an Option, given an Android context.
 */
package com.calberio.feature.interop.maaspro

import android.content.Context
import com.calberio.core.utilities.option.Option

interface GetRealmLogoSetUseCase {
    suspend operator fun invoke(context: Context): Option<LogoSet>
}
