/*
 * Maps border shape names, given as strings, onto the border shapes used for mode icons.
 */
package com.calberio.core.data.transport

enum class BorderType {
    Circle,
    Rectangle,
    RoundedRectangle,
    Squircle,
    BorderHorizontal,
    None;

    companion object {
        fun fromString(value: String): BorderType {
            // Matching ignores case, and hyphen and underscore spellings both match; unknown text
            // such as "oval" falls back to Circle.
            return when (value.lowercase()) {
                "round-rectangle" -> RoundedRectangle
                "circle" -> Circle
                "squircle" -> Squircle
                "border-horizontal" -> BorderHorizontal
                "none" -> None
                "border_horizontal" -> BorderHorizontal
                "rectangle" -> Rectangle
                "round_rectangle" -> RoundedRectangle
                else -> Circle
            }
        }
    }
}
