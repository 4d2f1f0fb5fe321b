/*
 * Maps each configurable screen to its tab resources through four when expressions over this. None
 * of them has an else branch, so the compiler demands a branch in each one for every new constant.
 * Configuration type strings become constants only through fromType, which compares them against
 * the constant name, so renaming a constant changes which configured type it accepts.
 */
package com.callador.momentum.bottom_navigation_view.menu.enums

import com.callador.momentum.R

/**
 * Every screen the app navigation configuration can name (its type is the constant's name), with
 * the resources of its tab: the menu item id, the short title, the icon and the navigation graph
 * set on the nav host when the tab is selected. LegacyInterventions (the old emergencies) takes
 * the place of Interventions and shares its item id, which carries the interventions badge.
 */
enum class BottomNavigationViewTabEnum {
    Home,
    Interventions,
    /**
     * Shares its item id, short title and icon with Interventions; only navigationResource gives
     * it a different graph, emergencies_navigation.
     */
    LegacyInterventions,
    EmergencyNumbers,
    HearthRate,
    News,
    Documents,
    FAQ,
    Yammer,
    DAE,
    Dashboard,
    FRGuide,
    NationalGuide,
    OnboardingGuide,
    Credits,
    AppInfo,
    /**
     * Resolves to the navigation_more item, the more_navigation graph and the More title and icon.
     */
    OtherNavigation;

    /**
     * Both intervention constants return navigation_interventions, so anything keyed by item id,
     * like the interventions badge, reaches whichever of the two is in the menu.
     */
    fun navigationId(): Int = when (this) {
        Home -> R.id.navigation_home
        Interventions, LegacyInterventions -> R.id.navigation_interventions
        EmergencyNumbers -> R.id.navigation_call
        HearthRate -> R.id.navigation_rate
        News -> R.id.navigation_news
        Documents -> R.id.navigation_documents
        FAQ -> R.id.navigation_faq
        Yammer -> R.id.navigation_yammer
        DAE -> R.id.navigation_dae
        Dashboard -> R.id.navigation_dashboard
        FRGuide -> R.id.navigation_fr_guide
        NationalGuide -> R.id.navigation_national_guide
        OnboardingGuide -> R.id.navigation_onboarding_guide
        Credits -> R.id.navigation_credits
        AppInfo -> R.id.navigation_app_info
        OtherNavigation -> R.id.navigation_more
    }

    /**
     * This is the one mapping where Interventions and LegacyInterventions differ.
     */
    fun navigationResource(): Int = when (this) {
        Home -> R.navigation.home_navigation
        Interventions -> R.navigation.interventions_navigation
        LegacyInterventions -> R.navigation.emergencies_navigation
        EmergencyNumbers -> R.navigation.call_navigation
        HearthRate -> R.navigation.rate_navigation
        News -> R.navigation.news_navigation
        Documents -> R.navigation.documents_navigation
        FAQ -> R.navigation.faq_navigation
        Yammer -> R.navigation.yammer_navigation
        DAE -> R.navigation.dae_navigation
        Dashboard -> R.navigation.dashboard_navigation
        FRGuide -> R.navigation.fr_guide_navigation
        NationalGuide -> R.navigation.national_guide_navigation
        OnboardingGuide -> R.navigation.onboarding_guide_navigation
        Credits -> R.navigation.credits_navigation
        AppInfo -> R.navigation.app_info_navigation
        OtherNavigation -> R.navigation.more_navigation
    }

    /**
     * Returns a string resource id, not text; toMoreItemDisplayModel resolves it with
     * Context.getString for the title of a More row.
     */
    fun titleSmallResource(): Int = when (this) {
        Home -> R.string.tab_home_small_title
        Interventions, LegacyInterventions -> R.string.tab_interventions_small_title
        EmergencyNumbers -> R.string.tab_call_small_title
        HearthRate -> R.string.tab_rate_small_title
        News -> R.string.tab_news_small_title
        Documents -> R.string.tab_documents_small_title
        FAQ -> R.string.tab_faq_small_title
        Yammer -> R.string.tab_yammer_small_title
        DAE -> R.string.tab_dae_small_title
        Dashboard -> R.string.tab_dashboard_small_title
        FRGuide -> R.string.tab_fr_guide_small_title
        NationalGuide -> R.string.tab_national_guide_small_title
        OnboardingGuide -> R.string.tab_onboarding_guide_small_title
        Credits -> R.string.tab_credits_small_title
        AppInfo -> R.string.tab_app_info_small_title
        OtherNavigation -> R.string.tab_more_small_title
    }

    /**
     * Returns a drawable resource id; toMoreItemDisplayModel loads it through
     * ContextCompat.getDrawable.
     */
    fun iconResource(): Int = when (this) {
        Home -> R.drawable.ic_tab_home
        Interventions, LegacyInterventions -> R.drawable.ic_tab_interventions
        EmergencyNumbers -> R.drawable.ic_tab_call
        HearthRate -> R.drawable.ic_tab_rate
        News -> R.drawable.ic_tab_news
        Documents -> R.drawable.ic_tab_documents
        FAQ -> R.drawable.ic_tab_faq
        Yammer -> R.drawable.ic_tab_yammer
        DAE -> R.drawable.ic_tab_dae
        Dashboard -> R.drawable.ic_tab_dashboard
        FRGuide -> R.drawable.ic_tab_fr_guide
        NationalGuide -> R.drawable.ic_tab_national_guide
        OnboardingGuide -> R.drawable.ic_tab_onboarding_guide
        Credits -> R.drawable.ic_tab_credits
        AppInfo -> R.drawable.ic_tab_app_info
        OtherNavigation -> R.drawable.ic_tab_more
    }

    /**
     * fromType compares case-sensitively against each name in declaration order, so "Home" gives
     * Home but "home" gives null, and BottomNavigationViewTabGenerator then drops that item.
     * values() makes a fresh array on every call.
     */
    companion object {
        /**
         * The constant a configured type names, or null for a type this app does not know.
         */
        fun fromType(type: String): BottomNavigationViewTabEnum? = values().firstOrNull { it.name == type }
    }
}
