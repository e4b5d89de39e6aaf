package com.`is`.android.views.guiding.data

import com.`is`.android.views.guiding.GuidingJourney

/* Repository that keeps in memory the current [GuidingJourney]
* Use the save/get methods to save or retrieve this [GuidingJourney] */
class GuidingRepository {

    private var guidingArg: GuidingJourney? = null

    /**
     * Passing null clears the stored journey, and each call replaces the previous one.
     */
    fun saveGuiding(guidingArg: GuidingJourney?) {
        this.guidingArg = guidingArg
    }

    fun getGuiding(): GuidingJourney? {
        return guidingArg
    }
}
