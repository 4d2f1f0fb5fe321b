package ch.callador.core.intervention.resolvers.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.resolvers.use_case.GetAlertableResolversUseCase

class AlertableResolversSelectionImpl private constructor(
    private val getAlertableResolversUseCase: GetAlertableResolversUseCase
) : AlertableResolversSelection {

    private val selectedResolversIds = linkedSetOf<Int>()
    private val resolversLiveData = MediatorLiveData<StateData<List<SelectableResolver>>>()

    init {
        resolversLiveData.addSource(getAlertableResolversUseCase.resolversStateLiveData()) { postResolvers() }
    }

    override fun resolversStateLiveData(): LiveData<StateData<List<SelectableResolver>>> = resolversLiveData

    /**
     * Uses the resolvers loaded so far; before a successful load nothing is selected.
     */
    override fun selectGroup(groupId: Int) {
        selectedResolversIds.addAll(resolverIdsOf(groupId))
        postResolvers()
    }

    /**
     * Deselects every resolver of the group, even one also selected through another group.
     */
    override fun deselectGroup(groupId: Int) {
        selectedResolversIds.removeAll(resolverIdsOf(groupId).toSet())
        postResolvers()
    }

    override fun selectResolver(resolverId: Int) {
        selectedResolversIds.add(resolverId)
        postResolvers()
    }

    override fun deselectResolver(resolverId: Int) {
        selectedResolversIds.remove(resolverId)
        postResolvers()
    }

    /**
     * In the order they were selected.
     */
    override fun getSelectedResolversIds(): List<Int> = selectedResolversIds.toList()

    private fun resolverIdsOf(groupId: Int): List<Int> =
        loadedResolvers()
            ?.filter { resolver -> resolver.areaGroups.any { it.id == groupId } }
            ?.map { it.id }
            ?: emptyList()

    private fun loadedResolvers(): List<Resolver>? =
        getAlertableResolversUseCase.resolversStateLiveData().value?.data

    /**
     * Loading and error pass through without data; a success carries the resolvers marked with
     * their selected state.
     */
    private fun postResolvers() {
        val state = getAlertableResolversUseCase.resolversStateLiveData().value ?: return
        resolversLiveData.postValue(
            when (state.status) {
                StateData.StateDataStatus.SUCCESS -> StateData.success(state.data?.map { it.toSelectableResolver() })
                StateData.StateDataStatus.ERROR -> StateData.error(state.error)
                StateData.StateDataStatus.LOADING -> StateData.loading()
            }
        )
    }

    private fun Resolver.toSelectableResolver() = SelectableResolver(
        id = id,
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        picket = picket,
        groups = groups,
        areaGroups = areaGroups,
        selected = selectedResolversIds.contains(id)
    )

    companion object {

        private var instance: AlertableResolversSelectionImpl? = null

        /**
         * Starts a new selection, replacing the previous one, which getInstance returns from
         * then on.
         */
        fun newInstance(getAlertableResolversUseCase: GetAlertableResolversUseCase): AlertableResolversSelectionImpl {
            val selection = AlertableResolversSelectionImpl(getAlertableResolversUseCase)
            instance = selection
            return selection
        }

        /**
         * The selection newInstance created last; throws IllegalStateException before that.
         */
        fun getInstance(): AlertableResolversSelectionImpl =
            instance ?: throw IllegalStateException("newInstance must be called before getInstance")
    }
}
