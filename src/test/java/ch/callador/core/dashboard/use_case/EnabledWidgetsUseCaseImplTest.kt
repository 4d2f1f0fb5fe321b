/*
 * Tests which dashboard widgets are shown, with a fixed customer list and an authentication flag
 * the test sets itself. The flag drives the use case's widgets LiveData, which a forever observer
 * keeps active. After each change the main looper is idled before the value is read. The list is
 * expected to keep the customer's order and to swap LOGIN for PROFILE once logged in.
 */
package ch.callador.core.dashboard.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.dashboard.model.DashboardWidgetType
import ch.callador.core.dashboard.model.DashboardWidgetType.APP_LOGO
import ch.callador.core.dashboard.model.DashboardWidgetType.DAE
import ch.callador.core.dashboard.model.DashboardWidgetType.LOGIN
import ch.callador.core.dashboard.model.DashboardWidgetType.PROFILE
import ch.callador.core.dashboard.repository.CustomerWidgetsRepository
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EnabledWidgetsUseCaseImplTest {

    /**
     * Created with no value, so the authentication state counts as unknown until a test sets it.
     */
    private val authenticated = MutableLiveData<Boolean>()

    private val widgets = EnabledWidgetsUseCaseImpl(
        object : CustomerWidgetsRepository {
            override fun getCustomerWidgets() = listOf(APP_LOGO, LOGIN, PROFILE, DAE)
        },
        object : IsAuthenticatedRepository {
            // Unset reads as logged out here, while the LiveData itself stays without a value.
            override fun isAuthenticated(): Boolean = authenticated.value ?: false
            override fun isAuthenticatedLiveData(): LiveData<Boolean> = authenticated
        }
    ).widgets.apply { observeForever { } }

    /**
     * Sets the flag, runs the work queued on the main looper, then reads the derived list.
     */
    private fun shownWhen(isAuthenticated: Boolean): List<DashboardWidgetType>? {
        authenticated.value = isAuthenticated
        ShadowLooper.idleMainLooper()
        return widgets.value
    }

    @Test
    fun noWidgetsUntilTheAuthenticationStateIsKnown() {
        ShadowLooper.idleMainLooper()
        // With the flag never set, no list is produced at all, not even an empty one.
        assertNull(widgets.value)
    }

    @Test
    fun loggedOutShowsLoginInsteadOfProfileKeepingTheCustomerOrder() {
        // Logged out: [APP_LOGO, LOGIN, PROFILE, DAE] becomes [APP_LOGO, LOGIN, DAE].
        assertEquals(listOf(APP_LOGO, LOGIN, DAE), shownWhen(false))
    }

    @Test
    fun loggingInSwapsLoginForProfile() {
        shownWhen(false)
        assertEquals(listOf(APP_LOGO, PROFILE, DAE), shownWhen(true))
    }
}
