/*
 * Describes a data-entry form as a sealed hierarchy: a Form holds a label, ordered sections of
 * components and an optional primary action component. Most components pair display settings in a
 * nested Property with a Field that gives the data path, type, whether it is required or multiple,
 * and a value. Button and OperatorIcon carry only a Property, and Hidden carries only a Field.
 */
package com.calberio.model.maas.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi

sealed class Interaction {
    data class Form(val label: String,
                    val sections: List<Section>,
                    val primaryAction: Component?): Interaction() {
        data class Section(
            val label: String?,
            val components: List<Component>
        )

        sealed class Component {
            /**
             * Marker interface with no members; the Property types of TextInput, LocationInput,
             * DatePicker and Stepper implement it, but those of Button and OperatorIcon do not.
             */
            interface IProperty

            /**
             * Every Component subtype here implements this marker except Hidden.
             */
            interface VisualComponent

            data class TextInput(val property: Property, val field: Field): Component(), VisualComponent {
                data class Property(val placeholder: String?, val keyboardType: String): IProperty
            }

            data class LocationInput(val property: Property, val field: Field): Component(), VisualComponent {
                data class Property(val placeholder: String, val initialValue: String?) : IProperty {
                    companion object {
                        val UserLocation = "userLocation"
                    }
                }
            }

            /**
             * Start and end each reuse DatePicker's Property paired with their own Field, so the
             * two ends can differ in placeholder, delta or minimum.
             */
            data class RangeDatePicker(val from: Pair<DatePicker.Property, Field>, val to: Pair<DatePicker.Property, Field>): Component(), VisualComponent

            data class DatePicker(val date: Pair<Property, Field>): Component(), VisualComponent {
                data class Property(val placeholder: String, val deltaInMinutes: Int? = null, val minValue: String? = null, val initialDate: String? = null): IProperty
            }

            data class Stepper(val label: String, val property: Property, val field: Field): Component(), VisualComponent {
                data class Property(val minValue: Int, val maxValue: Int, val initialValue: Int?): IProperty {
                    /**
                     * Null bounds fall back to 0: Property(null, 10, 3) gives the range 0..10, and
                     * Property(null, null, null) gives 0..0.
                     */
                    constructor(minValue: Int? = null, maxValue: Int? = null, initialValue: Int?) : this(minValue ?: 0, maxValue ?: 0, initialValue)
                }
            }

            data class CheckBox(val label: String, val field: Field): Component(), VisualComponent

            data class Button(val label: String, val property: Property): Component(), VisualComponent {
                data class Property(val url: String?, val action: String)
            }

            data class Hidden(val field: Field) : Component()

            data class OperatorIcon(val property: Property) : Component(), VisualComponent {
                data class Property(val operator: String)
            }

            /**
             * Value is the only var in this hierarchy; because Field is a data class, changing it
             * also changes the Field's equals and hashCode.
             */
            data class Field(
                val type: Type,
                val path: String,
                val multiple: Boolean,
                val required: Boolean,
                val format: String? = null,
                var value: Any?
            ) {
                enum class Type {
                    ADDRESS,
                    DATE,
                    OTHER
                }

                data class FromTo(val id: String, val label: String, val latitude: Double, val longitude: Double) {
                    /**
                     * Maps the label to the Poi name and the latitude and longitude to a LatLng.
                     */
                    fun asPoi() = Poi(name = label, latLng = LatLng(latitude, longitude)) // WARNING Maybe we should add a new field to Poi to keep track of the original id
                }
            }
        }
    }
}
