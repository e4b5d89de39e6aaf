/*
 * Base for data-bound navigation fragments. It inflates layoutResourceId into a binding of type B,
 * binds viewModel to the layout's viewModel variable with the view lifecycle as owner, then calls
 * registerUI on the model. Koin modules from useModules are loaded once in onCreate, and the
 * toolbar title comes from the title string or the title resource.
 */
package com.calberio.core.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.calberio.core.BR
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.core.module.Module

abstract class CoreDataFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutResourceId: Int,
    private val isChild: Boolean = false,
    @StringRes private val titleRes: Int? = null,
    private val title: String? = null
) : NavigationFragment() {

    var binding by autoClearedValue<B>()
        protected set

    init {
        // Child fragments opt out of navigation events, and in onCreateView they inflate without
        // the container as parent.
        navigationEventsEnabled = !isChild
    }

    abstract val viewModel: VM

    abstract fun VM.registerUI()

    open fun useModules(): List<Module> = listOf()

    private val loadFeatures by lazy {
        tryLoadKoinModules(useModules())
    }

    private fun injectFeatures() = loadFeatures

    /**
     * A title string wins over titleRes; with neither, the parent's toolbar options are used.
     */
    override fun hasToolbar(): ToolbarOptions? = when {
        title != null -> ToolbarOptions(title = title)
        titleRes != null -> ToolbarOptions(title = getString(titleRes))
        else -> super.hasToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false in both cases because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, layoutResourceId, if (isChild) null else container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The view lifecycle owner makes LiveData in the layout stop updating once the view is
            // destroyed, even if the fragment outlives it.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewModel, viewModel)
        }
        // viewModel is read again here, so it should return the same instance each time for
        // UI wiring to match the bound model.
        viewModel.registerUI()
    }
}
