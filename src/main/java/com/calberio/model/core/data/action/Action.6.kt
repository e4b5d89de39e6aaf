package com.calberio.model.core.data.action

import android.os.Parcelable
import androidx.annotation.StringRes
import com.calberio.model.core.data.place.Poi
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Closed hierarchy: a `when` over Action must list every concrete subtype, so adding one breaks
 * non-exhaustive matches at compile time.
 */
sealed class Action {

    abstract val type: Type
    abstract val enabled: Boolean
    abstract val labelRes: Int
    abstract val willLeaveApp: Boolean

    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    sealed class Partner : Action() {
        open val partnerId: String? = null
    }

    sealed class MlpChallenge : Action()

    sealed class Popup : Action() {
        data class ExternalPartner(
                override val type: Type,
                override val enabled: Boolean,
                override val partnerId: String? = null,
                @StringRes override val labelRes: Int
        ) : Partner() {
            /**
             * Declared in the body, not the constructor, so it stays out of equals, hashCode, copy
             * and toString; every ExternalPartner reports leaving the app.
             */
            @IgnoredOnParcel
            override val willLeaveApp: Boolean = true
        }

        data class InternalPartner(
                override val type: Type,
                override val enabled: Boolean,
                override val partnerId: String? = null,
                @StringRes override val labelRes: Int
        ) : Partner() {
            @IgnoredOnParcel
            override val willLeaveApp: Boolean = false
        }

        /**
         * willLeaveApp is always false here even when isExternal is true, so the two flags can
         * disagree.
         */
        data class Deeplink(
                override val type: Type,
                override val enabled: Boolean,
                @StringRes override val labelRes: Int,
                val url: String,
                val isExternal: Boolean
        ) : Popup() {
            @IgnoredOnParcel
            override val willLeaveApp: Boolean = false
        }
    }

    sealed class Maas : Action() {

        @Parcelize
        data class UsageWithQrCode(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes   override val labelRes: Int,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null
        ) : Maas(), WithTaggingInfo, WithLocation, Parcelable {

            override val willLeaveApp: Boolean
                get() = false

        }

        @Parcelize
        data class CarSharingForm(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes  override val labelRes: Int,
            override val poi: Poi?,
            override val taggingInfo: TaggingInfo? = null
        ) : Maas(), WithLocation, WithTaggingInfo, Parcelable {

            override val willLeaveApp: Boolean
                get() = false

        }

        @Parcelize
        data class UsageWebservice(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val vehicleId: String,
            override val brandId: String,
            var code: String? = null,
            override val poi: Poi? = null,
            override val taggingInfo: TaggingInfo? = null,
            val sopId: String? = null
        ) : Maas(), WithTaggingInfo, WithLocation, WithOperator, Parcelable {

            override val willLeaveApp: Boolean
                get() = false
        }
    }
}
