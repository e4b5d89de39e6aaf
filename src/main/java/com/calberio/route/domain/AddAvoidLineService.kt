/*
 * A background intent service that reads an AvoidLine from the "AVOID_LINE" extra and passes it to
 * AvoidLineUseCase. onCreate loads the Koin module that supplies the use case, before the injected
 * field is first read.
 */
package com.calberio.route.domain

import android.content.Intent
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.core.util.services.CoroutineIntentService
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.route.koin.getAvoidLineModule
import org.koin.android.ext.android.inject

class AddAvoidLineService : CoroutineIntentService("AddAvoidLineService") {

    /**
     * Being lazy, the module load runs at most once per service instance, and reading it in
     * injectFeatures triggers it.
     */
    private val loadFeatures by lazy { tryLoadKoinModules(getAvoidLineModule()) }

    internal val addAvoidLine : AvoidLineUseCase by inject()

    private fun injectFeatures() {
        loadFeatures
    }

    override fun onCreate() {
        super.onCreate()
        injectFeatures()
    }

    override suspend fun onHandleIntent(intent: Intent?) {

        // An intent that is null or lacks the extra is ignored.
        intent?.getParcelableExtra<AvoidLine>("AVOID_LINE")?.let {
            addAvoidLine.invoke(it)
        }
    }

}
