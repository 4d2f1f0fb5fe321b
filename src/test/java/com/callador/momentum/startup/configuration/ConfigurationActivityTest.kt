/*
 * Tests the configuration step of the start: a 500 on the configuration path shows the server
 * error and Retry, and clearing it lets Retry go on to the initial setup. An unreadable poi entry
 * in the legacy state must not stop the start, and with no server the network message appears.
 */
package com.callador.momentum.startup.configuration

import com.callador.momentum.AppHost
import com.callador.momentum.startup.on_boarding.initial_setup.InitialSetupActivityContainer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The configuration screen of the start: its error layout and Retry. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationActivityTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun retryAfterAServerErrorContinuesTheStart() {
        // Answered with 500 until failing is reset.
        host.backend.server.failing = "api/v8/configuration"
        val screen = host.start()
        assertTrue(screen is ConfigurationActivity)
        assertNotNull(host.text(screen, "An error occurred on the server. Please try again later."))

        host.backend.server.failing = null
        // Retry requests the configuration again, now answered normally.
        host.click(screen, "Retry")

        assertTrue(host.follow(screen) is InitialSetupActivityContainer)
    }

    @Test
    fun anUnreadableDefibrillatorListDoesNotStopTheStart() {
        // Replaces the poi list with a plain string.
        host.backend.server.state.getAsJsonObject("legacy").addProperty("poi", "unreadable")
        assertTrue(host.start() is InitialSetupActivityContainer)
    }

    @Test
    fun anUnreachableServerShowsTheNetworkMessage() {
        // Shutting down first leaves the start with no server to reach.
        host.shutdown()
        val screen = host.start()
        assertTrue(screen is ConfigurationActivity)
        assertNotNull(host.text(screen, "The server could not be reached. Check your internet connection and try again."))
    }
}
