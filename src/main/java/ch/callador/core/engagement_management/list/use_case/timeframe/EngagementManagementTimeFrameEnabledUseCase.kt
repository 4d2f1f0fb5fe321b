package ch.callador.core.engagement_management.list.use_case.timeframe

/**
 * Whether the configuration offers time frames.
 */
interface EngagementManagementTimeFrameEnabledUseCase {
    fun isTimeFrameEnabled(): Boolean
}
