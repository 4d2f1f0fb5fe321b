/*
 * Derives the state of a user status header from two LiveData sources, the intervention detail
 * state and the picket flag. Color and visibility are MediatorLiveData fed from those sources,
 * while group name, group icon, in-charge name and status name are maps over the detail state. The
 * private string fields keep the last value of each map, so a LOADING state re-emits it instead of
 * clearing the header, and ERROR resets it to null. Visibility is recomputed whenever either
 * source changes.
 */
package ch.callador.core.intervention.user_status.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.isActive
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository
import ch.callador.core.user.profile.repository.UserProfileRepository

class InterventionUserStatusHeaderUseCaseImpl (
    interventionDetailRepository: InterventionDetailRepository,
    userProfileRepository: UserProfileRepository
) : InterventionUserStatusHeaderUseCase {
  private val _interventionDetail: LiveData<StateData<InterventionDetail>>
  private val _isPicket: LiveData<Boolean>
  private val _colorLiveData = MediatorLiveData<String?>()
  private val _isVisibleLiveData = MediatorLiveData<Boolean>()

  //used to pass variables between observers
  private var groupName: String? = null
  private var groupIconName: String? = null
  private var inChargeName: String? = null
  private var statusName: String? = null

  /**
   * Sources are registered once at construction; MediatorLiveData forwards them only while it has
   * an active observer.
   */
  init {
    _interventionDetail = interventionDetailRepository.interventionStateLiveData()
    _isPicket = userProfileRepository.isPicketLiveData()

    //calculate Color
    _colorLiveData.addSource(_interventionDetail){
      // LOADING posts nothing, so the last posted color stays.
      when(it.status){
        StateData.StateDataStatus.SUCCESS -> {
          val color = it.data?.userStatus?.current?.color
          val inChargeColor = it.data?.userRoles?.firstOrNull()?.color

          // The first role's color wins over the status color, and DEFAULT_COLOR is used when both
          // are null; for example, no role color and a status color posts the status color.
          if(inChargeColor != null)
            _colorLiveData.postValue(inChargeColor)
          else if (color != null)
            _colorLiveData.postValue(color)
          else
            _colorLiveData.postValue(DEFAULT_COLOR)
        }
        StateData.StateDataStatus.ERROR -> {
          // ERROR posts null, whereas SUCCESS always posts a non-null color.
          _colorLiveData.postValue(null)
        }
        StateData.StateDataStatus.LOADING -> {}
      }
    }

    //calculate visibility
    _isVisibleLiveData.addSource(_interventionDetail){ calculateVisibility() }
    // Either source changing recomputes visibility from the detail state's current value.
    _isVisibleLiveData.addSource(_isPicket){ calculateVisibility() }
  }

  /**
   * Reads _interventionDetail.value directly, so it works whichever source fired. The order
   * matters: ERROR hides, LOADING keeps the last posted value, and otherwise the header shows only
   * for an active status. A null detail, or null data or status, leaves isActive false and hides
   * it.
   */
  private fun calculateVisibility() {
    val interventionDetailObj = _interventionDetail.value
    var isActive = false

    //get data from the Objects
    interventionDetailObj?.data?.status?.let { isActive = it.isActive() }

    //Business Rules for the visibility
    when {
      interventionDetailObj?.status == StateData.StateDataStatus.ERROR  -> {
        hideUserStatusHeader()
      }
      interventionDetailObj?.status == StateData.StateDataStatus.LOADING -> {
        //Do nothing and keep current visibility
      }
      isActive == false -> {
        hideUserStatusHeader()
      }
      else -> {
        showUserStatusHeader()
      }
    }
  }

  private fun showUserStatusHeader() {
    _isVisibleLiveData.postValue(true)
  }

  private fun hideUserStatusHeader() {
    _isVisibleLiveData.postValue(false)
  }

  /**
   * Each call returns a new mapped LiveData, but all of them share the groupName field.
   */
  override fun groupNameLiveData(): LiveData<String?> {
    return Transformations.map(_interventionDetail) {
      when (it.status) {
        StateData.StateDataStatus.LOADING -> {
          //Do nothing to keep current value when loading
        }
        StateData.StateDataStatus.SUCCESS -> {
          // Only the first group's label is used; a null or empty groups list gives null.
          groupName = it.data?.groups?.firstOrNull()?.label
        }
        StateData.StateDataStatus.ERROR -> {
          groupName = null
        }
      }
      groupName
    }
  }

  override fun groupIconNameLiveData(): LiveData<String?> {
    return Transformations.map(_interventionDetail){
      when(it.status){
        StateData.StateDataStatus.LOADING -> {
          //Do nothing to keep current value when loading
        }
        StateData.StateDataStatus.SUCCESS -> {
          // Being in charge overrides the group icon. For example, with no role name and group
          // icon "x" the result is "bl_x", and with no group icon it is "bl_default".
          groupIconName = if (isInCharge(it)) {
            "bl_elup_in_charge"
          } else {
            val icon = it.data?.groups?.firstOrNull()?.icon
            if (icon == null) "bl_default"
            else "bl_$icon"
          }
        }
        StateData.StateDataStatus.ERROR -> {
          //If order to show default when error, write the default "image" here
          groupIconName = null
        }
      }
      groupIconName
    }
  }

  /**
   * Only the first role's name is checked.
   */
  private fun isInCharge(interventionDetailState: StateData<InterventionDetail>): Boolean {
    return interventionDetailState.data?.userRoles?.firstOrNull()?.name != null
  }

  override fun inChargeNameLiveData(): LiveData<String?> {
    return Transformations.map(_interventionDetail) {
      when (it.status) {
        StateData.StateDataStatus.LOADING -> {
          //Do nothing to keep current value when loading
        }
        StateData.StateDataStatus.SUCCESS -> {
            inChargeName = it.data?.userRoles?.firstOrNull()?.name
        }
        StateData.StateDataStatus.ERROR -> {
          inChargeName = null
        }
      }
      inChargeName
    }
  }

  override fun statusNameLiveData(): LiveData<String?> {
    return Transformations.map(_interventionDetail) {
      when (it.status) {
        StateData.StateDataStatus.LOADING -> {
          //Do nothing to keep current value when loading
        }
        StateData.StateDataStatus.SUCCESS -> {
          statusName = it.data?.userStatus?.current?.name
        }
        StateData.StateDataStatus.ERROR -> {
          statusName = null
        }
      }
      statusName
    }
  }

  override fun colorLiveData(): LiveData<String?> = _colorLiveData

  override fun isVisibleLiveData(): LiveData<Boolean> = _isVisibleLiveData

  companion object {
    private const val DEFAULT_COLOR = "#EEEEEE"
  }
}
