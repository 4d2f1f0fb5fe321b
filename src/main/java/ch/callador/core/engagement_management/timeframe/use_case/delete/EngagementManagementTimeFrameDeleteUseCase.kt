/*
 * Deletes one saved time frame by its id.
 */
package ch.callador.core.engagement_management.timeframe.use_case.delete

interface EngagementManagementTimeFrameDeleteUseCase {
    suspend fun delete(timeFrameId: String)
}
