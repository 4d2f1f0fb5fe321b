/*
 * Shows one picture from a URL passed as an intent extra. onCreate inflates the view binding, then
 * Glide loads the picture into the image view, and a request listener hides the progress bar
 * whether the load succeeds or fails.
 */
package com.callador.momentum.legacy.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callador.momentum.R
import com.callador.momentum.databinding.ActivityGalleryBinding

/**
 * Shows one picture full screen (extra "url"), zoomable; the progress shows until it has loaded
 * or failed.
 */
class GalleryActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything reads it; the listener callbacks use it later.
     */
    private lateinit var binding: ActivityGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this)
            .load(intent.getStringExtra(URL_KEY))
            .error(R.drawable.uil_error)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on and show the error drawable set above.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.galleryActyProgressBarLoading.isVisible = false
                    return false
                }

                // Returning false lets Glide put the loaded drawable into the image view itself.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.galleryActyProgressBarLoading.isVisible = false
                    return false
                }
            })
            .into(binding.galleryActyImageViewPhoto)
    }

    companion object {
        /**
         * The extra key callers must use for the picture's URL.
         */
        private const val URL_KEY = "url"
    }
}
