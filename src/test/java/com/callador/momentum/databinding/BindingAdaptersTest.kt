/*
 * Inflates single layouts into their generated bindings inside a plain themed activity, then sets
 * display models or view models on them. It checks the views those values reach: visibility from
 * LiveData, texts, colours, check box states, tints, colour filters, compound drawables and a
 * bottom picker dialog. Each test sets its variables, then calls executePendingBindings so the
 * binding writes them at once rather than on the next frame. The private helpers inflate a layout
 * and walk the view tree depth first, so the tests find views by class or by shown text instead of
 * by id.
 */
package com.callador.momentum.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.platform.app.InstrumentationRegistry
import ch.callador.core.configuration.use_case.update.ConfigurationUpdateUseCase
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.model.AttendeesStatusLabel
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import ch.callador.core.intervention.transports.enums.TransportType
import com.callador.momentum.R
import com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotDisplayModel
import com.callador.momentum.generic.custom_views.bottom_picker.display_model.BottomPickerItemDisplayModel
import com.callador.momentum.generic.custom_views.bottom_picker.view.BottomPickerDialogFragment
import com.callador.momentum.generic.extensions.drawableFromResourceId
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel
import com.callador.momentum.intervention.list.display_model.InterventionDisplayModel
import com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel
import com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

/** A binding sets its variables' values onto its views, through each kind of binding adapter. */
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {

    /**
     * One activity per test instance, themed before setup so that layouts using theme attributes
     * inflate; every binding in the class inflates with its layout inflater.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.Theme_Momentum) }.setup().get()

    @Test
    fun viewModelLiveDataDrivesVisibility() {
        // A use case whose update always throws IOException, so fetch can only end in the error
        // state.
        val viewModel = ConfigurationViewModel(object : ConfigurationUpdateUseCase {
            override suspend fun update() = throw IOException("offline")
        })
        val binding = inflate<ActivityAppConfigurationBinding>(R.layout.activity_app_configuration)
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        viewModel.fetch()
        // The update is a suspend call; ten rounds of draining the main looper with short sleeps
        // give it time to fail and post its result before the bindings run.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        binding.executePendingBindings()

        // With the fetch failed, the splash content is hidden and the error layout shown.
        assertEquals(View.GONE, binding.splashContent.visibility)
        assertEquals(View.VISIBLE, binding.errorLayout.root.visibility)
    }

    @Test
    fun textsAndBackgroundColour() {
        val binding = inflate<ItemInterventionBinding>(R.layout.item_intervention)
        binding.setIntervention(InterventionDisplayModel(1, "01.02.2026", "active", "Fire", "Bern", null, "Area 1", null, "#FF0000"))
        binding.executePendingBindings()

        // Non-empty texts in depth-first order; the first is dropped and the rest must be the
        // date, type, place and area in that order.
        assertEquals(listOf("01.02.2026", "Fire", "Bern", "Area 1"), texts(binding.root).filter { it.isNotEmpty() }.drop(1))
        // The colour dot is the one view whose class is exactly View, not a subclass; its
        // background comes from the string #FF0000, which equals Color.RED.
        val dot = views(binding.root).single { it.javaClass == View::class.java }
        assertEquals(Color.RED, (dot.background as ColorDrawable).color)
    }

    @Test
    fun indeterminateCheckBoxState() {
        val binding = inflate<ItemAreaBinding>(R.layout.item_area)
        // A null in the last argument leaves the box indeterminate; with true it is checked and no
        // longer indeterminate.
        binding.setArea(Area(1, "Bern", true, emptyList(), null))
        binding.executePendingBindings()
        assertTrue(binding.checkbox.isIndeterminate)

        binding.setArea(Area(1, "Bern", false, emptyList(), true))
        binding.executePendingBindings()
        assertTrue(binding.checkbox.isChecked && !binding.checkbox.isIndeterminate)
    }

    @Test
    fun timeFrameAndTimeSlotTexts() {
        val binding = inflate<ItemTimeframeBinding>(R.layout.item_timeframe)
        binding.setTimeFrame(TimeFrameDisplayModel(emptyList(), TimeSlotDisplayModel("08:00", "12:00"), TimeFrameGroup(1, "Team A"), emptyList()))
        binding.executePendingBindings()

        // The first text is dropped; with no days and no areas the placeholders are shown, and the
        // slot's start and end are joined by an arrow.
        val texts = texts(binding.root).drop(1)
        assertEquals(
            listOf(activity.getString(R.string.no_days_selected), "08:00 \u2192 12:00", "Team A", activity.getString(R.string.no_areas_selected)),
            texts
        )
    }

    @Test
    fun imageTintedWhenInactiveAndToneName() {
        val transport = inflate<ItemTransportBinding>(R.layout.item_transport)
        transport.setTransport(TransportDisplayModel(TransportType.CAR, "Car", ColorDrawable(Color.BLUE)))
        // Disabled, the icon is tinted with the not_active colour.
        transport.setEnabled(false)
        transport.executePendingBindings()
        val icon = (transport.root as ViewGroup).getChildAt(0) as ImageView
        assertEquals(activity.getColor(R.color.not_active), icon.imageTintList!!.defaultColor)

        val tone = inflate<LayoutSettingsNotificationsToneBinding>(R.layout.layout_settings_notifications_tone)
        // A null tone name shows Default in the last text view.
        tone.setName(null)
        tone.executePendingBindings()
        assertEquals("Default", texts(tone.root).last())
    }

    @Test
    fun onlyIconsOfActionsThatCannotBePressedAreGreyedOut() {
        val accept = AttendeesStatus(2, "Accepted", ResolverStatusTypeEnum.ACCEPTED, null, AttendeesStatusLabel(null, true), AttendeesStatusLabel(null, true), false, false)
        val binding = inflate<ItemAttendeesActionBinding>(R.layout.item_attendees_action)
        // The second argument decides whether the icon is greyed out: true leaves its drawable
        // without a colour filter, false sets one.
        binding.setAttendeesAction(AttendeesActionDisplayModel(listOf(accept), true))
        binding.executePendingBindings()
        assertNull(binding.btnAction.drawable.colorFilter)
        binding.setAttendeesAction(AttendeesActionDisplayModel(listOf(accept), false))
        binding.executePendingBindings()
        assertNotNull(binding.btnAction.drawable.colorFilter)

        // drawableFromResourceId with greyedOut = false returns a drawable with no filter.
        assertNull(activity.drawableFromResourceId(R.drawable.ic_accept, greyedOut = false).colorFilter)
    }

    @Test
    fun bottomPickerHandsBackThePickAndItsShownStateParcels() {
        var picked: Int? = null
        val items = listOf(BottomPickerItemDisplayModel(7, "Seven"))
        // The callback stores the chosen item's id; the dialog is shown with a null tag.
        BottomPickerDialogFragment.newInstance(items) { picked = it }.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        // From the TextView showing Seven, walk up through its parents to the first one with a
        // click listener, and click it.
        generateSequence<View>(textView(ShadowDialog.getLatestDialog().window!!.decorView, "Seven")) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        // The pick hands back 7, the item's id.
        assertEquals(7, picked)

        BottomPickerDialogFragment.newInstance(items) { picked = it }.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        // With a second picker shown, the activity saves its state into a bundle, which includes
        // the dialog fragment's state.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // Writing the bundle to a parcel throws if any saved value cannot be parcelled, so the
        // test passes only if the shown picker's state can be.
        Parcel.obtain().apply { writeBundle(state) }.recycle()
    }

    @Test
    fun changedValueShowsARedPoint() {
        val binding = inflate<ItemInterventionDetailTitleContactBinding>(R.layout.item_intervention_detail_title_contact)
        // Each StringPair holds two values; the name's are equal, the address's differ and the
        // contact's are both null.
        binding.setContact(InterventionDetailContactDisplayModel(StringPair("Anna", "Anna"), StringPair("Main 1", "Old 2"), StringPair(null, null)))
        binding.executePendingBindings()

        val name = textView(binding.root, "Anna")
        val address = textView(binding.root, "Main 1")
        // Only the address, whose two values differ, carries a compound drawable; the name, with
        // equal values, has none.
        assertNull(name.compoundDrawablesRelative.firstOrNull { it != null })
        assertNotNull(address.compoundDrawablesRelative.firstOrNull { it != null })
        // With the contact pair all null, the contact button is gone.
        assertEquals(View.GONE, binding.btnContact.visibility)
    }

    /**
     * The FrameLayout parent supplies layout parameters while attachToParent false leaves the root
     * unattached.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(activity.layoutInflater, layout, FrameLayout(activity), false)

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Depth-first search for the first TextView whose text equals text; runCatching turns each
     * subtree's NoSuchElementException into null so the search goes on to the next child, and only
     * the outermost call's failure reaches the caller.
     */
    private fun textView(view: View, text: String): TextView = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull {
            runCatching { textView(view.getChildAt(it), text) }.getOrNull()
        }
        else -> null
    } ?: throw NoSuchElementException(text)
}
