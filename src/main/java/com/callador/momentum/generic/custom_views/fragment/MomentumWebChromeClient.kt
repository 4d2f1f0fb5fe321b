package com.callador.momentum.generic.custom_views.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MomentumWebChromeClient (

    private val context: Context,
    private val fragment: Fragment,
    private val captureImageIntentResultCode: Int


) : WebChromeClient() {

    private val TAG: String = "MomentumWebChromeClient"

    /* - Camera */

    private var capturedImagePath: String? = null
    private var webViewCapturedImagesCallback: ValueCallback<Array<Uri>>? = null


    /**
     * The link under the touch point is opened in an external app. Returning false means no
     * WebView window is created; without a link, or without an app for it, nothing opens.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {

        // Load the url in the browser
        val hitTestResult = view.hitTestResult
        val data = hitTestResult.extra ?: return false
        val context = view.context
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
        try {
            context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            // No app handles this link's scheme: nothing opens.
        }

        return false
    }

    override fun onShowFileChooser(

        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams

    ): Boolean {

        // Cancel any pending request before handling the new one
        webViewCapturedImagesCallback?.onReceiveValue(null)
        webViewCapturedImagesCallback = filePathCallback
        showCameraAndDocumentsPicker()
        // Returning true means this client now owns the callback and must answer it later.
        return true
    }

    private fun showCameraAndDocumentsPicker() {

        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Check if an activity can be launch (there is a Camera Application on the phone)
        if (takePictureIntent?.resolveActivity(context.packageManager) != null) {

            // Create the File where the photo should go
            var image: File? = null
            try {
                image = createCapturedImageTempFile()
                takePictureIntent.putExtra("PhotoPath", capturedImagePath)
            }
            catch (e: IOException) {
                Log.e(TAG , "Image file creation failed", e)
            }

            // Create a takePictureIntent with the temp file
            if (image != null) {
                // The "file:" prefix makes Uri.parse in onCaptureImageIntentCompleted yield a file
                // URI.
                capturedImagePath = "file:" + image.absolutePath
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".provider",
                        image
                    )
                )
            }
            else {
                // Without a file to write to, the camera option is dropped and the chooser offers
                // only the file browser.
                takePictureIntent = null
            }
        }

        // Get the image from the file explorer
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "*/*"
        val intentArray: Array<Parcelable?> =
            takePictureIntent?.let{ arrayOf(it) } ?: arrayOfNulls(0)

        // Create the picker: This will show up two options in the picker window: Take a photo OR Browse the file explorer
        val intentChooser = Intent(Intent.ACTION_CHOOSER)
        intentChooser.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        intentChooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        fragment.startActivityForResult(intentChooser, captureImageIntentResultCode)
    }

    /** Create an image file */
    @Throws(IOException::class)
    private fun createCapturedImageTempFile(): File {

        // The name is "img_" plus a yyyyMMdd_HHmmss stamp and "_". createTempFile then adds unique
        // digits and ".jpg".
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "img_" + timeStamp + "_"
        val storageDir = getImageDirectory()

        return File.createTempFile(imageFileName,".jpg",
            storageDir)
    }

    private fun getImageDirectory(): File? {
        // This is app-specific external storage and may be null. createTempFile then falls back to
        // the default temp directory.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    }

    /**
     * A returned data URI (a picked document) takes priority. Otherwise the camera file path is
     * used, since the camera writes to EXTRA_OUTPUT and may return no data. If neither exists,
     * null is delivered.
     */
    fun onCaptureImageIntentCompleted(intent: Intent?) {

        if (webViewCapturedImagesCallback == null)
            return

        var results: Array<Uri>?

        if (intent == null) {

            results = if (capturedImagePath != null) {
                arrayOf(Uri.parse(capturedImagePath))
            }
            else {
                null
            }
        }
        else {
            val dataString = intent.dataString
            results = if (dataString != null) {
                arrayOf(Uri.parse(dataString))
            } else {
                if (capturedImagePath != null) {
                    arrayOf(Uri.parse(capturedImagePath))
                }
                else {
                    null
                }
            }
        }

        webViewCapturedImagesCallback?.onReceiveValue(results)
        // Cleared so that each callback is answered only once.
        webViewCapturedImagesCallback = null
    }

    /** Should be called when the capture image onActivityResult
     *  reports a failure
     */
    fun onCaptureImageIntentFailed() {
        // The callback is answered with no files and released, so the next file input can start a
        // new chooser.
        webViewCapturedImagesCallback?.onReceiveValue(arrayOf<Uri>())
        webViewCapturedImagesCallback = null

    }

}
