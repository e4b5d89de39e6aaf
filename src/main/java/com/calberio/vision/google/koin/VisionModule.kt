/*
 * Supplies the Koin bindings that resolve the base barcode and credit-card scanner types to their
 * Google implementations.
 */
package com.calberio.vision.google.koin

import com.calberio.core.koin.KoinModuleInterface
import com.calberio.vision.barcode.BaseBarcodeScanning
import com.calberio.vision.creditcard.BaseCreditCardScanning
import com.calberio.vision.google.barcode.GoogleBarcodeScanning
import com.calberio.vision.google.creditcard.GoogleCreditCardScanning
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loaded by class name from the Google vision feature; binds the ML Kit scanners that
 * BarcodeScanning and CreditCardScanning hand out.
 */
class VisionModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(visionModule)
}

val visionModule = module {
    // Each single is one shared instance per Koin container, built on the first lookup of its base
    // type.
    single<BaseBarcodeScanning> { GoogleBarcodeScanning() }
    single<BaseCreditCardScanning> { GoogleCreditCardScanning() }
}
