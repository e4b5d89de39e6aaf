/*
 * Binds one place search result into its row. Each call copies the item into the binding, sets the
 * more view's visibility from the item's context, and then picks an icon, colours, a title and a
 * description from the item's icon kind. The icon comes from one of three sources, in priority
 * order: a brand logo loaded by URL, a finished drawable from getDrawableCircle, or a resource
 * drawn white on a tinted circle. The constructor keeps the view holder and a Context that is used
 * for strings, colours and drawables, and every call reads viewHolder.item afresh.
 */
package com.calberio.search.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemPlaceBinding
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Acts as a function of the payload list, but it ignores the list, so every call redraws the whole
 * row.
 */
internal class SearchAdapterPlaceDelegateClosure2x3(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<SearchItem.Place, SearchItemPlaceBinding>,
    private val ctx: Context
) : (List<*>) -> Unit {


    override fun invoke(@Suppress("unused") it: List<*>) {
        // Gives the layout's data-binding expressions the current item; the views below are also
        // set directly.
        viewHolder.binding.data = viewHolder.item

        // These are declared without values, so every branch of the icon when must assign all
        // four, and the else branch nulls them all. The foreground value is a theme attribute, and
        // the background value is a colour resource.
        val iconDrawable: Drawable?
        val iconResId: Int?
        @AttrRes val fgColorResId: Int?
        @ColorRes val bgColorResId: Int?

        when (viewHolder.item.context) {
            is SearchItem.Place.Context.Recent -> {
                // Recent entries always show the more view. Context kinds with no branch leave its
                // visibility as it is, so a recycled row keeps the value from its previous item.
                viewHolder.binding.more.visibility = View.VISIBLE
            }
            is SearchItem.Place.Context.Favorite -> {
                // Favourites show the more view only when canBeDeleted is true, and GONE also
                // frees its space.
                viewHolder.binding.more.visibility = if (viewHolder.item.canBeDeleted) View.VISIBLE else View.GONE
            }
            is SearchItem.Place.Context.Server -> {
                viewHolder.binding.more.visibility = View.GONE
            }
            else -> {}
        }
        // These are defaults that the home and work branches replace.
        var title = viewHolder.item.name
        // Falls back to the city when there is no description, and adds the postal code when
        // setNullIfBlank returns it. For example, the city Lyon with code 69001 gives "Lyon
        // (69001)". With no description and no city, the value stays null.
        var description = viewHolder.item.description ?: viewHolder.item.city?.let { city ->
            viewHolder.item.postalCode.setNullIfBlank()?.let { postalCode ->
                "$city ($postalCode)"
            } ?: city
        }

        when (viewHolder.item.icon) {
            // Home and work colour the circle from a theme attribute, which the tint lookup below
            // tries before bgColorResId.
            SearchItem.Place.Icon.FAVORITE_HOME -> {
                iconResId = R.drawable.ic_fav_home
                iconDrawable = null
                fgColorResId = R.attr.networkSecondaryColor
                bgColorResId = null
                // The label replaces the item name, and description is reset to the raw value, so
                // the city fallback does not apply here. A null description hides that view.
                title = ctx.getString(R.string.home)
                description = viewHolder.item.description
            }
            SearchItem.Place.Icon.FAVORITE_WORK -> {
                iconResId = R.drawable.ic_fav_work
                iconDrawable = null
                fgColorResId = R.attr.networkSecondaryColor
                bgColorResId = null
                title = ctx.getString(R.string.work)
                description = viewHolder.item.description
            }
            SearchItem.Place.Icon.FAVORITE_OTHER -> {
                iconResId = R.drawable.ic_fav_star
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.favorite
            }
            SearchItem.Place.Icon.POI -> {
                iconResId = R.drawable.ic_stop_area_white_24dp
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.mode_public_transport
            }
            // Park, park-and-ride, bike sharing and point-of-interest kinds get a finished
            // drawable, so they set no resource or colours.
            SearchItem.Place.Icon.PARK -> {
                iconResId = null
                iconDrawable = getDrawableCircle(Modes.PARK, ctx)
                fgColorResId = null
                bgColorResId = null
            }
            SearchItem.Place.Icon.PARK_AND_RIDE -> {
                iconResId = null
                iconDrawable = getDrawableCircle(Modes.PARKANDRIDE, ctx)
                fgColorResId = null
                bgColorResId = null
            }
            SearchItem.Place.Icon.ADDRESS -> {
                iconResId = R.drawable.ic_search_address_white_24dp
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.search_address
            }
            SearchItem.Place.Icon.COMPANY -> {
                iconResId = R.drawable.ic_search_company
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.search_company
            }
            SearchItem.Place.Icon.CITY -> {
                iconResId = R.drawable.ic_search_city
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.search_city
            }
            SearchItem.Place.Icon.SITE -> {
                iconResId = R.drawable.ic_search_site
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.search_site
            }
            SearchItem.Place.Icon.RIDESHARINGPARK -> {
                iconResId = R.drawable.ic_mode_ride_sharing_park
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.mode_ridesharing_park
            }
            SearchItem.Place.Icon.BIKESHARINGSTATION -> {
                iconResId = null
                iconDrawable = getDrawableCircle(Modes.BIKESHARINGSTATION, ctx)
                fgColorResId = null
                bgColorResId = null
            }
            SearchItem.Place.Icon.CARSHARING -> {
                iconResId = R.drawable.ic_mode_carsharingstation
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.mode_carsharingstation
            }
            SearchItem.Place.Icon.POINTOFSALE -> {
                iconResId = R.drawable.ic_point_of_sale_black_24dp
                iconDrawable = null
                fgColorResId = null
                bgColorResId = R.color.poi_point_of_sale
            }
            SearchItem.Place.Icon.POINTOFINTEREST -> {
                // The drawable depends on subCategoryId, not only on the icon kind.
                val iconResource = PointOfInterestSubCategory.fromString(viewHolder.item.subCategoryId)
                iconResId = null
                iconDrawable = getDrawableCircle(iconResource, ctx)
                fgColorResId = null
                bgColorResId = null
            }
            else -> {
                // Kinds without a branch have no icon source. With no brand, the icon view is left
                // untouched and keeps whatever a recycled row showed before.
                iconResId = null
                iconDrawable = null
                fgColorResId = null
                bgColorResId = null
            }
        }

        // Icon
        if (viewHolder.item.brand != null) {
            // A brand logo overrides any icon chosen above. Clearing the background and the tint
            // shows the loaded logo in its own colours instead of on a circle.
            viewHolder.binding.icon.load(viewHolder.item.brand!!.logoUrl)
            viewHolder.binding.icon.background = null
            viewHolder.binding.icon.imageTintList = null
        } else if (iconDrawable != null) {
            // Background and tint are cleared so that nothing set by a previous item is drawn with
            // this drawable.
            viewHolder.binding.icon.setImageDrawable(iconDrawable)
            viewHolder.binding.icon.background = null
            viewHolder.binding.icon.imageTintList = null
        } else {
            iconResId?.let {
                // The glyph is tinted white, and the circle behind it gets the colour chosen
                // below.
                viewHolder.binding.icon.setBackgroundResource(R.drawable.circle)
                viewHolder.binding.icon.imageTintList = ctx.getCompatColorList(R.color.white)

                // This is the circle that was just set, so tinting it changes the circle's colour
                // and not the glyph's.
                val iconBg = viewHolder.binding.icon.background
                // Colour order is the fgColorResId theme attribute, then the bgColorResId colour,
                // then black. For example, FAVORITE_HOME resolves networkSecondaryColor, while
                // ADDRESS, whose fgColorResId is null, uses R.color.search_address.
                val colorStateList =
                    fgColorResId?.let { viewHolder.binding.icon.context?.getThemeColorStateList(it) } ?: bgColorResId?.let {
                        viewHolder.binding.icon.context?.getCompatColorList(
                            it
                        )
                    } ?: ColorStateList.valueOf(Color.BLACK)

                DrawableCompat.setTintList(iconBg, colorStateList)

                viewHolder.binding.icon.setImageResource(it)
            }
        }

        // Title
        viewHolder.binding.title.text = title

        // Description
        viewHolder.binding.description.text = description
        // The view is hidden only when description is null; an empty string still leaves it
        // visible.
        viewHolder.binding.description.visibility = description?.let {
            View.VISIBLE
        } ?: View.GONE
    }

}
