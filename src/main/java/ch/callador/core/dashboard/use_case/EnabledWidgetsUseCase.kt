package ch.callador.core.dashboard.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.dashboard.model.DashboardWidgetType

/**
 * The dashboard widgets to show now, updated when the user logs in or out.
 */
interface EnabledWidgetsUseCase {

    val widgets: LiveData<List<DashboardWidgetType>>
}
