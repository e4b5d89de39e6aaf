package com.calberio.navigation.bottomsheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.calberio.log.Timber
import kotlin.reflect.KClass

@Suppress("TooManyFunctions", "UnsafeCallOnNullableType", "UnnecessaryParentheses")
class BottomSheetNavigation(private val manager: FragmentManager, val containerViewId: Int) : ViewModelStoreOwner {

    /**
     * Fragment actuellement affiché.
     */
    var currentFragment: Fragment? = null
        private set

    /**
     * Kept parallel to fragmentStack: the tag at position i identifies the fragment at position i,
     * so goTo can map a tag to an index.
     */
    private val fragmentStackTags = mutableListOf<String>()

    /**
     * Liste de fragments du BottomSheet.
     */
    private val fragmentStack = mutableListOf<Fragment>()
    /**
     * Fragments shown with forward(fragment) outside the flow; back() drops them all at once and
     * returns to the flow fragment at index.
     */
    private val nonFlowfragmentStack = mutableListOf<Fragment>()

    /**
     * Index du fragment actuel dans la stack.
     */
    private var index = -1

    private val mViewModelStore = ViewModelStore()
    /**
     * Owned by the sheet and cleared in clear(), so view models scoped here live exactly as long
     * as the flow.
     */
    override val viewModelStore: ViewModelStore get() = mViewModelStore

    /* Flow */
    /**
     * Commence un nouveau flow avec les classes de fragments données.
     * @param frags Liste de classes de fragments.
     * @return Le premier fragment du flow.
     */
    fun flowWithFragmentClass(frags: List<KClass<out Fragment>>): Fragment? {
        clear()
        frags.forEach {
            fragment(it)
        }
        // Throws if frags is empty, because index becomes 0 on an empty stack.
        return add(fragmentStack[++index])
    }

    /**
     * Commence un nouveau flow avec les fragments donnés.
     * @param frags Liste de fragments.
     * @return Le premier fragment du flow.
     */
    fun startFlow(frags: List<Fragment>): Fragment? {
        clear()
        frags.forEach {
            fragment(it)
        }
        return add(fragmentStack[++index])
    }

    /**
     * Ajoute de nouveaux fragments au flow en cours.
     * Attention il faut déclarer les fragments à la suite un par un.
     * @param frags Classes des fragments a ajouter.
     * @return Le prochain Fragment.
     */
    fun addToCurrentFlowWithFragmentClass(frags: List<KClass<out Fragment>>): Fragment? {
        frags.forEach {
            fragment(it)
        }
        return forward()
    }

    /**
     * Ajoute un nouveau fragment au flow en cours.
     * @param fragment Fragment a ajouter.
     * @return Le prochain Fragment.
     */
    fun addToCurrentFlow(fragment: Fragment): Fragment? {
        return if (fragment(fragment)) {
            // An already listed fragment is navigated to instead of appending a duplicate.
            goTo(fragment)
        } else {
            forward()
        }
    }

    /**
     * Ajoute une liste fragments au flow en cours.
     * Attention il faut déclarer les fragments à la suite un par un.
     * @param frags Liste de fragments a ajouter.
     * @return Le prochain Fragment.
     */
    fun addListToCurrentFlow(frags: List<Fragment>): Fragment? {
        var first: Boolean? = null
        var next: List<Fragment> = frags
        // Only the first fragment's result decides between jumping to it and moving forward by
        // one.
        next.forEach {
            if (first == null) {
                first = fragment(it)
            } else {
                fragment(it)
            }
        }

        return if (first == true) {
            goTo(next[0])
        } else {
            forward()
        }
    }

    /**
     * Liste des fragments fermable du flow.
     * @return Liste de fragemnts.
     */
    fun getCloseableFragmentsInFlow(): List<CloseableFlowFragment> {
        val closeables = mutableListOf<CloseableFlowFragment>()
        fragmentStack.forEach {
            if (it is CloseableFlowFragment) {
                closeables.add(it)
            }
        }
        return closeables
    }

    /**
     * Navigue vers le fragment fragmentClass s'il est dans le flow.
     * @param fragment Fragment vers lequel naviguer.
     * @return Le fragment actuellement affiché.
     */
    fun goTo(fragment: Fragment): Fragment? {
        // Must build the same tag as fragment() and getFragTag(); if the tag is not in the list,
        // indexOf gives -1 and the lookup throws.
        val tag = if (fragment is MultipleInstanceFlowFragment) {
            fragment::class.java.name + fragment.instanceTag
        } else {
            fragment::class.java.name
        }
        val newIndex = fragmentStackTags.indexOf(tag)
        index = newIndex
        return add(fragmentStack[index])
    }

    /* Add Fragments */
    /**
     * Créé un fragment et l'ajoute à la liste des fragments s'il n'y est pas déjà.
     * @param fragmentClass Classe du fragment à ajouter.
     * @return true si le fragment était déjà dans la liste.
     */
    fun <T : Fragment> fragment(fragmentClass: KClass<out T>): Boolean {
        // A KClass is never a MultipleInstanceFlowFragment instance, so classes always get the
        // bare class name as tag.
        val tag = if (fragmentClass is MultipleInstanceFlowFragment) {
            fragmentClass.java.name + fragmentClass.instanceTag
        } else {
            fragmentClass.java.name
        }
        // Reuses a fragment the manager still holds under this tag, for example after recreation,
        // instead of creating a new one.
        var fragment = manager.findFragmentByTag(tag) ?: fragmentClass.java.newInstance()
        if (fragmentStackTags.contains(tag)) return true
        fragmentStackTags.add(tag)
        fragmentStack.add(fragment)
        return false
    }

    /**
     * Ajoute un fragment à la liste des fragments s'il n'y est pas déjà.
     * @param frag Fragment à ajouter.
     * @return true si le fragment était déjà dans la liste.
     */
    fun fragment(frag: Fragment): Boolean {
        val tag = if (frag is MultipleInstanceFlowFragment) {
            frag::class.java.name + frag.instanceTag
        } else {
            frag::class.java.name
        }
        // A fragment the manager already holds under this tag takes precedence over the passed
        // instance.
        var fragment = manager.findFragmentByTag(tag) ?: frag
        if (fragmentStackTags.contains(tag)) return true
        fragmentStackTags.add(tag)
        fragmentStack.add(fragment)
        return false
    }

    /**
     * Display fragment into the container.
     * @param fragment Fragment to display.
     * @return Fragment displayed.
     */
    private fun add(fragment: Fragment): Fragment? {
        val ft = manager.beginTransaction()
        // Navigation is handled by the stacks here, so system back must not pop these
        // transactions.
        ft.disallowAddToBackStack()

        currentFragment?.let {
            ft.hide(it)
        }

        // Hidden fragments stay attached; showing them again keeps their state instead of adding a
        // second copy.
        if (manager.fragments.contains(fragment)) { // Fragment already in FragmentManager
            ft.show(fragment)
        } else {
            ft.add(containerViewId, fragment, getFragTag(fragment))
        }
        currentFragment = fragment
        // Committed synchronously so currentFragment and the manager agree when this returns.
        ft.commitNow()
        return currentFragment
    }

    /**
     * Ajoute un fragment à la stack de fragments de BottomSheet.
     * @param fragment Fragment to add.
     * @return Le fragment ajouté.
     */
    fun forward(fragment: Fragment): Fragment? {
        nonFlowfragmentStack.add(fragment)
        return add(fragment)
    }

    /**
     * True also when the stack is empty (index -1 >= -1).
     */
    fun isLast() = index >= fragmentStack.size - 1

    /**
     * Navigue au fragment d'après.
     * @return Le prochain fragment du BottomSheet.
     */
    fun forward(): Fragment? {

        if (index >= (fragmentStack.size - 1)) {
            // Moving past the last fragment ends the whole flow; callers then get null.
            clear()
        } else {
            add(fragmentStack[++index])
        }

        return currentFragment
    }

    /**
     * Navigue vers le fragment précédent.
     * @return le fragment précédent si trouvé.
     */
    fun back(): Fragment? {
        val ft = manager.beginTransaction()
        ft.disallowAddToBackStack()

        currentFragment?.let {
            ft.hide(it)
        }

        if (nonFlowfragmentStack.isNotEmpty()) {
            if (fragmentStack.isEmpty()) {
                // Out-of-flow fragments without a flow behind them close the sheet entirely.
                clear()
            } else {
                nonFlowfragmentStack.clear()
                currentFragment = fragmentStack[index]
                currentFragment?.let {
                    ft.show(it)
                }
            }
        } else {
            // Going back before the first fragment (index becomes -1) clears the flow.
            index--
            if (fragmentStack.isNotEmpty()) {
                if (index >= 0) {
                    currentFragment = fragmentStack[index]
                    currentFragment?.let {
                        ft.show(it)
                    }
                } else {
                    clear()
                }
            }
        }
        ft.commitNow()
        return currentFragment
    }

    fun clear() {
        val ft = manager.beginTransaction()
        fragmentStack.forEach {
            ft.remove(it)
        }
        nonFlowfragmentStack.forEach {
            ft.remove(it)
        }

        // Done before the lists are emptied so removal still sees every fragment.
        safeCommit(ft)
        fragmentStackTags.clear()
        fragmentStack.clear()
        nonFlowfragmentStack.clear()
        index = -1
        currentFragment = null
        mViewModelStore.clear()
    }

    /**
     * Supprime les prochians fragments du flow.
     */
    fun clearNext() {
        val ft = manager.beginTransaction()
        val frags = mutableListOf<Fragment>()
        fragmentStack.forEachIndexed { i, fragment ->
            if (i > index) {
                frags.add(fragment)
                ft.remove(fragment)
            }
        }
        // Out-of-flow fragments lie over the flow fragment at index, so all of them come after it.
        nonFlowfragmentStack.forEach { fragment ->
            frags.add(fragment)
            ft.remove(fragment)
        }

        safeCommit(ft)
        val fragments = fragmentStack.filter { !frags.contains(it) }
        fragmentStack.clear()
        fragmentStack.addAll(fragments)

        val nonFlowFragments = nonFlowfragmentStack.filter { !frags.contains(it) }
        nonFlowfragmentStack.clear()
        nonFlowfragmentStack.addAll(nonFlowFragments)

        // Tags are recomputed so fragmentStackTags stays aligned with the trimmed fragmentStack.
        val tags = frags.map {
            getFragTag(it)
        }
        val remainingTags = fragmentStackTags.filter { !tags.contains(it) }
        fragmentStackTags.clear()
        fragmentStackTags.addAll(remainingTags)
    }

    /**
     * Find and returns a fragment by its class name if that fragment is managed by the FragmentManager.
     * @param tag Class name of the Fragment to find
     * @return A Fragment if found otherwise null.
     */
    fun findFragment(tag: String): Fragment? {
        return manager.fragments.firstOrNull {
            it.javaClass.name == tag
        }
    }

    private fun getFragTag(it: Fragment) = if (it is MultipleInstanceFlowFragment) {
        it::class.java.name + it.instanceTag
    } else {
        it::class.java.name
    }

    /**
     * Falls back to a state-loss commit when commitNow throws, for example after state was saved;
     * a repeated commit is only logged at debug level.
     */
    private fun safeCommit(ft: FragmentTransaction) {
        try {
            ft.commitNow()
        } catch (e: Exception) {
            try {
                Timber.d(e)
                ft.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                if (e.message == "commit already called") {
                    Timber.d(e)
                } else {
                    Timber.e(e)
                }
            }
        }
    }
}
