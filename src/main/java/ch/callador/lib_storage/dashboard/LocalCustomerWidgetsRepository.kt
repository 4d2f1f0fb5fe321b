package ch.callador.lib_storage.dashboard

import android.content.res.AssetManager
import ch.callador.core.dashboard.model.DashboardWidgetType
import ch.callador.core.dashboard.repository.CustomerWidgetsRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads the widgets from an asset holding a JSON list of DashboardWidgetType keys, for example
 * ["APP_LOGO", "LOGIN"]. Keys no type has are left out.
 */
class LocalCustomerWidgetsRepository(
    private val assetManager: AssetManager,
    private val fileName: String
) : CustomerWidgetsRepository {

    private val widgets: List<DashboardWidgetType> by lazy { readWidgets() }

    override fun getCustomerWidgets(): List<DashboardWidgetType> = widgets

    private fun readWidgets(): List<DashboardWidgetType> {
        val json = assetManager.open(fileName).bufferedReader().use { it.readText() }
        val keys: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        return keys.mapNotNull { key -> DashboardWidgetType.values().firstOrNull { it.key == key } }
    }
}
