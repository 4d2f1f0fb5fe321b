package com.callador.momentum.engagement_management.timeframe.detail.events

/**
 * What the time frame editor tells its screen once the server accepted a change.
 */
enum class TimeFrameEvents {
    TIME_FRAME_SAVED,
    TIME_FRAME_DELETED
}
