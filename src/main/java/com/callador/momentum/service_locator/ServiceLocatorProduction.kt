package com.callador.momentum.service_locator

import android.content.Context

import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.client.factory.ApiClientFactory
import ch.callador.api.areas.repository.ApiAreasRepository
import ch.callador.api.areas.repository.ApiTimeFrameGroupAreasRepository
import ch.callador.api.background_location.repository.ApiBackgroundLocationRepository
import ch.callador.api.collaborators.repository.ApiCollaboratorsRepository
import ch.callador.api.configuration.cache.ConfigurationCacheImpl
import ch.callador.api.configuration.repository.ApiAppNavigationConfigurationRepository
import ch.callador.api.configuration.repository.ApiConfigurationRepository
import ch.callador.api.configuration.repository.ApiDirectionsConfigurationRepository
import ch.callador.api.configuration.repository.ApiEngagementConfigurationRepository
import ch.callador.api.device.settings.repository.ApiDeviceSettingsRepository
import ch.callador.api.emergency_numbers.repository.ApiEmergencyNumbersRepository
import ch.callador.api.engagement_profiles.areas.repository.ApiEngagementProfileGroupSelectedAreasRepository
import ch.callador.api.engagement_profiles.areas.repository.ApiEngagementProfileSelectedAreasRepository
import ch.callador.api.engagement_profiles.groups.repository.ApiEngagementProfileSelectedGroupsRepository
import ch.callador.api.engagement_profiles.profiles.repository.ApiEngagementProfileRepository
import ch.callador.api.groups.repository.ApiGroupsRepository
import ch.callador.api.groups.repository.ApiTimeFramesGroupsRepository
import ch.callador.api.intervention.attendees.repository.ApiAttendeesRepository
import ch.callador.api.intervention.attendees.repository.ApiAttendeesStatusRepository
import ch.callador.api.intervention.detail.repository.ApiInterventionDetailRepository
import ch.callador.api.intervention.list.repository.ApiInterventionsRepository
import ch.callador.api.intervention.resolvers.repository.ApiResolversRepository
import ch.callador.api.notifications.repository.ApiNotificationsRepository
import ch.callador.api.shared.repository.ApiSharedCustomersRepository
import ch.callador.api.timeframe.repository.ApiEngagementManagementTimeFrameRepository
import ch.callador.api.user.authentication.repository.ApiAuthenticationRepository
import ch.callador.api.user.logout.repository.ApiLogoutRepository
import ch.callador.api.user.profile.ApiUserProfileProfileRepository
import ch.callador.api.user_distance.repository.ApiRoutesRepository
import ch.callador.core.background_location.sender.LocationSender
import ch.callador.core.background_location.use_case.last_sent_position.observe.BackgroundLocationLastSentPositionDateObserveUseCaseImpl
import ch.callador.core.background_location.use_case.last_sent_position.save.BackgroundLocationLastSentPositionSaveUseCaseImpl
import ch.callador.core.configuration.repository.AppNavigationConfigurationRepository
import ch.callador.core.configuration.repository.DirectionsConfigurationRepository
import ch.callador.core.configuration.repository.EngagementConfigurationRepository
import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCaseImpl
import ch.callador.core.configuration.use_case.map.ConfigurationMapTypeUseCaseImpl
import ch.callador.core.configuration.use_case.update.ConfigurationUpdateUseCaseImpl
import ch.callador.core.dashboard.repository.CustomerWidgetsRepository
import ch.callador.core.dashboard.use_case.EnabledWidgetsUseCase
import ch.callador.core.dashboard.use_case.EnabledWidgetsUseCaseImpl
import ch.callador.core.emergency_numbers.use_case.EmergencyNumbersUseCaseImpl
import ch.callador.core.engagement_management.areas.repository.timeframe.EngagementProfileTimeFrameSelectedAreasRepository
import ch.callador.core.engagement_management.areas.use_case.AreasUseCaseImpl
import ch.callador.core.engagement_management.detail.use_case.EngagementManagementAreasInGroupsUseCaseImpl
import ch.callador.core.engagement_management.groups.repository.timeframe.EngagementProfileTimeFrameSelectedGroupsRepository
import ch.callador.core.engagement_management.groups.use_case.GroupsUseCaseImpl
import ch.callador.core.engagement_management.list.use_case.groups.EngagementManagementGroupsAndAreasEnabledUseCaseImpl
import ch.callador.core.engagement_management.list.use_case.profiles.EngagementProfileUseCaseImpl
import ch.callador.core.engagement_management.list.use_case.timeframe.EngagementManagementTimeFrameEnabledUseCaseImpl
import ch.callador.core.engagement_management.timeframe.areas.use_case.TimeFrameAreasUseCaseImpl
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementCanCreateTimeFramesUseCaseImpl
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCase
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCaseImpl
import ch.callador.core.engagement_management.timeframe.use_case.delete.EngagementManagementTimeFrameDeleteUseCaseImpl
import ch.callador.core.engagement_management.timeframe.use_case.get.EngagementManagementTimeFramesUseCaseImpl
import ch.callador.core.engagement_management.timeframe.use_case.saving.EngagementManagementTimeFrameCreateUseCase
import ch.callador.core.engagement_management.timeframe.use_case.saving.EngagementManagementTimeFrameEditUseCase
import ch.callador.core.filters.attendees.use_case.AttendeesFiltersUseCase
import ch.callador.core.filters.interventions.use_case.InterventionsFiltersUseCase
import ch.callador.core.generic.device.settings.use_case.DeviceSettingsSendUseCaseImpl
import ch.callador.core.generic.validators.settings.device.background_data.DataBackgroundUsageValidator
import ch.callador.core.generic.validators.settings.device.battery.PowerSaveModeValidator
import ch.callador.core.generic.validators.settings.device.battery.UnrestrictedBatteryUsageValidator
import ch.callador.core.generic.validators.settings.device.location_service.DeviceLocationServiceStatusValidator
import ch.callador.core.generic.validators.settings.permissions.LocationPermissionsValidator
import ch.callador.core.geofence.GeofenceAreaManager
import ch.callador.core.intervention.attendees.interventions.use_case.EventInterventionsUseCaseImpl
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCaseImpl
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository
import ch.callador.core.intervention.attendees.use_case.RealertAttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.RealertAttendeesUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees.InterventionAttendeesUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_actions.CheckedAttendeesActionsUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_actions.SelectedAttendeeActionsUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_check.AttendeesCheckUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_check.CheckedAttendeesUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_selection.AttendeesSelectionUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_selection.SelectedAttendeeUseCaseImpl
import ch.callador.core.intervention.attendees.use_case.attendees_status.AttendeesChangeStatusUseCaseImpl
import ch.callador.core.intervention.creation.use_case.CreateInterventionUseCase
import ch.callador.core.intervention.creation.use_case.CreateInterventionUseCaseImpl
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository
import ch.callador.core.intervention.detail.repository.InterventionDetailStorageRepository
import ch.callador.core.intervention.detail.use_case.InterventionDetailStorageUseCase
import ch.callador.core.intervention.detail.use_case.InterventionDetailStorageUseCaseImpl
import ch.callador.core.intervention.detail.use_case.InterventionDetailUseCaseImpl
import ch.callador.core.intervention.list.use_case.InterventionsUseCaseImpl
import ch.callador.core.intervention.resolvers.model.AlertableResolversSelectionImpl
import ch.callador.core.intervention.resolvers.use_case.AlertResolversUseCase
import ch.callador.core.intervention.resolvers.use_case.AlertResolversUseCaseImpl
import ch.callador.core.intervention.resolvers.use_case.GetAlertableResolversUseCase
import ch.callador.core.intervention.resolvers.use_case.GetAlertableResolversUseCaseImpl
import ch.callador.core.intervention.routes.service.BaseRoutesService
import ch.callador.core.intervention.routes.use_case.GetInterventionRouteUseCaseImpl
import ch.callador.core.intervention.status.repository.InterventionStatusRepositoryImpl
import ch.callador.core.intervention.transports.use_case.TransportsFetchUseCaseImpl
import ch.callador.core.intervention.user_status.use_case.InterventionUserStatusHeaderUseCaseImpl
import ch.callador.core.notifications.use_case.NotificationsUseCaseImpl
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.shared.SharedInstances
import ch.callador.core.settings.engagement_management.use_case.EngagementManagementModuleEnabledUseCaseImpl
import ch.callador.core.settings.notifications.escalation.use_case.NotificationEscalationModuleEnabledUseCaseImpl
import ch.callador.core.settings.notifications.main.use_case.SettingsNotificationUseCaseImpl
import ch.callador.core.settings.notifications.tones.use_case.SettingsNotificationsTonesUseCaseImpl
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository
import ch.callador.core.shared.repository.SharedCustomersRepository
import ch.callador.core.shared.use_case.SharedCustomersUseCase
import ch.callador.core.shared.use_case.SharedCustomersUseCaseImpl
import ch.callador.core.user.authentication.shared.SharedAuthenticationUseCaseImpl
import ch.callador.core.user.authentication.shared.SharedCustomerHostSelectionUseCase
import ch.callador.core.user.authentication.shared.SharedCustomerHostSelectionUseCaseImpl
import ch.callador.core.user.authentication.use_case.AuthenticationUseCase
import ch.callador.core.user.authentication.use_case.AuthenticationUseCaseImpl
import ch.callador.core.user.authentication.use_case.AutomaticAuthenticationUseCase
import ch.callador.core.user.authentication.use_case.AutomaticAuthenticationUseCaseImpl
import ch.callador.core.user.authentication.use_case.IsUserAuthenticatedUseCaseImpl
import ch.callador.core.user.engagement_management.use_case.UserProfileEngagementManagementUseCaseImpl
import ch.callador.core.user.escalation.use_case.UserProfileEscalationUseCaseImpl
import ch.callador.core.user.picket.use_case.UserProfilePicketUseCaseImpl
import ch.callador.core.user.profile.repository.UserProfileStoreRepository
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationIsActiveUseCaseImpl
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationParametersUseCaseImpl
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationStatusUseCaseImpl
import ch.callador.core.user.profile.use_case.UserProfileFetchUseCaseImpl
import ch.callador.lib_device.ServiceLocatorDeviceProduction
import ch.callador.lib_device.notifications.permissions.NotificationsPermissionsImpl
import ch.callador.lib_information.ApplicationInformationImpl
import ch.callador.lib_information.DeviceInformationImpl
import ch.callador.lib_information.OperatingSystemInformationImpl
import ch.callador.lib_location.geofence.GeofenceAreaManagerImpl
import ch.callador.lib_location.service.InAppLocationService
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import ch.callador.lib_storage.authorization.SharedPreferencesAuthorizationRepository
import ch.callador.lib_storage.dashboard.LocalCustomerWidgetsRepository
import ch.callador.lib_storage.filters.repository.StorageAttendeesActiveFiltersRepository
import ch.callador.lib_storage.filters.repository.StorageInterventionsActiveFiltersRepository
import ch.callador.lib_storage.intervention.details.repository.StorageInterventionsDetailsRepository
import ch.callador.lib_storage.location.geofence.SharedPreferencesGeofenceRepository
import ch.callador.lib_storage.location.last_sent_position.SharedPreferencesBackgroundLocationLastSentPositionRepository
import ch.callador.lib_storage.shared.repository.SharedPreferencesSharedCustomerHostSelectionStorageRepository
import ch.callador.lib_storage.tones.SharedPreferencesNotificationsTonesRepository
import ch.callador.lib_storage.user.profile.repository.SharedPreferencesUserProfileStoreRepository

import com.callador.momentum.R
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.national.location.sender.NationalLocationSender
import com.callador.momentum.login.regular.repository.IsAuthenticatedRepositoryImpl
import com.callador.momentum.login.regular.tasks.AfterAuthenticationTasksImpl
import com.callador.momentum.logout.tasks.AfterLogoutTasksImpl
import com.callador.momentum.logout.use_case.AutomaticLogoutUseCase
import com.callador.momentum.logout.use_case.LogoutUseCaseImpl
import com.callador.momentum.service.continuous_current_location.sender.ContinuousCurrentLocationSender
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationStarter
import com.callador.momentum.service.geofence.intent.GeofencePendingIntentImpl

/**
 * Provides all dependencies used by the application
 */
internal object ServiceLocatorProduction : ServiceLocator {
    /*********
     * Filters
     */

    /**
     * Use case with all operations involved in filter interventions
     */
    override fun getInterventionsFiltersUseCase(context: Context): InterventionsFiltersUseCase {
        // Each call builds its own StorageInterventionsActiveFiltersRepository, and
        // getInterventionsUseCase builds another. The filters use case and the list use case
        // therefore hold separate instances built from the same context.
        return InterventionsFiltersUseCase(
            getInterventionStatusRepository(),
            getAreasRepository(context),
            getInterventionsActiveFiltersRepository(context)
        )
    }

    /**
     * Api repository for the get intervention areas call
     */
    override fun getAreasRepository(context: Context): ApiAreasRepository {
        return ApiAreasRepository(getAuthorizationApiClient(context))
    }

    /**
     * Storage repository for the active filters of the interventions list
     */
    override fun getInterventionsActiveFiltersRepository(context: Context): StorageInterventionsActiveFiltersRepository {
        return StorageInterventionsActiveFiltersRepository(context)
    }

    /**
     * Static repository for the available status
     */
    override fun getInterventionStatusRepository(): InterventionStatusRepositoryImpl {
        return InterventionStatusRepositoryImpl()
    }

    /**
     * Use case with all operations involved in filter attendees
     */
    override fun getAttendeesFiltersUseCase(context: Context, interventionId: Int): AttendeesFiltersUseCase {
        // The active filters repository comes from the SharedInstances path, the same one the
        // attendee use cases use. interventionId is also passed to the use case itself, in
        // addition to the repositories built with it.
        return AttendeesFiltersUseCase(
            getAttendeeStatusRepository(context, interventionId),
            getAttendeesActiveFiltersRepositorySharedInstance(context, interventionId),
            interventionId
        )
    }

    /**
     * Use case with all operations involved in the groups of an engagement profile
     */
    override fun getGroupsUseCase(context: Context, engagementProfileUuid: String): GroupsUseCaseImpl {
        return GroupsUseCaseImpl(
            getGroupsRepository(context),
            getEngagementProfileGroupsRepository(context, engagementProfileUuid)
        )
    }

    /**
     * Use case with all operations involved in the groups of the time-frame being edited
     */
    override fun getTimeFrameGroupsUseCase(context: Context): GroupsUseCaseImpl {
        // This GroupsUseCaseImpl is tied to the time-frame being edited rather than to an
        // engagement profile. Building it reads the time-frame structure, so it is only valid
        // after the structure has been initialized.
        return GroupsUseCaseImpl(
            getTimeFramesGroupsRepository(context),
            getTimeFrameSelectedGroupsRepository()
        )
    }

    /**
     * Api repository for the get groups call
     */
    override fun getGroupsRepository(context: Context): ApiGroupsRepository {
        return ApiGroupsRepository(getAuthorizationApiClient(context))
    }

    /**
     * Api repository for the selected groups of an engagement profile
     */
    override fun getEngagementProfileGroupsRepository(context: Context, engagementProfileUuid: String): ApiEngagementProfileSelectedGroupsRepository {
        return ApiEngagementProfileSelectedGroupsRepository(getAuthorizationApiClient(context), engagementProfileUuid)
    }

    /**
     * Repository for the selected groups of the time-frame being edited
     */
    override fun getTimeFrameSelectedGroupsRepository(): EngagementProfileTimeFrameSelectedGroupsRepository {
        // The time-frame selected groups repository reads the structure through getInstance, not
        // initInstance. getEngagementManagementTimeFrameStructureUseCase must therefore have been
        // called earlier in the same flow, as the comment on
        // getEngagementManagementTimeFrameAlreadyCreatedStructureUseCase requires.
        return EngagementProfileTimeFrameSelectedGroupsRepository(
            getEngagementManagementTimeFrameAlreadyCreatedStructureUseCase()
        )
    }

    /**
     * Repository for the selected areas of the time-frame being edited
     */
    override fun getTimeFrameSelectedAreasRepository(): EngagementProfileTimeFrameSelectedAreasRepository {
        // The same ordering rule as for the selected groups applies: this reads the structure
        // through getInstance, so the structure must already have been set up by initInstance.
        return EngagementProfileTimeFrameSelectedAreasRepository(
            getEngagementManagementTimeFrameAlreadyCreatedStructureUseCase()
        )
    }


    /**********
     * Intervention list
     */

    /**
     * Use case with all operations involved in the interventions list page
     */
    override fun getInterventionsUseCase(context: Context): InterventionsUseCaseImpl {
        // The active filters repository is a fresh instance, separate from the one held by
        // getInterventionsFiltersUseCase.
        return InterventionsUseCaseImpl(
            getInterventionsRepository(context),
            getInterventionsActiveFiltersRepository(context)
        )
    }

    /**
     * Api repository for the get interventions call
     */
    override fun getInterventionsRepository(context: Context): ApiInterventionsRepository {
        return ApiInterventionsRepository(getAuthorizationApiClient(context))
    }

    /**
     * Use case for the transports fetch
     */
    override fun getTransportsFetchUseCase(): TransportsFetchUseCaseImpl {
        return TransportsFetchUseCaseImpl()
    }


    /*********
     * Shared
     */

    /**
     * Use case with all operations involved in the shared customers
     */
    override fun getSharedCustomersUseCase(context: Context): SharedCustomersUseCase {
        return SharedCustomersUseCaseImpl(
            getSharedCustomersRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the shared customer host selection
     */
    override fun getSharedCustomerHostSelectionUseCase(context: Context): SharedCustomerHostSelectionUseCase {
        return SharedCustomerHostSelectionUseCaseImpl(
            getSharedCustomersRepository(context),
            getSharedCustomerHostSelectionStorageRepository(context)
        )
    }


    /*********
     * Engagement management
     */

    /**
     * Repository for the engagement management configuration
     */
    override fun getEngagementConfigurationRepository(context: Context): EngagementConfigurationRepository {
        // The engagement configuration is derived from getConfigurationRepository. The module,
        // groups-and-areas, areas-in-groups and time-frame enabled use cases all obtain it through
        // this one method.
        return ApiEngagementConfigurationRepository.instance(
            getConfigurationRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the engagement management configuration (enabled groups and areas)
     */
    override fun getEngagementManagementGroupsAndAreasEnabledUseCase(context: Context): EngagementManagementGroupsAndAreasEnabledUseCaseImpl {
        return EngagementManagementGroupsAndAreasEnabledUseCaseImpl(
            getEngagementConfigurationRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the engagement management configuration (groups and its areas)
     */
    override fun getEngagementManagementAreasInGroupsUseCase(context: Context): EngagementManagementAreasInGroupsUseCaseImpl {
        return EngagementManagementAreasInGroupsUseCaseImpl(
            getEngagementConfigurationRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the engagement management configuration (enabled time-frames)
     */
    override fun getEngagementManagementTimeFrameEnabledUseCase(context: Context): EngagementManagementTimeFrameEnabledUseCaseImpl {
        return EngagementManagementTimeFrameEnabledUseCaseImpl(
            getEngagementConfigurationRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the get engagement management time-frames
     */
    override fun getEngagementManagementTimeFramesUseCase(engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository): EngagementManagementTimeFramesUseCaseImpl {
        return EngagementManagementTimeFramesUseCaseImpl(
            engagementManagementTimeFrameRepository
        )
    }

    /**
     * Use case telling whether engagement management time-frames can be created
     */
    override fun getEngagementManagementCanCreateTimeFramesUseCase(engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository): EngagementManagementCanCreateTimeFramesUseCaseImpl {
        return EngagementManagementCanCreateTimeFramesUseCaseImpl(
            engagementManagementTimeFrameRepository
        )
    }

    /**
     * Api repository for the get engagement management time-frames calls
     */
    override fun getEngagementManagementTimeFrameRepository(context: Context): ApiEngagementManagementTimeFrameRepository {
        return ApiEngagementManagementTimeFrameRepository(getAuthorizationApiClient(context))
    }

    /**
     * Use case with structure used for the time-frame during its creation flow (during the process, some data is collected)
     */
    override fun getEngagementManagementTimeFrameStructureUseCase(timeFrameForEditing: TimeFrameForEditing?): EngagementManagementTimeFrameCreationUseCase {
        // timeFrameForEditing is nullable and is passed unchanged to initInstance. This is the
        // only getter here that goes through initInstance; the selected groups and areas
        // repositories for the time-frame read the result later through getInstance.
        return EngagementManagementTimeFrameCreationUseCaseImpl.initInstance(timeFrameForEditing)
    }

    /**
     * Retrieves initialized structure (use when data has already been init)
     */
    override fun getEngagementManagementTimeFrameAlreadyCreatedStructureUseCase(): EngagementManagementTimeFrameCreationUseCase {
        // getInstance is used, so this never passes a TimeFrameForEditing. It relies on
        // getEngagementManagementTimeFrameStructureUseCase having run first.
        return EngagementManagementTimeFrameCreationUseCaseImpl.getInstance()
    }

    /**
     * Use case with all operations involved in the creation of a time frame
     */
    override fun getEngagementManagementTimeFrameCreateUseCase(
        context: Context
    ): EngagementManagementTimeFrameCreateUseCase {
        return EngagementManagementTimeFrameCreateUseCase(
            getEngagementManagementTimeFrameRepository(context = context)
        )
    }

    /**
     * Use case with all operations involved in the edit of a time frame
     */
    override fun getEngagementManagementTimeFrameEditUseCase(
        context: Context,
        timeFrameId: String
    ): EngagementManagementTimeFrameEditUseCase {
        return EngagementManagementTimeFrameEditUseCase(
            timeFrameId,
            getEngagementManagementTimeFrameRepository(context = context)
        )
    }

    /**
     * Use case with all operations involved in the deletion of a time frame
     */
    override fun getEngagementManagementTimeFrameDeleteUseCase(
        context: Context
    ): EngagementManagementTimeFrameDeleteUseCaseImpl {
        return EngagementManagementTimeFrameDeleteUseCaseImpl(
            getEngagementManagementTimeFrameRepository(context = context)
        )
    }

    /**
     * Use case telling whether the engagement management module is enabled
     */
    override fun getEngagementManagementModuleEnabledUseCase(context: Context): EngagementManagementModuleEnabledUseCaseImpl {
        return EngagementManagementModuleEnabledUseCaseImpl(
            getEngagementConfigurationRepository(context)
        )
    }

    /**
     * Use case telling whether the notification escalation module is enabled
     */
    override fun getNotificationEscalationModuleEnabledUseCase(context: Context): NotificationEscalationModuleEnabledUseCaseImpl {
        // The escalation module flag reads the general configuration repository directly, not the
        // engagement configuration repository that the engagement management module uses.
        return NotificationEscalationModuleEnabledUseCaseImpl(
            getConfigurationRepository(context)
        )
    }


    /**
     * Use case with all operations involved in the areas of an engagement profile
     */
    override fun getAreasUseCase(context: Context, engagementProfileUuid: String): AreasUseCaseImpl {
        return AreasUseCaseImpl(
            getAreasRepository(context),
            getSelectedAreasRepository(context, engagementProfileUuid)
        )
    }

    /**
     * Use case with all operations involved in the areas of a group of an engagement profile
     */
    override fun getGroupAreasUseCase(context: Context, engagementProfileUuid: String, groupId: Int): AreasUseCaseImpl {
        return AreasUseCaseImpl(
            getAreasRepository(context),
            getGroupSelectedAreasRepository(context, engagementProfileUuid, groupId)
        )
    }

    /**
     * Use case with all operations involved in the areas of the time-frame being edited
     */
    override fun getTimeFrameGroupAreasUseCase(context: Context): TimeFrameAreasUseCaseImpl {
        // Building this use case calls getTimeFrameSelectedAreasRepository, which reads the
        // already initialized time-frame structure. It therefore carries the same ordering rule as
        // the time-frame groups use case.
        return TimeFrameAreasUseCaseImpl(
            getTimeFrameGroupAreasRepository(context),
            getTimeFrameSelectedAreasRepository()
        )
    }

    /**
     * Api repository for the selected areas of an engagement profile
     */
    override fun getSelectedAreasRepository(context: Context, engagementProfileUuid: String): ApiEngagementProfileSelectedAreasRepository {
        return ApiEngagementProfileSelectedAreasRepository(getAuthorizationApiClient(context), engagementProfileUuid)
    }

    /**
     * Api repository for the selected areas of a group of an engagement profile
     */
    override fun getGroupSelectedAreasRepository(
        context: Context,
        engagementProfileUuid: String,
        groupId: Int
    ): ApiEngagementProfileGroupSelectedAreasRepository {
        return ApiEngagementProfileGroupSelectedAreasRepository(
            getAuthorizationApiClient(context),
            engagementProfileUuid,
            groupId
        )
    }

    /**
     * Use case with all operations involved in the engagement profiles/pickets selection
     */
    override fun getEngagementProfileUseCase(context: Context): EngagementProfileUseCaseImpl {
        return EngagementProfileUseCaseImpl(
            getEngagementProfileRepository(context)
        )
    }

    /**
     * Api repository for the get engagement profile call
     */
    override fun getEngagementProfileRepository(context: Context): ApiEngagementProfileRepository {
        return ApiEngagementProfileRepository(getAuthorizationApiClient(context))
    }

    /*********
     * Notifications
     */

    /**
     * Use case with notifications related operations
     */
    override fun getNotificationsUseCase(context: Context): NotificationsUseCaseImpl {
        return NotificationsUseCaseImpl(getNotificationsRepository(context))
    }


    /**
     * Api repository for the get intervention notifications call
     */
    override fun getNotificationsRepository(context: Context): ApiNotificationsRepository {
        return ApiNotificationsRepository(getAuthorizationApiClient(context))
    }

    /**********
     * Intervention detail
     */

    /**
     * Use case with operations needed in the detail page, except attendees and resolvers
     */
    override fun getInterventionDetailUseCase(context: Context, interventionId: Int): InterventionDetailUseCaseImpl {
        return InterventionDetailUseCaseImpl(
            getInterventionDetailRepository(context, interventionId)
        )
    }

    /**
     * Api repository for the get intervention detail call
     */
    override fun getInterventionDetailRepository(context: Context, interventionId: Int): InterventionDetailRepository {
        // interventionId is given both to the detail repository and to
        // getAttendeeStatusRepository. The repository is obtained through instance() rather than a
        // constructor, so whether callers share it depends on ApiInterventionDetailRepository.
        return ApiInterventionDetailRepository.instance(getAuthorizationApiClient(context), interventionId, getAttendeeStatusRepository(context, interventionId))
    }

    /**
     * Use case with the operations related with the storage of the intervention detail
     */
    override fun getInterventionDetailStorageUseCase(context: Context): InterventionDetailStorageUseCase {
        return InterventionDetailStorageUseCaseImpl(
            getInterventionDetailStorageRepository(context)
        )
    }

    /**
     * Storage repository for the intervention detail
     */
    override fun getInterventionDetailStorageRepository(context: Context): InterventionDetailStorageRepository {
        return StorageInterventionsDetailsRepository(context)
    }

    /**
     * Api repository for the get attendees status call
     */
    override fun getAttendeeStatusRepository(context: Context, interventionId: Int): AttendeesStatusRepository {
        // The repository is obtained through instance() with the authorization client. The detail
        // repository, the attendees repository and the filters use case all get it from here.
        return ApiAttendeesStatusRepository.instance(getAuthorizationApiClient(context))
    }

    /**
     * Storage repository for the active attendees filters of an intervention
     */
    override fun getAttendeesActiveFiltersRepository(
        context: Context,
        interventionId: Int
    ): StorageAttendeesActiveFiltersRepository {
        return StorageAttendeesActiveFiltersRepository(context, interventionId)
    }


    /**********
     * Intervention detail attendees
     */


    /**
     * Api repository for the attendees (legacy collaborators when old emergencies are used)
     */
    override fun getInterventionAttendeesRepository(context: Context, interventionId: Int): AttendeesRepository {
        // This check is made on every call with the given context, so the repository type can
        // differ between calls if the legacy flag changes. Only the non-legacy
        // ApiAttendeesRepository receives the attendee status repository;
        // ApiCollaboratorsRepository is built with the api client alone.
        return if (Globals.getInstance().useOldEmergencies(context)) {
            ApiCollaboratorsRepository(getAuthorizationApiClient(context))
        } else {
            ApiAttendeesRepository(getAuthorizationApiClient(context), getAttendeeStatusRepository(context, interventionId))
        }
    }

    /**
     * Use case with operations needed in the attendees component of the detailPage, except attendees selection/storage
     */
    override fun getAttendeesUseCase(context: Context, interventionId: Int): AttendeesUseCaseImpl {
        return AttendeesUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId),
            getAttendeesActiveFiltersRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case with operations needed in the attendees component of the detailPage, except attendees selection/storage
     */
    override fun getInterventionAttendeesUseCase(context: Context, interventionId: Int): InterventionAttendeesUseCaseImpl {
        // Unlike AttendeesUseCaseImpl, this one also receives interventionId directly, in addition
        // to the repositories keyed by it.
        return InterventionAttendeesUseCaseImpl(
            interventionId,
            getInterventionAttendeesRepositorySharedInstance(context, interventionId),
            getAttendeesActiveFiltersRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case for the checked attendees
     */
    override fun getCheckedAttendeesUseCase(context: Context, interventionId: Int): CheckedAttendeesUseCaseImpl {
        // The checked attendees use case wraps a new InterventionAttendeesUseCaseImpl. The
        // selected attendee use case below instead wraps an AttendeesUseCaseImpl. Both reach the
        // attendees repository through SharedInstances.
        return CheckedAttendeesUseCaseImpl(
            getInterventionAttendeesUseCase(context, interventionId)
        )
    }

    /**
     * Use case for the selected attendee
     */
    override fun getSelectedAttendeeUseCase(context: Context, interventionId: Int): SelectedAttendeeUseCaseImpl {
        // This wraps getAttendeesUseCase, not getInterventionAttendeesUseCase; the checked
        // attendees use case above uses the other one.
        return SelectedAttendeeUseCaseImpl(
            getAttendeesUseCase(context, interventionId)
        )
    }

    /**
     * Use case with the actions on the selected attendee
     */
    override fun getSelectedAttendeeActionsUseCase(context: Context, interventionId: Int): SelectedAttendeeActionsUseCaseImpl {
        return SelectedAttendeeActionsUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case with the actions on the checked attendees
     */
    override fun getCheckedAttendeesActionsUseCase(context: Context, interventionId: Int): CheckedAttendeesActionsUseCaseImpl {
        return CheckedAttendeesActionsUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case with operations to change the status of one the attendees
     */
    override fun getAttendeesChangeStatusUseCase(context: Context, interventionId: Int): AttendeesChangeStatusUseCaseImpl {
        return AttendeesChangeStatusUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case with operations to perform the selection or deselection of attendees
     */
    override fun getAttendeesSelectionUseCase(context: Context, interventionId: Int): AttendeesSelectionUseCaseImpl {
        return AttendeesSelectionUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case with operations to check or uncheck attendees
     */
    override fun getAttendeesCheckUseCase(context: Context, interventionId: Int): AttendeesCheckUseCaseImpl {
        return AttendeesCheckUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Use case for the interventions of the attendees
     */
    override fun getAttendeesInterventionsUseCase(context: Context, interventionId: Int): EventInterventionsUseCaseImpl {
        return EventInterventionsUseCaseImpl(
            getInterventionAttendeesRepositorySharedInstance(context, interventionId)
        )
    }

    /**
     * Shared use case for the pin selection
     */
    override fun getInterventionPinSelectionUseCase(): InterventionPinSelectionUseCaseImpl {
        // This returns the SharedInstances result, not a new object that callers own.
        return getInterventionPinSelectionUseCaseSharedInstance()
    }

    /**
     * Use case with operations needed to realert attendees in the detail page
     */
    override fun getRealertAttendeesUseCase(context: Context, interventionId: Int): RealertAttendeesUseCase {
        // The realert use case takes its repository straight from
        // getInterventionAttendeesRepository. It does not go through the SharedInstances path that
        // the other attendee use cases in this section use.
        return RealertAttendeesUseCaseImpl(getInterventionAttendeesRepository(context, interventionId))
    }

    /**********
     * Intervention detail resolvers
     */

    /**
     * Api repository for the resolvers
     */
    override fun getResolversRepository(context: Context): ApiResolversRepository {
        return ApiResolversRepository(getAuthorizationApiClient(context))
    }

    /**
     * Use case with operations needed to alert resolvers in the detail page
     */
    override fun getAlertResolversUseCase(
        context: Context,
        interventionId: Int
    ): AlertResolversUseCase {
        return AlertResolversUseCaseImpl(
            getResolversRepository(context)
        )
    }

    /**
     * Use case with operations needed to get the resolvers available for the alert
     */
    override fun getAlertableResolversUseCase(context: Context): GetAlertableResolversUseCase {
        return GetAlertableResolversUseCaseImpl.instance(
            getResolversRepository(context)
        )
    }

    /**
     * Returns a new AlertableResolversSelection implementation
     */
    override fun createInstanceOfAlertableResolversSelection(context: Context): AlertableResolversSelectionImpl {
        // newInstance is called each time this method runs. It is fed the resolvers use case
        // obtained through GetAlertableResolversUseCaseImpl.instance.
        return AlertableResolversSelectionImpl.newInstance(
            getAlertableResolversUseCase(context)
        )
    }

    /**
     * Returns an already created instance of the AlertableResolversSelection
     */
    override fun getAlreadyCreatedInstanceOfAlertableResolversSelection(): AlertableResolversSelectionImpl {
        // getInstance takes no context. It relies on createInstanceOfAlertableResolversSelection
        // having been called earlier, as the comment on this method describes.
        return AlertableResolversSelectionImpl.getInstance()
    }

    /**
     * Use case with operations needed to create a new intervention
     */
    override fun getCreateInterventionUseCase(context: Context, interventionId: Int): CreateInterventionUseCase {
        // The detail repository is obtained with the interventionId given here. The location
        // service comes from InAppLocationService.instance(), which takes no context.
        return CreateInterventionUseCaseImpl(
            getInterventionDetailRepository(context, interventionId),
            getInAppLocationService()
        )
    }

    /**********
     * Authentication
     */

    /**
     * Use case with methods used in the login
     */
    override fun getAuthenticationUseCase(context: Context): AuthenticationUseCase {
        // The authorization repository is built once here and passed into the plain use case. The
        // shared variant below gets its own storage repository from
        // getSharedCustomerHostSelectionStorageRepository.
        val authorizationRepository = getAuthorizationRepository(context)
        val afterAuthenticationTasks = AfterAuthenticationTasksImpl(context)
        val authenticationUseCaseImpl = AuthenticationUseCaseImpl(
            getAuthenticationRepository(context),
            authorizationRepository,
            afterAuthenticationTasks
        )
        // use_shared_login is a boolean resource, so the login flavour is fixed per build or
        // resource configuration, not per user. The plain AuthenticationUseCaseImpl above is
        // always constructed, because the shared variant wraps it rather than replacing it. Both
        // branches return AuthenticationUseCase, so callers cannot tell which one they received.
        return if (context.resources.getBoolean(R.bool.use_shared_login)) {
            getSharedAuthenticationUseCase(context, authenticationUseCaseImpl)
        } else {
            authenticationUseCaseImpl
        }
    }

    /**
     * Use case with methods used in the login, with steps for shared login
     */
    private fun getSharedAuthenticationUseCase(context: Context, authenticationUseCase: AuthenticationUseCase): AuthenticationUseCase {
        // The wrapped use case comes first; the shared customers use case, host selection use case
        // and host selection storage are added around it. The shared customers repository behind
        // both shared use cases uses the empty-headers client, not the authorization client.
        return SharedAuthenticationUseCaseImpl(
            authenticationUseCase,
            getSharedCustomersUseCase(context),
            getSharedCustomerHostSelectionUseCase(context),
            getSharedCustomerHostSelectionStorageRepository(context)
        )
    }

    /**
     * Use case with methods used in the automatic login
     */
    override fun getAutomaticAuthenticationUseCase(context: Context): AutomaticAuthenticationUseCase {
        // This goes through getAuthenticationUseCase, so automatic login is wrapped for shared
        // login whenever use_shared_login is true. It gets a second
        // SharedPreferencesAuthorizationRepository, separate from the one inside the
        // authentication use case.
        return AutomaticAuthenticationUseCaseImpl(
            getAuthenticationUseCase(context),
            getAuthorizationRepository(context)
        )
    }

    /**
     * Api repository for login requests
     */
    override fun getAuthenticationRepository(context: Context): ApiAuthenticationRepository {
        // Login requests use the base client, not the authorization client. Application, device
        // and operating system information are passed alongside, and getApiClientFactory uses the
        // same three.
        return ApiAuthenticationRepository(
            getBaseApiClient(context),
            getApplicationInformation(context),
            getDeviceInformation(context),
            getOperatingSystemInformation())
    }

    /**
     * Use case with operation only for checking if the user is authenticated
     */
    override fun getIsUserAuthenticatedUseCase(context: Context): IsUserAuthenticatedUseCaseImpl {
        return IsUserAuthenticatedUseCaseImpl(
            getIsAuthenticatedRepository(context)
        )
    }

    /**
     * Use case with operations done in logout steps
     */
    override fun getLogoutUseCase(context: Context, showSuccessAlert: Boolean): LogoutUseCaseImpl {
        // showSuccessAlert only reaches AfterLogoutTasksImpl. The logout repository uses the
        // authorization client, so it is built from whatever authorization data is stored when
        // this runs.
        return LogoutUseCaseImpl(
            context,
            getIsAuthenticatedRepository(context),
            getLogoutRepository(context),
            AfterLogoutTasksImpl(context, showSuccessAlert)
        )
    }

    /**
     * Use case with operations done in automatic logout steps
     */
    override fun getAutomaticLogoutUseCase(context: Context): AutomaticLogoutUseCase {
        // Automatic logout always passes false for the success alert, unlike getLogoutUseCase,
        // where the caller chooses. It also does not receive the context, whereas
        // LogoutUseCaseImpl does.
        return AutomaticLogoutUseCase(
            getIsAuthenticatedRepository(context),
            getLogoutRepository(context),
            AfterLogoutTasksImpl(context, false)
        )
    }

    /**
     * Repository for checking if user is authenticated or not
     */
    override fun getIsAuthenticatedRepository(context: Context): IsAuthenticatedRepositoryImpl {
        // Every call wraps a newly built SharedPreferencesAuthorizationRepository. The enabled
        // widgets, logout and authenticated-check use cases each get their own instance through
        // here.
        return IsAuthenticatedRepositoryImpl(getAuthorizationRepository(context))
    }

    /**
     * Api repository for logout call
     */
    private fun getLogoutRepository(context: Context): ApiLogoutRepository {
        return ApiLogoutRepository(getAuthorizationApiClient(context))
    }

    /**
     * Shared preferences repository for the authorization data
     */
    override fun getAuthorizationRepository(context: Context): SharedPreferencesAuthorizationRepository {
        // A new repository is constructed on every call. The api client factory, the
        // authentication use cases and the authenticated-check repository each get their own
        // instance.
        return SharedPreferencesAuthorizationRepository(context)
    }

    /**
     * Information about the application
     */
    override fun getApplicationInformation(context: Context): ApplicationInformationImpl {
        // Obtained through instance() with the context; getApiClientFactory and
        // getAuthenticationRepository both call this.
        return ApplicationInformationImpl.instance(context)
    }

    /**
     * Information about the device
     */
    override fun getDeviceInformation(context: Context): DeviceInformationImpl {
        return DeviceInformationImpl.instance(context)
    }

    /**
     * Information about the operating system
     */
    override fun getOperatingSystemInformation(): OperatingSystemInformationImpl {
        // Takes no context; this is the only information getter here that does not.
        return OperatingSystemInformationImpl.instance()
    }


    /*****************
     * User profile *
     ****************/

    /**
     * Use case with all operations involved in the user profile information
     */
    override fun getUserProfileFetchUseCase(context: Context): UserProfileFetchUseCaseImpl {
        // ContinuousCurrentLocationStarter is a Kotlin object, so the single object instance is
        // passed, not a new starter. Context is also given directly to the use case.
        return UserProfileFetchUseCaseImpl(
            context,
            getUserProfileRepository(context),
            ContinuousCurrentLocationStarter
        )
    }

    /**
     * Use case with all operations involved in the user picket info
     */
    override fun getUserProfilePicketUseCase(context: Context): UserProfilePicketUseCaseImpl {
        return UserProfilePicketUseCaseImpl(
            getUserProfileRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the user engagement management info
     */
    override fun getUserProfileEngagementManagementUseCase(context: Context): UserProfileEngagementManagementUseCaseImpl {
        return UserProfileEngagementManagementUseCaseImpl(
            getUserProfileRepository(context)
        )
    }

    /**
     * Use case with all operations involved in the user notification escalation info
     */
    override fun getUserProfileEscalationUseCase(context: Context): UserProfileEscalationUseCaseImpl {
        return UserProfileEscalationUseCaseImpl(
            getUserProfileRepository(context)
        )
    }

    /**
     * Api repository for the user profile
     */
    override fun getUserProfileRepository(context: Context): ApiUserProfileProfileRepository {
        // The user profile repository is obtained through instance() with the authorization client
        // and the shared preferences profile store. The picket, engagement management, escalation
        // and continuous geolocation use cases, as well as the status header, all come from here.
        return ApiUserProfileProfileRepository.instance(
            getAuthorizationApiClient(context),
            getUserProfileStoreRepository(context)
        )
    }

    /*********************
     * Notification tones
     ********************/

    /**
     * Use case with notification tone related operations
     */
    override fun getSettingsNotificationsTonesUseCase(context: Context): SettingsNotificationsTonesUseCaseImpl {
        return SettingsNotificationsTonesUseCaseImpl(
            getSettingsNotificationsTonesRepository(context)
        )
    }

    /**
     * Use case with the operations allowed for the notifications
     */
    override fun getSettingsNotificationsUseCase(context: Context): SettingsNotificationUseCaseImpl {
        return SettingsNotificationUseCaseImpl(
            getNotificationsRepository(context)
        )
    }

    /**
     * Notifications tone repository for shared preferences storage
     */
    override fun getSettingsNotificationsTonesRepository(context: Context): SharedPreferencesNotificationsTonesRepository {
        return SharedPreferencesNotificationsTonesRepository(context)
    }

    /*******************
     * Intervention detail
     ******************/

    /**
     * Use case with operations needed for the user status in the specific intervention
     */
    override fun getInterventionUserStatusHeaderUseCase(
        context: Context,
        interventionId: Int
    ): InterventionUserStatusHeaderUseCaseImpl {
        // The status header combines the intervention detail repository for this interventionId
        // with the user profile repository. Both are obtained through instance() calls.
        return InterventionUserStatusHeaderUseCaseImpl(
            getInterventionDetailRepository(context, interventionId),
            getUserProfileRepository(context))
    }

    /**********
     * Routes
     */

    /**
     * Use case with operations needed for routes
     */
    override fun getInterventionRouteUseCase(context: Context): GetInterventionRouteUseCaseImpl {
        // The route use case and the routes service it receives each get the directions
        // configuration through their own call.
        return GetInterventionRouteUseCaseImpl(
            getRoutesService(context),
            getDirectionsConfigurationRepository(context)
        )
    }

    /**
     * Service to get routes
     */
    override fun getRoutesService(context: Context): BaseRoutesService {
        // The routes repository inside this service uses the empty-headers client.
        return BaseRoutesService(
            getRoutesRepository(context),
            getDirectionsConfigurationRepository(context)
        )
    }

    /**
     * Api repository for routes
     */
    override fun getRoutesRepository(context: Context): ApiRoutesRepository {
        // The routes repository uses the empty-headers client, so route requests are built without
        // the headers the base and authorization clients add.
        return ApiRoutesRepository(getEmptyHeadersApiClient(context))
    }



    /**********************
     * Emergency numbers
     **********************/

    /**
     * Use case with all operations regarding emergency numbers
     */
    override fun getEmergencyNumbersUseCase(context: Context): EmergencyNumbersUseCaseImpl {
        return EmergencyNumbersUseCaseImpl(
            getEmergencyNumbersRepository(context)
        )
    }



    /**********************
     * Dashboard
     **********************/

    /**
     * Use case with all enabled widgets operations
     */
    override fun getEnabledWidgetsUseCase(context: Context): EnabledWidgetsUseCase {
        // The enabled widgets use case combines the local asset definition with the
        // authenticated-check repository.
        return EnabledWidgetsUseCaseImpl(
            getCustomerWidgetsRepository(context),
            getIsAuthenticatedRepository(context)
        )
    }

    /**
     * Use case with phone device settings operations
     */
    override fun getDeviceSettingsSendUseCase(context: Context): DeviceSettingsSendUseCaseImpl {
        // The device-level statuses come from ServiceLocatorDeviceProduction, and the location
        // permissions come from ServiceLocatorLocationProduction. Only the device settings
        // repository and the notification tones use case are built here. The arguments are
        // positional, so their order must follow the DeviceSettingsSendUseCaseImpl constructor.
        return DeviceSettingsSendUseCaseImpl(
            getDeviceSettingsRepository(context),
            NotificationsPermissionsImpl(context),
            ServiceLocatorDeviceProduction.getDeviceDndStatusUseCase(context),
            getSettingsNotificationsTonesUseCase(context),
            ServiceLocatorDeviceProduction.getDeviceLocationServiceStatusUseCase(context),
            ServiceLocatorLocationProduction.getLocationPermissions(context),
            ServiceLocatorDeviceProduction.getUnrestrictedBatteryUsageStatus(context),
            ServiceLocatorDeviceProduction.getDataBackgroundUsageStatusUseCase(context),
            ServiceLocatorDeviceProduction.getUnusedAppSettingStatusUseCase(context)
        )
    }









    /**
     * Local repository for the customer dashboard widgets
     */
    override fun getCustomerWidgetsRepository(context: Context): CustomerWidgetsRepository {
        val assetManager = context.assets
        // The widgets definition is read from the app assets under this exact name. Renaming or
        // moving the asset file requires changing this string.
        return LocalCustomerWidgetsRepository(assetManager,"dashboard_widgets.json")
    }


    /**
     * Api repository for posting device settings
     */
    private fun getDeviceSettingsRepository(context: Context): ApiDeviceSettingsRepository {
        // Device settings are posted with the authorization client.
        return ApiDeviceSettingsRepository(getAuthorizationApiClient(context))
    }

    /**
     * Api repository for the shared customers
     */
    private fun getSharedCustomersRepository(context: Context): SharedCustomersRepository {
        // The shared customers repository uses the empty-headers client and is obtained through
        // instance(). Both the shared customers use case and the host selection use case get it
        // from here.
        return ApiSharedCustomersRepository.instance(getEmptyHeadersApiClient(context))
    }

    /**
     * Shared preferences repository for the shared customer host selection
     */
    override fun getSharedCustomerHostSelectionStorageRepository(context: Context): SharedCustomerHostSelectionStorageRepository {
        return SharedPreferencesSharedCustomerHostSelectionStorageRepository(context)
    }


    /**
     * Api repository for the get emergency numbers call
     */
    override fun getEmergencyNumbersRepository(context: Context): ApiEmergencyNumbersRepository {
        // Emergency numbers use the base client, not the authorization client, like login and
        // configuration.
        return ApiEmergencyNumbersRepository(getBaseApiClient(context))
    }

    /**
     * Shared preferences storage with user profile information
     */
    private fun getUserProfileStoreRepository(context: Context): UserProfileStoreRepository {
        // A new shared preferences store is built on each call. It is reached only through
        // getUserProfileRepository.
        return SharedPreferencesUserProfileStoreRepository(context)
    }

    /*******************
     * Geofences
     ******************/

    /**
     * Use case to manage geofences
     */
    override fun getGeofenceManager(context: Context): GeofenceAreaManager {
        // Location permissions come from ServiceLocatorLocationProduction, like the validators and
        // device settings. The pending intent is a new GeofencePendingIntentImpl for this context
        // on each call.
        return GeofenceAreaManagerImpl(
            context,
            ServiceLocatorLocationProduction.getLocationPermissions(context),
            getGeofenceRepository(context),
            GeofencePendingIntentImpl(context)
        )
    }

    /**
     * Storage repository for the area Geofences
     */
    override fun getGeofenceRepository(context: Context): SharedPreferencesGeofenceRepository {
        return SharedPreferencesGeofenceRepository(context)
    }


    /*****************
     * Location
     ****************/

    /**
     * In-app location service
     */
    override fun getInAppLocationService(): InAppLocationService {
        // Takes no context and is obtained through instance(); the create intervention use case
        // gets it from here.
        return InAppLocationService.instance()
    }

    /**
     * Use case with background location last sent position operations (save)
     */
    override fun getBackgroundLocationLastSentPositionSaveUseCase(context: Context): BackgroundLocationLastSentPositionSaveUseCaseImpl {
        // The save and observe use cases each build their own shared preferences repository for
        // the last sent position.
        return BackgroundLocationLastSentPositionSaveUseCaseImpl(
            getBackgroundLocationLastSentPositionRepository(context)
        )
    }

    /**
     * Use case with background location last sent position operations (observe)
     */
    override fun getBackgroundLocationLastSentPositionObserveUseCase(context: Context): BackgroundLocationLastSentPositionDateObserveUseCaseImpl {
        // This builds a separate repository instance from the one held by the save use case. The
        // name SharedPreferences indicates both read the same preference data.
        return BackgroundLocationLastSentPositionDateObserveUseCaseImpl(
            getBackgroundLocationLastSentPositionRepository(context)
        )
    }

    /**
     * Sender for the continuous current location
     */
    override fun getContinuousCurrentLocationSender(context: Context, callback: LocationSender.Callback): ContinuousCurrentLocationSender {
        // The callback is forwarded unchanged. The background location repository uses the
        // authorization client, so a sender built here is tied to the authorization data available
        // when it sends.
        return ContinuousCurrentLocationSender(
            getDeviceInformation(context),
            getBackgroundLocationRepository(context),
            callback
        )
    }

    /**
     * Sender for the national location
     */
    override fun getNationalLocationSender(context: Context, callback: LocationSender.Callback): NationalLocationSender {
        // Unlike the continuous sender, the national sender gets only the context and the
        // callback; no repository from this locator is passed in.
        return NationalLocationSender(context, callback)
    }




    /*****************
     * Configuration
     ****************/

    /**
     * Repository for the app navigation configuration
     */
    override fun getAppNavigationConfigurationRepository(context: Context): AppNavigationConfigurationRepository {
        // Navigation configuration is derived from the same configuration repository as the
        // engagement and directions configuration, through instance().
        return ApiAppNavigationConfigurationRepository.instance(
            getConfigurationRepository(context)
        )
    }

    /**
     * Repository for the directions configuration
     */
    override fun getDirectionsConfigurationRepository(context: Context): DirectionsConfigurationRepository {
        // The route use case and BaseRoutesService each call this separately, so one route use
        // case makes two calls here.
        return ApiDirectionsConfigurationRepository.instance(
            getConfigurationRepository(context)
        )
    }

    /**
     * Use case with configuration related operations
     */
    override fun getConfigurationUpdateUseCase(context: Context): ConfigurationUpdateUseCaseImpl {
        return ConfigurationUpdateUseCaseImpl(
            getConfigurationRepository(context)
        )
    }

    /**
     * Use case with configuration related operations
     */
    override fun getConfigurationContinuousGeolocationEnabledUseCase(context: Context): ConfigurationContinuousGeolocationEnabledUseCaseImpl {
        return ConfigurationContinuousGeolocationEnabledUseCaseImpl(
            getConfigurationRepository(context)
        )
    }

    /**
     * Use case with configuration related operations
     */
    override fun getConfigurationMapTypeUseCase(context: Context): ConfigurationMapTypeUseCaseImpl {
        return ConfigurationMapTypeUseCaseImpl(
            getConfigurationRepository(context)
        )
    }

    /**
     * Api repository for the configuration
     */
    override fun getConfigurationRepository(context: Context): ApiConfigurationRepository {
        // Configuration uses the base client together with a ConfigurationCacheImpl built for this
        // context. Every configuration-derived repository and use case in this file goes through
        // this method.
        return ApiConfigurationRepository.instance(
            getBaseApiClient(context),
            getConfigurationCache(context)
        )
    }

    /*******************
     * Continuous Geolocation
     ******************/

    /**
     * Continuous geolocation user status operations
     */
    override fun getUserContinuousGeolocationStatusUseCase(context: Context): UserContinuousGeolocationStatusUseCaseImpl {
        return UserContinuousGeolocationStatusUseCaseImpl(
            getUserProfileRepository(context)
        )
    }

    /**
     * Continuous geolocation parameters operations
     */
    override fun getUserContinuousGeolocationParametersUseCase(context: Context): UserContinuousGeolocationParametersUseCaseImpl {
        return UserContinuousGeolocationParametersUseCaseImpl(
            getUserProfileRepository(context)
        )
    }

    /**
     * Continuous geolocation "is active" operations
     */
    override fun getUserContinuousGeolocationIsActiveUseCase(context: Context): UserContinuousGeolocationIsActiveUseCaseImpl {
        return UserContinuousGeolocationIsActiveUseCaseImpl(
            getUserProfileRepository(context)
        )
    }

    /**
     * Validator for different permission requests
     */
    override fun getLocationPermissionsValidator(context: Context): LocationPermissionsValidator {
        // The validator combines three sources: the location permissions from the location
        // locator, whether continuous geolocation is enabled in the configuration, and the user's
        // continuous geolocation status from the profile.
        return LocationPermissionsValidator(
            ServiceLocatorLocationProduction.getLocationPermissions(context),
            getConfigurationContinuousGeolocationEnabledUseCase(context),
            getUserContinuousGeolocationStatusUseCase(context)
        )
    }

    /**
     * Validator for different device location settings status
     */
    override fun getDeviceLocationStatusValidator(context: Context): DeviceLocationServiceStatusValidator {
        // The location service status comes from the device locator. The same status use case is
        // also passed to the device settings send use case.
        return DeviceLocationServiceStatusValidator(
            ServiceLocatorDeviceProduction.getDeviceLocationServiceStatusUseCase(context)
        )
    }

    /**
     * Validator for battery optimization status
     */
    override fun getUnrestrictedBatteryUsageValidator(context: Context): UnrestrictedBatteryUsageValidator {
        return UnrestrictedBatteryUsageValidator(
            ServiceLocatorDeviceProduction.getUnrestrictedBatteryUsageStatus(context)
        )
    }

    /**
     * Validator for power save mode
     */
    override fun getPowerSaveModeValidator(context: Context): PowerSaveModeValidator {
        return PowerSaveModeValidator(
            ServiceLocatorDeviceProduction.getPowerSaveModeUsageStatus(context)
        )
    }

    /**
     * Validator for background data usage
     */
    override fun getDataBackgroundUsageValidator(context: Context): DataBackgroundUsageValidator {
        // The validator gets two inputs: whether the OS version requires handling background data
        // usage, and the current background data usage status.
        return DataBackgroundUsageValidator(
            ServiceLocatorDeviceProduction.getDataBackgroundUsageNeedToBeHandledByOSVersionUseCase(context),
            ServiceLocatorDeviceProduction.getDataBackgroundUsageStatusUseCase(context)
        )
    }




    /**
     * Shared preferences repository for the storage of the last sent positions of the continuous geolocation service
     */
    private fun getBackgroundLocationLastSentPositionRepository(context: Context): SharedPreferencesBackgroundLocationLastSentPositionRepository {
        return SharedPreferencesBackgroundLocationLastSentPositionRepository(context)
    }

    /**
     * Api repository for the continuous geolocation background service endpoint
     */
    override fun getBackgroundLocationRepository(context: Context): ApiBackgroundLocationRepository {
        return ApiBackgroundLocationRepository(getAuthorizationApiClient(context))
    }

    /**
     * Shared instance of the attendees repository
     */
    private fun getInterventionAttendeesRepositorySharedInstance(context: Context, interventionId: Int): AttendeesRepository {
        // getInterventionAttendeesRepository(context, interventionId) is evaluated before
        // getInstanceOf runs, on every call. That means a repository, its ApiClient and a new
        // ApiClientFactory are built each time, even when SharedInstances returns one it already
        // holds. Which branch of the legacy check is taken is also decided here, at call time.
        return SharedInstances.getInstanceOf(getInterventionAttendeesRepository(context, interventionId))
    }

    /**
     * Shared instance of the attendees active filters repository
     */
    private fun getAttendeesActiveFiltersRepositorySharedInstance(context: Context, interventionId: Int): StorageAttendeesActiveFiltersRepository {
        // As with the attendees repository, a new StorageAttendeesActiveFiltersRepository is
        // constructed on every call and handed to SharedInstances, which decides what is returned.
        // The filters use case and the attendee use cases all reach it through this method, so
        // they receive whatever instance SharedInstances keeps.
        return SharedInstances.getInstanceOf(getAttendeesActiveFiltersRepository(context, interventionId))
    }

    /**
     * Shared instance of the pin selection use case
     */
    private fun getInterventionPinSelectionUseCaseSharedInstance(): InterventionPinSelectionUseCaseImpl {
        // A new InterventionPinSelectionUseCaseImpl is built on every call and passed to
        // SharedInstances. Nothing here takes a context or an intervention id, so the same
        // argument shape is used for every intervention.
        return SharedInstances.getInstanceOf(InterventionPinSelectionUseCaseImpl())
    }


    /**
     * Api repository for the get time frame group areas calls
     */
    private fun getTimeFrameGroupAreasRepository(context: Context): ApiTimeFrameGroupAreasRepository {
        return ApiTimeFrameGroupAreasRepository(getAuthorizationApiClient(context))
    }

    /**
     * Api repository for the get time frame groups calls
     */
    private fun getTimeFramesGroupsRepository(context: Context): ApiTimeFramesGroupsRepository {
        return ApiTimeFramesGroupsRepository(getAuthorizationApiClient(context))
    }

    /**
     * Cache for the configuration
     */
    private fun getConfigurationCache(context: Context): ConfigurationCacheImpl {
        // A new cache object is built on every call. getConfigurationRepository is its only caller
        // here.
        return ConfigurationCacheImpl(context)
    }

    /**
     * Base api client
     */
    private fun getBaseApiClient(context: Context): ApiClient {
        // Each call builds a new factory through getApiClientFactory before asking it for the
        // client.
        return getApiClientFactory(context).getBaseApiClient()
    }

    /**
     * Api client sending the authorization
     */
    private fun getAuthorizationApiClient(context: Context): ApiClient {
        // Each call builds a new factory first. Every repository here that calls authenticated
        // endpoints goes through this method.
        return getApiClientFactory(context).getAuthorizationApiClient()
    }

    /**
     * Api client without headers
     */
    private fun getEmptyHeadersApiClient(context: Context): ApiClient {
        // Each call builds a new factory first. Routes and shared customers are the callers here.
        return getApiClientFactory(context).getEmptyHeadersApiClient()
    }

    /**
     * Mock api client
     */
    private fun getMockApiClient(context: Context): ApiClient {
        return getApiClientFactory(context).getMockApiClient()
    }

    /**
     * Factory for the api clients
     */
    private fun getApiClientFactory(context: Context): ApiClientFactory {
        // A new factory is created on every call, so each getBaseApiClient,
        // getAuthorizationApiClient and getEmptyHeadersApiClient call starts from a fresh factory.
        // Nothing in this object keeps clients between calls. Each factory also gets a newly built
        // SharedPreferencesAuthorizationRepository.
        return ApiClientFactory(
            getOperatingSystemInformation(),
            getApplicationInformation(context),
            getDeviceInformation(context),
            getAuthorizationRepository(context)
        )
    }

}
