package com.callador.momentum.intervention.resolvers.selection.groups.display_model

import ch.callador.core.generic.tree.TreeNodeState

/**
 * A group through which resolvers can be alerted, with how many of its resolvers are selected.
 */
data class AlertableResolversGroupDisplayModel(
    val id: Int,
    val name: String,
    val resolversCount: Int,
    val selectedResolversCount: Int
) {
    /**
     * Selected when all its resolvers are, partially when only some are.
     */
    val selectionState: TreeNodeState
        get() = when (selectedResolversCount) {
            0 -> TreeNodeState.UNSELECTED
            resolversCount -> TreeNodeState.SELECTED
            else -> TreeNodeState.PARTIALLY_SELECTED
        }
}
