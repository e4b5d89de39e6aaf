/*
 * Shows the lines of one locality inside a navigation fragment. showFragment packs the Locality
 * into the arguments and navigates. onCreate reads it back, pops back when it is missing, and
 * otherwise sets the toolbar title and embeds a LinesFragment scoped to the locality's id, with
 * search mode off.
 */
package com.`is`.android.views.schedules.localities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.`is`.android.R
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class LocalityDetailFragment : NavigationFragment() {
    private var locality: Locality? = null

    /**
     * Returns an empty title while the locality is not yet read from the arguments.
     */
    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions.Builder()
                .setTitle(locality?.name ?: "")
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locality = arguments?.getParcelable(INTENT_KEY_LOCALITY)
        // Without a locality in the arguments there is nothing to show, so the fragment leaves the
        // back stack.
        if (locality == null) {
            findNavController().popBack()
        } else {
            updateNavComponent(ToolbarOptions.Builder()
                    .setTitle(locality?.name ?: "")
                    .build())

            val linesFragment = LinesFragment()
            val bundle = Bundle().apply {
                putString("tab_context", "PT_SCHEDULES_LINES_V1")
                // The locality is known to be non-null in this branch.
                putString("locality_id", locality!!.id)
                putBoolean("search_mode_enabled", false)
            }
            linesFragment.arguments = bundle


            // Added only on first creation; after recreation the child fragment manager
            // restores the existing LinesFragment in the container.
            if (savedInstanceState == null) {
                childFragmentManager.beginTransaction().apply {
                    add(R.id.fragment_container, linesFragment)
                    commit()
                }
            }
        }
    }

    companion object {
        private const val INTENT_KEY_LOCALITY = "intent_key_locality"
        /**
         * This is the intended entry point, because onCreate expects the Locality under
         * INTENT_KEY_LOCALITY.
         */
        fun showFragment(mainCalbeRio: MainCalbeRio, locality: Locality) {
            val nc = mainCalbeRio.navController
            val f = newInstance().apply {
                arguments = Bundle().apply {
                    putParcelable(INTENT_KEY_LOCALITY, locality)
                }
            }
            nc.navigate(f)
        }

        private fun newInstance(): Fragment {
            return LocalityDetailFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system attaches the returned view. This
        // layout holds fragment_container, which receives the LinesFragment.
        return inflater.inflate(R.layout.locality_detail_activity, container, false)
    }
}
