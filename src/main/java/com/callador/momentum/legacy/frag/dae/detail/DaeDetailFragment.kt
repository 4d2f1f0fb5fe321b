/*
 * Shows the detail of one point of interest, which is read from the serialized "dae" argument and
 * kept in currentPoi for every click handler. The screen shows the address of its first location,
 * one row per location, an optional photo, and actions to open the map, start navigation or place
 * a call. Calling goes through a permission flow. showPermissionDialog dials straight away when
 * CALL_PHONE is granted and otherwise explains and requests it. onRequestPermissionsResult dials
 * on a grant, or shows the explanation again on a denial.
 */
package com.callador.momentum.legacy.frag.dae.detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.callador.dostools.utils.DosUtils
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.legacy.activity.GalleryActivity
import com.callador.momentum.legacy.frag.dae.detail.formatter.DaeDescriptionFormatterFactory
import com.callador.momentum.legacy.frag.dae.router.DaeRouter
import com.callador.momentum.legacy.model.TypePoi
import com.callador.momentum.legacy.utils.PolUtils

class DaeDetailFragment : FragmentHandleToolbar() {

    private lateinit var tvDaeAddress: TextView
    private lateinit var ivPhoto: ImageView
    private lateinit var locationLayout: LinearLayout

    private lateinit var ivStartMap: ImageView
    private lateinit var tvStartNav: TextView
    private lateinit var ivStartCall: ImageView
    private lateinit var currentPoi: TypePoi
    private lateinit var daeRouter: DaeRouter

    override fun getToolbarTitle(): String {
        return getString(R.string.uiHomeDaeDetail_text_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With a null parent, layout parameters declared on the root of the XML are not applied.
        val view = inflater.inflate(R.layout.frag_home_dae_detail, null)
        daeRouter = DaeRouter(findNavController())

        tvDaeAddress = view.findViewById(R.id.homeFragDaeDetail_textViewAddress)
        // currentPoi must be set before fillLocationLayout and the handlers below run. Reading
        // locations[0] assumes at least one location.
        currentPoi = requireArguments().getSerializable("dae") as TypePoi
        tvDaeAddress.text = PolUtils.getFormattedAddress(currentPoi.locations[0])

        locationLayout = view.findViewById(R.id.homeFragDaeDetail_locationLayout)
        fillLocationLayout()

        ivStartMap = view.findViewById(R.id.homeFragDaeDetail_imageViewMap)
        tvStartNav = view.findViewById(R.id.homeFragDaeDetail_textViewNav)
        ivStartCall = view.findViewById(R.id.homeFragDaeDetail_imageViewPhone)
        ivStartCall.setOnClickListener { showPermissionDialog() }

        // Only the first location's phone is checked: if it is empty, the call button is disabled,
        // even when other locations have numbers.
        currentPoi.locations[0].phone.let { if (it.isEmpty()) ivStartCall.isEnabled = false }

        ivStartMap.setOnClickListener { daeRouter.navigateToMap(currentPoi) }
        tvStartNav.setOnClickListener {
            val latitude = currentPoi.latitude.toString()
            val longitude = currentPoi.longitude.toString()
            // A false return from the navigator helper is shown to the user as a short toast.
            if (!DosUtils.openGoogleNavigator(activity, latitude, longitude))
                Toast.makeText(
                    it.context,
                    resources.getString(R.string.globals_noGoogleNavigator),
                    Toast.LENGTH_SHORT
                ).show()
        }

        // The photo view is looked up and made visible only when the point has an image; otherwise
        // it keeps its layout default.
        if (currentPoi.hasImage()) {
            ivPhoto = view.findViewById(R.id.homeFragDaeDetail_imageViewPhoto)
            ivPhoto.isVisible = true
            Glide.with(requireContext())
                .load(currentPoi.image)
                .error(R.drawable.uil_error)
                .into(ivPhoto)

            ivPhoto.setOnClickListener {
                val intent =
                    Intent(activity, GalleryActivity::class.java)
                // The image is handed to the gallery under the "url" extra.
                intent.putExtra("url", currentPoi.image)
                startActivity(intent)
            }
        }

        // Sends the scroll view back to the top after the views are filled in.
        view.findViewById<ScrollView>(R.id.homeFragDaeDetail_scrollView).smoothScrollTo(0, 0)
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // An interrupted request delivers empty results
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            // Results with any other request code are ignored by both branches.
            PolUtils.chooseAndDialNumberFromLocation(activity, currentPoi.locations)
        else if (requestCode == REQUEST_CODE)
            // A denial, or the empty result of an interrupted request, shows the explanation
            // again. Pressing No there ends the loop.
            showPermissionDialog()
    }

    private fun showPermissionDialog() {
        val permission =
            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE)

        // The dialog cannot be cancelled, so the user must pick. No only closes it, and OK
        // requests the permission, whose outcome arrives in onRequestPermissionsResult.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder(requireContext())
                .setTitle(requireActivity().getString(android.R.string.dialog_alert_title))
                .setMessage(requireActivity().getString(R.string.permission_phone))
                .setCancelable(false)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    requestPermissions(
                        arrayOf(Manifest.permission.CALL_PHONE),
                        REQUEST_CODE
                    )
                    dialog.dismiss()
                }
                .show()
        } else
            PolUtils.chooseAndDialNumberFromLocation(activity, currentPoi.locations)
    }

    /*
     * Method to set the layout which shows the different locations
     */
    private fun fillLocationLayout() {
        // Row inflation uses the activity as its context.
        val inflater = LayoutInflater.from(activity)

        for (poiLocation in currentPoi.locations) {
            // One row is inflated per location, in list order, and appended to locationLayout. An
            // empty list adds no rows.
            val locationElement = inflater.inflate(
                R.layout.element_poi_location,
                null
            ) as LinearLayout

            val title = locationElement.findViewById<TextView>(R.id.homeFragDaeDetail_textViewPoiTitle)
            val description = locationElement.findViewById<TextView>(R.id.homeFragDaeDetail_textViewDescription)

            title.text = poiLocation.company

            // A formatter is obtained from the factory for each location, using the fragment's
            // context.
            description.text = DaeDescriptionFormatterFactory.instance(requireContext()).format(poiLocation)

            locationLayout.addView(locationElement)
        }
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.DAE_DETAIL
    }

    companion object {
        /**
         * Tags the CALL_PHONE request so that onRequestPermissionsResult handles only its own
         * result.
         */
        private const val REQUEST_CODE = 0x103
    }
}
