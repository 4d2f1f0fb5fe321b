/*
 * Shows one intervention's mission information as a RecyclerView list, with one row for each entry
 * of itemList, in that order. Each entry's enum ordinal is used as the view type.
 * onCreateViewHolder maps that ordinal to a holder class, and onBindViewHolder fills the holder
 * from the single interventionDetail model, so both switches must treat each type the same way.
 * Taps leave the adapter only through the nullable callback properties, which the owner sets. If a
 * callback is still null, the tap does nothing. The distance row gets its live data from a view
 * model scoped to the given fragment.
 */
package com.callador.momentum.intervention.detail.mission_information.adapter

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.generic.extensions.appendWithWhiteSpace
import ch.callador.core.intervention.detail.enums.InterventionDetailItemType

import com.callador.momentum.R
import com.callador.momentum.databinding.ItemInterventionDetailDistanceBinding
import com.callador.momentum.databinding.ItemInterventionDetailTitleContactBinding
import com.callador.momentum.databinding.ItemInterventionDetailTitleDescriptionActionBinding
import com.callador.momentum.databinding.ItemInterventionDetailTitleDescriptionBinding
import com.callador.momentum.generic.utils.PhoneUtils
import com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailDisplayModel
import com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * context supplies the row titles and the DAE text. application and fragment are used only by the
 * distance row.
 */
class InterventionDetailMissionInformationAdapter(
  private val application: Application,
  private val context: Context,
  private val fragment: Fragment,
  private val itemList: List<InterventionDetailItemType>,
  private val interventionDetail: InterventionDetailDisplayModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Receives latitude then longitude from the location row's action button. It is wired only when
   * both values are present.
   */
  var onMissionLocationClick: ((Double, Double) -> Unit)? = null
  /**
   * Receives latitude then longitude when the coordinates row is long-pressed.
   */
  var onCoordinatesLongClick: ((Double, Double) -> Unit)? = null
  /**
   * Invoked when the DAE row's action button is tapped.
   */
  var onDAEClick: (() -> Unit)? = null

  override fun getItemCount(): Int {
    return itemList.size
  }

  /**
   * Each listed type returns its own ordinal, for example DISTANCE gives DISTANCE.ordinal. Any
   * other enum constant returns -1, which onCreateViewHolder turns into a plain title-description
   * row.
   */
  override fun getItemViewType(position: Int): Int {
    return when(itemList[position]){
      InterventionDetailItemType.LOCATION -> InterventionDetailItemType.LOCATION.ordinal
      InterventionDetailItemType.COORDINATES -> InterventionDetailItemType.COORDINATES.ordinal
      InterventionDetailItemType.DISTANCE -> InterventionDetailItemType.DISTANCE.ordinal
      InterventionDetailItemType.PATIENT_NAME -> InterventionDetailItemType.PATIENT_NAME.ordinal
      InterventionDetailItemType.CONTACT -> InterventionDetailItemType.CONTACT.ordinal
      InterventionDetailItemType.SHORT_DESCRIPTION -> InterventionDetailItemType.SHORT_DESCRIPTION.ordinal
      InterventionDetailItemType.OBSERVATIONS -> InterventionDetailItemType.OBSERVATIONS.ordinal
      InterventionDetailItemType.GROUPS -> InterventionDetailItemType.GROUPS.ordinal
      InterventionDetailItemType.AREA -> InterventionDetailItemType.AREA.ordinal
      InterventionDetailItemType.ESTIMATED_TIME -> InterventionDetailItemType.ESTIMATED_TIME.ordinal
      InterventionDetailItemType.DAE -> InterventionDetailItemType.DAE.ordinal
      else -> -1
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Only the else branch below uses this binding. The other branches inflate and use their own
    // binding.
    val binding = ItemInterventionDetailTitleDescriptionBinding.inflate(inflater, parent, false)

    // LOCATION, COORDINATES and DAE share the action layout but get separate holder classes,
    // because each bind helper casts to one specific class. PATIENT_NAME, SHORT_DESCRIPTION,
    // OBSERVATIONS, GROUPS, AREA, ESTIMATED_TIME and -1 all fall through to
    // TitleDescriptionViewHolder.
    return when{
      viewType == InterventionDetailItemType.LOCATION.ordinal -> {
        val binding = ItemInterventionDetailTitleDescriptionActionBinding.inflate(inflater, parent, false)
        LocationViewHolder(binding)
      }
      viewType == InterventionDetailItemType.CONTACT.ordinal -> {
        val binding = ItemInterventionDetailTitleContactBinding.inflate(inflater, parent, false)
        ContactViewHolder(binding)
      }
      viewType == InterventionDetailItemType.COORDINATES.ordinal -> {
        val binding = ItemInterventionDetailTitleDescriptionActionBinding.inflate(inflater, parent, false)
        CoordinatesViewHolder(binding)
      }
      viewType == InterventionDetailItemType.DISTANCE.ordinal -> {
        val binding = ItemInterventionDetailDistanceBinding.inflate(inflater, parent, false)
        DistanceViewHolder(binding)
      }
      viewType == InterventionDetailItemType.DAE.ordinal -> {
        val binding = ItemInterventionDetailTitleDescriptionActionBinding.inflate(inflater, parent, false)
        DAEViewHolder(binding)
      }
      else -> {
        TitleDescriptionViewHolder(binding)
      }
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Each branch must call the helper whose cast matches the holder created for the same type in
    // onCreateViewHolder, otherwise the cast throws ClassCastException. Types that reach else bind
    // nothing.
    when (itemList[position]) {
      InterventionDetailItemType.LOCATION ->
        bindLocationItem(
          holder,
          context.getString(R.string.intervention_location),
          interventionDetail.location,
          interventionDetail.coordinates
        )
      InterventionDetailItemType.COORDINATES ->
        bindCoordinatesItem(
          holder,
          context.getString(R.string.intervention_coordinates),
          interventionDetail.coordinates
        )
      InterventionDetailItemType.PATIENT_NAME ->
        bindTitleDescriptionItem(
          holder,
          context.getString(R.string.intervention_patient_name),
          interventionDetail.name
        )
      InterventionDetailItemType.CONTACT ->
        bindContactItem(
          holder,
          context.getString(R.string.intervention_contact),
          interventionDetail.contact
        )
      InterventionDetailItemType.DISTANCE ->
        bindDistanceItem(holder)
      InterventionDetailItemType.SHORT_DESCRIPTION ->
        bindTitleDescriptionItem(
          holder,
          context.getString(R.string.intervention_short_description),
          interventionDetail.shortDescription
        )
      InterventionDetailItemType.OBSERVATIONS ->
        bindTitleDescriptionItem(
          holder,
          context.getString(R.string.intervention_observations),
          interventionDetail.observations
        )
      InterventionDetailItemType.GROUPS ->
        bindTitleDescriptionItem(
          holder,
          context.getString(R.string.intervention_alerted_groups),
          interventionDetail.groupsNames
        )
      InterventionDetailItemType.AREA -> {
        bindTitleDescriptionItem(
          holder,
          context.getString(R.string.intervention_alerted_areas),
          interventionDetail.areaName
        )
      }
      InterventionDetailItemType.ESTIMATED_TIME -> {
        // The model has no ready StringPair for the arrival time, so one is built from its numeric
        // values.
        val estimatedTimeStringPair = buildEstimatedTimeStringPair(interventionDetail)
        bindTitleDescriptionItem(
          holder,
          context.getString(R.string.intervention_arrival_time),
          estimatedTimeStringPair
        )
      }
      InterventionDetailItemType.DAE ->
        bindDAEItem(holder)
      else -> {}
    }
  }

  /**
   * Converts estimatedTime.value and estimatedTime.oldValue to text and passes each through
   * appendWithWhiteSpace with "min". For example, value 12 becomes "12" before "min" is appended.
   * A null estimatedTime, or a null value or oldValue, leaves that side of the pair null.
   */
  private fun buildEstimatedTimeStringPair(interventionDetail: InterventionDetailDisplayModel): StringPair {

    val value = interventionDetail.estimatedTime?.value?.toString()?.appendWithWhiteSpace("min")

    val oldValue = interventionDetail.estimatedTime?.oldValue?.toString()?.appendWithWhiteSpace("min")

    return StringPair(
      value,
      oldValue
    )
  }


  /**
   * Like every bind helper below, this casts without a check. The holder must be the one created
   * for the matching type.
   */
  private fun bindTitleDescriptionItem(
    holder: RecyclerView.ViewHolder,
    title: String,
    description: StringPair?
  ) {
    (holder as TitleDescriptionViewHolder).bind(
      title,
      description
    )
  }

  private fun bindContactItem(
    holder: RecyclerView.ViewHolder,
    title: String,
    contact: InterventionDetailContactDisplayModel?
  ) {
    (holder as ContactViewHolder).bind(
      title,
      contact
    )
  }

  private fun bindLocationItem(
    holder: RecyclerView.ViewHolder,
    title: String,
    description: StringPair?,
    coordinates: InterventionDetailCoordinatesDisplayModel?
  ) {
    (holder as LocationViewHolder).bind(
      title,
      description,
      coordinates
    )
  }

  private fun bindDistanceItem(
    holder: RecyclerView.ViewHolder
  ) {
    (holder as DistanceViewHolder).bind()
  }

  private fun bindDAEItem(
    holder: RecyclerView.ViewHolder
  ) {
    (holder as DAEViewHolder).bind()
  }

  private fun bindCoordinatesItem(
    holder: RecyclerView.ViewHolder,
    title: String,
    coordinates: InterventionDetailCoordinatesDisplayModel?
  ) {
    (holder as CoordinatesViewHolder).bind(
      title,
      coordinates
    )
  }

  inner class TitleDescriptionViewHolder(
    private val binding: ItemInterventionDetailTitleDescriptionBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * executePendingBindings applies the new values at once, so the row shows its content before
     * RecyclerView measures and draws it, not on a later frame.
     */
    fun bind(title: String, description: StringPair?) {
      binding.title = title
      binding.description = description
      binding.executePendingBindings()
    }
  }

  inner class ContactViewHolder(
    private val binding: ItemInterventionDetailTitleContactBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, contact: InterventionDetailContactDisplayModel?) {
      binding.title = title
      binding.contact = contact
      binding.executePendingBindings()

      // The listener is replaced on every bind, so a recycled row dials the contact it now shows.
      // Without a phone value the tap does nothing.
      binding.btnContact.setOnClickListener { view ->
        contact?.phone?.value?.let {
          PhoneUtils.dial(view.context, it)
        }
      }
    }
  }

  inner class LocationViewHolder(
    private val binding: ItemInterventionDetailTitleDescriptionActionBinding
  ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      title: String,
      location: StringPair?,
      coordinates: InterventionDetailCoordinatesDisplayModel?
    ) {
      binding.title = title
      binding.description = location
      // The navigator icon marks this row's action as opening the mission location.
      binding.actionImageResId = R.drawable.ic_navigator
      // Without coordinates the button cannot be clicked and the icon is hidden (GONE), so the row
      // is just a title and address.
      binding.btnAction.isClickable = coordinates != null
      binding.imgIcon.visibility = if(coordinates != null) View.VISIBLE else View.GONE
      binding.executePendingBindings()

      val lat = coordinates?.latitude?.value
      val lng = coordinates?.longitude?.value

      // Both latitude and longitude must be non-null before the click forwards them to
      // onMissionLocationClick.
      if (lat != null && lng != null)
        binding.btnAction.setOnClickListener {
          onMissionLocationClick?.invoke(lat, lng)
        }
    }
  }

  inner class DistanceViewHolder(
      private val binding: ItemInterventionDetailDistanceBinding
  ) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind() {
      // The fragment's view is set as the lifecycle owner so the layout follows LiveData from the
      // view model while the view is alive.
      binding.lifecycleOwner = fragment.viewLifecycleOwner
      // create is called on every bind with the intervention id and ServiceLocatorProduction. The
      // layout then observes that view model through the lifecycle owner set above.
      binding.viewModel = InterventionDetailDistanceViewModel.create(
          application,
          fragment,
          interventionDetail.id,
          ServiceLocatorProduction
      )
      binding.executePendingBindings()
    }
  }

  inner class DAEViewHolder(
    private val binding: ItemInterventionDetailTitleDescriptionActionBinding
  ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
      val daeString = context.getString(R.string.uiHome_button_dae)
      // The DAE row has no title. The same localized text fills both halves of the description
      // pair.
      binding.title = null
      binding.description = StringPair(daeString, daeString)
      binding.actionImageResId = R.drawable.tab_dae
      // Unlike the location row, this action does not depend on data, so it is always clickable
      // and its icon always shown.
      binding.btnAction.isClickable = true
      binding.imgIcon.visibility = View.VISIBLE
      binding.executePendingBindings()
      // The tap only forwards to onDAEClick and passes no data from the intervention.
      binding.btnAction.setOnClickListener {
        onDAEClick?.invoke()
      }
    }
  }

  inner class CoordinatesViewHolder(
    private val binding: ItemInterventionDetailTitleDescriptionActionBinding
  ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, coordinates: InterventionDetailCoordinatesDisplayModel?){
      binding.title = title
      // The description comes from the coordinates model's own toStringPair and is null when there
      // are no coordinates.
      binding.description = coordinates?.toStringPair()
      binding.actionImageResId = R.drawable.ic_copy
      // This row reacts to a long press on the whole item rather than on the action button, so
      // clickability is set on itemView.
      itemView.isClickable = coordinates != null
      // The copy icon is hidden, so the row shows only the title and coordinates text.
      binding.imgIcon.visibility = View.GONE
      binding.executePendingBindings()

      val lat = coordinates?.latitude?.value
      val lng = coordinates?.longitude?.value

      if (lat != null && lng != null)
        // The long-press listener is attached only when both coordinates are present.
        itemView.setOnLongClickListener {
          onCoordinatesLongClick?.invoke(lat, lng)
          // Returning false reports the long press as not consumed, so the view's own handling of
          // the gesture can still run.
          return@setOnLongClickListener false
        }
    }

  }
}
