/*
 * Hosts a WebView supplied by a subclass, configures it, loads the subclass URL and reloads it
 * whenever the authentication state changes. onCreateView fetches the repository and takes a
 * snapshot of the current auth flag. onViewCreated then configures the WebView, loads the page,
 * starts observing auth LiveData and installs an empty menu. The chrome client gets the
 * image-capture request code, and onActivityResult sends the matching result back to it.
 */
package com.callador.momentum.generic.custom_views.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import com.callador.momentum.R
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.legacy.utils.pdf.PdfDownloader
import com.callador.momentum.service_locator.ServiceLocatorProduction

@SuppressLint("SetJavaScriptEnabled")
abstract class WebViewFragment : FragmentHandleToolbar() {

    abstract fun getUrl(): String
    abstract fun getCustomWebViewClient(): WebViewClient
    abstract fun getWebView(): WebView?

    private var isAuthenticated = false
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so it is set by the time
     * bindIsAuthenticated observes it.
     */
    private var isAuthenticatedRepository: IsAuthenticatedRepository? = null
    private var myWebChromeClient: MomentumWebChromeClient? = null
    /**
     * The chrome client uses this request code when it starts the capture intent, and
     * onActivityResult matches on it, so both places must use the same value.
     */
    private val CAPTURE_IMAGE_INTENT_RESULTCODE = 2888

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_webview, container, false)
        //Get repo
        isAuthenticatedRepository = ServiceLocatorProduction.getIsAuthenticatedRepository(requireContext())
        //Set auth
        isAuthenticated = isAuthenticatedRepository!!.isAuthenticated()
        //Return view
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -- INIT WEBVIEW --
        initWebView()
        // initWebView runs first so the settings and clients are in place before the first load.
        reloadPage()
        //Bind viewmodel
        bindIsAuthenticated()
        addMenuProvider(R.menu.menu_empty){false}
    }

    private fun initWebView() {
        myWebChromeClient = MomentumWebChromeClient(requireContext(), this, CAPTURE_IMAGE_INTENT_RESULTCODE)
        // If the subclass returns null, nothing is configured, and reloadPage also loads nothing.
        getWebView()?.run {
            //Create settings
            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(true)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false
            settings.javaScriptCanOpenWindowsAutomatically = true

            //Init clients
            webViewClient = getCustomWebViewClient()
            webChromeClient = myWebChromeClient
            //Init downloader (file download)
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                if (mimetype == "application/pdf"){
                    // Only application/pdf downloads are handed to PdfDownloader; any other MIME
                    // type started from the page is ignored.
                    PdfDownloader(context, url).execute()
                }
            }
        }
    }

    private fun reloadPage(){
        getWebView()?.loadUrl(getUrl())
    }

    private fun bindIsAuthenticated(){
        isAuthenticatedRepository?.isAuthenticatedLiveData()?.observe(viewLifecycleOwner, Observer { newAuth->
            //Save
            if(isAuthenticated!=newAuth){
                isAuthenticated = newAuth
                reloadPage()
            }
        })
    }

    /**
     * Handles image capture callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are ignored.
        when (requestCode) {
            CAPTURE_IMAGE_INTENT_RESULTCODE -> {
                if (Activity.RESULT_OK == resultCode)
                    myWebChromeClient?.onCaptureImageIntentCompleted(data)
                else
                    myWebChromeClient?.onCaptureImageIntentFailed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
