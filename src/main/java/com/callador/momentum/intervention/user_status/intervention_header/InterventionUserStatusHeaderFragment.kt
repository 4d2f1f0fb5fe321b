/*
 * Shows the current user's status header for one intervention. newInstance stores the intervention
 * id in the fragment arguments. onCreateView inflates a data-bound layout and then builds the view
 * model for that id. The combined group and status label is copied into the view by an observer
 * tied to the view lifecycle.
 */
package com.callador.momentum.intervention.user_status.intervention_header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.callador.momentum.BootStrap
import com.callador.momentum.databinding.FragmentUserStatusHeaderBinding
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction

class InterventionUserStatusHeaderFragment : Fragment() {

    private lateinit var binding: FragmentUserStatusHeaderBinding

    companion object {
        fun newInstance(interventionId: Int): InterventionUserStatusHeaderFragment {
            return InterventionUserStatusHeaderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentsKeys.INTERVENTION_ID.key, interventionId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserStatusHeaderBinding.inflate(inflater, container, false)
        // The lifecycle owner is set before the view model is bound, so LiveData used by the
        // layout bindings updates only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        initViewModel()
        return binding.root
    }

    private fun initViewModel() {
        binding.viewModel = InterventionUserStatusHeaderViewModel.create(
                BootStrap.instance(),
                this,
                interventionId,
                ServiceLocatorProduction
        )
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        binding.viewModel!!.groupAndStatusName.observe(viewLifecycleOwner, {
            binding.txtStatusName.text = it
        })
    }

    /**
     * Read from the arguments on each access, and newInstance is where the id gets stored.
     */
    private val interventionId
        get() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)

}
