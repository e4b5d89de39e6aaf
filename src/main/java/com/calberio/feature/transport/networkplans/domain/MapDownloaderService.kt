/*
 * Gives the folder under the app's private files where plan downloads go, creating it when needed.
 */
package com.calberio.feature.transport.networkplans.domain

import android.content.Context
import java.io.File

/**
 * Where the downloaded network plan files are kept.
 */
object MapDownloaderService {

    /**
     * Downloads saved under another folder name would not be found here.
     */
    private const val PLANS_DIRECTORY = "network_plans"

    /** The app's plan folder, created when missing; null when it can't be created. */
    fun getFileLocation(context: Context): File? =
        File(context.filesDir, PLANS_DIRECTORY).takeIf { it.isDirectory || it.mkdirs() }
}
