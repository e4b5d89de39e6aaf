/*
 * A background intent service that reads an AvoidStop from the "AVOID_STOP" extra and passes it to
 * AvoidStopUseCase. onCreate loads the Koin module that supplies the use case, before the injected
 * field is first read.
 */
package com.calberio.route.domain

import android.content.Intent
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.core.util.services.CoroutineIntentService
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.route.koin.getAvoidStopModule
import org.koin.android.ext.android.inject

class AddAvoidStopService : CoroutineIntentService("AddAvoidStopService") {

    /**
     * Being lazy, the module load runs at most once per service instance, and reading it in
     * injectFeatures triggers it.
     */
    private val loadFeatures by lazy { tryLoadKoinModules(getAvoidStopModule()) }

    internal val avoidStop : AvoidStopUseCase by inject()

    private fun injectFeatures() {
        loadFeatures
    }

    override fun onCreate() {
        super.onCreate()
        injectFeatures()
    }

    override suspend fun onHandleIntent(intent: Intent?) {

        // An intent that is null or lacks the extra is ignored.
        intent?.getParcelableExtra<AvoidStop>("AVOID_STOP")?.let {
            avoidStop.invoke(it)
        }
    }

}
