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
         * Items go into the arguments bundle and are read back through getSerializableFromArguments,
         * so they must be serializable values. The callback is kept only in a field, not in the
         * saved state, so a sheet recreated by the system has none and a pick only closes it.
         */
        fun newInstance(
            items: List<BottomPickerItemDisplayModel>, onItemPicked: (id: Int) -> Unit
        ): BottomPickerDialogFragment {
            val bottomPickerFragmentDialog = BottomPickerDialogFragment()
            bottomPickerFragmentDialog.arguments = bundleOf(
                ArgumentsKeys.BOTTOM_PICKER_ITEMS.key to items
            )
            bottomPickerFragmentDialog.onItemPickedCallback = onItemPicked
            return bottomPickerFragmentDialog
        }
    }

    private lateinit var binding: BottomPickerDialogFragmentBinding

    private var onItemPickedCallback: ((id: Int) -> Unit)? = null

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
                onItemPickedCallback?.invoke(it)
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
}
