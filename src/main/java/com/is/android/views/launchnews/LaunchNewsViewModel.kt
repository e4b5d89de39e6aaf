/*
 * Loads one launch-news item as soon as the view model is created and exposes it as read-only
 * LiveData. The fetch runs on the computation dispatcher, inside a scope whose job is cancelled
 * when the view model is cleared.
 */
package com.`is`.android.views.launchnews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.domain.usecases.GetLaunchNewsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchNewsViewModel(
    private val getNews: GetLaunchNewsUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
    ): ViewModel() {


    // Coroutine Scope
    private val parentJob = Job()

    private val scope = CoroutineScope(
        dispatcherProvider.main + parentJob
    )

    private val _singleNews = MutableLiveData<LaunchNews>()
    val singleNews: LiveData<LaunchNews>
        get() = _singleNews

    init {
        getLaunchNews()
    }

    override fun onCleared() {
        // Cancelling the parent job stops any fetch still running, so it cannot post a value after
        // the screen is gone.
        parentJob.cancel()
        super.onCleared()
    }

    private fun getLaunchNews() = scope.launch(dispatcherProvider.computation) {
        // A null result posts nothing, so observers keep their current value.
        getNews()?.let { news ->
            withContext(dispatcherProvider.main) {
                // setValue must run on the main thread, hence the switch back here.
                _singleNews.value = news
            }
        }
    }

}
