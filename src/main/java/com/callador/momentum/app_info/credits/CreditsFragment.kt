package com.callador.momentum.app_info.credits

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar

/**
 * Credits of the app: the services and open-source libraries it uses, with links to them.
 */
class CreditsFragment : FragmentHandleToolbar() {

    // Credits have no screen view of their own.
    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun getToolbarTitle(): String = getString(R.string.credits_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_credits, container, false)
        view.findViewById<TextView>(R.id.txtCredits).apply {
            text = HtmlCompat.fromHtml(getString(R.string.credits_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Makes the links in the text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        return view
    }
}
