/*
 * Shows the emergency held in Globals and lets the user accept it, open it in the Google navigator
 * or see its attendees. If the emergency can be accepted or already is, accepting keeps the whole
 * current intervention result as snake_case JSON and routes to the accepted page; otherwise the
 * router shows the cannot-accept page.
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
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.legacy.frag.emergency.router.EmergencyRouter
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.model.DataIntervention
import com.callador.momentum.legacy.utils.PolUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * One legacy emergency (Globals.arCurrentIntervention). Accepting keeps it as the user's accepted
 * emergency and shows it; an emergency the server lets nobody (more) accept shows why instead.
 */
class EmergencyFragDetail : FragmentHandleToolbar() {

    /**
     * Created in onCreateView; the menu added in onViewCreated relies on that order.
     */
    private lateinit var emergencyRouter: EmergencyRouter

    /**
     * Re-read from Globals on each access; missing data gives an empty DataIntervention instead of
     * null.
     */
    private val emergency: DataIntervention
        get() = Globals.getInstance().arCurrentIntervention.data ?: DataIntervention()

    override fun getToolbarTitle(): String = getString(R.string.uiEmergencyDetail_text_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_emergency_detail, container, false)
        emergencyRouter = EmergencyRouter(findNavController())
        // A snapshot, so the buttons act on the emergency shown even if Globals changes; the
        // attendees item uses the property and so gets the current one.
        val emergency = emergency
        view.findViewById<TextView>(R.id.emergencyFragDetail_textViewTitle).text = emergency.title
        view.findViewById<TextView>(R.id.emergencyFragDetail_textViewDate).text = emergency.date
        view.findViewById<TextView>(R.id.emergencyFragDetail_textViewAddress).text = emergency.address
        view.findViewById<TextView>(R.id.emergencyFragDetail_textViewDescription).text = emergency.description
        view.findViewById<View>(R.id.emergencyFragDetail_buttonAccept).setOnClickListener { accept(emergency) }
        view.findViewById<View>(R.id.emergencyFragDetail_buttonNavigate).setOnClickListener { openNavigator(emergency) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenuProvider(R.menu.menu_emergency_attendees) {
            when (it) {
                R.id.item_attendees -> {
                    emergencyRouter.navigateFromDetailToAttendees(emergency.id)
                    true
                }
                else -> false
            }
        }
    }

    private fun accept(emergency: DataIntervention) {
        // An emergency that is already accepted counts too: canAccept false with accepted true
        // still opens the accepted page.
        if (emergency.canAccept || emergency.accepted) {
            // The whole result wrapper is saved, not just its data.
            PolUtils.saveJsonAcceptedEmergency(requireContext(), gson.toJson(Globals.getInstance().arCurrentIntervention))
            emergencyRouter.navigateFromDetailToAccepted()
        } else {
            // The emergency's id and the flag true are handed to the router for the cannot-accept
            // page.
            emergencyRouter.navigateFromDetailToCantAccept(emergency.id, true)
        }
    }

    private fun openNavigator(emergency: DataIntervention) {
        // Both coordinates must be present and the navigator must open; otherwise the user gets
        // the toast.
        val opened = emergency.latitude != null && emergency.longitude != null &&
            DosUtils.openGoogleNavigator(activity, emergency.latitude.toString(), emergency.longitude.toString())
        if (!opened) Toast.makeText(requireContext(), R.string.globals_noGoogleNavigator, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Uses snake_case naming, the same policy the emergency list uses to read the stored JSON.
         */
        private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }
}
