/*
 * Loads the area tree for one time-frame group from the API and publishes loading, success or
 * error states through one LiveData. fetchByGroup replaces a companion-object cache that is shared
 * by all instances of this class and is kept apart from ApiAreasRepository's cache. fetchByArea
 * walks that cache to post one area's children without a network call, so it depends on an earlier
 * successful fetchByGroup.
 */
package ch.callador.api.areas.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiAreas
import ch.callador.api.api.client.ApiClient
import ch.callador.api.areas.converter.toAreas
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.timeframe.areas.repository.TimeFrameAreasRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState

internal class ApiTimeFrameGroupAreasRepository(private val apiClient: ApiClient):
	TimeFrameAreasRepository {

	private val _areasLiveData = MutableLiveData<StateData<List<GenericArea>>>()

	companion object {
		private var areasCache: List<GenericArea> = emptyList()
	}

	override fun areasStateLiveData(): LiveData<StateData<List<GenericArea>>> = _areasLiveData

	override suspend fun fetchByGroup(id: Int) {
		startLoading()
		try {
			val areas = apiClient.retrofit.create(ApiAreas::class.java)
			val response = areas.getTimeFrameGroupAreas(id)
			if (response.isSuccessful) {
				// A successful response without a body throws here and ends in the catch with the
				// generic error.
				areasCache = response.body()!!.areas.toAreas()
				returnResult(areasCache)
			} else returnError(response.errorBody()?.string())
		} catch (exception: Exception) {
			returnError("Exception fetchAll areas")
		}
	}

	override suspend fun fetchByArea(id: Int) {
		startLoading()
		// Searches only the tree from the latest successful fetchByGroup, so ids that belong only
		// to an earlier group are no longer found.
		val area = findAreaById(areasCache, id)
		if (area != null) {
			// Null children post an error, while an empty children list posts success with an
			// empty list.
			area.children?.let {
				returnResult(it)
			} ?: returnError("Area with id $id has no children")
		} else
			returnError("Area not found for id: $id")
	}

	private fun startLoading() = _areasLiveData.postLoadingState()
	private fun returnResult(areas: List<GenericArea>) = _areasLiveData.postSuccessState(areas)
	private fun returnError(errorMessage: String?) = _areasLiveData.postErrorState(Throwable(errorMessage))

	/**
	 * Depth-first search that returns the first match, checking each area's subtree before its
	 * next sibling.
	 */
	private fun findAreaById(areas: List<GenericArea>, areaId: Int): GenericArea? {
		areas.forEach { area ->
			if (area.id == areaId)
				return area
			else
				area.children?.let {
					findAreaById(it, areaId)?.let { child ->
						return child
					}
				}
		}
		return null
	}
}
