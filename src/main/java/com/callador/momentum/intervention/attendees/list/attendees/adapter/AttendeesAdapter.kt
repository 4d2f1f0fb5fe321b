/*
 * Shows attendees as data-bound rows and turns row taps, checkbox clicks and phone-button clicks
 * into calls to the optional callback properties, which the owner assigns after construction. Each
 * holder writes its attendee and the two constructor flags into the binding. Its listeners then
 * look the attendee up in the adapter's current list by adapter position. update swaps in a new
 * list and passes notifyNewData a flag that is true only when the size changed.
 */
package com.callador.momentum.intervention.attendees.list.attendees.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import com.callador.momentum.databinding.ItemAttendeeBinding
import com.callador.momentum.generic.extensions.notifyNewData

class AttendeesAdapter(
    private var attendees: List<AttendeeDisplayModel>,
    private val enableActionsOnRescuers: Boolean,
    private val canOpenAttendeeDetail: Boolean
) : RecyclerView.Adapter<AttendeesAdapter.ViewHolder>() {

    /**
     * A callback left null makes the matching click do nothing, since each one is called with a
     * safe call.
     */
    var onCallPhoneNumber: ((phone: String) -> Unit)? = null

    var onAttendeeChecked: ((attendee: AttendeeDisplayModel) -> Unit)? = null
    var onAttendeeUnchecked: ((attendee: AttendeeDisplayModel) -> Unit)? = null

    var onAttendeePressed: ((attendee: AttendeeDisplayModel) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemAttendeeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(attendee: AttendeeDisplayModel) {
            binding.attendee = attendee
            /* Options */
            binding.enableActionsOnRescuers = enableActionsOnRescuers
            binding.canOpenAttendeeDetail = canOpenAttendeeDetail
            // Applies the values set above at once, so the row shows the new attendee before it is
            // drawn rather than on a later frame.
            binding.executePendingBindings()

            itemView.setOnClickListener {
                // The listener is set on every row; the flag only decides whether a press is
                // forwarded.
                // A row being removed or rebound has no position and takes no press.
                if (canOpenAttendeeDetail && adapterPosition != RecyclerView.NO_POSITION) {
                    val attendee = attendees[adapterPosition]
                    onAttendeePressed?.invoke(attendee)
                }
            }

            binding.checkbox.setOnClickListener {
                // Read inside the click listener, isChecked already holds the state after the
                // user's toggle.
                if (binding.checkbox.isChecked)
                    onAttendeeChecked?.invoke(attendees[adapterPosition])
                else
                    onAttendeeUnchecked?.invoke(attendees[adapterPosition])
            }

            binding.btnPhone.setOnClickListener {
                // An attendee with no phone number produces no callback.
                attendees[adapterPosition].phone?.let { phone ->
                    onCallPhoneNumber?.invoke(phone)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        return ViewHolder(ItemAttendeeBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = attendees.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(attendees[position])
    }

    fun update(attendees: List<AttendeeDisplayModel>) {
        // For example, 5 attendees replaced by 6 gives true, while 5 replaced by 5 changed ones
        // gives false.
        val notify = this.attendees.count() != attendees.count()
        this.attendees = attendees
        this.notifyNewData(notify)
    }
}
