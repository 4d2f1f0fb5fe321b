/*
 * Lists the dashboard widget kinds; each key matches its constant name, and the login state gates
 * PROFILE and LOGIN.
 */
package ch.callador.core.dashboard.model

import java.io.Serializable

enum class DashboardWidgetType(val key: String) : Serializable {
    APP_LOGO("APP_LOGO"),
    PROFILE("PROFILE"),
    INFO_NEWS("INFO_NEWS"),
    DAE("DAE"),
    GUIDE("GUIDE"),
    NATIONAL_GUIDE("NATIONAL_GUIDE"),
    NATIONAL_CANTONS("NATIONAL_CANTONS"),
    LOGIN("LOGIN")
}
