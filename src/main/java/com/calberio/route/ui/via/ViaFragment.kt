/*
 * Screen for confirming the duration of one via stop. Its ViaViewModel holds the duration. When
 * validate is clicked, the fragment finds the RouteFragment on the navigation stack and passes it
 * that duration for the via index from its arguments. It then navigates back, or shows a generic
 * error toast if no RouteFragment is found.
 */
package com.calberio.route.ui.via

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.calberio.core.util.CoreDataFragment
import com.calberio.route.R
import com.calberio.route.databinding.ViaFragmentBinding
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ViaFragment : CoreDataFragment<ViaFragmentBinding, ViaViewModel>(R.layout.via_fragment, titleRes = R.string.duration_etape) {
    override val viewModel: ViaViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel() }
    override fun ViaViewModel.registerUI() {
    }

    /**
     * With no arguments or no stored index this falls back to 0, so the duration goes to the first
     * via.
     */
    private val viaIndex: Int by lazy { arguments?.getInt(INTENT_VIA_INDEX) ?: 0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.validate.setOnClickListener {
            val navController = findNavController()
            val ptFragment = navController.getFragmentAt(
                navController.findFragmentDepth(RouteFragment::class.java)
            )

            // Only a RouteFragment yields the RouteViewModel that stores via durations. Any other
            // result at that depth leads to the error toast and the screen stays open.
            if (ptFragment is RouteFragment) {
                val routeViewModel = ptFragment.getViewModel<RouteViewModel>()
                // The duration passed here is null when the progress is 0 or unset.
                routeViewModel.setViaDuration(viaIndex, viewModel.duration)
                findNavController().popBack()
            } else {
                Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val INTENT_VIA_INDEX = "INTENT_VIA_INDEX"
    }
}
