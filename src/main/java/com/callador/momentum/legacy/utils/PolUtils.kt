package com.callador.momentum.legacy.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.callador.dostools.utils.DosUtils
import com.callador.momentum.legacy.globals.GlobalsURL
import com.callador.momentum.legacy.model.TypePoiLocation
import com.callador.momentum.legacy.type.TypeLoginData
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The legacy (CMS) helpers: addresses of the legacy pages and JSON on the app's host, the data the
 * legacy screens keep in the preferences, and dialing a POI's phone.
 */
object PolUtils {

    private const val PREFERENCES = "pol_utils_shared_preferences"
    private const val KEY_DAE_JSON = "dae_json"
    private const val KEY_DAE_VERSION = "dae_version"
    private const val KEY_ACCEPTED_EMERGENCY = "accepted_emergency_json"

    /** The login's store (lib_storage's authorization preferences) and the keys logout removes. */
    private const val AUTHORIZATION_PREFERENCES = "authorization_shared_preferences"
    private const val KEY_OAUTH_AUTHORIZATION = "oauth_authorization"
    private const val KEY_PASSWORD = "password"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // region URLs

    @JvmStatic
    fun getPoiUrl(context: Context): String = GlobalsURL.getHostUrl() + "cms/poi"

    /** Registers [newToken] for this device, replacing [currentToken] (empty for a first token). */
    @JvmStatic
    fun getPushUrl(context: Context, newToken: String, currentToken: String): String =
        Uri.parse(GlobalsURL.getHostUrl() + "cms/push").buildUpon()
            .appendQueryParameter("device", DosUtils.getAppUUID(context))
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("token", newToken)
            .appendQueryParameter("old_token", currentToken)
            .build().toString()

    @JvmStatic
    fun getNewsUrl(context: Context?, loginData: TypeLoginData?): String = pageUrl("cms/news", loginData)

    @JvmStatic
    fun getFaqUrl(context: Context?, loginData: TypeLoginData?): String = pageUrl("cms/faq", loginData)

    @JvmStatic
    fun getDocumentsUrl(context: Context?, loginData: TypeLoginData?): String = pageUrl("cms/documents", loginData)

    @JvmStatic
    fun getProfileUrl(context: Context?, loginData: TypeLoginData?): String = pageUrl("cms/profile", loginData)

    /** The emergency search of the old emergencies mode. */
    @JvmStatic
    fun getEmergencySearchUrl(context: Context?, loginData: TypeLoginData?): String = pageUrl("cms/emergencies", loginData)

    /** The page on the app's host, with the user's token when logged in. */
    private fun pageUrl(page: String, loginData: TypeLoginData?): String {
        val builder = Uri.parse(GlobalsURL.getHostUrl() + page).buildUpon()
        loginData?.token?.let { builder.appendQueryParameter("token", it) }
        return builder.build().toString()
    }

    // endregion

    // region Login data

    /** The stored login (email and access token); empty when logged out or without context. */
    @JvmStatic
    fun getLoginData(context: Context?): TypeLoginData {
        context ?: return TypeLoginData()
        val repository = ServiceLocatorProduction.getAuthorizationRepository(context)
        return TypeLoginData(repository.getEmail(), repository.oauthAuthorization?.accessToken)
    }

    /** Forgets the login: the token and the password (the email stays to prefill the login). */
    @JvmStatic
    fun clearLoginData(context: Context) {
        context.getSharedPreferences(AUTHORIZATION_PREFERENCES, Context.MODE_PRIVATE).edit()
            .remove(KEY_OAUTH_AUTHORIZATION)
            .remove(KEY_PASSWORD)
            .apply()
    }

    // endregion

    // region DAE / POI

    @JvmStatic
    fun getDaeVersion(context: Context): String? = preferences(context).getString(KEY_DAE_VERSION, null)

    @JvmStatic
    fun saveDaeVersion(context: Context, version: String?) {
        preferences(context).edit().putString(KEY_DAE_VERSION, version).apply()
    }

    @JvmStatic
    fun getJsonDaeString(context: Context): String? = preferences(context).getString(KEY_DAE_JSON, null)

    @JvmStatic
    fun saveJsonDaeString(context: Context, json: String?) {
        preferences(context).edit().putString(KEY_DAE_JSON, json).apply()
    }

    /** "street, zip city" of a POI location, leaving out the empty parts. */
    @JvmStatic
    fun getFormattedAddress(location: TypePoiLocation): String {
        val city = listOf(location.zip, location.city).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(location.street, city).filter { it.isNotBlank() }.joinToString(", ")
    }

    /**
     * Calls the phone of the locations: at once when there is one number, after the user picked
     * one when there are several. Needs the CALL_PHONE permission.
     */
    @JvmStatic
    fun chooseAndDialNumberFromLocation(activity: Activity?, locations: List<TypePoiLocation>) {
        activity ?: return
        val phones = locations.map { it.phone }.filter { it.isNotBlank() }.distinct()
        when (phones.size) {
            0 -> return
            1 -> call(activity, phones[0])
            else -> AlertDialog.Builder(activity)
                .setItems(phones.toTypedArray()) { _, which -> call(activity, phones[which]) }
                .show()
        }
    }

    private fun call(activity: Activity, phone: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${phone.replace(" ", "")}")))
        } catch (e: Exception) {
            // Permission missing or no phone app: nothing is dialed.
        }
    }

    // endregion

    // region Legacy emergencies

    @JvmStatic
    fun saveJsonAcceptedEmergency(context: Context, json: String) {
        preferences(context).edit().putString(KEY_ACCEPTED_EMERGENCY, json).apply()
    }

    @JvmStatic
    fun getJsonAcceptedEmergency(context: Context): String? =
        preferences(context).getString(KEY_ACCEPTED_EMERGENCY, null)

    @JvmStatic
    fun deleteJsonAcceptedEmergency(context: Context) {
        preferences(context).edit().remove(KEY_ACCEPTED_EMERGENCY).apply()
    }

    @JvmStatic
    fun hasAcceptedIntervention(context: Context): Boolean = getJsonAcceptedEmergency(context) != null

    // endregion

    /**
     * The explicit form of an implicit service intent: the one service of this device that
     * answers its action; null when none or several do.
     */
    @JvmStatic
    fun createExplicitFromImplicitIntent(context: Context, implicitIntent: Intent): Intent? {
        val services = context.packageManager.queryIntentServices(implicitIntent, 0)
        if (services.size != 1) return null
        val serviceInfo = services[0].serviceInfo
        return Intent(implicitIntent).setComponent(ComponentName(serviceInfo.packageName, serviceInfo.name))
    }
}
