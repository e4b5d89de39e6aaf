/*
 * Binds a list of GuidingStep to pages through the given adapter-delegates manager and adds no
 * behaviour of its own.
 */
package com.`is`.android.views.guiding.steps.view.pager

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.guiding.model.GuidingStep

class GuidingStepsRecyclerViewAdapter(delegatesManager: AdapterDelegatesManager<List<GuidingStep>>) : ListDelegationAdapter<List<GuidingStep>>(delegatesManager)
