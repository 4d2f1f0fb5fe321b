package com.callador.momentum.intervention.attendees.realert.events

/**
 * One-shot events the realert screen reacts to.
 */
enum class RealertEvents {
    REALERT_SUCCEEDED
}
