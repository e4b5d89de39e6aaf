/*
 * Builds the subscriptions list's divider decoration: one LinearDividerDecoration using the
 * divider colour and start padding resources. Its lookup reads adapter.items on every query, so it
 * follows list updates.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.route.R
import com.rubensousa.decorator.DecorationLookup
import com.rubensousa.decorator.LinearDividerDecoration

fun subscriptionAdapterDecorations(
  context: Context,
  adapter: AsyncListDifferDelegationAdapter<SubscriptionItem>
): List<LinearDividerDecoration>
{
  return listOf(
    LinearDividerDecoration.create(
      ContextCompat.getColor(context, R.color.list_divider_color),
      3,
      context.resources.getDimensionPixelSize(R.dimen.recycler_start_padding),
      decorationLookup = object : DecorationLookup
      {
        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean
        {
          // A position equal to itemCount would index past items, so it returns false.
          if (position != itemCount)
          {
            // For items Header, EnableAll, Category, only position 2 is decorated.
            return adapter.items[position] !is SubscriptionItem.Header &&
              adapter.items[position] !is SubscriptionItem.EnableAll
          }
          return false
        }
      }
    )
  )
}
