/*
 * Models the rows of a settings list as a sealed hierarchy whose members a caller can compare
 * across an old and a new list. isTheSameAs matches rows by subtype and id, and the circle types
 * also match by groupId. hasTheSameContentAs relies on data-class equality, and
 * getChangePayloadFor turns a difference into a Bundle of changed fields. Switch and SwitchValue
 * write the new checked and enabled values into themselves while building that payload, so a
 * second call with the same newItem reports less. Icon is not a row; it builds a layered, tinted
 * drawable for the rows that carry one.
 */
package com.calberio.core.utilities.uicomponents.data

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.bundleOf

/**
 * id is the identity key every subtype's isTheSameAs compares; subtypes redeclare it so it joins
 * their data-class equality.
 */
sealed class SettingsItem(open val id: String) {

    abstract fun hasTheSameContentAs(newItem: SettingsItem): Boolean

    abstract fun isTheSameAs(newItem: SettingsItem): Boolean

    data class Header(override val id: String, val titleRes: StringResource) : SettingsItem(id) {
        /**
         * Bundle key under which a changed title resource is reported.
         */
        val PAYLOAD_TITLE = "payload_title"

        override fun isTheSameAs(newItem: SettingsItem) = newItem is Header && newItem.id == id

        /**
         * Data-class equality compares id and titleRes, so a changed title means different
         * content.
         */
        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this

        /**
         * A non-Header argument or an unchanged title yields null, so only a title change produces
         * a payload.
         */
        override fun getChangePayloadFor(newItem: SettingsItem): Any? {
            if (newItem is Header && newItem.titleRes != this.titleRes) {
                return bundleOf(PAYLOAD_TITLE to newItem.titleRes)
            }
            return null
        }
    }

    data class Divider(override val id: String) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem) = newItem is Divider && newItem.id == id

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this
    }

    /**
     * The action receives the row itself, so a handler can read its id and title.
     */
    data class Default(
        override val id: String,
        val title: String,
        val valueDescription: String? = null,
        val action: (Default) -> Unit
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem) = newItem is Default && newItem.id == id

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this
    }

    /**
     * isTheSameAs uses a star projection, so a Value<Int> and a Value<String> with the same id
     * count as the same row; equality then compares value with its own equals.
     */
    data class Value<T>(
        override val id: String,
        val title: String,
        val value: T,
        val valueDescription: String? = null,
        val action: (Value<*>) -> Unit
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem) = newItem is Value<*> && newItem.id == id

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this
    }

    data class Switch(
        override val id: String,
        val icon: Icon? = null,
        val iconUrl: String? = null,
        val modeIcon: Modes? = null,
        val title: String,
        var checked: Boolean,
        var enabled: Boolean = true,
        val valueDescription: String? = null,
        val action: (Switch, SwitchMaterial) -> Unit
    ) : SettingsItem(id) {
        /**
         * Equality also covers the action lambdas, so rows built with different lambda instances
         * never have the same content.
         */
        override fun isTheSameAs(newItem: SettingsItem) = newItem is Switch && newItem.id == id

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this

        override fun getChangePayloadFor(newItem: SettingsItem): Any? {
            // When both checked and enabled differ, the payload carries both new values.
            // This item's checked is also overwritten
            // with the new value, so a later comparison against the same newItem no longer sees
            // that change.
            if (newItem is Switch && newItem.checked != checked) {
                val newChecked: Boolean = newItem.checked
                this.checked = newItem.checked
                return Bundle().apply {
                    putBoolean(SWITCH_VALUE_CHANGED, newChecked)
                    // this@Switch is needed because inside apply the receiver is the Bundle.
                    if (newItem.enabled != this@Switch.enabled) {
                        this@Switch.enabled = newItem.enabled
                        putBoolean(SWITCH_ENABLED, newItem.enabled)
                    }
                }
            }

            // Reached only when checked already matches. For example, old checked=true,
            // enabled=true against new checked=true, enabled=false returns a bundle holding only
            // SWITCH_ENABLED=false.
            if (newItem is Switch && newItem.enabled != enabled) {
                val newEnabled = newItem.enabled
                this.enabled = newItem.enabled
                return bundleOf(SWITCH_ENABLED to newEnabled)
            }

            // When neither field differs, including when newItem is another subtype, a non-null
            // bundle with NOTHING_CHANGED mapped to null is returned instead of null.
            return bundleOf(NOTHING_CHANGED to null)
        }
    }

    data class SwitchValue(
        override val id: String,
        val icon: Icon? = null,
        val modeIcon: Modes? = null,
        val title: String,
        var enabled: Boolean,
        var checked: Boolean,
        val valueDescription: String? = null,
        val switchAction: (SwitchValue, SwitchMaterial) -> Unit,
        val clickAction: (SwitchValue) -> Unit
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem) = newItem is SwitchValue && newItem.id == id

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this

        /**
         * Same rules as Switch: checked is reported together with enabled when both differ, and the
         * matching field on this item is overwritten with the new value.
         */
        override fun getChangePayloadFor(newItem: SettingsItem): Any? {
            if (newItem is SwitchValue && newItem.checked != checked) {
                val newChecked: Boolean = newItem.checked
                this.checked = newItem.checked
                return Bundle().apply {
                    putBoolean(SWITCH_VALUE_CHANGED, newChecked)
                    if (newItem.enabled != this@SwitchValue.enabled) {
                        this@SwitchValue.enabled = newItem.enabled
                        putBoolean(SWITCH_ENABLED, newItem.enabled)
                    }
                }
            }

            // As in Switch, this branch only runs when checked was equal, and it stores the new
            // enabled value on this item before returning.
            if (newItem is SwitchValue && newItem.enabled != enabled) {
                val newEnabled = newItem.enabled
                this.enabled = newItem.enabled
                return bundleOf(SWITCH_ENABLED to newEnabled)
            }
            // A non-null marker bundle again, so callers get a payload even when nothing differs.
            return bundleOf(NOTHING_CHANGED to null)
        }
    }

    /**
     * trackingDone receives the selected value; min, max and stepper default to 0, 100 and 1 and
     * are only compared through equality here.
     */
    data class SeekBar(
        override val id: String,
        val title: String,
        val value: Int,
        val min: Int = 0,
        val max: Int = 100,
        val stepper: Int = 1,
        val suffix: String? = null,
        val trackingDone: (value: Int) -> Unit
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem) = newItem is SeekBar && newItem.id == id

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this
    }

    /**
     * Holds resource ids for an icon and its background plus their tint colours; a preset
     * drawable, when given, replaces them all.
     */
    data class Icon(
        @DrawableRes val icon: Int,
        @ColorRes val iconTint: Int,
        @DrawableRes val background: Int,
        @ColorRes val backgroundTint: Int,
        private val drawable: Drawable? = null
    ) {
        /**
         * Returns the preset drawable if there is one, otherwise a new LayerDrawable each call
         * with the tinted background as the first, lower layer and the tinted icon above it. Each
         * layer gets a single-colour ColorStateList resolved from its colour resource against the
         * given context.
         */
        fun getDrawable(context: Context): Drawable {
            return drawable ?: LayerDrawable(
                arrayOf(
                    ContextCompat.getDrawable(context, background)?.apply {
                        setTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    backgroundTint
                                )
                            )
                        )
                    },
                    ContextCompat.getDrawable(context, icon)?.apply {
                        setTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, iconTint))
                        )
                    }
                )
            )
        }
    }

    data class IconValue(
        override val id: String,
        val title: String,
        val description: String?,
        @DrawableRes val icon: Int,
        val iconAction: (IconValue) -> Unit,
        val clickAction: (IconValue) -> Unit
    ) : SettingsItem(id) {
        /**
         * Matches by subtype and id only, so a changed icon or description is left to
         * hasTheSameContentAs.
         */
        override fun isTheSameAs(newItem: SettingsItem): Boolean {
            return newItem is IconValue && newItem.id == id
        }

        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean {
            return newItem == this
        }
    }

    /**
     * Default for subtypes without a payload: Divider, Default, Value, SeekBar, IconValue and
     * CheckableCircleList return null.
     */
    open fun getChangePayloadFor(newItem: SettingsItem): Any? = null

    data class CheckableCircleList(
        override val id: String,
        val groupId: String,
        val items: List<CheckableCircleButton>
    ) : SettingsItem(id) {
        /**
         * Unlike the other rows, identity also needs the same groupId, so moving a list between
         * groups counts as a new row.
         */
        override fun isTheSameAs(newItem: SettingsItem) =
            newItem is CheckableCircleList && newItem.id == id && newItem.groupId == groupId

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this
    }

    data class CheckableCircleButton(
        override val id: String,
        val groupId: String,
        val icon: Icon?,
        val title: String,
        val checked: Boolean,
        val iconUrl: String? = null,
        val canHaveMultipleActiveInGroup: Boolean = false,
        val clickAction: (CheckableCircleButton) -> Unit
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem) =
            newItem is CheckableCircleButton && newItem.id == id && newItem.groupId == groupId

        override fun hasTheSameContentAs(newItem: SettingsItem) = newItem == this

        override fun getChangePayloadFor(newItem: SettingsItem): Any? {
            // Inside this class NOTHING_CHANGED resolves to the nested companion's
            // "nothing_changed" key, not the outer constant, and it is paired with true.
            if (newItem !is CheckableCircleButton) return bundleOf(NOTHING_CHANGED to true)

            // When checked is unchanged the result is an empty bundle. For example, a change to
            // the title alone yields no keys at all.
            return Bundle().apply {
                if (newItem.checked != checked) {
                    putBoolean(BUNDLE_CHECKED, newItem.checked)
                }
            }
        }

        companion object {
            val BUNDLE_CHECKED = "bundle_checked"
            val NOTHING_CHANGED = "nothing_changed"
        }
    }

    /**
     * Payload keys shared by Switch and SwitchValue; NOTHING_CHANGED here is shadowed within
     * CheckableCircleButton.
     */
    companion object {
        const val NOTHING_CHANGED = "NOTHING_CHANGED"
        const val SWITCH_VALUE_CHANGED = "SWITCH_VALUE_CHANGED"
        const val SWITCH_ENABLED = "SWITCH_ENABLED"
    }
}
