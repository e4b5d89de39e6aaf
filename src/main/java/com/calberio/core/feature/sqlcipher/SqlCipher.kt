/*
 * Describes the sqlcipher feature, whose preference name reuses its name, so both read
 * "sqlcipher".
 */
package com.calberio.core.feature.sqlcipher

import com.calberio.core.util.Feature

object SqlCipher : Feature.FeatureInfo {

    override val name: String = "sqlcipher"

    override val preferenceName: String? = name

    override val koinModule: String? = KOIN_MODULE

    const val KOIN_MODULE = "com.calberio.feature.sqlcipher.koin.SqlCipherModules"
}
