/*
 * Defines every kind of menu entry as one closed set of immutable data classes, so a when over a
 * MenuItem can cover all cases without an else branch. The four classes that also implement Typed
 * add a menuIdentifier and a target, and CardGroup nests further entries.
 */
package com.calberio.model.menu

import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.type.StringResource

sealed class MenuItem {

    /**
     * Every subclass must supply an id; only Header and CardGroup give it a default.
     */
    abstract val id: String

    /**
     * Lets callers read menuIdentifier and target from any implementing class without matching on
     * the concrete type.
     */
    interface Typed {

        val menuIdentifier: MenuIdentifier

        val target: MenuTarget
    }

    data class Header(
        override val id: String = "AppHeader",
        val overrideLogoUrl: String? = null,
        val appearAsToolbar: Boolean = false,
    ) : MenuItem()

    data class UserHeader(
        override val id: String,
        val user: UserInfo?,
    ) : MenuItem()

    data class CategoryHeader(
        override val id: String,
        val title: StringResource,
        val icon: Int?,
        val onClickTitle: Int? = null,
        val onClickDescription: Int? = null
    ) : MenuItem() {
        /**
         * True when either field is set: with onClickTitle null and onClickDescription set, it
         * returns true.
         */
        fun hasOnClickResponse() = onClickTitle != null || onClickDescription != null
    }

    /**
     * Because items holds MenuItem, a group may contain any entry, including another CardGroup.
     */
    data class CardGroup(
        override val id: String = "group",
        val items: List<MenuItem>,
    ) : MenuItem()

    data class CardWithButton(
        override val id: String,
        override val target: MenuTarget,
        override val menuIdentifier: MenuIdentifier,
        val cardText: StringResource,
        val buttonText: StringResource?
    ) : MenuItem(), Typed

    data class CardSecondary(
        override val id: String,
        val cardText: StringResource,
        val cardSubtext: StringResource?,
        val icon: Int? = null,
        val loading: Boolean = false,
        val requiresDividerTop: Boolean = false
    ) : MenuItem()

    /**
     * Keeps a whole CardSecondary in internal rather than repeating its fields, and sopId is
     * stored apart from the item's own id.
     */
    data class SourceOfPayment(
        override val id: String,
        val sopId: String,
        val internal: CardSecondary,
        val hasDetails: Boolean
    ) : MenuItem()

    data class Card(
        override val id: String,
        override val menuIdentifier: MenuIdentifier,
        override val target: MenuTarget,
        val overrideType: OverrideType? = null
    ) : MenuItem(), Typed

    data class UserCard(
        override val id: String,
        override val menuIdentifier: MenuIdentifier,
        override val target: MenuTarget,
        val overrideType: OverrideType? = null,
        val user: UserInfo,
    ) : MenuItem(), Typed

    data class Default(
        override val id: String,
        override val menuIdentifier: MenuIdentifier,
        override val target: MenuTarget,
        val overrideType: OverrideType? = null
    ) : MenuItem(), Typed

    companion object {
        const val CARD_USER_ID = "card_user_id"
    }
}
