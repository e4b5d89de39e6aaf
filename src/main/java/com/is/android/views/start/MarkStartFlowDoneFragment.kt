/*
 * Pops itself off the navigation stack as soon as it resumes, and when destroyed tells the
 * activity-shared view model that the start flow is done.
 */
package com.`is`.android.views.start

import com.`is`.android.views.MainActivityViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MarkStartFlowDoneFragment : NavigationFragment() {

    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onResume() {
        super.onResume()
        findNavController().popBack()
    }

    override fun onDestroy() {
        mainActivityViewModel.markStartFlowAsDone()
        super.onDestroy()
    }

}
