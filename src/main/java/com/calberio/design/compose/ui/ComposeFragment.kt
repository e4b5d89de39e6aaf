/*
 * Hosts Jetpack Compose content inside a navigation fragment, wrapping whatever a subclass draws
 * in SetContent with the activity's current theme and an optional injected font. The theme comes
 * from an activity-scoped view model: a flow of Theme is collected in the composition, and until
 * it emits, a value read up front is shown. onThemeChange writes changes back through the same
 * view model. When both visibility transitions are set, the content animates in via
 * AnimatedVisibility, driven by a flag that is set after the first composition.
 */
package com.calberio.design.compose.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.calberio.design.compose.model.Theme
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.getKoin

abstract class ComposeFragment(
    isChild: Boolean = false,
    private val titleRes: Int? = null,
    private val title: String? = null
) : NavigationFragment(isChild.not()) {

    private val fontDelegate: IFontDelegate? by getKoin().injectOrNull<IFontDelegate>()
    /**
     * Scoped to the hosting activity, so every ComposeFragment in that activity reads and saves
     * the same theme.
     */
    private val viewModel: ComposeViewModel by activityViewModels { ComposeViewModel.factory(requireContext()) }
    var composeView by AutoClearedValue<ComposeView>()
    open var enterVisibilityTransition: EnterTransition? = null
    open var exitVisibilityTransition: ExitTransition? = null
    val theme: Flow<Theme> by lazy { viewModel.getThemeFlow(requireContext()) }
    /**
     * Starts false and lives on the fragment, so remember inside setContent just hands back this
     * same object across recompositions.
     */
    private val viewVisibility: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Assigned only in onCreateView, so reading it before the view is created throws.
     */
    lateinit var onThemeChange: (theme: Theme) -> Unit

    @Composable
    abstract fun SetContent()

    override fun hasToolbar(): ToolbarOptions? {
        // A literal title takes precedence over titleRes; with neither, the toolbar choice falls
        // back to the parent class.
        return if (title != null) {
            ToolbarOptions(title = title)
        } else if (titleRes != null) {
            ToolbarOptions(title = getString(titleRes))
        } else {
            super.hasToolbar()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(inflater.context).apply {
            composeView = this
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            onThemeChange = { theme -> viewModel.saveTheme(theme) }
            setContent {
                // The theme read up front is the initial value, so the first frame is already
                // themed before the flow emits.
                val theme by theme.collectAsState(viewModel.getTheme(requireContext()))
                val state = remember { viewVisibility }
                val fontFamily = fontDelegate?.fontFamily
                InstantTheme(theme = theme, customFont = fontFamily) {
                    if (enterVisibilityTransition != null && exitVisibilityTransition != null) {
                        AnimatedVisibility(
                            visible = state.value,
                            enter = enterVisibilityTransition!!,
                            exit = exitVisibilityTransition!!
                        ) {
                            BackgroundSurface {
                                SetContent()
                            }
                        }
                        // Runs after the first composition commits with visible false, so setting
                        // it true afterwards plays the enter transition instead of showing the
                        // content at once.
                        SideEffect {
                            state.value = true
                        }
                    } else {
                        // Unless both transitions are set, the content is shown immediately with
                        // no animation.
                        BackgroundSurface { SetContent() }
                    }
                }
            }
        }
    }
}
