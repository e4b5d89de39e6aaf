/*
 * Declares the remote data source Koin module and a helper that builds service URLs.
 */
package com.`is`.android.koin

import android.content.Context
import com.`is`.android.Parameters
import org.koin.core.module.Module
import org.koin.dsl.module

val remoteDataSourceModule: Module = module(moduleDeclaration = NetworkServiceRemoteDataSourceModuleClosure)

/**
 * Plain concatenation inserts no slash, so any separator must already end the configured address.
 */
internal fun getServerAddress(context: Context, endpoint: String) =
    Parameters.getOrConfigureAddress(context) + endpoint
