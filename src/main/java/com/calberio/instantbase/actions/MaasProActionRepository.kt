/*
 * Turns a MaasPro action into a launched coroutine Job. The fragment overload collects the
 * lifecycle scope, nav controller, activity, context, bottom-sheet listener and the optional
 * permission and QR-scan capabilities into a NavigationBundle. It then hands off to the bundle
 * overload, which picks the work by action subtype. The launched closure receives this repository,
 * so it can reach getDocumentsUseCase along with the optional loader LiveData.
 */
package com.calberio.instantbase.actions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.model.core.data.action.Action
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MaasProActionRepository(
    internal val getDocumentsUseCase: GetDocumentsUseCase?,
) {

    fun startAction(
        action: Action.MaasPro,
        coroutineScope: CoroutineScope,
        fragment: NavigationFragment,
        loader: MutableLiveData<Boolean>? = null
    ): Job {
        val lifecycleScope: LifecycleCoroutineScope = fragment.lifecycleScope
        val navController: NavController = fragment.findNavController()
        val activity: FragmentActivity = fragment.requireActivity()
        val context: Context = fragment.requireContext()
        // The as? casts give null when the fragment does not implement these interfaces, so these
        // two bundle entries may be null.
        val permission = fragment as? RegisterLocationPermission
        val scan = fragment as? RegisterMaasQrCodeScan
        val listener: BottomSheetFlowListener = fragment.findBottomSheetFlowController()
        return startAction(
            action,
            coroutineScope,
            NavigationBundle(lifecycleScope, navController, listener, activity, context, permission, scan, fragment),
            loader
        )
    }

    /**
     * The Job runs in the caller's coroutineScope rather than the bundle's lifecycleScope. Only
     * AddExpense is handled; any other subtype throws NoWhenBranchMatchedException right away,
     * before any Job exists.
     */
    fun startAction(
        action: Action.MaasPro,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        loader: MutableLiveData<Boolean>? = null
    ): Job = when (action) {
        is Action.MaasPro.AddExpense -> coroutineScope.launch(
            block = MaasProActionRepositoryStartActionClosure(loader, this, navigation, action)
        )
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Add-expense failure causes; each is a singleton Exception, so it can be thrown and matched
     * by identity.
     */
    sealed interface AddExpenseError {
        object MissingData : AddExpenseError, Exception()
        object MissingDocuments : AddExpenseError, Exception()
        object DocumentsInValidation : AddExpenseError, Exception()
    }
}
