package com.calberio.model.core.data.action

import android.os.Parcelable
import androidx.annotation.StringRes
import com.calberio.model.core.data.place.Poi
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Sealed, so a when over Action must handle every subclass listed here.
 */
sealed class Action {

    enum class Type {
        PRIMARY, SECONDARY, TERTIARY
    }

    sealed class Maas : Action() {

        /**
         * Every endpoint and date defaults to null, so the form can open empty.
         */
        data class RideSharingForm(
            @StringRes override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
            val from: Poi? = null,
            val to: Poi? = null,
            val date: Date? = null,
        ) : Maas() {

            override val willLeaveApp: Boolean = false
        }

        data class RideHailingForm(
            @StringRes override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
            val from: Poi? = null,
            val to: Poi? = null,
            val date: Date? = null,
        ) : Maas() {

            override val willLeaveApp: Boolean = false
        }

        /**
         * Parameter order differs from the form actions (type before labelRes), so positional
         * construction must follow this order; date is a String, not a Date.
         */
        data class SpecifyRidehailingAddress(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String?,
            val startPoi: Poi?,
            val endPoi: Poi?,
            val date: String?,
        ) : Maas(), WithOperator {
            override val willLeaveApp: Boolean = false
        }

        /**
         * Parcelable so this action can travel through an Intent or Bundle; brandId and bookingId
         * are non-null here, unlike SpecifyRidehailingAddress.
         */
        @Parcelize
        data class DownloadInvoice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val bookingId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false
        }

        @Parcelize
        data class ActivateProvider(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {

            override val willLeaveApp: Boolean
                get() = false
        }
    }
}
