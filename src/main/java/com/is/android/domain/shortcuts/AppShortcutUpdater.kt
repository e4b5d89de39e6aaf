/*
 * Builds launcher shortcuts from the app-shortcut entries in cached layouts and publishes them
 * through ShortcutManagerCompat. invoke returns a Flow whose onEach does the work, so nothing is
 * published until the caller collects it, and every emission replaces the whole dynamic set. Each
 * entry becomes a shortcut only if its title string and icon resources exist. Its action is
 * serialized into an https URI and into extras, which AppShortcutIntentHandler later reads.
 */
package com.`is`.android.domain.shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.persistableBundleOf

import com.dropbox.android.external.store4.StoreRequest
import com.google.gson.Gson
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.`is`.android.sharedextensions.emitOnlyData
import com.`is`.android.views.MainCalbeRio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Generates [ShortcutInfoCompat] from [AppNetwork.Layouts.AppShortcut] definitions
 */
class AppShortcutUpdater(
  private val layoutsRepository: LayoutsRepository,
  private val gson: Gson,
) {

  /**
   * Stream layouts and parse App Shortcut definitions into [ShortcutInfoCompat] objects and
   * **push** them via **ShortcutManagerCompat**.
   */
  operator fun invoke(context: Context): Flow<LayoutItems> {
    // Reads from the cache without forcing a network refresh.
    return layoutsRepository.layouts
      .stream(StoreRequest.cached(Unit, refresh = false))
      .emitOnlyData()
      .onEach {
        if (it.appShortcuts is Option.None) return@onEach

        val appShortcuts = it.appShortcuts.orNull()!!

        val shortcuts = appShortcuts.mapNotNull {
          try {
            // A missing key throws here; the catch below logs the error and drops that entry.
            val key = it.key!!.lowercase()

            // getIdentifier returns 0 for an absent resource, and getString then throws, so an
            // entry without a title is dropped.
            val title =
              context.getString(
                context.resources.getIdentifier(
                  "shortcuts_${key}_title", "string", context.packageName))

            val description =
              context.resources.getIdentifier(
                "shortcut_${key}_description", "string", context.packageName)
                .takeIf { it != 0 }
                ?.let { context.getString(it) }

            // The icon is required: with no matching drawable the entry is skipped.
            val firstIcon = context.resources.getIdentifier(
              "ic_shortcut_$key", "drawable", context.packageName)
              .takeIf { it != 0 }
            firstIcon ?: return@mapNotNull null
            val iconCompat = IconCompat.createWithResource(context, firstIcon)

            val actionType = it.action::class.java.simpleName

            // The Boolean becomes the text true in the URI but stays a Boolean in the extras
            // bundle.
            val params = arrayOf(
              "action" to gson.toJson(it.action),
              "action_type" to actionType,
              "use_action_resolver" to true
              )

            val uri = Uri.Builder().scheme("https")
              .authority("actions.instant-system.com")
              .path(actionType)
              .also { builder ->
                params.forEach {
                  builder.appendQueryParameter(it.first, it.second.toString())
                }
              }.build()

            val shortcut = ShortcutInfoCompat.Builder(context, actionType)
              .setIcon(iconCompat)
              .setShortLabel(title)
              .setExtras(persistableBundleOf(*params))

            description?.let { shortcut.setLongLabel(it) }

            // The explicit component means the shortcut always opens MainCalbeRio, which receives
            // the URI as the intent data.
            shortcut.setIntent(Intent("app/shortcut", uri)
              .also {
                it.component = ComponentName(context.packageName, MainCalbeRio::class.java.canonicalName!!) })

            shortcut.build()
          } catch (t: Exception) {
            Timber.parser(AppNetwork.Layouts.AppShortcut::class.simpleName ?: "Unknown", it, t)
            null
          }
        }

        // Failures while removing or pushing are swallowed; removing first makes shortcuts whose
        // entries have vanished from the layouts disappear.
        runCatching {
          ShortcutManagerCompat.removeAllDynamicShortcuts(context)
          shortcuts.forEach {
            ShortcutManagerCompat.pushDynamicShortcut(context, it)
          }
        }
      }
  }
}
