/*
 * Feeds Firebase messages and location events to the app's services under Robolectric, then checks
 * what reaches the backend's JSON state, the notification manager, the audio streams and the saved
 * geofences. Every push goes through push(), which starts a FirebaseService, hands it a
 * RemoteMessage built from key/value pairs, settles the host and returns the last notification
 * posted. Callers then compare the channel, sound and tap intent of that notification. Backend
 * effects are read from the server state, keyed by the device UUID the app reports. WorkManager is
 * rebuilt before each test, so feedback work runs against this test's context.
 */
package com.callador.momentum.push

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.media.AudioManager
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.lib_location.service.InAppLocationService
import com.callador.dostools.utils.DosUtils
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.intervention.detail.InterventionDetailActivity
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.legacy.push.FirebaseService
import com.callador.momentum.legacy.push.feedback.PushNotificationFeedbackWorker
import com.callador.momentum.service.background_location.BackgroundLocationService
import com.callador.momentum.service.geofence.intent.GeofencePendingIntentImpl
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.google.android.gms.location.Geofence
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** P1 pushes from Firebase, Q1-Q3 the location services and the device-settings report, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private val host = AppHost()
    /**
     * This is a shadow of the application, used to grant permissions and to drain started
     * services.
     */
    private val app get() = shadowOf(host.context as Application)
    /**
     * The state is read anew on each access, so assertions see the server's latest data.
     */
    private val state get() = host.backend.server.state
    /**
     * This is the app's UUID for this install; the backend files tokens, locations and device
     * settings under it.
     */
    private val device get() = DosUtils.getAppUUID(host.context)

    @Before
    fun workManager() {
        // WorkManager runs work only in the app's main process (Robolectric leaves its name unset), and would
        // otherwise be kept, with the context of an earlier test, in this JVM.
        host.context.applicationInfo.processName = host.context.packageName
        // The application class itself provides the WorkManager configuration. Its task executor
        // is wrapped and the result is made the instance that WorkManager.getInstance returns.
        // This must happen before any push enqueues feedback work.
        val configuration = (host.context as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(host.context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun aNewTokenIsRegisteredAndReplacesTheOldOne() {
        // One service instance receives both tokens, so the second must overwrite the first under
        // the same device key instead of being added beside it.
        val firebase = Robolectric.setupService(FirebaseService::class.java)
        firebase.onNewToken("token-1")
        host.settle()
        firebase.onNewToken("token-2")
        host.settle()
        assertEquals("token-2", state.getAsJsonObject("legacy").getAsJsonObject("pushTokens").get(device).asString)
    }

    @Test
    fun anInterventionPushRingsOnTheEmergencyChannelAndOpensTheDetail() {
        host.installed()
        // This collects the local broadcasts sent with the service's emergency action, so the test
        // can count that exactly one is sent per intervention push.
        val broadcasts = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(host.context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts += intent }
        }, IntentFilter(FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX))

        // Code 1 with a topicId is treated as an intervention. It is expected on the emergency
        // channel, with the bundled siren, and its tap opens the detail for topic 7.
        val notification = push("notificationId" to "5001", "message" to "Fire", "code" to "1", "topicId" to "7", "sound" to "siren.wav")

        val channel = channel(notification)
        assertEquals("channel_emergency", channel.id)
        // The payload's siren.wav must resolve to the raw resource R.raw.siren, compared as an
        // android.resource URI built by raw().
        assertEquals(raw(R.raw.siren), channel.sound)
        val tap = shadowOf(notification!!.contentIntent).savedIntent
        assertEquals(InterventionDetailActivity::class.java.name, tap.component!!.className)
        assertEquals(7, tap.extras!!.getInt("NOTIFICATION_TOPIC_ID"))
        assertEquals(1, broadcasts.size)
        // A receipt goes back to the server: notification 5001 gains exactly one receipt, and it
        // carries this device's UUID.
        assertEquals(device, notification("5001").getAsJsonArray("receipts").single().asJsonObject.get("appUUID").asString)

        // A second intervention push must leave the first notification's tap intent alone, so it
        // still targets topic 7 and not 8.
        push("notificationId" to "5002", "message" to "Flood", "code" to "1", "topicId" to "8", "sound" to "siren.wav")
        assertEquals(7, shadowOf(notification.contentIntent).savedIntent.extras!!.getInt("NOTIFICATION_TOPIC_ID"))
    }

    @Test
    fun theReceiptOfAPushTheServerDoesNotKnowFailsItsWork() {
        host.installed()
        // The server has no notification 9999, so the receipt upload fails. The single feedback
        // work, tagged with the worker's class name, is expected to end FAILED.
        push("notificationId" to "9999", "message" to "Fire", "code" to "1")
        val work = WorkManager.getInstance(host.context).getWorkInfosByTag(PushNotificationFeedbackWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.FAILED, work.state)
    }

    @Test
    fun aCriticalPushLiftsDoNotDisturbAndPlaysAtTheAppsVolumeWhileMuted() {
        host.installed()
        // The user's bypass-mute option is on with an app volume of 5. The device is then put into
        // full do-not-disturb, with notification volume 0 and alarm volume 2.
        ServiceLocatorProduction.getSettingsNotificationsTonesRepository(host.context).apply { setBypassMute(true); setDndVolume(5) }
        // setInterruptionFilter needs notification policy access, so the shadow grants it first.
        shadowOf(manager()).setNotificationPolicyAccessGranted(true)
        manager().setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
        val audio = host.context.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0)
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0)

        // A three-second tone: the player of the host reads none.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.context, raw(R.raw.siren)), ShadowMediaPlayer.MediaInfo(3000, 0))

        // A critical push must switch the filter back to ALL and raise the alarm stream to the
        // app's volume of 5.
        push("notificationId" to "5001", "message" to "Fire", "code" to "1", "sound" to "siren.wav", "critical" to "true")

        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, manager().currentInterruptionFilter)
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        // After a second identical push, the main looper runs 5 seconds, longer than the 3000 ms
        // tone, and the alarm volume is expected back at the user's 2.
        push("notificationId" to "5001", "message" to "Fire", "code" to "1", "sound" to "siren.wav", "critical" to "true")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM))
    }

    @Test
    fun aNewsPushTakesTheUsersToneOnTheNewsChannelAndOpensTheMainScreen() {
        host.installed()
        // The stored news tone chime must win over the payload's siren.wav.
        ServiceLocatorProduction.getSettingsNotificationsTonesRepository(host.context).setNewNewsTone("chime")

        val notification = push("notificationId" to "5002", "message" to "News", "code" to "4", "sound" to "siren.wav")

        val channel = channel(notification)
        assertEquals("channel_news", channel.id)
        assertEquals(raw(R.raw.chime), channel.sound)
        assertEquals(MainActivity::class.java.name, shadowOf(notification!!.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun anOtherCodeWithAnUnknownSoundGoesToTheGeneralChannelWithTheDefaultTone() {
        host.installed()
        // Code 7 is neither an intervention nor news, and nothing.mp3 matches no raw resource, so
        // the channel falls back to the system default notification sound.
        val notification = push("notificationId" to "5001", "message" to "Document", "code" to "7", "sound" to "nothing.mp3")
        val channel = channel(notification)
        assertEquals("channel_general", channel.id)
        assertEquals(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI, channel.sound)
    }

    @Test
    fun aSilentEngagementPushSendsTheContinuousLocationAndWatchesTheAreaAroundIt() {
        // This logs in the PICKET seed user, grants both location permissions and gives the in-app
        // location service a fix at 46.95, 7.44 before the push.
        host.backend.login(SeedUsers.PICKET)
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        InAppLocationService.instance().onLocationReceived(position(46.95, 7.44))

        // Code 8 with silent set must post nothing. Instead it must send the held position and
        // save a continuous-location geofence around it.
        val shown = push("notificationId" to "5002", "code" to "8", "silent" to "true", "message" to "")

        assertEquals(null, shown)
        // single also checks that exactly one device has been registered on the server.
        val sent = state.getAsJsonObject("devices").entrySet().single().value.asJsonObject.getAsJsonObject("currentLocation")
        assertEquals(46.95, sent.get("latitude").asDouble, 0.0001)
        assertTrue(ServiceLocatorProduction.getGeofenceManager(host.context).isSaved(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION))
        var lastSent = 0L
        // observeForever hands over the current value at once when one is set, so lastSent is
        // filled right away; a positive time means a send was recorded.
        ServiceLocatorProduction.getBackgroundLocationLastSentPositionObserveUseCase(host.context).getTimeInMillisAsLiveData().observeForever { lastSent = it }
        assertTrue(lastSent > 0)
    }

    @Test
    fun leavingTheWatchedAreaSendsTheNewPosition() {
        host.backend.login(SeedUsers.PICKET)
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        // This builds the intent a geofence exit would deliver: the transition, an empty list of
        // serialized geofences and the triggering location at 46.2, 6.15.
        val exit = Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", ArrayList<ByteArray>())
            .putExtra("com.google.android.location.intent.extra.triggering_location", position(46.2, 6.15))

        // The event goes through the PendingIntent the app uses for the continuous-location
        // geofence, so the app's own receiver handles it; the fill-in intent supplies the extras.
        GeofencePendingIntentImpl(host.context).get(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION).send(host.context, 0, exit)
        host.settle()

        val sent = state.getAsJsonObject("devices").entrySet().single().value.asJsonObject.getAsJsonObject("currentLocation")
        assertEquals(46.2, sent.get("latitude").asDouble, 0.0001)
    }

    @Test
    fun aSilentPushForAnInactiveContinuousLocationRemovesTheArea() {
        host.installed()
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        val geofences = ServiceLocatorProduction.getGeofenceManager(host.context)
        // This saves an exit geofence of 100 m radius at 46.95, 7.44 directly, so the push alone
        // must remove it.
        geofences.set(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION, ch.callador.core.geofence.enums.GeofenceTransitionEnum.EXIT, 46.95, 7.44, 100f)
        assertTrue(geofences.isSaved(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION))

        // The same code-8 silent push, with continuous location inactive as the test name states,
        // is expected to remove the saved area.
        push("notificationId" to "5001", "code" to "8", "silent" to "true")

        assertFalse(geofences.isSaved(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION))
    }

    @Test
    fun theMainScreenStartsTheBackgroundLocationThatSendsEachPosition() {
        host.installed()
        // Only fine location is granted, yet the main screen is still expected to start the
        // background location service.
        app.grantPermissions(ACCESS_FINE_LOCATION)
        host.start()

        // Started services are drained in order until the background location service appears;
        // first throws if it was never started.
        val started = generateSequence { app.nextStartedService }.first { it.component?.className == BackgroundLocationService::class.java.name }
        // Robolectric does not run a started service by itself, so this one is built from the
        // captured intent and taken through onCreate and onStartCommand.
        val service = Robolectric.buildService(BackgroundLocationService::class.java, started).create().startCommand(0, 1).get()
        service.onLocationReceived(position(47.37, 8.54))
        host.settle()
        // Positions from this service land in the legacy locations map under the device UUID, not
        // in the devices entry's currentLocation.
        assertEquals(47.37, state.getAsJsonObject("legacy").getAsJsonObject("locations").getAsJsonObject(device).get("lat").asDouble, 0.0001)
    }

    @Test
    fun theMainScreenReportsTheDeviceSettings() {
        host.installed()
        // The news tone is stored before the main screen starts, so the settings it reports on
        // start must include chime.
        ServiceLocatorProduction.getSettingsNotificationsTonesRepository(host.context).setNewNewsTone("chime")
        host.start()
        host.settle()
        val settings = state.getAsJsonObject("devices").getAsJsonObject(device).getAsJsonObject("settings")
        assertEquals("chime", settings.get("newNewsTone").asString)
    }

    /** Firebase delivers a message with [data]; the notification it posted, if any. */
    private fun push(vararg data: Pair<String, String>): Notification? {
        // A fresh service handles each message. The sender address only satisfies the builder, and
        // the data map is the whole payload.
        Robolectric.setupService(FirebaseService::class.java).onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        host.settle()
        // This returns the newest notification of all, so a push that posts nothing yields one
        // from an earlier push, or null if there is none.
        return shadowOf(manager()).allNotifications.lastOrNull()
    }

    /**
     * single fails if the id is missing or repeated in the server's notification list.
     */
    private fun notification(id: String) = state.getAsJsonArray("notifications").map { it.asJsonObject }.single { it.get("id").asString == id }

    private fun manager() = host.context.getSystemService(NotificationManager::class.java)

    /**
     * A notification carries only its channel id, so the channel itself comes from the manager.
     */
    private fun channel(notification: Notification?) = manager().getNotificationChannel(notification!!.channelId)

    /**
     * This is the URI form the channel sounds are compared against, built from the resource id.
     */
    private fun raw(id: Int) = Uri.parse("android.resource://${host.context.packageName}/$id")

    private fun position(latitude: Double, longitude: Double) = Location("gps").apply {
        this.latitude = latitude
        this.longitude = longitude
    }
}
