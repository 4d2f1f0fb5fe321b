package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.notifications.model.NotificationReceivedBodyDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiNotifications {

    /**
     * Acknowledges that the device received the push notification.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.NOTIFICATIONS}/{notificationId}")
    suspend fun setAsReceived(
        @Path("notificationId") notificationId: String,
        @Body notificationReceivedBodyDto: NotificationReceivedBodyDto
    ): Response<Void>

    /**
     * Asks the server to send a test push notification to the user's devices.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.TEST_PUSH}")
    suspend fun sendTestPush(): Response<Void>
}
