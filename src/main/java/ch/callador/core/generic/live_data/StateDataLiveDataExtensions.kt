/*
 * Shortcuts that wrap a value in a StateData and post it; usable from any thread, though rapid
 * posts may coalesce to the last.
 */
package ch.callador.core.generic.live_data

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<StateData<T>>.postLoadingState() = postValue(StateData.loading())

fun <T> MutableLiveData<StateData<T>>.postSuccessState(data: T?) = postValue(StateData.success(data))

fun <T> MutableLiveData<StateData<T>>.postErrorState(error: Throwable?) = postValue(StateData.error(error))
