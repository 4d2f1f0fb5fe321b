/*
 * Supplies a fixed set of five canton tiles to a grid. images and names are parallel collections
 * read by the same position, so their order and length must match. getCount uses images.size, so a
 * names list shorter than images would make getView throw an index error.
 */
package com.callador.momentum.dashboard.widgets.national.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.callador.momentum.R

internal class NationalCantonsAdapter constructor(private val context: Context) : BaseAdapter() {

    private val images = intArrayOf(
            R.drawable.ic_canton_basel,
            R.drawable.ic_canton_basilea,
            R.drawable.ic_canton_berna,
            R.drawable.ic_canton_solothurn,
            R.drawable.ic_canton_tessin
    )

    private val names = listOf("BL", "BS", "BE", "SO", "TI")

    override fun getCount(): Int {
        return images.size
    }

    /**
     * There are no backing item objects: getItem always returns null and getItemId always returns
     * 0, so callers cannot tell tiles apart by item or id.
     */
    override fun getItem(position: Int): Nothing? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a new tile instead of reusing a recycled
        // one.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_canton, parent, false)
        itemView.findViewById<ImageView>(R.id.imageView).setImageResource(images[position])
        itemView.findViewById<TextView>(R.id.txtName).text = names[position]

        return itemView

    }

    /**
     * Every tile is disabled, so tapping a canton does nothing and no item is selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }
}
