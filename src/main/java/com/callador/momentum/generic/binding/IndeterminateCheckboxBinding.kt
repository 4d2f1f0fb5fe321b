/*
 * Maps a tree node's selection state onto a three-state checkbox: SELECTED checks it, UNSELECTED
 * unchecks it, and any other state shows it as indeterminate.
 */
package com.callador.momentum.generic.binding

import androidx.databinding.BindingAdapter
import ch.callador.core.generic.tree.TreeNodeState
import com.topjohnwu.widget.IndeterminateCheckBox
import kotlin.jvm.JvmStatic

object IndeterminateCheckboxBinding {

    @BindingAdapter("binding:state")
    @JvmStatic
    fun setState(indeterminateCheckBox: IndeterminateCheckBox, state: TreeNodeState) {
        when (state) {
            TreeNodeState.SELECTED -> indeterminateCheckBox.isChecked = true
            TreeNodeState.UNSELECTED -> indeterminateCheckBox.isChecked = false
            else -> indeterminateCheckBox.isIndeterminate = true
        }
    }
}
