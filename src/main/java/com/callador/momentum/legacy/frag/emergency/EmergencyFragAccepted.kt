/*
 * Shows the accepted emergency from the shared Globals state. Its title and address are read once
 * when the view is built, the navigate button hands its coordinates to the Google navigator, and
 * Done deletes the saved accepted emergency before the router goes back to the list.
 */
package com.callador.momentum.legacy.frag.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.callador.dostools.utils.DosUtils
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.legacy.frag.emergency.router.EmergencyRouter
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.utils.PolUtils

/**
 * The emergency the user accepted: where to go, a way there, and "Done", which forgets the
 * accepted emergency and goes back to the list.
 */
class EmergencyFragAccepted : FragmentHandleToolbar() {

    override fun getToolbarTitle(): String = getString(R.string.uiEmergencyAccepted_text_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_emergency_accepted, container, false)
        // May be null; the texts below are then left empty and navigation cannot start.
        val emergency = Globals.getInstance().arCurrentIntervention.data
        view.findViewById<TextView>(R.id.emergencyFragAccepted_textViewTitle).text = emergency?.title
        view.findViewById<TextView>(R.id.emergencyFragAccepted_textViewAddress).text = emergency?.address
        view.findViewById<View>(R.id.emergencyFragAccepted_buttonNavigate).setOnClickListener {
            // The && chain stops at a missing coordinate, so the navigator is tried only when both
            // are present. Missing coordinates and a failed launch end the same way, in the toast.
            val opened = emergency?.latitude != null && emergency.longitude != null &&
                DosUtils.openGoogleNavigator(activity, emergency.latitude.toString(), emergency.longitude.toString())
            if (!opened) Toast.makeText(requireContext(), R.string.globals_noGoogleNavigator, Toast.LENGTH_SHORT).show()
        }
        view.findViewById<View>(R.id.emergencyFragAccepted_textViewDone).setOnClickListener {
            // Deleted before leaving, so the accepted emergency is no longer kept once the user is
            // done.
            PolUtils.deleteJsonAcceptedEmergency(requireContext())
            EmergencyRouter(findNavController()).navigateBackFromAcceptedToList()
        }
        return view
    }
}
