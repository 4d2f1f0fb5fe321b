/*
 * Publishes the customer's widget list filtered by login state. A MediatorLiveData observes the
 * authentication LiveData; each emission stores the flag and filters the full customer list again.
 * PROFILE shows only when logged in and LOGIN only when logged out. MediatorLiveData sources
 * deliver only while widgets has an active observer, so nothing is computed before then.
 */
package ch.callador.core.dashboard.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ch.callador.core.dashboard.model.DashboardWidgetType
import ch.callador.core.dashboard.repository.CustomerWidgetsRepository
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository

/**
 * This is customer specific list of enabled widgets.
 */
class EnabledWidgetsUseCaseImpl(
        private val customerWidgetsRepository: CustomerWidgetsRepository,
        isAuthenticatedRepository: IsAuthenticatedRepository
) : EnabledWidgetsUseCase {

    private val _widgets = MediatorLiveData<List<DashboardWidgetType>>()

    override val widgets: LiveData<List<DashboardWidgetType>> = _widgets

    /**
     * Used only after the first authentication emission has set it, since filtering runs only from
     * that callback.
     */
    private var isAuthenticated = false

    init {
        _widgets.addSource(isAuthenticatedRepository.isAuthenticatedLiveData()) {
            isAuthenticated = it
            updateWidgets()
        }
    }

    private fun updateWidgets() {
        // Filters a fresh copy of the customer list each time, so a widget hidden earlier can
        // reappear when the login state changes.
        val list = customerWidgetsRepository.getCustomerWidgets().filter { dashboardWidgetType -> isWidgetEnabled(dashboardWidgetType) }
        // postValue hands the value to the main thread, so several quick posts may reach observers
        // only as the last one.
        _widgets.postValue(list)
    }

    /**
     * Example: when logged out, [APP_LOGO, PROFILE, LOGIN] becomes [APP_LOGO, LOGIN].
     */
    private fun isWidgetEnabled(dashboardWidgetType: DashboardWidgetType): Boolean {
        return when (dashboardWidgetType) {
            DashboardWidgetType.PROFILE -> isAuthenticated
            DashboardWidgetType.LOGIN -> !isAuthenticated
            else -> true
        }
    }
}
