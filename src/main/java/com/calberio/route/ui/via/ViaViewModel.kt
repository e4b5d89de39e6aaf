/*
 * Holds the via duration as a LiveData progress that starts at 30 * 60 = 1800.
 */
package com.calberio.route.ui.via

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ViaViewModel() : ViewModel() {
    val duration: Int?
        get() {
            val value = progress.value
            // A progress of 0 or no value reads as null, meaning no duration.
            return if (value == null || value == 0) null else progress.value
        }

    val progress: MutableLiveData<Int> = MutableLiveData(30 * 60)
}
