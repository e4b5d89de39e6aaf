/*
 * Exposes the useful-link list as LiveData and a loading flag for data binding. The use case is
 * called inside a liveData coroutine block.
 */
package com.`is`.android.views.usefullinks

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.domain.usecases.GetUsefulLinkUseCase

class UsefulLinkViewModel(usefulLinkListUseCase: GetUsefulLinkUseCase) : ViewModel() {
    val isLoading = ObservableBoolean(false)
    /**
     * The block starts once an observer is active. isLoading is true only while the use case call
     * is running.
     */
    val usefulLinks: LiveData<List<UsefulLink>> = liveData {
        isLoading.set(true)
        emit(usefulLinkListUseCase())
        isLoading.set(false)
    }
}
