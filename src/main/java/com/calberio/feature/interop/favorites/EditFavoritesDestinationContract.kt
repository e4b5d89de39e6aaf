/*
 * Base activity result contract that takes a String input and yields no result value.
 */
package com.calberio.feature.interop.favorites

import androidx.activity.result.contract.ActivityResultContract

abstract class EditFavoritesDestinationContract : ActivityResultContract<String, Unit>()
