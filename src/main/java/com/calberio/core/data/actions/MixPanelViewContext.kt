/*
 * Enumerates five view contexts, named after screens, carrying no extra data.
 */
package com.calberio.core.data.actions

enum class MixPanelViewContext {
    AROUND,
    BOOK_DETAIL,
    ROAD_MAP,
    AROUND_DETAIL,
    FORM_DETAIL
}
