/*
 * Base activity that forwards its lifecycle events to a list of behaviours, shows an offline
 * banner when connectivity drops, and starts other screens through implicit intents. Connectivity
 * changes arrive either through onNetworkChanged or through the NetworkState live data, and both
 * paths go to showOfflineView. showOfflineView builds the banner container lazily. The activity is
 * registered on EventBus only between onStart and onStop. getIntentOrDefault and
 * resolveIntentOrDefault build an action from the package name and a suffix, and fall back to an
 * explicit class when no activity handles it.
 */
package com.`is`.android.views.base

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import com.calberio.core.util.CoreActivity
import com.calberio.core.util.NetworkState
import com.calberio.sdk.tools.KeyboardTools
import com.`is`.android.components.view.offline.OfflineViewContainer
import com.`is`.android.tools.NavigationTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.MainCalbeRio
import de.greenrobot.event.EventBus

open class BaseActivity : CoreActivity(), NetworkChanged {

    /**
     * Notified in list order of CREATE, START, RESUME and DESTROY, then emptied after DESTROY.
     */
    private val behaviours: MutableList<BaseActivityBehaviour> = ArrayList()

    protected var currentFragment: Fragment? = null
    protected var offlineViewContainer: OfflineViewContainer? = null

    override fun onNetworkChanged(hasConnectivity: Boolean) {
        showOfflineView(!hasConnectivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (OfflineViewContainer.isOfflineViewEnabled()) {
            // The observer is tied to this activity's lifecycle. An isOnline value of false shows
            // the banner.
            NetworkState.Listen(this, this.lifecycle).networkLiveData.observe(this) { isOnline->
                showOfflineView(isOnline.not());
            }
        }
        behaviours.forEach {
            it.onActivityEvent(BaseActivityState.CREATE)
        }
    }

    override fun onStart() {
        super.onStart()
        behaviours.forEach {
            it.onActivityEvent(BaseActivityState.START)
        }
        // Registration comes after behaviours receive START, and onStop undoes it, so events are
        // delivered only while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Gives EventBus a subscriber method that follows its onEvent naming, which register looks for
     * on this class.
     */
    fun onEventMainThread(whatwhat: Void) {

    }

    override fun finish() {
        KeyboardTools.hideKeyboard(this)
        super.finish()
    }

    protected open fun showOfflineView(show: Boolean) {
        if (!OfflineViewContainer.isOfflineViewEnabled()) {
            return;
        }
        // The container is created only the first time the banner must be shown. A hide request
        // before then does nothing, because of the safe call below.
        if (offlineViewContainer == null && show) {
            offlineViewContainer = OfflineViewContainer
                .Builder(this)
                .build()
        }
        offlineViewContainer?.showOfflineBanner(show, true)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItemCount = menu.size()
        if (menuItemCount > 0) {
            var i = 0
            while (i < menuItemCount) {
                val item = menu.getItem(i)
                // Null and hidden items are left untouched, and every visible item is styled by
                // Tools before the default preparation runs.
                if (item != null && item.isVisible) {
                    Tools.configureMenuItem(this, item)
                }
                i++
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        behaviours.forEach {
            it.onActivityEvent(BaseActivityState.RESUME)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onDestroy() {
        behaviours.forEach {
            it.onActivityEvent(BaseActivityState.DESTROY)
        }
        // Cleared after DESTROY has been sent, so no behaviour is notified again by this activity.
        removeBehaviours()
        super.onDestroy()
    }

    protected fun removeBehaviours() {
        behaviours.clear()
    }

    open fun switchFragment(fragment: Fragment) {
        switchFragment(fragment, false)
    }

    fun switchFragment(fragment: Fragment, addToBackStack: Boolean) {
        NavigationTools.displayNewView(this, fragment, addToBackStack)
        currentFragment = fragment
    }

    protected fun showHome() {
        Tools.hideKeyboard(this)
        // Starts the main screen, resolved from the MAIN action or falling back to MainCalbeRio,
        // then closes this activity.
        resolveIntentOrDefault("MAIN", MainCalbeRio::class.java)
        finish()
    }

    @JvmOverloads
    fun <T:BaseActivity> getIntentOrDefault(suffix:String = "MAIN", defaultActivityParam: Class<T>? = null): Intent {
        // Unchecked cast; with no default given, MainCalbeRio is used whatever T is.
        val defaultActivity = defaultActivityParam ?: MainCalbeRio::class.java as Class<T>
        val packageManager = packageManager
        // For a package named p and the suffix MAIN, the action is "p.MAIN". If no activity
        // resolves it, an explicit intent to the default class is used instead.
        var intent = Intent("${packageName}.$suffix")
        if (intent.resolveActivity(packageManager) == null) {
            intent = Intent(this, defaultActivity)
        }
        // Assigning flags replaces any earlier ones. CLEAR_TOP reuses an existing instance of the
        // target in the task and removes the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val initialIntent = getIntent()
        if(initialIntent != null ) {
            // Extras from the intent that launched this activity are copied, so the next screen
            // receives the same arguments.
            val bundle = initialIntent.extras
            if ( bundle != null) {
                intent.putExtras(bundle)
            }
        }
        return intent
    }

    protected fun <T:BaseActivity> resolveIntentOrDefault(suffix:String, defaultActivity:Class<T>) {
        val packageManager = packageManager
        val intent = Intent("$packageName.$suffix")
        // Unlike getIntentOrDefault, this sets no flags and copies no extras.
        startActivity(
            if (intent.resolveActivity(packageManager) == null) {
                Intent(this, defaultActivity)
            } else {
                intent
            })
    }
}
