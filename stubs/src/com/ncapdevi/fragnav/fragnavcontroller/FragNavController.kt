// Stand-in for FragNav (com.ncapdevi:frag-nav), which is not served here: the fragment stacks
// behind the app's navigation shell (com.ncapdevi.fragnav.NavController). Each root fragment is
// a tab with its own stack of fragments in one container of a FragmentManager; only the top
// fragment of the current tab is attached, the others are detached and keep their state.
package com.ncapdevi.fragnav.fragnavcontroller

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy
import com.ncapdevi.fragnav.tabhistory.TabHistoryStrategy
import kotlin.reflect.KClass

class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {

    /** Told of every tab switch and of every push, pop and replace. */
    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    var transactionListener: TransactionListener? = null

    /** What a pop at the root of a tab does. */
    var navigationStrategy: NavigationStrategy = CurrentTabStrategy()

    /** The tab a pop at a root ends on once the tab history is spent; null to end where it is. */
    var baseFragmentPosition: Int? = null

    /** Animations of the transactions given no options of their own. */
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    private var roots: List<Pair<MenuItem?, Fragment>>? = null

    /** The tabs: each root fragment with the menu item that selects it. */
    val rootFragments: List<Pair<MenuItem?, Fragment>>?
        get() = roots

    private var stacks = mutableListOf<MutableList<Fragment>>()
    private val tabHistory = mutableListOf<Int>()
    private var currentTab = 0
    private var singleHistoryStack = false
    private var switchingBack = false
    private var tagCount = 0

    /** Fragments this controller has added to the container and not removed. */
    private val added = mutableSetOf<Fragment>()

    /** The stack of the current tab, root first. */
    val currentStack: List<Fragment>?
        get() = stacks.getOrNull(currentTab)

    /** The fragment on top of the current tab. */
    val currentFrag: Fragment?
        get() = currentStack?.lastOrNull()

    /** Whether the current tab shows its root fragment. */
    val isRootFragment: Boolean
        get() = (currentStack?.size ?: 0) <= 1

    fun setRootFragments(rootFragments: List<Pair<MenuItem?, Fragment>>) {
        roots = rootFragments
        stacks = MutableList(rootFragments.size) { mutableListOf() }
    }

    /**
     * With [singleHistoryStack] all tabs share one history: a tab switch starts the new tab again
     * from its root and drops the stack of the tab left.
     */
    fun setSingleHistoryStack(singleHistoryStack: Boolean) {
        this.singleHistoryStack = singleHistoryStack
    }

    /** Switches to the tab of the item selected in [bottomNavigationView]. */
    fun setBottomNavigationView(bottomNavigationView: BottomNavigationView?) {
        bottomNavigationView?.setOnItemSelectedListener { item ->
            val index = rootFragments?.indexOfFirst { it.first?.itemId == item.itemId } ?: -1
            if (index >= 0 && index != currentTab) switchTab(index, null, null)
            index >= 0
        }
    }

    /**
     * Shows tab [index] with [fragments] pushed on its root, or, when [savedInstanceState] holds
     * the state saved by [onSaveInstanceState], the stacks as they were.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?, fragments: List<Fragment>) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_TAB) && restore(savedInstanceState)) {
            transactionListener?.onTabTransaction(currentFrag, currentTab)
            return
        }
        val roots = rootFragments ?: return
        currentTab = index
        tabHistory.clear()
        tabHistory.add(index)
        val stack = stacks[index]
        stack.clear()
        stack.add(roots[index].second)
        stack.addAll(fragments)
        transaction(null, pop = false) {
            fragmentManager.fragments.filter { it.id == containerId }.forEach { drop(it) }
            stack.forEachIndexed { i, fragment ->
                display(fragment)
                if (i < stack.size - 1) detach(fragment)
            }
        }
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentTab)
        outState.putIntegerArrayList(KEY_TAB_HISTORY, ArrayList(tabHistory))
        outState.putInt(KEY_TAG_COUNT, tagCount)
        outState.putInt(KEY_TAB_COUNT, stacks.size)
        stacks.forEachIndexed { i, stack -> outState.putStringArrayList(KEY_STACK + i, ArrayList(stack.mapNotNull { it.tag })) }
    }

    /**
     * Shows tab [index] (its root again when it is the current tab), first merging [args] into
     * the arguments of the tab's root fragment.
     */
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?, args: Bundle?) {
        val root = rootFragments?.getOrNull(index)?.second ?: throw IndexOutOfBoundsException("No tab at $index")
        if (args != null) {
            val arguments = root.arguments
            if (arguments == null) root.arguments = args else arguments.putAll(args)
        }
        if (index == currentTab && stacks[index].isNotEmpty()) {
            clearStack(transactionOptions)
            return
        }
        val left = currentStack.orEmpty().toList()
        val stack = stacks[index]
        transaction(transactionOptions, pop = false) {
            if (singleHistoryStack) {
                left.forEach { drop(it) }
                stacks[currentTab].clear()
            } else {
                left.lastOrNull()?.let { detach(it) }
            }
            if (stack.isEmpty()) stack.add(root)
            display(stack.last())
        }
        currentTab = index
        (navigationStrategy as? TabHistoryStrategy)?.takeUnless { switchingBack }?.record(tabHistory, index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions?) {
        pushFragments(listOf(fragment), transactionOptions)
    }

    fun <T : Fragment> pushFragment(fragmentClass: KClass<T>, args: Bundle?, transactionOptions: FragNavTransactionOptions?) {
        pushFragment(instantiate(fragmentClass, args), transactionOptions)
    }

    /** Pushes [fragments] in one transaction; the last one is shown. */
    fun <T : Fragment> pushFragments(fragments: List<T>, transactionOptions: FragNavTransactionOptions?) {
        val stack = stacks.getOrNull(currentTab) ?: throw IllegalStateException("No root fragments set")
        if (fragments.isEmpty()) return
        transaction(transactionOptions, pop = false) {
            stack.lastOrNull()?.let { detach(it) }
            fragments.forEachIndexed { i, fragment ->
                display(fragment)
                if (i < fragments.size - 1) detach(fragment)
            }
        }
        stack.addAll(fragments)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.PUSH)
    }

    /**
     * Pops the top fragment of the current tab. At the root of a tab, a tab history strategy goes
     * back to the tab shown before, or to [baseFragmentPosition]; otherwise, and when there is no
     * tab left to go back to, nothing can be popped: UnsupportedOperationException.
     * Returns false when no tab has been shown yet.
     */
    fun popFragment(transactionOptions: FragNavTransactionOptions?): Boolean {
        val stack = currentStack ?: return false
        if (stack.isEmpty()) return false
        if (stack.size > 1) {
            popFragments(1, transactionOptions)
            return true
        }
        val strategy = navigationStrategy as? TabHistoryStrategy
            ?: throw UnsupportedOperationException("The root fragment of a tab cannot be popped")
        val leaving = tabHistory.lastOrNull() == currentTab
        if (leaving) tabHistory.removeAt(tabHistory.lastIndex)
        val previous = tabHistory.lastOrNull()
        if (previous != null) {
            switchingBack = true
            try {
                strategy.fragNavSwitchController.switchTab(previous, transactionOptions)
                if (currentTab != previous) switchTab(previous, transactionOptions, null)
            } finally {
                switchingBack = false
            }
            return true
        }
        val base = baseFragmentPosition
        if (base != null && base != currentTab && base in stacks.indices) {
            switchTab(base, transactionOptions, null)
            return true
        }
        if (leaving) tabHistory.add(currentTab)
        throw UnsupportedOperationException("There is no tab to go back to from the root of tab $currentTab")
    }

    /**
     * Pops [popDepth] fragments off the current tab in one transaction; popping its root throws
     * UnsupportedOperationException.
     */
    fun popFragments(popDepth: Int) {
        popFragments(popDepth, null)
    }

    private fun popFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions?) {
        val stack = stacks.getOrNull(currentTab) ?: return
        if (popDepth <= 0) return
        if (popDepth >= stack.size) {
            throw UnsupportedOperationException("Popping $popDepth fragments would pop the root of tab $currentTab")
        }
        val popped = stack.subList(stack.size - popDepth, stack.size)
        transaction(transactionOptions, pop = true) {
            popped.forEach { drop(it) }
            display(stack[stack.size - popDepth - 1])
        }
        popped.clear()
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    /** Pops the current tab back to its root. */
    fun clearStack() {
        clearStack(null)
    }

    private fun clearStack(transactionOptions: FragNavTransactionOptions?) {
        val size = currentStack?.size ?: return
        if (size > 1) popFragments(size - 1, transactionOptions)
    }

    /** Puts [fragment] in place of the top fragment of the current tab. */
    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions?) {
        val stack = stacks.getOrNull(currentTab) ?: throw IllegalStateException("No root fragments set")
        val replaced = stack.removeLastOrNull()
        transaction(transactionOptions, pop = false) {
            replaced?.let { drop(it) }
            display(fragment)
        }
        stack.add(fragment)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.REPLACE)
    }

    fun <T : Fragment> replaceFragment(fragmentClass: KClass<T>, args: Bundle?, transactionOptions: FragNavTransactionOptions?) {
        replaceFragment(instantiate(fragmentClass, args), transactionOptions)
    }

    /**
     * How far below the top of the current tab the topmost fragment of [fragmentClass] lies: 0
     * for the top fragment, -1 when the tab holds none.
     */
    fun findFragmentDepth(fragmentClass: Class<*>): Int {
        val stack = currentStack ?: return -1
        val index = stack.indexOfLast { fragmentClass.isInstance(it) }
        return if (index < 0) -1 else stack.size - 1 - index
    }

    /** The fragment [depth] places below the top of the current tab, or null. */
    fun getFragmentAt(depth: Int): Fragment? {
        val stack = currentStack ?: return null
        return stack.getOrNull(stack.size - 1 - depth)
    }

    /** Dismisses the dialog fragments shown over the container and over its current fragment. */
    fun clearDialogFragment() {
        val managers = listOfNotNull(fragmentManager, currentFrag?.takeIf { it.isAdded }?.childFragmentManager)
        managers.flatMap { it.fragments }.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
    }

    private fun restore(state: Bundle): Boolean {
        val count = state.getInt(KEY_TAB_COUNT)
        if (count != stacks.size) return false
        tagCount = state.getInt(KEY_TAG_COUNT)
        stacks.forEachIndexed { i, stack ->
            stack.clear()
            state.getStringArrayList(KEY_STACK + i)?.mapNotNullTo(stack) { fragmentManager.findFragmentByTag(it) }
        }
        added.clear()
        stacks.forEach { added.addAll(it) }
        currentTab = state.getInt(KEY_CURRENT_TAB).coerceIn(0, count - 1)
        tabHistory.clear()
        tabHistory.addAll(state.getIntegerArrayList(KEY_TAB_HISTORY).orEmpty())
        if (stacks[currentTab].isEmpty()) {
            val root = rootFragments?.get(currentTab)?.second ?: return false
            stacks[currentTab].add(root)
            transaction(null, pop = false) { display(root) }
        }
        return true
    }

    private fun <T : Fragment> instantiate(fragmentClass: KClass<T>, args: Bundle?): Fragment {
        val fragment = fragmentManager.fragmentFactory.instantiate(fragmentClass.java.classLoader!!, fragmentClass.java.name)
        fragment.arguments = args
        return fragment
    }

    /** Attaches [fragment] when this controller added it before, else adds it to the container. */
    private fun FragmentTransaction.display(fragment: Fragment) {
        if (fragment in added) {
            attach(fragment)
        } else {
            add(containerId, fragment, fragment.javaClass.name + "#" + ++tagCount)
            added.add(fragment)
        }
    }

    private fun FragmentTransaction.drop(fragment: Fragment) {
        remove(fragment)
        added.remove(fragment)
    }

    /** Runs [block] in one transaction, animated with the options (or the default ones). */
    private inline fun transaction(options: FragNavTransactionOptions?, pop: Boolean, block: FragmentTransaction.() -> Unit) {
        val transaction = fragmentManager.beginTransaction()
        (options ?: defaultTransactionOptions)?.let {
            if (pop) transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
            else transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation)
        }
        transaction.block()
        transaction.commit()
    }

    private companion object {
        const val KEY_CURRENT_TAB = "fragnav.currentTab"
        const val KEY_TAB_HISTORY = "fragnav.tabHistory"
        const val KEY_TAG_COUNT = "fragnav.tagCount"
        const val KEY_TAB_COUNT = "fragnav.tabCount"
        const val KEY_STACK = "fragnav.stack."
    }
}
