/*
 * Describes form content as a sealed tree of element types: sections, buttons, switches, single
 * and ranged dates, steppers, text fields, location pickers, checkboxes and operator icons.
 * Sections nest other elements, so one Section can hold a whole form. Each input element keeps the
 * user's answer in a mutable resultValue field, and LocationPicker also keeps a mutable poi.
 * Elements that implement FieldHolder carry a fieldId to identify that answer.
 */
package com.calberio.core.data.view

import com.calberio.model.core.data.place.Poi

/**
 * Because the class is sealed, every subtype is declared here, so a `when` over ViewInfo can be
 * exhaustive without an else branch.
 */
sealed class ViewInfo {

    /**
     * Section, Button, DateFromTo, the outer Date wrapper and OperatorIcon do not implement this,
     * so they have no fieldId of their own.
     */
    interface FieldHolder {
        val fieldId: String
    }

    /**
     * fieldId is declared here and in FieldHolder, so each class implementing both satisfies the
     * two interfaces with a single overriding property.
     */
    interface IEditText {
        var resultValue: String?
        val hint: String?
        val placeholder: String?
        val value: String?
        val icon: Int?
        val fieldId: String
        val inputType: String?
    }

    /**
     * data is a var, so the list of children can be replaced after construction, and it may
     * contain further Sections.
     */
    data class Section(
        val header: String? = null,
        val hasFooter: Boolean = true,
        var data: List<ViewInfo>
    ) : ViewInfo()

    data class Button(
        var resultValue: String? = null,
        val text: String,
        val enabled: Boolean = true,
        val checked: Boolean = false,
        val action: Action,
        val url: String? = null
    ) : ViewInfo() {

        enum class Action {
            OPEN_URL,
            SUBMIT
        }
    }

    data class Switch(
        var resultValue: Boolean = false,
        val text: String,
        val enabled: Boolean = true,
        override val fieldId: String
    ) : ViewInfo(), FieldHolder

    data class DateFromTo(
        val from: Date,
        val to: Date
    ) : ViewInfo() {

        data class Date(
            var resultValue: java.util.Date,
            val enabled: Boolean = true,
            val placeholder: String? = null,
            val minValue: java.util.Date,
            val delta: Int = 0,
            override val fieldId: String
        ) : FieldHolder
    }

    /**
     * The property's type is the nested class below, not DateFromTo.Date, so the two date types
     * cannot be swapped even though their fields are identical.
     */
    data class Date(
        val date: ViewInfo.Date.Date
    ) : ViewInfo() {

        data class Date(
            var resultValue: java.util.Date,
            val enabled: Boolean = true,
            val placeholder: String? = null,
            val minValue: java.util.Date,
            val delta: Int = 0,
            override val fieldId: String
        ) : FieldHolder
    }

    /**
     * The constructor does not check that resultValue stays within minValue and maxValue, which
     * default to 0 and 5.
     */
    data class Stepper(
        var resultValue: Int = 0,
        val text: String,
        val enabled: Boolean = true,
        val minValue: Int = 0,
        val maxValue: Int = 5,
        override val fieldId: String
    ) : ViewInfo(), FieldHolder

    data class TextInput(
        override var resultValue: String? = null,
        override val hint: String? = null,
        override val placeholder: String? = null,
        override val value: String? = null,
        override val icon: Int? = null,
        override val fieldId: String,
        override val inputType: String? = null
    ) : ViewInfo(), IEditText, FieldHolder

    data class Text(
        override var resultValue: String? = null,
        override val hint: String? = null,
        override val placeholder: String? = null,
        override val value: String? = null,
        override val icon: Int? = null,
        override val fieldId: String,
        override val inputType: String? = null
    ) : ViewInfo(), IEditText, FieldHolder

    data class LocationPicker(
        override var resultValue: String? = null,
        override val hint: String? = null,
        override val placeholder: String? = null,
        override val value: String? = null,
        override val icon: Int? = null,
        override val fieldId: String,
        override val inputType: String? = null,
        val prefillWithUserPosition: Boolean = false,
        var poi: Poi? = null
    ) : ViewInfo(), IEditText, FieldHolder

    /**
     * checked is a val, unlike Switch.resultValue, so a changed state needs copy().
     */
    data class CheckBox(
        override val fieldId: String,
        val text: String,
        val checked: Boolean = false
    ) : ViewInfo(), FieldHolder

    data class OperatorIcon(
        val logo: String,
        val name: String
    ) : ViewInfo()
}
