package ch.callador.core.engagement_management.detail.use_case

/**
 * Whether areas are chosen inside each group of an engagement profile rather than for the whole
 * profile.
 */
interface EngagementManagementAreasInGroupsUseCase {
    fun isAreasInGroupsEnabled(): Boolean
}
