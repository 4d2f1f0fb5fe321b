package ch.callador.core.settings.engagement_management.use_case

/**
 * Whether the customer offers engagement management.
 */
interface EngagementManagementModuleEnabledUseCase {

    fun isEnabled(): Boolean
}
