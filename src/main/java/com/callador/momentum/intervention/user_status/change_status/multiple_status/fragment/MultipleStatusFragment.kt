/*
 * Shows a list of user statuses in a recycler view and passes the user's pick on to a listener.
 * newInstance stores the list in the arguments under the NEXT_USER_STATUS key and keeps the
 * listener in a field. onCreateView then inflates the layout and builds the adapter from those
 * arguments, so the list must be present or getNextStatus throws on the null. Picks flow from the
 * adapter's callback to the listener, while updateSelectedUserStatusId pushes the highlighted
 * status back into the adapter.
 */
package com.callador.momentum.intervention.user_status.change_status.multiple_status.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.callador.momentum.databinding.FragmentRecyclerViewBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.intervention.user_status.change_status.multiple_status.adapter.MultipleStatusAdapter
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel

class MultipleStatusFragment : Fragment() {

    interface OnStatusSelectedListener {
        fun onStatusSelected(userStatus: UserStatusDisplayModel)
    }

    /**
     * Set only by newInstance; while it is null, picks are dropped.
     */
    private var listener: OnStatusSelectedListener? = null

    private var adapter: MultipleStatusAdapter? = null

    private lateinit var binding: FragmentRecyclerViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)

        initRecyclerView()

        return binding.root
    }

    private fun initRecyclerView() {
        // The adapter is created on each onCreateView and replaces any earlier one, so later id
        // updates go to the current list.
        adapter = MultipleStatusAdapter(getNextStatus()).apply {
            onUserStatusSelected = {
                listener?.onStatusSelected(it)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Has no effect before onCreateView, since adapter is still null then; a null id is passed on
     * unchanged.
     */
    fun updateSelectedUserStatusId(id: Int?) {
        adapter?.updateSelectedUserStatusId(id)
    }

    private fun getNextStatus(): List<UserStatusDisplayModel> {
        // The !! turns a missing list into an immediate crash rather than an empty screen.
        return getSerializableFromArguments(ArgumentsKeys.NEXT_USER_STATUS)!!
    }

    companion object {
        fun newInstance(
            userStatus: List<UserStatusDisplayModel>,
            listener: OnStatusSelectedListener?
        ): MultipleStatusFragment {
            return MultipleStatusFragment().apply {
                arguments = bundleOf(
                    ArgumentsKeys.NEXT_USER_STATUS.key to userStatus
                )
                this.listener = listener
            }
        }
    }
}
