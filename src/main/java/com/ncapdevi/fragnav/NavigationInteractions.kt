/*
 * Joins the toolbar, tab layout, bottom bar and FAB interaction contracts into one interface.
 */
package com.ncapdevi.fragnav

interface NavigationInteractions : ToolbarInteraction, TabLayoutInteraction, BottomBarInteraction,
    FABInteraction
