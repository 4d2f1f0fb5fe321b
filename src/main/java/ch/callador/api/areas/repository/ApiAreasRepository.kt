/*
 * Loads the area tree from the API and publishes loading, success or error states through one
 * LiveData. fetchAll replaces a companion-object cache shared by every instance of this class.
 * fetchBy then searches that cache without a network call, so calling it before any successful
 * fetchAll posts a not-found error. Each fetch posts a loading state first and then a result or an
 * error.
 */
package ch.callador.api.areas.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiAreas
import ch.callador.api.api.client.ApiClient
import ch.callador.api.areas.converter.toAreas
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.AreasRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState

internal open class ApiAreasRepository(private val apiClient: ApiClient): AreasRepository {

	private val _areasLiveData = MutableLiveData<StateData<List<GenericArea>>>()

	companion object {
		// Lives in the companion object, so it outlasts any single repository instance and is
		// replaced whole on each successful fetchAll.
		private var areasCache: List<GenericArea> = emptyList()
	}

	override fun areasStateLiveData(): LiveData<StateData<List<GenericArea>>> = _areasLiveData

	override suspend fun fetchAll() {
		startLoading()
		try {
			val areas = apiClient.retrofit.create(ApiAreas::class.java)
			val response = areas.getAreas()
			if (response.isSuccessful) {
				// A successful response without a body throws here and falls into the catch, which
				// posts the generic error message.
				areasCache = response.body()!!.areas.toAreas()
				returnResult(areasCache)
			} else
				returnError(response.errorBody()?.string())
		} catch (exception: Exception) {
			returnError("Exception fetchAll areas")
		}
	}

	private fun startLoading() = _areasLiveData.postLoadingState()
	private fun returnResult(areas: List<GenericArea>) = _areasLiveData.postSuccessState(areas)
	private fun returnError(errorMessage: String?) = _areasLiveData.postErrorState(Throwable(errorMessage))

	override suspend fun fetchBy(areaId: Int) {
		startLoading()
		val area = findAreaById(areasCache, areaId)
		if (area != null) {
			// A leaf with null children posts an error, while an empty children list posts success
			// with an empty list.
			area.children?.let {
				returnResult(it)
			} ?: returnError("Area with id $areaId has no children")
		} else
			returnError("Area not found for id: $areaId")
	}

	/**
	 * Depth-first search that checks an area, then its subtree, before its next sibling. Duplicate
	 * ids resolve to the first match found in that order.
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
