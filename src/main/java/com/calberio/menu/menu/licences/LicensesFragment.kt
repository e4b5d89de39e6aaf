/*
 * Licences screen. The adapter and view model are created in onCreate, so they survive a view
 * being recreated. Each time a view is created, the RecyclerView is attached to that same adapter
 * and given the view model's fixed list.
 */
package com.calberio.menu.menu.licences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.R
import com.`is`.android.sharedextensions.inflate
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class LicensesFragment : NavigationFragment() {

    private lateinit var adapter: LicensesAdapter
    private lateinit var viewModel: LicensesViewModel

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = "Open Source Libraries")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LicensesAdapter()
        viewModel = ViewModelProvider(this).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null container nothing is inflated and null is returned, so onViewCreated is not
        // called and no list is shown.
        return container?.inflate(R.layout.licenses_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = adapter
        adapter.submitList(viewModel.getLicences())
    }
}
