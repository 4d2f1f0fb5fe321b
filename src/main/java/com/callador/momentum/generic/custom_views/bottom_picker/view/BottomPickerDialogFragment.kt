package com.callador.momentum.generic.custom_views.bottom_picker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.callador.momentum.databinding.BottomPickerDialogFragmentBinding
import com.callador.momentum.generic.custom_views.bottom_picker.display_model.BottomPickerItemDisplayModel
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomPickerDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Items and callback go into the arguments bundle and are read back through
         * getSerializableFromArguments, so both must be serializable values.
         */
        fun newInstance(
            items: List<BottomPickerItemDisplayModel>, onItemPicked: (id: Int) -> Unit
        ): BottomPickerDialogFragment {
            val bottomPickerFragmentDialog = BottomPickerDialogFragment()
            bottomPickerFragmentDialog.arguments = bundleOf(
                ArgumentsKeys.BOTTOM_PICKER_ITEMS.key to items,
                ArgumentsKeys.BOTTOM_PICKER_CALLBACK.key to onItemPicked
            )
            return bottomPickerFragmentDialog
        }
    }

    private lateinit var binding: BottomPickerDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomPickerDialogFragmentBinding.inflate(inflater, container, false)
        // Ties binding observers to the view's lifecycle, not the fragment's, so they stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Must follow inflate, since it sets the adapter on binding.recyclerView.
        initRecyclerView()
        return binding.root
    }

    private fun initRecyclerView() {
        val adapter = BottomPickerAdapter(items).apply {
            // The sheet is dismissed first, then the callback receives the picked item's id.
            onItemSelected = {
                dismiss()
                onItemPickedCallback(it)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Arguments are re-read on every access. The !! throws if the fragment was not created through
     * newInstance.
     */
    @Suppress("UNCHECKED_CAST")
    private val items: List<BottomPickerItemDisplayModel>
        get() = getSerializableFromArguments<Any>(ArgumentsKeys.BOTTOM_PICKER_ITEMS)!! as List<BottomPickerItemDisplayModel>

    /**
     * Also re-read on every access, and it throws when the callback key is missing.
     */
    @Suppress("UNCHECKED_CAST")
    private val onItemPickedCallback: (id: Int) -> Unit
        get() = getSerializableFromArguments<Any>(ArgumentsKeys.BOTTOM_PICKER_CALLBACK)!! as (id: Int) -> Unit
}
