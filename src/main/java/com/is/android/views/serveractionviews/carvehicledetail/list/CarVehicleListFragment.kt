/*
 * Lists the cars of a car sharing station or of a car search. The car context, call context and
 * date come from the arguments through property delegates, and the car context is passed to the
 * view model's creation. registerUI observes the header view, the car list and the station; it
 * then asks for the cars. The list and the station both feed showVehicles, and the station also
 * sets the primary action. Choosing a car navigates according to the context type.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.CarStationListFragmentBinding
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.core.parameter.parametersOf

/**
 * The cars of a car sharing station, or of a car search, with the station's primary action. A car
 * opens its detail.
 */
class CarVehicleListFragment : CoreFragment<CarStationListFragmentBinding, CarVehicleDetailViewModel>() {

    /**
     * Read from the arguments under the feature's car list context key.
     */
    private val carContext: CarVehicleContext by CarVehicleListFragmentSpecialInlinedArgumentDefaultClosure(
        Feature.InstantBase.CarVehicleList.CAR_VEHICLE_LIST_INTENT_CONTEXT
    )
    private val callContext: String? by CarVehicleListFragmentSpecialInlinedArgumentDefaultClosure2(INTENT_CALL_CONTEXT)
    private val date: String? by CarVehicleListFragmentSpecialInlinedArgumentDefaultClosure3(INTENT_DATE)

    /**
     * parametersOf hands carContext to the view model's creation.
     */
    override val viewModel: CarVehicleDetailViewModel by lazy(
        CarVehicleListFragmentSpecialInlinedViewModelDefaultClosure(this, null) { parametersOf(carContext) }
    )

    /**
     * A new adapter is made on each view creation, in onViewCreated.
     */
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<CarVehicleItem>>()

    /**
     * A single instance, reused. hasToolbar sets its title and the header observer sets its
     * abovePagerView, then pushes it through updateNavComponent, so both changes land on the same
     * object.
     */
    private val toolbarOptions = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarStationListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = carVehicleAdapter { item -> openVehicle(item) }
        binding.recyclerView.adapter = adapter
    }

    override fun hasToolbar(): ToolbarOptions {
        // A null or empty brand name falls back to the car sharing string.
        toolbarOptions.title = viewModel.brandName.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.mode_carsharing)
        return toolbarOptions
    }

    override fun CarVehicleDetailViewModel.registerUI() {
        // A null call context or date is passed as an empty string.
        getHeaderView(LayoutInflater.from(requireContext()), lifecycleScope, callContext.orEmpty(), date.orEmpty())
            .observe(viewLifecycleOwner, EventObserver {
                toolbarOptions.abovePagerView = it
                updateNavComponent(toolbarOptions)
            })
        // The list and the station both replace the shown cars, so the last emission wins.
        list.observe(viewLifecycleOwner) { showVehicles(it) }
        station.observe(viewLifecycleOwner) { station ->
            showVehicles(station.vehicles)
            // Takes the first PRIMARY action; null hides the button.
            setPrimaryAction(station.actions.firstOrNull { it.type == Action.Type.PRIMARY })
        }
        getCarVehicles()
    }

    private fun showVehicles(vehicles: List<CarVehicleItem>) {
        adapter.setItems(vehicles)
        // The error message is visible exactly when there are no cars.
        binding.errorMessage.isVisible = vehicles.isEmpty()
    }

    private fun setPrimaryAction(action: Action?) {
        val button = binding.primaryActionButton
        if (action == null) {
            button.isVisible = false
        } else {
            button.apply(CarVehicleListFragmentSetPrimaryActionClosure(action, this))
        }
    }

    private fun openVehicle(item: CarVehicleItem) {
        // Place and PlacePoi open the item detail with the place id, the car id and CAR. Form
        // opens the commercial brand feature with car form arguments that include the call context
        // and date.
        when (val context = carContext) {
            is CarVehicleContext.Place -> findNavController().navigate(
                CommercialBrandItemDetailFragment.newInstance(context.placeItemId, item.id, ItemDetailContext.Place.Vehicle.CAR)
            )
            is CarVehicleContext.PlacePoi -> findNavController().navigate(
                CommercialBrandItemDetailFragment.newInstance(context.placeItemId, item.id, ItemDetailContext.Place.Vehicle.CAR)
            )
            CarVehicleContext.Form -> findNavController().navigateToFeatureFragment(
                Feature.InstantBase.COMMERCIAL_BRAND_FRAGMENT,
                Feature.InstantBase.CommercialBrand.carFormArguments(item.id, callContext, date)
            )
        }
    }

    companion object {
        const val INTENT_CALL_CONTEXT = "callContext"
        const val INTENT_DATE = "date"
    }
}
