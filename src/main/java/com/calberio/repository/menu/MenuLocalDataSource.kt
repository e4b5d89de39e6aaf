/*
 * Loads the bundled asset json/menu.json and parses it with Gson into one of two response models.
 * Both methods return null when the file is not listed in the json asset folder, when nothing is
 * read, or when anything throws. The first method blocks its calling thread, while the suspend
 * variant moves the same work onto the IO dispatcher.
 */
package com.calberio.repository.menu

import android.content.res.Resources
import com.google.gson.Gson
import com.calberio.log.Timber
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps only Resources for asset access and caches nothing, so each call reopens and re-parses the
 * file.
 */
internal class MenuLocalDataSource(private val resources: Resources) {

    fun getMenuItems(): MenuItemsResponse? {
        return try {
            val fileName = "menu.json"
            // Listing the folder first lets a missing file be logged and answered with null before
            // open is tried.
            val files = resources.assets.list("json")

            if (files == null || !files.contains(fileName)) {
                Timber.i("Could not load json asset json/$fileName: not in folder.")
                return null
            }

            // use closes the stream on both success and exception; the read result decides between
            // parsing and a logged null.
            resources.assets.open("json/$fileName").use { input ->
                val buffer = ByteArray(input.available())
                if (input.read(buffer) > 0) {
                    val json = String(buffer, Charset.forName("UTF-8"))
                    Gson().fromJson(json, MenuItemsResponse::class.java)
                } else {
                    Timber.i("Could not load json assets json/$fileName: couldn't read.")
                    null
                }
            }
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    /**
     * Same steps as getMenuItems, but wrapped in withContext(Dispatchers.IO); return@withContext
     * leaves only the lambda, yielding null as the suspend result.
     */
    suspend fun getV2MenuItems(): MenuItemsResponseV2? = withContext(Dispatchers.IO){
        try {
            val fileName = "menu.json"
            val files = resources.assets.list("json")

            if (files == null || !files.contains(fileName)) {
                Timber.i("Could not load json asset json/$fileName: not in folder.")
                return@withContext null
            }

            resources.assets.open("json/$fileName").use { input ->
                val buffer = ByteArray(input.available())
                if (input.read(buffer) > 0) {
                    val json = String(buffer, Charset.forName("UTF-8"))
                    Gson().fromJson(json, MenuItemsResponseV2::class.java)
                } else {
                    Timber.i("Could not load json assets json/$fileName: couldn't read.")
                    null
                }
            }
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }
}
