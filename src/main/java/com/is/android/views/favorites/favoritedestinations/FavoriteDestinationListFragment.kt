/*
 * Shows the user's favourite places in a list and sends every change through the view model. Each
 * onResume and each return from the form asks the view model to refresh, and its favoritePlaces
 * LiveData drives showPlaces, which fills the adapter and switches between the list and the empty
 * placeholder. A row tap opens the form for that place. The row menu sends a reorder or removal
 * request, whose LiveData is observed only until it leaves the loading state. The binding exists
 * only between onCreateView and onDestroyView, so callbacks reach it through a null check.
 */
package com.`is`.android.views.favorites.favoritedestinations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.databinding.FavoriteViewFragmentBinding
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.tools.Tools
import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsListFragmentViewModel
import com.`is`.android.components.view.menu.ReorderPopupMenu
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The favourite places tab: the places in their order, each opening its edit form; a row's menu
 * moves it up or down or removes it; the add button (or the empty view's) opens the form to add
 * one at the end of the list.
 */
class FavoriteDestinationListFragment : NavigationFragment(false) {

    /**
     * Provided by Koin and scoped to this fragment, so it outlives the view that the binding
     * belongs to.
     */
    private val viewModel: FavoriteDestinationsListFragmentViewModel by viewModel()
    /**
     * Nullable because the view can be destroyed while the fragment lives on; onDestroyView sets
     * it back to null.
     */
    private var binding: FavoriteViewFragmentBinding? = null
    /**
     * Created in onCreateView. addFavorite, move and showMenu read its item count and items, which
     * match the last list passed in by showPlaces.
     */
    private lateinit var adapter: AsyncListDifferDelegationAdapter<IFavoritePlace<*>>

    companion object {
        @JvmStatic
        fun newInstance() = FavoriteDestinationListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FavoriteViewFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // The adapter calls editFavorite when a row is tapped, and showMenu with the row's
        // position when its menu button is tapped.
        adapter = favoriteDestinationAdapter(::editFavorite, ::showMenu, viewModel.sdkTagManager)
        binding.containerFavorite.layoutManager = LinearLayoutManager(requireContext())
        binding.containerFavorite.adapter = adapter
        binding.addFavoriteDestination.setOnClickListener { addFavorite() }
        // The empty placeholder's own button opens the same form as the add button.
        binding.favoritePlaceHolder.setActionButton { addFavorite() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop when the view goes and each new view
        // registers again.
        viewModel.favoritePlaces.observe(viewLifecycleOwner) { resource -> showPlaces(resource) }
    }

    override fun onResume() {
        super.onResume()
        // Also on coming back from the form, so an added or edited place shows.
        viewModel.refreshFavorites()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showPlaces(resource: Resource<List<IFavoritePlace<*>>>?) {
        // An update that arrives after onDestroyView finds no binding and is dropped.
        val binding = binding ?: return
        binding.loaderIndicator.visibility = if (resource?.status == Status.LOADING) View.VISIBLE else View.GONE
        // With no data while loading, the current rows stay and only the loader shows. With no
        // data otherwise (an error or a null resource), the list counts as empty and the
        // placeholder appears.
        val places = resource?.data ?: if (resource?.status == Status.LOADING) return else emptyList()
        adapter.items = places
        val empty = places.isEmpty()
        binding.favoritePlaceHolder.visibility = if (empty) View.VISIBLE else View.GONE
        binding.containerFavorite.visibility = if (empty) View.GONE else View.VISIBLE
        // The placeholder's animation replays each time the empty state is shown.
        if (empty) binding.favoritePlaceHolder.restartAnimation()
    }

    private fun addFavorite() {
        // The item count is the new place's position, so with three places it is added at index 3,
        // after the last one.
        FavoriteDestinationCreateActivity.launchActivityForResult(requireActivity(), adapter.itemCount)
    }

    private fun editFavorite(favorite: IFavoritePlace<*>) {
        startActivityForResult(
            FavoriteDestinationCreateActivity.getIntent(requireActivity(), favorite.favoriteId),
            FavoriteDestinationCreateActivity.REQUEST_CODE,
        )
    }

    private fun showMenu(favorite: IFavoritePlace<*>, position: Int) {
        // The menu is anchored to the row's own menu view; if no row is laid out at that position,
        // no menu opens.
        val anchor = binding?.containerFavorite?.findViewHolderForAdapterPosition(position)
            ?.itemView?.findViewById<View>(R.id.menu) ?: return
        val menu = ReorderPopupMenu(requireContext(), anchor, R.menu.favorites_lines_item_menu, adapter.itemCount, position,
            object : ReorderPopupMenu.OnReorderListener {
                override fun onSwapItems(firstPosition: Int, secondPosition: Int) = move(firstPosition, secondPosition)
                override fun onRemoveItem(position: Int) = remove(favorite)
            })
        // Like the search's favourites, a place the server marks as not deletable offers no removal.
        menu.menu.findItem(R.id.remove)?.isVisible = favorite.isCanBeDeleted
        menu.show()
    }

    /**
     * Sends the whole new order; the list follows the stored places. A failed request is told and
     * the places are read again.
     */
    private fun move(from: Int, to: Int) {
        val ids = adapter.items.map { it.favoriteId }.toMutableList()
        // Moves one id. With ids [a, b, c] and a move from 0 to 1, a is removed and inserted at 1,
        // giving [b, a, c].
        ids.add(to, ids.removeAt(from))
        val request = viewModel.updateFavoritePlaceOrder(ids)
        // The observer removes itself once the request has answered, so a move leaves no lasting
        // observer behind.
        request.observe(viewLifecycleOwner) { resource ->
            if (resource == null || resource.status == Status.LOADING) return@observe
            if (resource.status == Status.ERROR) {
                Tools.toast(context, getString(R.string.error_exception))
                viewModel.refreshFavorites()
            }
            request.removeObservers(viewLifecycleOwner)
        }
    }

    private fun remove(favorite: IFavoritePlace<*>) {
        val request = viewModel.removeFavorite(favorite.favoriteId)
        request.observe(viewLifecycleOwner) { resource ->
            if (resource == null || resource.status == Status.LOADING) return@observe
            // Any status other than success, error included, shows the generic error message.
            if (resource.status == Status.SUCCESS) {
                Tools.toastShort(context, getString(R.string.favorite_deleted))
            } else {
                Tools.toast(context, getString(R.string.error_generic))
            }
            request.removeObservers(viewLifecycleOwner)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the form with this request code reloads the places, whatever its result
        // code.
        if (requestCode == FavoriteDestinationCreateActivity.REQUEST_CODE) viewModel.refreshFavorites()
    }
}
