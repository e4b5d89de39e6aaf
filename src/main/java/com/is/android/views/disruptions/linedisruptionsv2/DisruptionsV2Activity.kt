/*
 * Hosts a LineDisruptionsV2Fragment in a toolbar screen fed from intent extras. The companion
 * builds the intent with the time filter flag, the parcelable disruptions and an optional title.
 * onCreate reads these lazily, sets the title when one is given, and adds the fragment only if the
 * container is empty. Up navigation finishes with RESULT_OK.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.`is`.android.R
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.BaseActivity

class DisruptionsV2Activity : BaseActivity() {
    private var lineDisruptionsV2Fragment: LineDisruptionsV2Fragment? = null

    /**
     * Reads false when the intent or its extras are missing, and also when the key is absent.
     */
    private val timeFilterCurrent by lazy { intent?.extras?.getBoolean(INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT) ?: false }
    /**
     * Null when not supplied, and passed to the fragment as is.
     */
    private val disruptions: TimeSortedLinesDisruptions? by lazy { intent?.extras?.getParcelable(INTENT_LINE_DISRUPTIONS) }
    private val actTitle by lazy { intent?.extras?.getString(INTENT_ACTIVITY_TITLE) }

    companion object {
        const val INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT = "time_filter_current"
        const val INTENT_LINE_DISRUPTIONS = "disruptions"
        const val INTENT_ACTIVITY_TITLE = "title"

        fun launchActivity(context: Context, current: Boolean, disruptions: TimeSortedLinesDisruptions, title: String? = null) {
            context.startActivity(getIntent(context, current, disruptions, title))
        }

        fun getIntent(context: Context, current: Boolean, disruptions: TimeSortedLinesDisruptions, title: String? = null): Intent {
             return Intent(context, DisruptionsV2Activity::class.java).apply {
                 putExtra(INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT, current)
                 putExtra(INTENT_LINE_DISRUPTIONS, disruptions)
                 putExtra(INTENT_ACTIVITY_TITLE, title)
             }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.disruptions_v2_activity)

        Tools.configureToolbar(this, R.id.toolbar)
        // With no title extra, the toolbar keeps its default title.
        actTitle?.let { title = it }


        // After recreation the fragment manager has already restored the fragment in the
        // container, so it is reused rather than added a second time.
        lineDisruptionsV2Fragment = supportFragmentManager.findFragmentById(R.id.container) as LineDisruptionsV2Fragment?

        if (lineDisruptionsV2Fragment == null) {
            // Only the time filter and the disruptions come from the intent; the other arguments
            // are fixed.
            lineDisruptionsV2Fragment = LineDisruptionsV2Fragment.newInstance(
                null,
                timeFilterCurrent,
                true,
                disruptions,
                null,
                false
            )

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, lineDisruptionsV2Fragment!!)
                .commit()
        }
    }


    /**
     * Only the Up/home item is handled here; any other item goes to the base activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            setResult(Activity.RESULT_OK)
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
