/*
 * Binds defibrillators to list rows. submit swaps in a new list and user position together and
 * redraws everything; each bind fills in the name, address and distance and routes a tap to the
 * callback given at construction.
 */
package com.callador.momentum.legacy.frag.dae.list

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.R
import com.callador.momentum.generic.utils.DistanceUtils
import com.callador.momentum.generic.utils.LocationUtils
import com.callador.momentum.legacy.model.TypePoi
import com.callador.momentum.legacy.utils.PolUtils

/**
 * One row per defibrillator: its name, the address of its first location and, when the user's
 * position is known, its distance.
 */
class DaeListAdapter(private val onPoiClicked: (TypePoi) -> Unit) : RecyclerView.Adapter<DaeListAdapter.ViewHolder>() {

    private var pois: List<TypePoi> = emptyList()
    /**
     * Null until the owner submits a position; after that, every row shows a distance.
     */
    private var location: Location? = null

    fun submit(pois: List<TypePoi>, location: Location?) {
        this.pois = pois
        this.location = location
        // Redraws every row, since both the list and the position can change in one call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dae, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poi = pois[position]
        holder.name.text = poi.name
        // A defibrillator without any location leaves the address empty.
        holder.address.text = poi.locations.firstOrNull()?.let { PolUtils.getFormattedAddress(it) }
        val distance = location?.let { DistanceUtils.distanceAsString(it, LocationUtils.from(poi.latitude, poi.longitude)!!) }
        holder.distance.text = distance
        // Without a position, the distance view is removed from the layout rather than left blank.
        holder.distance.visibility = if (distance == null) View.GONE else View.VISIBLE
        // Set on each bind so that a recycled row calls back with the defibrillator it now shows.
        holder.itemView.setOnClickListener { onPoiClicked(poi) }
    }

    override fun getItemCount() = pois.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.itemDae_textViewName)
        val address: TextView = view.findViewById(R.id.itemDae_textViewAddress)
        val distance: TextView = view.findViewById(R.id.itemDae_textViewDistance)
    }
}
