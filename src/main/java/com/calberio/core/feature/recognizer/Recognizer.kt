/*
 * Feature descriptor named "recognizer", declaring neither a preference key nor a Koin module.
 */
package com.calberio.core.feature.recognizer

import com.calberio.core.util.Feature

/**
 * QR code and barcode scanning feature, behind the menu's report entry.
 */
object Recognizer : Feature.FeatureInfo {
    override val name: String = "recognizer"
    override val preferenceName: String? = null
    override val koinModule: String? = null
}
