package com.callador.momentum.generic.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into this view.
 */
fun ImageView.loadFromUrl(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * Shows the drawable named [name] (e.g. "onboarding_location"); an unknown name leaves the image
 * unchanged.
 */
fun ImageView.setImageDrawableFromName(name: String) {
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    if (id != 0) setImageResource(id)
}
