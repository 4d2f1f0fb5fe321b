package ch.callador.core.intervention.user_status.use_case

import androidx.lifecycle.LiveData

/**
 * The fields of the user status header of one intervention, each as its own LiveData.
 */
interface InterventionUserStatusHeaderUseCase {
    fun groupNameLiveData(): LiveData<String?>

    fun groupIconNameLiveData(): LiveData<String?>

    fun inChargeNameLiveData(): LiveData<String?>

    fun statusNameLiveData(): LiveData<String?>

    fun colorLiveData(): LiveData<String?>

    fun isVisibleLiveData(): LiveData<Boolean>
}
