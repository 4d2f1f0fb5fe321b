package com.callador.momentum.legacy.globals

import android.content.Context
import com.callador.momentum.R
import com.callador.momentum.legacy.model.ApiResultIntervention

/**
 * State shared by the legacy screens, kept for the life of the process.
 */
class Globals private constructor() {

    /** The POI (DAE) JSON as downloaded from the server (an ApiResultPoi), null until loaded. */
    var arPoi: String? = null

    /** The latest emergency search answer (JSON of an ApiResultInterventions), from the search service. */
    var arInterventions: String? = null

    /** The emergency the legacy screens show. */
    var arCurrentIntervention: ApiResultIntervention = ApiResultIntervention()

    /** Set once the search service answered at least once. */
    var isEmergencySearchUpdated: Boolean = false

    /** An emergency push arrived while logged out: the interventions open after login. */
    var isEmergencyPushActionPending: Boolean = false

    /**
     * True when this build shows the old (CMS) emergencies instead of the interventions
     * (R.bool.use_old_emergencies).
     */
    fun useOldEmergencies(context: Context?): Boolean =
        context?.resources?.getBoolean(R.bool.use_old_emergencies) ?: false

    companion object {
        private val instance = Globals()

        @JvmStatic
        fun getInstance(): Globals = instance
    }
}
