package ch.callador.core.intervention.resolvers.model

import androidx.lifecycle.LiveData
import ch.callador.core.generic.live_data.StateData

/**
 * The choice of resolvers to alert while a mission is created. Selecting a group selects every
 * resolver that can be alerted through it.
 */
interface AlertableResolversSelection {
    /**
     * The alertable resolvers with their selected state; emits again on every selection change.
     */
    fun resolversStateLiveData(): LiveData<StateData<List<SelectableResolver>>>

    fun selectGroup(groupId: Int)

    fun deselectGroup(groupId: Int)

    fun selectResolver(resolverId: Int)

    fun deselectResolver(resolverId: Int)

    fun getSelectedResolversIds(): List<Int>
}
