/*
 * Reads and changes time frames through the ApiTimeFrames service. fetchAll reports its progress
 * through a state LiveData: loading first, then success with the converted list, or error with
 * whatever was thrown, so callers observe the result instead of catching it. create, edit and
 * delete convert the frame to its request body and let throwExceptionIfNeeded throw to the caller.
 * None of them updates the LiveData, so the change shows only after a later fetchAll.
 */
package ch.callador.api.timeframe.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiTimeFrames
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.timeframe.converter.toTimeFrameBodyDto
import ch.callador.api.timeframe.converter.toTimeFrames
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrames
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState

/**
 * A failed fetch posts its error; create, edit and delete throw when the server refuses.
 */
class ApiEngagementManagementTimeFrameRepository(private val apiClient: ApiClient) :
    EngagementManagementTimeFrameRepository {

    private val _timeFramesLiveData = MutableLiveData<StateData<TimeFrames>>()

    override fun timeFramesStateLiveData(): LiveData<StateData<TimeFrames>> = _timeFramesLiveData

    override suspend fun fetchAll() {
        _timeFramesLiveData.postLoadingState()
        try {
            val response = api().getTimeFrames()
            response.throwExceptionIfNeeded()
            // The body is read only after the check; a null body throws inside the try and is
            // posted as an error.
            _timeFramesLiveData.postSuccessState(response.body()!!.toTimeFrames())
        } catch (exception: Exception) {
            _timeFramesLiveData.postErrorState(exception)
        }
    }

    override suspend fun create(timeFrame: TimeFrameForEditing) {
        api().createTimeFrame(timeFrame.toTimeFrameBodyDto()).throwExceptionIfNeeded()
    }

    override suspend fun edit(timeFrameId: String, timeFrame: TimeFrameForEditing) {
        api().editTimeFrame(timeFrameId, timeFrame.toTimeFrameBodyDto()).throwExceptionIfNeeded()
    }

    override suspend fun delete(timeFrameId: String) {
        api().deleteTimeFrame(timeFrameId).throwExceptionIfNeeded()
    }

    /**
     * Builds a new service proxy from the client's Retrofit instance on each call.
     */
    private fun api() = apiClient.retrofit.create(ApiTimeFrames::class.java)
}
