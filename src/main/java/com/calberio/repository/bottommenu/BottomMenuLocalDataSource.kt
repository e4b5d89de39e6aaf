/*
 * Loads the bundled bottom menu JSON from the app assets and parses it with Gson, returning null
 * instead of throwing when the file is missing, empty or malformed. It keeps no state, so every
 * getMenuItems call reads the asset again.
 */
package com.calberio.repository.bottommenu

import android.content.res.Resources

import com.google.gson.Gson
import com.calberio.log.Timber

import java.nio.charset.Charset

class BottomMenuLocalDataSource(private val resources: Resources) {

    fun getMenuItems(): BottomMenuItemsResponse? {
        return runCatching {
            // Checking the folder listing first means a missing file is logged as not in the
            // folder rather than as a failed open.
            if (resources.assets.list(FOLDER)?.contains(MENU_FILE) == true) {
                resources.assets.open("$FOLDER/$MENU_FILE").use { inputStream ->
                    val buffer = ByteArray(inputStream.available())
                    if (inputStream.read(buffer) > 0) {
                        Gson().fromJson(String(buffer, Charset.forName("UTF-8")), BottomMenuItemsResponse::class.java)
                    } else {
                        Timber.i("Could not load json assets ${FOLDER}/$MENU_FILE: couldn't read.")
                        null
                    }
                }
            } else {
                Timber.i("Could not load json asset ${FOLDER}/$MENU_FILE: not in folder.")
                null
            }
        }.onFailure {
            // Exceptions from listing, reading or parsing are logged here, and getOrNull turns
            // them into null.
            Timber.w(it)
        }.getOrNull()
    }

    companion object {
        private const val FOLDER = "json"
        private const val MENU_FILE = "bottom_menu.json"
    }
}
