/*
 * Keeps the bottom view's checked menu item in step with tab switches and only logs other fragment
 * transactions. Root fragments are held in tab-index order, and each may be paired with a menu
 * item.
 */
package com.ncapdevi.fragnav

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.calberio.log.Timber
import com.ncapdevi.fragnav.fragnavcontroller.FragNavController

class RootFragmentsTransactionListener internal constructor(
        private val rootFragments: List<Pair<MenuItem?, Fragment>>,
        private val navController: NavController): FragNavController.TransactionListener {

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        Timber.d("Tab Fragment : $index - $fragment")
        // An out-of-range index or a null menu item leaves the selection unchanged, and so does a
        // missing bottom view or an item id absent from its menu. For example, index 2 with three
        // entries checks the third entry's item.
        rootFragments.getOrNull(index)?.let { pair ->
            pair.first?.let { menuItem ->
                navController.bottomView?.menu?.findItem(menuItem.itemId)?.isChecked = true
            }
        }

    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        Timber.d("Fragment : $transactionType -  $fragment")
    }

}
