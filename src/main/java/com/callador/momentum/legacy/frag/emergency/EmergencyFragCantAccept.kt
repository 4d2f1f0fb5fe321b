/*
 * Shows the screen for an emergency intervention that cannot be accepted. It inflates the layout,
 * fills the info text with the current intervention's user messages taken from Globals, and makes
 * the done text navigate back to the list. When the arguments ask for it, it also adds a menu item
 * that opens the attendees screen. The router is created in onCreateView and used later by the
 * menu handler from onViewCreated, so that call order matters.
 */
package com.callador.momentum.legacy.frag.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.NavHostFragment

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.generic.extensions.getBooleanFromArguments
import com.callador.momentum.generic.extensions.getIntFromArguments
import com.callador.momentum.legacy.frag.emergency.router.EmergencyRouter
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.model.DataIntervention

class EmergencyFragCantAccept : FragmentHandleToolbar() {

    /**
     * Stays null until onCreateView runs; both the done click and the attendees menu item depend
     * on it having been set there first.
     */
    private var emergencyRouter: EmergencyRouter? = null

    override fun getToolbarTitle(): String = getString(R.string.uiEmergencyDetail_text_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.frag_emergency_cant_accept, null)

        emergencyRouter = EmergencyRouter(NavHostFragment.findNavController(this))
        v.findViewById<TextView>(R.id.emergencyFragCantAccept_textViewDone)
                .setOnClickListener {
                    emergencyRouter!!.navigateBackFromCantAcceptToList()
                }
        showCMSMessage(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu resource is picked once, when the provider is added; the intervention id is
        // read from the arguments only when the item is tapped.
        addMenuProvider(menuLayout) {
            when (it) {
                R.id.item_attendees -> {
                    emergencyRouter!!.navigateFromRefusedToAttendees(interventionId)
                    true
                }
                else -> false
            }
        }
    }

    private val menuLayout: Int
        get() {
            // With the flag off an empty menu is used, so item_attendees cannot be selected and
            // its branch never runs.
            return if (showCollaborators()) R.menu.menu_emergency_attendees else R.menu.menu_empty
        }

    private fun showCMSMessage(v: View) {
        // The messages come from the intervention held globally, not from this fragment's
        // arguments.
        val userMessages = (Globals.getInstance().arCurrentIntervention.data as DataIntervention).userMessages

        val messagesCount = userMessages.size

        // With no messages the info text view keeps whatever text the layout gives it.
        if (messagesCount > 0) {
            val stringBuilder = StringBuilder(userMessages[0])

            // Messages are separated by a blank line: ["A", "B", "C"] becomes "A\n\nB\n\nC".
            for (i in 1 until messagesCount) {
                stringBuilder.append("\n\n")
                stringBuilder.append(userMessages[i])
            }
            v.findViewById<TextView>(R.id.emergencyFragCantAccept_textViewInfo).text = stringBuilder.toString()
        }
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.EMERGENCY_CANT_ACCEPT
    }

    /**
     * Re-read from the fragment arguments on every access rather than cached.
     */
    private val interventionId: Int
        get() = getIntFromArguments(ArgumentsKeys.INTERVENTION_ID)
    private fun showCollaborators(): Boolean = getBooleanFromArguments(ArgumentsKeys.SHOW_COLLABORATORS)
}
