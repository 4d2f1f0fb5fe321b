package ch.callador.core.generic.tree

/**
 * Selection state of a node in a tree: a node whose children are only partly selected is
 * PARTIALLY_SELECTED.
 */
enum class TreeNodeState {
    SELECTED,
    UNSELECTED,
    PARTIALLY_SELECTED
}
