package com.callador.momentum.startup.on_boarding.user_manual

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callador.momentum.R
import com.callador.momentum.generic.extensions.attachFragment

/**
 * Shows the user manual (opened from Home and from Login) on its own screen.
 */
class UserManualActivityContainer : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // On recreation the fragment manager restores the manual itself.
        if (savedInstanceState == null) {
            attachFragment(containerId = R.id.container, fragment = UserManualFragment())
        }
    }
}
