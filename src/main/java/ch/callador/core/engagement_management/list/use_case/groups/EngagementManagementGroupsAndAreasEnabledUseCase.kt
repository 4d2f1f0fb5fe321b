package ch.callador.core.engagement_management.list.use_case.groups

/**
 * Whether the configuration offers choosing groups and areas for engagement profiles.
 */
interface EngagementManagementGroupsAndAreasEnabledUseCase {
    fun isGroupsAndAreasEnabled(): Boolean
}
