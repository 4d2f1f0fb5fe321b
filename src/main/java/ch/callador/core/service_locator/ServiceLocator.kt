/*
 * Declares the contract through which the rest of the app obtains its repositories, use cases,
 * validators, location senders and device or application information without building them itself.
 * Most accessors take an Android Context, and many also take a scoping key such as an intervention
 * id, an engagement profile uuid, a group id or a time frame id, so an implementation can hand out
 * objects bound to that key. Only types and parameters are fixed here: whether a call builds a
 * fresh object or returns a shared one is left to the implementing class. A few accessors take no
 * arguments at all, and some take a repository the caller already holds, which lets the caller
 * choose the instance the resulting use case works on.
 */
package ch.callador.core.service_locator

import android.content.Context

import ch.callador.core.background_location.repository.BackgroundLocationRepository
import ch.callador.core.background_location.sender.LocationSender
import ch.callador.core.background_location.use_case.last_sent_position.observe.BackgroundLocationLastSentPositionDateObserveUseCase
import ch.callador.core.background_location.use_case.last_sent_position.save.BackgroundLocationLastSentPositionSaveUseCase
import ch.callador.core.configuration.repository.AppNavigationConfigurationRepository
import ch.callador.core.configuration.repository.ConfigurationRepository
import ch.callador.core.configuration.repository.DirectionsConfigurationRepository
import ch.callador.core.configuration.repository.EngagementConfigurationRepository
import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCase
import ch.callador.core.configuration.use_case.map.ConfigurationMapTypeUseCase
import ch.callador.core.configuration.use_case.update.ConfigurationUpdateUseCase
import ch.callador.core.dashboard.repository.CustomerWidgetsRepository
import ch.callador.core.dashboard.use_case.EnabledWidgetsUseCase
import ch.callador.core.emergency_numbers.repository.EmergencyNumbersRepository
import ch.callador.core.emergency_numbers.use_case.EmergencyNumbersUseCase
import ch.callador.core.engagement_management.areas.repository.AreasRepository
import ch.callador.core.engagement_management.areas.repository.EngagementProfileSelectedAreasRepository
import ch.callador.core.engagement_management.areas.use_case.AreasUseCase
import ch.callador.core.engagement_management.detail.use_case.EngagementManagementAreasInGroupsUseCase
import ch.callador.core.engagement_management.groups.repository.EngagementProfileSelectedGroupsRepository
import ch.callador.core.engagement_management.groups.repository.GroupsRepository
import ch.callador.core.engagement_management.groups.use_case.GroupsUseCase
import ch.callador.core.engagement_management.list.repository.EngagementProfileRepository
import ch.callador.core.engagement_management.list.use_case.groups.EngagementManagementGroupsAndAreasEnabledUseCase
import ch.callador.core.engagement_management.list.use_case.profiles.EngagementProfileUseCase
import ch.callador.core.engagement_management.list.use_case.timeframe.EngagementManagementTimeFrameEnabledUseCase
import ch.callador.core.engagement_management.timeframe.areas.use_case.TimeFrameAreasUseCase
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementCanCreateTimeFramesUseCase
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCase
import ch.callador.core.engagement_management.timeframe.use_case.delete.EngagementManagementTimeFrameDeleteUseCase
import ch.callador.core.engagement_management.timeframe.use_case.get.EngagementManagementTimeFramesUseCase
import ch.callador.core.engagement_management.timeframe.use_case.saving.EngagementManagementTimeFrameSaveUseCase
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.filters.generic.use_case.FiltersUseCase
import ch.callador.core.generic.device.settings.use_case.DeviceSettingsSendUseCase
import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.information.DeviceInformation
import ch.callador.core.generic.information.OperatingSystemInformation
import ch.callador.core.generic.validators.model.Validator
import ch.callador.core.geofence.GeofenceAreaManager
import ch.callador.core.geofence.repository.GeofenceRepository
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.attendees.interventions.use_case.EventInterventionsUseCase
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCase
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository
import ch.callador.core.intervention.attendees.use_case.RealertAttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_actions.AttendeeActionsUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_check.AttendeesCheckUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_check.CheckedAttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_selection.AttendeesSelectionUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_selection.SelectedAttendeeUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_status.AttendeesChangeStatusUseCase
import ch.callador.core.intervention.creation.use_case.CreateInterventionUseCase
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository
import ch.callador.core.intervention.detail.repository.InterventionDetailStorageRepository
import ch.callador.core.intervention.detail.use_case.InterventionDetailStorageUseCase
import ch.callador.core.intervention.detail.use_case.InterventionDetailUseCase
import ch.callador.core.intervention.list.repository.InterventionsRepository
import ch.callador.core.intervention.list.use_case.InterventionsUseCase
import ch.callador.core.intervention.resolvers.model.AlertableResolversSelection
import ch.callador.core.intervention.resolvers.repository.ResolversRepository
import ch.callador.core.intervention.resolvers.use_case.AlertResolversUseCase
import ch.callador.core.intervention.resolvers.use_case.GetAlertableResolversUseCase
import ch.callador.core.intervention.routes.repository.RoutesRepository
import ch.callador.core.intervention.routes.service.RoutesService
import ch.callador.core.intervention.routes.use_case.GetInterventionRouteUseCase
import ch.callador.core.intervention.status.repository.InterventionStatusRepository
import ch.callador.core.intervention.transports.use_case.TransportsFetchUseCase
import ch.callador.core.intervention.user_status.use_case.InterventionUserStatusHeaderUseCase
import ch.callador.core.notifications.repository.NotificationsRepository
import ch.callador.core.notifications.use_case.NotificationsUseCase
import ch.callador.core.settings.engagement_management.use_case.EngagementManagementModuleEnabledUseCase
import ch.callador.core.settings.notifications.escalation.use_case.NotificationEscalationModuleEnabledUseCase
import ch.callador.core.settings.notifications.main.use_case.SettingsNotificationUseCase
import ch.callador.core.settings.notifications.tones.repository.SettingsNotificationsTonesRepository
import ch.callador.core.settings.notifications.tones.use_case.SettingsNotificationsTonesUseCase
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository
import ch.callador.core.shared.use_case.SharedCustomersUseCase
import ch.callador.core.user.authentication.repository.AuthenticationRepository
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import ch.callador.core.user.authentication.shared.SharedCustomerHostSelectionUseCase
import ch.callador.core.user.authentication.use_case.AuthenticationUseCase
import ch.callador.core.user.authentication.use_case.AutomaticAuthenticationUseCase
import ch.callador.core.user.authentication.use_case.IsUserAuthenticatedUseCase
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import ch.callador.core.user.engagement_management.use_case.UserProfileEngagementManagementUseCase
import ch.callador.core.user.escalation.use_case.UserProfileEscalationUseCase
import ch.callador.core.user.logout.use_case.LogoutUseCase
import ch.callador.core.user.picket.use_case.UserProfilePicketUseCase
import ch.callador.core.user.profile.repository.UserProfileRepository
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationIsActiveUseCase
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationParametersUseCase
import ch.callador.core.user.profile.use_case.UserContinuousGeolocationStatusUseCase
import ch.callador.core.user.profile.use_case.UserProfileFetchUseCase

/**
 * Several methods share a return type, among them Validator, FiltersUseCase,
 * ActiveFiltersRepository, AttendeesUseCase, AttendeeActionsUseCase, LogoutUseCase,
 * LocationSender, GroupsUseCase, AreasUseCase and the selected groups and areas repositories. The
 * type alone therefore never says which variant a caller gets, and calling the wrong accessor of
 * the same type still compiles.
 */
interface ServiceLocator {

    /* Core module */
    fun getSharedCustomersUseCase(context: Context): SharedCustomersUseCase
    /**
     * The host selection use case and its storage repository are separate accessors, so a caller
     * can reach the stored selection without going through the use case.
     */
    fun getSharedCustomerHostSelectionUseCase(context: Context): SharedCustomerHostSelectionUseCase
    fun getSharedCustomerHostSelectionStorageRepository(context: Context): SharedCustomerHostSelectionStorageRepository

    fun getAuthenticationRepository(context: Context): AuthenticationRepository
    /**
     * Authentication state is exposed both here and through IsAuthenticatedRepository below. The
     * interface does not tie the two to one backing instance.
     */
    fun getIsUserAuthenticatedUseCase(context: Context): IsUserAuthenticatedUseCase
    fun getAuthenticationUseCase(context: Context): AuthenticationUseCase
    /**
     * Only a Context is passed and no credentials appear in the signature, so anything this use
     * case authenticates with must come from the implementation or from that Context.
     */
    fun getAutomaticAuthenticationUseCase(context: Context): AutomaticAuthenticationUseCase

    /**
     * The alert flag is fixed when the use case is obtained, not per logout call. A caller that
     * wants the other alert behaviour has to request a second instance.
     */
    fun getLogoutUseCase(context: Context, showSuccessAlert: Boolean): LogoutUseCase
    /**
     * Returns the same LogoutUseCase type as the flagged accessor but takes no flag, which leaves
     * the alert choice to the implementation.
     */
    fun getAutomaticLogoutUseCase(context: Context): LogoutUseCase

    /**
     * Separate from the authentication repository above, and the interface does not link the two
     * instances.
     */
    fun getIsAuthenticatedRepository(context: Context): IsAuthenticatedRepository

    fun getUserProfileRepository(context: Context): UserProfileRepository
    /**
     * The fetch use case and the profile repository are obtained independently, so sharing one
     * repository between them depends on the implementation.
     */
    fun getUserProfileFetchUseCase(context: Context): UserProfileFetchUseCase

    fun getAuthorizationRepository(context: Context): AuthorizationRepository

    /**
     * Escalation, picket and engagement management each come as their own user profile use case,
     * and each is keyed only by Context.
     */
    fun getUserProfileEscalationUseCase(context: Context): UserProfileEscalationUseCase
    fun getUserProfilePicketUseCase(context: Context): UserProfilePicketUseCase
    fun getUserProfileEngagementManagementUseCase(context: Context): UserProfileEngagementManagementUseCase

    fun getNotificationsRepository(context: Context): NotificationsRepository
    fun getNotificationsUseCase(context: Context): NotificationsUseCase

    /**
     * A general configuration repository sits beside narrower ones for directions, engagement and
     * app navigation. Update, map type and continuous geolocation use cases are requested
     * separately from all of these.
     */
    fun getConfigurationRepository(context: Context): ConfigurationRepository
    fun getConfigurationUpdateUseCase(context: Context): ConfigurationUpdateUseCase
    fun getConfigurationMapTypeUseCase(context: Context): ConfigurationMapTypeUseCase
    /**
     * Continuous geolocation appears at two levels: this configuration-side use case and the
     * user-side parameters, activity and status use cases below. Each is a distinct accessor.
     */
    fun getConfigurationContinuousGeolocationEnabledUseCase(context: Context): ConfigurationContinuousGeolocationEnabledUseCase
    fun getDirectionsConfigurationRepository(context: Context): DirectionsConfigurationRepository
    fun getEngagementConfigurationRepository(context: Context): EngagementConfigurationRepository
    fun getAppNavigationConfigurationRepository(context: Context): AppNavigationConfigurationRepository

    /**
     * Parameters, is-active and status are three distinct use cases, all keyed only by Context.
     */
    fun getUserContinuousGeolocationParametersUseCase(context: Context): UserContinuousGeolocationParametersUseCase
    fun getUserContinuousGeolocationIsActiveUseCase(context: Context): UserContinuousGeolocationIsActiveUseCase
    fun getUserContinuousGeolocationStatusUseCase(context: Context): UserContinuousGeolocationStatusUseCase

    fun getCustomerWidgetsRepository(context: Context): CustomerWidgetsRepository
    /**
     * The enabled widgets use case is obtained apart from the customer widgets repository, and the
     * interface does not state that one wraps the other.
     */
    fun getEnabledWidgetsUseCase(context: Context): EnabledWidgetsUseCase

    fun getEmergencyNumbersRepository(context: Context): EmergencyNumbersRepository
    fun getEmergencyNumbersUseCase(context: Context): EmergencyNumbersUseCase

    /** InApp Location Service **/
    fun getInAppLocationService(): GpsService

    /** Notifications **/
    fun getDataBackgroundUsageValidator(context: Context): Validator
    /**
     * Every validator here has the type Validator, so the accessor name alone selects which device
     * condition is checked. Swapping two of these calls would compile unnoticed.
     */
    fun getUnrestrictedBatteryUsageValidator(context: Context): Validator
    fun getDeviceLocationStatusValidator(context: Context): Validator

    /** Geo-location **/
    fun getLocationPermissionsValidator(context: Context): Validator
    /**
     * Grouped with the location permission check, but it has the same Validator type as the
     * notification checks above.
     */
    fun getPowerSaveModeValidator(context: Context): Validator

    /** Interventions **/
    fun getInterventionsRepository(context: Context): InterventionsRepository
    fun getInterventionsUseCase(context: Context): InterventionsUseCase
    /**
     * List filters and active filters are keyed only by Context. The attendee variants further
     * down return the same two types but add an interventionId.
     */
    fun getInterventionsFiltersUseCase(context: Context): FiltersUseCase
    fun getInterventionsActiveFiltersRepository(context: Context): ActiveFiltersRepository
    /**
     * The interventionId binds the returned use case to one intervention. No range or existence
     * check on the Int happens at this level.
     */
    fun getInterventionDetailUseCase(context: Context, interventionId: Int): InterventionDetailUseCase

    /**
     * Keyed by interventionId like the detail use case, whereas the storage repository and use
     * case below take only a Context.
     */
    fun getInterventionDetailRepository(context: Context, interventionId: Int): InterventionDetailRepository
    /**
     * Takes no interventionId, so any per-intervention distinction must travel through the calls
     * made on it rather than through construction.
     */
    fun getInterventionDetailStorageRepository(context: Context): InterventionDetailStorageRepository
    fun getInterventionDetailStorageUseCase(context: Context): InterventionDetailStorageUseCase

    fun getInterventionRouteUseCase(context: Context): GetInterventionRouteUseCase

    /**
     * Despite the creation name, it needs an interventionId up front, so the id must already be
     * known before this use case is obtained.
     */
    fun getCreateInterventionUseCase(context: Context, interventionId: Int): CreateInterventionUseCase

    fun getRoutesRepository(context: Context): RoutesRepository
    /**
     * The routes service and the routes repository are obtained separately, each from a Context.
     */
    fun getRoutesService(context: Context): RoutesService

    /**
     * Needs a Context to create an AlertableResolversSelection. The matching getter takes no
     * arguments, so it can only return something the implementation kept from earlier.
     */
    fun createInstanceOfAlertableResolversSelection(context: Context): AlertableResolversSelection
    /**
     * The signature has no Context and no failure type, so what happens when nothing was created
     * first is decided by the implementation.
     */
    fun getAlreadyCreatedInstanceOfAlertableResolversSelection(): AlertableResolversSelection

    fun getAlertableResolversUseCase(context: Context): GetAlertableResolversUseCase
    /**
     * Finding alertable resolvers is keyed only by Context, while alerting them is bound to one
     * interventionId given at construction.
     */
    fun getAlertResolversUseCase(context: Context, interventionId: Int): AlertResolversUseCase

    fun getResolversRepository(context: Context): ResolversRepository

    /**
     * Takes no arguments, so the returned use case cannot depend on a caller-supplied Context.
     */
    fun getTransportsFetchUseCase(): TransportsFetchUseCase

    /**
     * Every attendee accessor takes the same Context and interventionId pair, so objects for
     * different interventions are requested separately.
     */
    fun getAttendeesUseCase(context: Context, interventionId: Int): AttendeesUseCase
    fun getAttendeesFiltersUseCase(context: Context, interventionId: Int): FiltersUseCase
    fun getAttendeesActiveFiltersRepository(context: Context, interventionId: Int): ActiveFiltersRepository
    fun getAttendeesInterventionsUseCase(context: Context, interventionId: Int): EventInterventionsUseCase
    fun getInterventionAttendeesRepository(context: Context, interventionId: Int): AttendeesRepository
    /**
     * Same parameters and return type as getAttendeesUseCase, and only the name tells the two
     * apart.
     */
    fun getInterventionAttendeesUseCase(context: Context, interventionId: Int): AttendeesUseCase
    /**
     * The check use case and the checked attendees use case are separate objects for the same
     * intervention. Consistency between them depends on the implementation.
     */
    fun getAttendeesCheckUseCase(context: Context, interventionId: Int): AttendeesCheckUseCase
    fun getAttendeesSelectionUseCase(context: Context, interventionId: Int): AttendeesSelectionUseCase
    /**
     * Single-selection state has its own accessor next to the selection use case, both keyed by
     * interventionId.
     */
    fun getSelectedAttendeeUseCase(context: Context, interventionId: Int): SelectedAttendeeUseCase
    fun getCheckedAttendeesUseCase(context: Context, interventionId: Int): CheckedAttendeesUseCase
    fun getAttendeesChangeStatusUseCase(context: Context, interventionId: Int): AttendeesChangeStatusUseCase
    /**
     * The checked and selected action variants share the AttendeeActionsUseCase type. Which
     * attendee set the actions apply to is fixed by the accessor called, not by a parameter.
     */
    fun getCheckedAttendeesActionsUseCase(context: Context, interventionId: Int): AttendeeActionsUseCase
    fun getSelectedAttendeeActionsUseCase(context: Context, interventionId: Int): AttendeeActionsUseCase

    /**
     * Takes no arguments, so pin selection is not bound to a Context or an intervention through
     * this signature.
     */
    fun getInterventionPinSelectionUseCase(): InterventionPinSelectionUseCase

    fun getAreasUseCase(context: Context, engagementProfileUuid: String): AreasUseCase
    /**
     * Adds a groupId to the engagement profile uuid, narrowing the areas use case to one group of
     * that profile. The plain variant takes only the uuid.
     */
    fun getGroupAreasUseCase(context: Context, engagementProfileUuid: String, groupId: Int): AreasUseCase
    /**
     * The areas repository is keyed only by Context, unlike the selected areas repositories, which
     * need a profile uuid.
     */
    fun getAreasRepository(context: Context): AreasRepository
    /**
     * The uuid plus groupId pair scopes this selection. The profile-only variant and the
     * time-frame variant share the same repository type.
     */
    fun getGroupSelectedAreasRepository(context: Context, engagementProfileUuid: String, groupId: Int): EngagementProfileSelectedAreasRepository
    fun getSelectedAreasRepository(context: Context,engagementProfileUuid: String): EngagementProfileSelectedAreasRepository

    fun getGeofenceRepository(context: Context): GeofenceRepository
    /**
     * The geofence manager and repository are obtained separately, each from a Context.
     */
    fun getGeofenceManager(context: Context): GeofenceAreaManager

    /**
     * Status repository bound to one interventionId, following the attendee accessors above.
     */
    fun getAttendeeStatusRepository(context: Context, interventionId: Int): AttendeesStatusRepository

    fun getRealertAttendeesUseCase(context: Context, interventionId: Int): RealertAttendeesUseCase

    /**
     * The header use case is bound to one intervention through the id given here.
     */
    fun getInterventionUserStatusHeaderUseCase(context: Context, interventionId: Int): InterventionUserStatusHeaderUseCase

    /**
     * Takes no Context, unlike most repositories in this interface.
     */
    fun getInterventionStatusRepository(): InterventionStatusRepository

    fun getSettingsNotificationsUseCase(context: Context): SettingsNotificationUseCase

    fun getDeviceInformation(context: Context): DeviceInformation
    fun getApplicationInformation(context: Context): ApplicationInformation
    /**
     * The device and application information accessors need a Context, but the operating system
     * information accessor takes none.
     */
    fun getOperatingSystemInformation(): OperatingSystemInformation

    /** Device Settings **/
    fun getDeviceSettingsSendUseCase(context: Context): DeviceSettingsSendUseCase

    /** Notification Settings **/
    fun getSettingsNotificationsTonesUseCase(context: Context): SettingsNotificationsTonesUseCase

    /**
     * The tones repository is reachable directly as well as next to the tones use case.
     */
    fun getSettingsNotificationsTonesRepository(context: Context): SettingsNotificationsTonesRepository

    /**
     * Each module's enabled check is its own use case keyed by Context.
     */
    fun getNotificationEscalationModuleEnabledUseCase(context: Context): NotificationEscalationModuleEnabledUseCase
    fun getEngagementManagementModuleEnabledUseCase(context: Context): EngagementManagementModuleEnabledUseCase

    /** Engagement Management */
    fun getEngagementProfileRepository(context: Context): EngagementProfileRepository

    /**
     * The profile use case is keyed only by Context, while the groups and areas accessors below
     * also need a profile uuid.
     */
    fun getEngagementProfileUseCase(context: Context): EngagementProfileUseCase
    fun getEngagementManagementTimeFrameEnabledUseCase(context: Context): EngagementManagementTimeFrameEnabledUseCase
    fun getEngagementManagementGroupsAndAreasEnabledUseCase(context: Context): EngagementManagementGroupsAndAreasEnabledUseCase

    /**
     * The groups repository needs only a Context, whereas the groups use case next to it is bound
     * to one engagement profile uuid.
     */
    fun getGroupsRepository(context: Context): GroupsRepository
    fun getGroupsUseCase(context: Context, engagementProfileUuid: String): GroupsUseCase

    /**
     * Selected groups are scoped by engagement profile uuid. The time-frame variant below takes no
     * arguments and returns the same type.
     */
    fun getEngagementProfileGroupsRepository(context: Context,engagementProfileUuid: String): EngagementProfileSelectedGroupsRepository

    /**
     * Keyed only by Context, with no profile uuid.
     */
    fun getEngagementManagementAreasInGroupsUseCase(context: Context): EngagementManagementAreasInGroupsUseCase

    /** Time-Frames **/
    fun getEngagementManagementTimeFrameCreateUseCase(context: Context): EngagementManagementTimeFrameSaveUseCase
    /**
     * Shares its return type with the create accessor but also takes the timeFrameId, so the
     * edited time frame is fixed when the use case is obtained.
     */
    fun getEngagementManagementTimeFrameEditUseCase(context: Context, timeFrameId: String): EngagementManagementTimeFrameSaveUseCase
    fun getEngagementManagementTimeFrameRepository(context: Context): EngagementManagementTimeFrameRepository
    /**
     * The caller passes the repository in, for example the one from
     * getEngagementManagementTimeFrameRepository. Passing the same instance here and to the
     * can-create accessor lets both use cases work on one repository.
     */
    fun getEngagementManagementTimeFramesUseCase(engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository): EngagementManagementTimeFramesUseCase
    /**
     * The no-argument variant can only return a creation use case the implementation already
     * holds, while the other one builds from a TimeFrameForEditing.
     */
    fun getEngagementManagementTimeFrameAlreadyCreatedStructureUseCase(): EngagementManagementTimeFrameCreationUseCase
    /**
     * The parameter is nullable, so callers may pass null. What null produces is up to the
     * implementation.
     */
    fun getEngagementManagementTimeFrameStructureUseCase(timeFrameForEditing: TimeFrameForEditing?): EngagementManagementTimeFrameCreationUseCase
    /**
     * The time-frame groups use case takes only a Context, not a profile uuid, and shares the
     * GroupsUseCase type with the profile-scoped accessor.
     */
    fun getTimeFrameGroupsUseCase(context: Context): GroupsUseCase
    /**
     * Takes no arguments, so the returned selection cannot be keyed to a profile through this
     * signature.
     */
    fun getTimeFrameSelectedGroupsRepository(): EngagementProfileSelectedGroupsRepository
    /**
     * Like the time frames use case, it takes a caller-held repository instead of a Context.
     */
    fun getEngagementManagementCanCreateTimeFramesUseCase(engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository): EngagementManagementCanCreateTimeFramesUseCase
    fun getEngagementManagementTimeFrameDeleteUseCase(context: Context): EngagementManagementTimeFrameDeleteUseCase
    /**
     * The time-frame areas use case and the selected areas repository below are obtained
     * separately. The repository takes no arguments.
     */
    fun getTimeFrameGroupAreasUseCase(context: Context): TimeFrameAreasUseCase
    fun getTimeFrameSelectedAreasRepository(): EngagementProfileSelectedAreasRepository

    /** Location Tracking **/
    fun getBackgroundLocationRepository(context: Context): BackgroundLocationRepository
    /**
     * Both location senders take their callback at construction, so a sender reports to one
     * LocationSender.Callback for its whole lifetime.
     */
    fun getNationalLocationSender(context: Context, callback: LocationSender.Callback): LocationSender
    /**
     * Same type and parameters as the national sender, and only the name selects which sender is
     * returned.
     */
    fun getContinuousCurrentLocationSender(context: Context, callback: LocationSender.Callback): LocationSender
    /**
     * The save and observe use cases for the last sent position are obtained separately. The
     * interface does not say they share storage.
     */
    fun getBackgroundLocationLastSentPositionSaveUseCase(context: Context): BackgroundLocationLastSentPositionSaveUseCase
    fun getBackgroundLocationLastSentPositionObserveUseCase(context: Context): BackgroundLocationLastSentPositionDateObserveUseCase
}
