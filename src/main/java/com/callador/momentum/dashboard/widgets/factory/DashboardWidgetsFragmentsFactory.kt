/*
 * Maps a dashboard widget type to the fragment that renders it, so a caller holding only a
 * DashboardWidgetType can get a displayable Fragment. The mapping sits in a companion object, so
 * it is called on the class itself and needs no factory instance, and nothing is cached between
 * calls.
 */
package com.callador.momentum.dashboard.widgets.factory

import androidx.fragment.app.Fragment

import ch.callador.core.dashboard.model.DashboardWidgetType

import com.callador.momentum.dashboard.widgets.app_logo.AppLogoWidgetFragment
import com.callador.momentum.dashboard.widgets.dae.DaeWidgetFragment
import com.callador.momentum.dashboard.widgets.guide.GuideWidgetFragment
import com.callador.momentum.dashboard.widgets.info_news.InfoNewsWidgetFragment
import com.callador.momentum.dashboard.widgets.login.LoginWidgetFragment
import com.callador.momentum.dashboard.widgets.national.NationalCantonsWidgetFragment
import com.callador.momentum.dashboard.widgets.national.NationalGuideWidgetFragment
import com.callador.momentum.dashboard.widgets.profile.ProfileWidgetFragment

class DashboardWidgetsFragmentsFactory {

    companion object {

        /**
         * Each call builds a new fragment instance.
         */
        fun createWidget(type : DashboardWidgetType): Fragment {
            // The when is an expression with no else branch, so it compiles only while it names
            // every DashboardWidgetType. Any new type must get its own branch here.
            return when(type) {
                DashboardWidgetType.APP_LOGO -> AppLogoWidgetFragment()
                DashboardWidgetType.LOGIN -> LoginWidgetFragment()
                DashboardWidgetType.PROFILE -> ProfileWidgetFragment()
                DashboardWidgetType.INFO_NEWS -> InfoNewsWidgetFragment()
                DashboardWidgetType.GUIDE -> GuideWidgetFragment()
                DashboardWidgetType.NATIONAL_GUIDE -> NationalGuideWidgetFragment()
                DashboardWidgetType.NATIONAL_CANTONS -> NationalCantonsWidgetFragment()
                DashboardWidgetType.DAE -> DaeWidgetFragment()
            }
        }
    }

}
