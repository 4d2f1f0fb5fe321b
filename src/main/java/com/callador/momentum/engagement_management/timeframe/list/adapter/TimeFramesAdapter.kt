/*
 * Binds time frames to rows as display models and implements DeletableAdapter so swipe handling
 * can ask which rows are deletable and report swipes. Row taps and swipes are passed to callbacks
 * set from outside. The adapter never removes items itself, so its list stays unchanged until a
 * new adapter replaces it.
 */
package com.callador.momentum.engagement_management.timeframe.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.engagement_management.timeframe.model.TimeFrame

import com.callador.momentum.R
import com.callador.momentum.databinding.ItemTimeframeBinding
import com.callador.momentum.engagement_management.timeframe.list.converter.toTimeFrameDisplayModel
import com.callador.momentum.generic.custom_views.swipe_delete.DeletableAdapter

/**
 * The time frames; a tap opens one, a swipe to the left asks to delete it.
 */
class TimeFramesAdapter(private val timeFrames: List<TimeFrame>) :
    RecyclerView.Adapter<TimeFramesAdapter.ViewHolder>(), DeletableAdapter {

    /**
     * Both stay null until set, and events arriving before then are ignored.
     */
    private var onTimeFrameClick: ((TimeFrame) -> Unit)? = null
    private var onTimeFrameSwiped: ((TimeFrame, Int) -> Unit)? = null

    fun setOnTimeFrameClick(onClick: (TimeFrame) -> Unit) {
        onTimeFrameClick = onClick
    }

    /**
     * Receives the swiped time frame and its position, to put the row back if it is kept.
     */
    fun setOnTimeFrameSwiped(onSwiped: (TimeFrame, Int) -> Unit) {
        onTimeFrameSwiped = onSwiped
    }

    /**
     * True for any valid index: with three time frames, positions 0 to 2 pass, and -1 or 3 do not.
     */
    override fun isDeletable(position: Int): Boolean = position in timeFrames.indices

    override fun onItemSwiped(position: Int) {
        // Only reports the swipe; the item stays in the list, which is why the caller can restore
        // the row by position.
        onTimeFrameSwiped?.invoke(timeFrames[position], position)
    }

    /**
     * The id of the row's view that swipe handling works with.
     */
    override fun getForegroundViewId(): Int = R.id.foregroundView

    override fun getItemCount(): Int = timeFrames.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTimeframeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(timeFrames[position])
    }

    inner class ViewHolder(private val binding: ItemTimeframeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(timeFrame: TimeFrame) {
            // The display model is rebuilt on every bind, including when a row is recycled.
            binding.timeFrame = timeFrame.toTimeFrameDisplayModel()
            binding.executePendingBindings()
            // Only the foreground view reacts to taps, and the time frame is read by the holder's
            // current position at tap time.
            binding.foregroundView.setOnClickListener { onTimeFrameClick?.invoke(timeFrames[adapterPosition]) }
        }
    }
}
