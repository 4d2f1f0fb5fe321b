package com.callador.momentum.generic.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PdfUtils {

    /**
     * Opens the PDF at [url] in a PDF viewer, offered under [title]; falls back to the browser.
     */
    @JvmStatic
    fun openPdfFromUrl(context: Context, title: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf")
        try {
            context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            BrowserUtils.open(context, url)
        }
    }
}
