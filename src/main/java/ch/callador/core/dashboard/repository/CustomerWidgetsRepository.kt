package ch.callador.core.dashboard.repository

import ch.callador.core.dashboard.model.DashboardWidgetType

/**
 * The dashboard widgets of the customer, in display order.
 */
interface CustomerWidgetsRepository {

    fun getCustomerWidgets(): List<DashboardWidgetType>
}
