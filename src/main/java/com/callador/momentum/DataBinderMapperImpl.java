/*
 * Turns Android layout resource ids and view tags into AndroidX data binding objects for this
 * app's layouts, by implementing the DataBinderMapper contract. A static table first maps each
 * R.layout id to a local number from 1 to 117. getDataBinder checks that the view carries a tag,
 * then picks one of three switch helpers by the number's block of 50. That helper builds the
 * matching binding class only when the tag string matches exactly, and throws otherwise.
 * getLayoutId goes the other way, from a tag string back to the R.layout id, and
 * convertBrIdToString turns a numeric binding variable id into its name; the tables behind both
 * are filled once by static initializers and afterwards only read.
 */
package com.callador.momentum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.databinding.ActivityAlertResolversContainerBindingImpl;
import com.callador.momentum.databinding.ActivityAppConfigurationBindingImpl;
import com.callador.momentum.databinding.ActivityInterventionCreationContainerBindingImpl;
import com.callador.momentum.databinding.ActivityInterventionDetailBindingImpl;
import com.callador.momentum.databinding.ActivityMainBindingImpl;
import com.callador.momentum.databinding.ActivityRealertAttendeesBindingImpl;
import com.callador.momentum.databinding.ActivitySettingsContainerBindingImpl;
import com.callador.momentum.databinding.ActivitySettingsGeolocationContainerBindingImpl;
import com.callador.momentum.databinding.ActivityTimeframeContainerBindingImpl;
import com.callador.momentum.databinding.ActivityWebviewBindingImpl;
import com.callador.momentum.databinding.BottomDialogFragmentAdvancedStatusSelectorBindingImpl;
import com.callador.momentum.databinding.BottomDialogFragmentSharedCustomersBindingImpl;
import com.callador.momentum.databinding.BottomPickerDialogFragmentBindingImpl;
import com.callador.momentum.databinding.ChipInterventionStatusBindingImpl;
import com.callador.momentum.databinding.EngagementProfileCardBindingImpl;
import com.callador.momentum.databinding.FragHomeBindingImpl;
import com.callador.momentum.databinding.FragHomeInfoBindingImpl;
import com.callador.momentum.databinding.FragmentAlertResolversBindingImpl;
import com.callador.momentum.databinding.FragmentAppInfoBindingImpl;
import com.callador.momentum.databinding.FragmentAreasBindingImpl;
import com.callador.momentum.databinding.FragmentAttendeeDetailBindingImpl;
import com.callador.momentum.databinding.FragmentDaeContainerBindingImpl;
import com.callador.momentum.databinding.FragmentDashboardBindingImpl;
import com.callador.momentum.databinding.FragmentDashboardWidgetAppLogoBindingImpl;
import com.callador.momentum.databinding.FragmentDashboardWidgetLoginBindingImpl;
import com.callador.momentum.databinding.FragmentDashboardWidgetNationalCantonsBindingImpl;
import com.callador.momentum.databinding.FragmentDashboardWidgetProfileBindingImpl;
import com.callador.momentum.databinding.FragmentDashboardWidgetSimpleItemBindingImpl;
import com.callador.momentum.databinding.FragmentEmergencyNumbersBindingImpl;
import com.callador.momentum.databinding.FragmentEmergencyNumbersContainerBindingImpl;
import com.callador.momentum.databinding.FragmentEmergencyNumbersLocationBindingImpl;
import com.callador.momentum.databinding.FragmentEngagementTimeframeBindingImpl;
import com.callador.momentum.databinding.FragmentEngagementTimeframesBindingImpl;
import com.callador.momentum.databinding.FragmentEngagementTimeslotBindingImpl;
import com.callador.momentum.databinding.FragmentEventInterventionsBindingImpl;
import com.callador.momentum.databinding.FragmentFiltersBindingImpl;
import com.callador.momentum.databinding.FragmentGroupsBindingImpl;
import com.callador.momentum.databinding.FragmentHeartRateBasicBindingImpl;
import com.callador.momentum.databinding.FragmentHeartRateContainerBindingImpl;
import com.callador.momentum.databinding.FragmentHeartRateProBindingImpl;
import com.callador.momentum.databinding.FragmentInitialDataProtectionPageBindingImpl;
import com.callador.momentum.databinding.FragmentInitialLocationPageBindingImpl;
import com.callador.momentum.databinding.FragmentInitialNotificationsPageBindingImpl;
import com.callador.momentum.databinding.FragmentInitialSetupAppUsagePageBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionAttendeesBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionAttendeesContainerBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionCollaboratorsBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionCreationBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionCreationGroupsBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionCreationResolversBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionDetailAdditionalInfoBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionDetailContainerBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionDetailMissionInformationBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionMapBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionPinDetailBindingImpl;
import com.callador.momentum.databinding.FragmentInterventionsBindingImpl;
import com.callador.momentum.databinding.FragmentLoginBindingImpl;
import com.callador.momentum.databinding.FragmentMoreBindingImpl;
import com.callador.momentum.databinding.FragmentOnBoardingBindingImpl;
import com.callador.momentum.databinding.FragmentRecyclerViewBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsEngagementManagementBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsGeolocationBannerErrorBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsGeolocationBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsGeolocationOptimizationsBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsGeolocationPermissionsBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsNotificationsBindingImpl;
import com.callador.momentum.databinding.FragmentSettingsNotificationsTonesBindingImpl;
import com.callador.momentum.databinding.FragmentTimeframeAreasBindingImpl;
import com.callador.momentum.databinding.FragmentTimeframeGroupsBindingImpl;
import com.callador.momentum.databinding.FragmentUserManualFaqPageBindingImpl;
import com.callador.momentum.databinding.FragmentUserManualPageBindingImpl;
import com.callador.momentum.databinding.FragmentUserNotLoggedHeaderBindingImpl;
import com.callador.momentum.databinding.FragmentUserProfileHeaderBindingImpl;
import com.callador.momentum.databinding.FragmentUserStatusHeaderBindingImpl;
import com.callador.momentum.databinding.ItemAdditionalInfoBindingImpl;
import com.callador.momentum.databinding.ItemAreaBindingImpl;
import com.callador.momentum.databinding.ItemAttendeeBindingImpl;
import com.callador.momentum.databinding.ItemAttendeesActionBindingImpl;
import com.callador.momentum.databinding.ItemBottomPickerBindingImpl;
import com.callador.momentum.databinding.ItemEmergencyNumberBindingImpl;
import com.callador.momentum.databinding.ItemFilterBindingImpl;
import com.callador.momentum.databinding.ItemFiltersTypeBindingImpl;
import com.callador.momentum.databinding.ItemGroupBindingImpl;
import com.callador.momentum.databinding.ItemInterventionBindingImpl;
import com.callador.momentum.databinding.ItemInterventionCreationGroupBindingImpl;
import com.callador.momentum.databinding.ItemInterventionCreationResolverBindingImpl;
import com.callador.momentum.databinding.ItemInterventionDetailDatetimeDescriptionBindingImpl;
import com.callador.momentum.databinding.ItemInterventionDetailDistanceBindingImpl;
import com.callador.momentum.databinding.ItemInterventionDetailMapBindingImpl;
import com.callador.momentum.databinding.ItemInterventionDetailTitleContactBindingImpl;
import com.callador.momentum.databinding.ItemInterventionDetailTitleDescriptionActionBindingImpl;
import com.callador.momentum.databinding.ItemInterventionDetailTitleDescriptionBindingImpl;
import com.callador.momentum.databinding.ItemMoreBindingImpl;
import com.callador.momentum.databinding.ItemMoreGroupBindingImpl;
import com.callador.momentum.databinding.ItemMultipleStatusBindingImpl;
import com.callador.momentum.databinding.ItemSettingsBindingImpl;
import com.callador.momentum.databinding.ItemSettingsNotificationsTonesBindingImpl;
import com.callador.momentum.databinding.ItemSharedCustomerBindingImpl;
import com.callador.momentum.databinding.ItemTimeframeBindingImpl;
import com.callador.momentum.databinding.ItemTimeframeGroupBindingImpl;
import com.callador.momentum.databinding.ItemTimeslotRecapBindingImpl;
import com.callador.momentum.databinding.ItemTransportBindingImpl;
import com.callador.momentum.databinding.ItemWeekdayBindingImpl;
import com.callador.momentum.databinding.LayoutActiveUserStatusBindingImpl;
import com.callador.momentum.databinding.LayoutChangeUserStatusBindingImpl;
import com.callador.momentum.databinding.LayoutErrorBindingImpl;
import com.callador.momentum.databinding.LayoutHomeButtonsBindingImpl;
import com.callador.momentum.databinding.LayoutHomeHeaderBindingImpl;
import com.callador.momentum.databinding.LayoutInfoBindingImpl;
import com.callador.momentum.databinding.LayoutInterventionUserStatusBindingImpl;
import com.callador.momentum.databinding.LayoutLoginBindingImpl;
import com.callador.momentum.databinding.LayoutLoginHomeBindingImpl;
import com.callador.momentum.databinding.LayoutSettingsNotificationsToneBindingImpl;
import com.callador.momentum.databinding.LayoutSplashErrorBindingImpl;
import com.callador.momentum.databinding.LayoutTimeSlotStartEndTimeBindingImpl;
import com.callador.momentum.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For a layout to bind, four places must agree: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that (number - 1) / 50 selects, and its tag
 * string in InnerLayoutIdLookup. Leaving out any of the first three makes getDataBinder quietly
 * return null for that layout. Leaving out the last makes getLayoutId return 0. Only a tag that
 * does not match inside a helper produces an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder reads 0 as "not a layout of this mapper". A layout numbered 0 could
   * therefore never be bound.
   */
  private static final int LAYOUT_ACTIVITYALERTRESOLVERSCONTAINER = 1;

  /**
   * Numbers rise by one per layout with no gaps up to 117, and they follow the alphabetical order
   * of the layout file names. For example, (2 - 1) / 50 = 0, so this layout is dispatched to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAPPCONFIGURATION = 2;

  private static final int LAYOUT_ACTIVITYINTERVENTIONCREATIONCONTAINER = 3;

  private static final int LAYOUT_ACTIVITYINTERVENTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREALERTATTENDEES = 6;

  private static final int LAYOUT_ACTIVITYSETTINGSCONTAINER = 7;

  private static final int LAYOUT_ACTIVITYSETTINGSGEOLOCATIONCONTAINER = 8;

  private static final int LAYOUT_ACTIVITYTIMEFRAMECONTAINER = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  /**
   * The three bottom_ layouts take 11 to 13 because "bottom_dialog" sorts before "bottom_picker".
   * Inserting a new name earlier in the alphabet would shift every later number, and with it the
   * block boundaries at 50 and 100.
   */
  private static final int LAYOUT_BOTTOMDIALOGFRAGMENTADVANCEDSTATUSSELECTOR = 11;

  private static final int LAYOUT_BOTTOMDIALOGFRAGMENTSHAREDCUSTOMERS = 12;

  private static final int LAYOUT_BOTTOMPICKERDIALOGFRAGMENT = 13;

  private static final int LAYOUT_CHIPINTERVENTIONSTATUS = 14;

  private static final int LAYOUT_ENGAGEMENTPROFILECARD = 15;

  /**
   * frag_home (16) and frag_home_info (17) sort before every fragment_ name because '_' is lower
   * than 'm' in ASCII. That is why they sit between engagement_profile_card and
   * fragment_alert_resolvers.
   */
  private static final int LAYOUT_FRAGHOME = 16;

  private static final int LAYOUT_FRAGHOMEINFO = 17;

  private static final int LAYOUT_FRAGMENTALERTRESOLVERS = 18;

  private static final int LAYOUT_FRAGMENTAPPINFO = 19;

  private static final int LAYOUT_FRAGMENTAREAS = 20;

  private static final int LAYOUT_FRAGMENTATTENDEEDETAIL = 21;

  /**
   * fragment_dae_container (22) comes before fragment_dashboard (23) because "dae" sorts before
   * "das"; both lie in the first block of 50.
   */
  private static final int LAYOUT_FRAGMENTDAECONTAINER = 22;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 23;

  private static final int LAYOUT_FRAGMENTDASHBOARDWIDGETAPPLOGO = 24;

  private static final int LAYOUT_FRAGMENTDASHBOARDWIDGETLOGIN = 25;

  private static final int LAYOUT_FRAGMENTDASHBOARDWIDGETNATIONALCANTONS = 26;

  private static final int LAYOUT_FRAGMENTDASHBOARDWIDGETPROFILE = 27;

  private static final int LAYOUT_FRAGMENTDASHBOARDWIDGETSIMPLEITEM = 28;

  private static final int LAYOUT_FRAGMENTEMERGENCYNUMBERS = 29;

  private static final int LAYOUT_FRAGMENTEMERGENCYNUMBERSCONTAINER = 30;

  private static final int LAYOUT_FRAGMENTEMERGENCYNUMBERSLOCATION = 31;

  private static final int LAYOUT_FRAGMENTENGAGEMENTTIMEFRAME = 32;

  /**
   * Two layouts differ only by a trailing "s": fragment_engagement_timeframe is 32 and
   * fragment_engagement_timeframes is 33. Each gets its own number, case and tag, so the two are
   * never confused.
   */
  private static final int LAYOUT_FRAGMENTENGAGEMENTTIMEFRAMES = 33;

  private static final int LAYOUT_FRAGMENTENGAGEMENTTIMESLOT = 34;

  private static final int LAYOUT_FRAGMENTEVENTINTERVENTIONS = 35;

  private static final int LAYOUT_FRAGMENTFILTERS = 36;

  private static final int LAYOUT_FRAGMENTGROUPS = 37;

  private static final int LAYOUT_FRAGMENTHEARTRATEBASIC = 38;

  private static final int LAYOUT_FRAGMENTHEARTRATECONTAINER = 39;

  private static final int LAYOUT_FRAGMENTHEARTRATEPRO = 40;

  private static final int LAYOUT_FRAGMENTINITIALDATAPROTECTIONPAGE = 41;

  private static final int LAYOUT_FRAGMENTINITIALLOCATIONPAGE = 42;

  private static final int LAYOUT_FRAGMENTINITIALNOTIFICATIONSPAGE = 43;

  private static final int LAYOUT_FRAGMENTINITIALSETUPAPPUSAGEPAGE = 44;

  private static final int LAYOUT_FRAGMENTINTERVENTIONATTENDEES = 45;

  private static final int LAYOUT_FRAGMENTINTERVENTIONATTENDEESCONTAINER = 46;

  private static final int LAYOUT_FRAGMENTINTERVENTIONCOLLABORATORS = 47;

  private static final int LAYOUT_FRAGMENTINTERVENTIONCREATION = 48;

  private static final int LAYOUT_FRAGMENTINTERVENTIONCREATIONGROUPS = 49;

  /**
   * 50 is the last number of the first block, since (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. If this value became 51, its case would have to move to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTINTERVENTIONCREATIONRESOLVERS = 50;

  /**
   * (51 - 1) / 50 = 1 makes this the first layout served by internalGetViewDataBinding1, which
   * covers 51 through 100.
   */
  private static final int LAYOUT_FRAGMENTINTERVENTIONDETAILADDITIONALINFO = 51;

  private static final int LAYOUT_FRAGMENTINTERVENTIONDETAILCONTAINER = 52;

  private static final int LAYOUT_FRAGMENTINTERVENTIONDETAILMISSIONINFORMATION = 53;

  private static final int LAYOUT_FRAGMENTINTERVENTIONMAP = 54;

  private static final int LAYOUT_FRAGMENTINTERVENTIONPINDETAIL = 55;

  /**
   * fragment_interventions (56) comes after fragment_intervention_map and
   * fragment_intervention_pin_detail because '_' sorts before 's'.
   */
  private static final int LAYOUT_FRAGMENTINTERVENTIONS = 56;

  private static final int LAYOUT_FRAGMENTLOGIN = 57;

  private static final int LAYOUT_FRAGMENTMORE = 58;

  private static final int LAYOUT_FRAGMENTONBOARDING = 59;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 60;

  private static final int LAYOUT_FRAGMENTSETTINGS = 61;

  private static final int LAYOUT_FRAGMENTSETTINGSENGAGEMENTMANAGEMENT = 62;

  private static final int LAYOUT_FRAGMENTSETTINGSGEOLOCATION = 63;

  private static final int LAYOUT_FRAGMENTSETTINGSGEOLOCATIONBANNERERROR = 64;

  private static final int LAYOUT_FRAGMENTSETTINGSGEOLOCATIONOPTIMIZATIONS = 65;

  private static final int LAYOUT_FRAGMENTSETTINGSGEOLOCATIONPERMISSIONS = 66;

  private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS = 67;

  private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATIONSTONES = 68;

  private static final int LAYOUT_FRAGMENTTIMEFRAMEAREAS = 69;

  private static final int LAYOUT_FRAGMENTTIMEFRAMEGROUPS = 70;

  private static final int LAYOUT_FRAGMENTUSERMANUALFAQPAGE = 71;

  private static final int LAYOUT_FRAGMENTUSERMANUALPAGE = 72;

  private static final int LAYOUT_FRAGMENTUSERNOTLOGGEDHEADER = 73;

  private static final int LAYOUT_FRAGMENTUSERPROFILEHEADER = 74;

  private static final int LAYOUT_FRAGMENTUSERSTATUSHEADER = 75;

  /**
   * Item layouts take 76 to 104, so they straddle the boundary at 100: item_timeframe is handled
   * by the second helper and item_timeframe_group by the third.
   */
  private static final int LAYOUT_ITEMADDITIONALINFO = 76;

  private static final int LAYOUT_ITEMAREA = 77;

  private static final int LAYOUT_ITEMATTENDEE = 78;

  private static final int LAYOUT_ITEMATTENDEESACTION = 79;

  private static final int LAYOUT_ITEMBOTTOMPICKER = 80;

  private static final int LAYOUT_ITEMEMERGENCYNUMBER = 81;

  private static final int LAYOUT_ITEMFILTER = 82;

  /**
   * item_filter (82) and item_filters_type (83) share a prefix. Binding relies on exact string
   * equality of tags, never on prefixes, so each still resolves to its own binding class.
   */
  private static final int LAYOUT_ITEMFILTERSTYPE = 83;

  private static final int LAYOUT_ITEMGROUP = 84;

  private static final int LAYOUT_ITEMINTERVENTION = 85;

  private static final int LAYOUT_ITEMINTERVENTIONCREATIONGROUP = 86;

  private static final int LAYOUT_ITEMINTERVENTIONCREATIONRESOLVER = 87;

  private static final int LAYOUT_ITEMINTERVENTIONDETAILDATETIMEDESCRIPTION = 88;

  private static final int LAYOUT_ITEMINTERVENTIONDETAILDISTANCE = 89;

  private static final int LAYOUT_ITEMINTERVENTIONDETAILMAP = 90;

  private static final int LAYOUT_ITEMINTERVENTIONDETAILTITLECONTACT = 91;

  private static final int LAYOUT_ITEMINTERVENTIONDETAILTITLEDESCRIPTION = 92;

  private static final int LAYOUT_ITEMINTERVENTIONDETAILTITLEDESCRIPTIONACTION = 93;

  private static final int LAYOUT_ITEMMORE = 94;

  private static final int LAYOUT_ITEMMOREGROUP = 95;

  private static final int LAYOUT_ITEMMULTIPLESTATUS = 96;

  private static final int LAYOUT_ITEMSETTINGS = 97;

  private static final int LAYOUT_ITEMSETTINGSNOTIFICATIONSTONES = 98;

  private static final int LAYOUT_ITEMSHAREDCUSTOMER = 99;

  /**
   * (100 - 1) / 50 = 1, because integer division discards 0.98, so 100 is the last layout of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMTIMEFRAME = 100;

  /**
   * (101 - 1) / 50 = 2, so cases from here on belong to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMTIMEFRAMEGROUP = 101;

  private static final int LAYOUT_ITEMTIMESLOTRECAP = 102;

  private static final int LAYOUT_ITEMTRANSPORT = 103;

  private static final int LAYOUT_ITEMWEEKDAY = 104;

  /**
   * The layout_ prefixed files take 105 to 116 and toolbar takes 117, so all thirteen of them are
   * served by the third helper.
   */
  private static final int LAYOUT_LAYOUTACTIVEUSERSTATUS = 105;

  private static final int LAYOUT_LAYOUTCHANGEUSERSTATUS = 106;

  private static final int LAYOUT_LAYOUTERROR = 107;

  private static final int LAYOUT_LAYOUTHOMEBUTTONS = 108;

  private static final int LAYOUT_LAYOUTHOMEHEADER = 109;

  private static final int LAYOUT_LAYOUTINFO = 110;

  private static final int LAYOUT_LAYOUTINTERVENTIONUSERSTATUS = 111;

  private static final int LAYOUT_LAYOUTLOGIN = 112;

  private static final int LAYOUT_LAYOUTLOGINHOME = 113;

  private static final int LAYOUT_LAYOUTSETTINGSNOTIFICATIONSTONE = 114;

  private static final int LAYOUT_LAYOUTSPLASHERROR = 115;

  private static final int LAYOUT_LAYOUTTIMESLOTSTARTENDTIME = 116;

  /**
   * 117 is the highest number, and (117 - 1) / 50 = 2, so the third helper serves 17 layouts (101
   * to 117). A number of 151 or more would give index 3, which the switch in getDataBinder has no
   * case for, and the call would fall through to return null.
   */
  private static final int LAYOUT_TOOLBAR = 117;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 117 equals the number of puts in the static block. SparseIntArray stores primitive ints, so
   * lookups box nothing, and a missing key reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // The static block runs once, when DataBinderMapperImpl is initialized, so the table is full
    // before any getDataBinder call can read it. Each R.layout id is put exactly once; a second
    // put for the same id would overwrite the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_resolvers_container, LAYOUT_ACTIVITYALERTRESOLVERSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_configuration, LAYOUT_ACTIVITYAPPCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intervention_creation_container, LAYOUT_ACTIVITYINTERVENTIONCREATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intervention_detail, LAYOUT_ACTIVITYINTERVENTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realert_attendees, LAYOUT_ACTIVITYREALERTATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_container, LAYOUT_ACTIVITYSETTINGSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_geolocation_container, LAYOUT_ACTIVITYSETTINGSGEOLOCATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timeframe_container, LAYOUT_ACTIVITYTIMEFRAMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The puts follow the same order as the constants, but order does not matter for lookups,
    // because SparseIntArray keeps its keys sorted by resource id and searches them by binary
    // search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_fragment_advanced_status_selector, LAYOUT_BOTTOMDIALOGFRAGMENTADVANCEDSTATUSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_fragment_shared_customers, LAYOUT_BOTTOMDIALOGFRAGMENTSHAREDCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_picker_dialog_fragment, LAYOUT_BOTTOMPICKERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip_intervention_status, LAYOUT_CHIPINTERVENTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.engagement_profile_card, LAYOUT_ENGAGEMENTPROFILECARD);
    // frag_home and fragment_home-style names are distinct resources. Only frag_home and
    // frag_home_info exist here, mapped to 16 and 17.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_info, LAYOUT_FRAGHOMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_resolvers, LAYOUT_FRAGMENTALERTRESOLVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_info, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_areas, LAYOUT_FRAGMENTAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendee_detail, LAYOUT_FRAGMENTATTENDEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dae_container, LAYOUT_FRAGMENTDAECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_widget_app_logo, LAYOUT_FRAGMENTDASHBOARDWIDGETAPPLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_widget_login, LAYOUT_FRAGMENTDASHBOARDWIDGETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_widget_national_cantons, LAYOUT_FRAGMENTDASHBOARDWIDGETNATIONALCANTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_widget_profile, LAYOUT_FRAGMENTDASHBOARDWIDGETPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_widget_simple_item, LAYOUT_FRAGMENTDASHBOARDWIDGETSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_numbers, LAYOUT_FRAGMENTEMERGENCYNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_numbers_container, LAYOUT_FRAGMENTEMERGENCYNUMBERSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_numbers_location, LAYOUT_FRAGMENTEMERGENCYNUMBERSLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engagement_timeframe, LAYOUT_FRAGMENTENGAGEMENTTIMEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engagement_timeframes, LAYOUT_FRAGMENTENGAGEMENTTIMEFRAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engagement_timeslot, LAYOUT_FRAGMENTENGAGEMENTTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_interventions, LAYOUT_FRAGMENTEVENTINTERVENTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groups, LAYOUT_FRAGMENTGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_basic, LAYOUT_FRAGMENTHEARTRATEBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_container, LAYOUT_FRAGMENTHEARTRATECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_pro, LAYOUT_FRAGMENTHEARTRATEPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_data_protection_page, LAYOUT_FRAGMENTINITIALDATAPROTECTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_location_page, LAYOUT_FRAGMENTINITIALLOCATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_notifications_page, LAYOUT_FRAGMENTINITIALNOTIFICATIONSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_setup_app_usage_page, LAYOUT_FRAGMENTINITIALSETUPAPPUSAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_attendees, LAYOUT_FRAGMENTINTERVENTIONATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_attendees_container, LAYOUT_FRAGMENTINTERVENTIONATTENDEESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_collaborators, LAYOUT_FRAGMENTINTERVENTIONCOLLABORATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_creation, LAYOUT_FRAGMENTINTERVENTIONCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_creation_groups, LAYOUT_FRAGMENTINTERVENTIONCREATIONGROUPS);
    // This is the last put whose value (50) routes to internalGetViewDataBinding0; the next put
    // starts the block from 51 to 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_creation_resolvers, LAYOUT_FRAGMENTINTERVENTIONCREATIONRESOLVERS);
    // This is the first entry routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_detail_additional_info, LAYOUT_FRAGMENTINTERVENTIONDETAILADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_detail_container, LAYOUT_FRAGMENTINTERVENTIONDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_detail_mission_information, LAYOUT_FRAGMENTINTERVENTIONDETAILMISSIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_map, LAYOUT_FRAGMENTINTERVENTIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intervention_pin_detail, LAYOUT_FRAGMENTINTERVENTIONPINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interventions, LAYOUT_FRAGMENTINTERVENTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_engagement_management, LAYOUT_FRAGMENTSETTINGSENGAGEMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_geolocation, LAYOUT_FRAGMENTSETTINGSGEOLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_geolocation_banner_error, LAYOUT_FRAGMENTSETTINGSGEOLOCATIONBANNERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_geolocation_optimizations, LAYOUT_FRAGMENTSETTINGSGEOLOCATIONOPTIMIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_geolocation_permissions, LAYOUT_FRAGMENTSETTINGSGEOLOCATIONPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_notifications, LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_notifications_tones, LAYOUT_FRAGMENTSETTINGSNOTIFICATIONSTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeframe_areas, LAYOUT_FRAGMENTTIMEFRAMEAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeframe_groups, LAYOUT_FRAGMENTTIMEFRAMEGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_manual_faq_page, LAYOUT_FRAGMENTUSERMANUALFAQPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_manual_page, LAYOUT_FRAGMENTUSERMANUALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_not_logged_header, LAYOUT_FRAGMENTUSERNOTLOGGEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_header, LAYOUT_FRAGMENTUSERPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_status_header, LAYOUT_FRAGMENTUSERSTATUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_additional_info, LAYOUT_ITEMADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendee, LAYOUT_ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendees_action, LAYOUT_ITEMATTENDEESACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_picker, LAYOUT_ITEMBOTTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emergency_number, LAYOUT_ITEMEMERGENCYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filters_type, LAYOUT_ITEMFILTERSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention, LAYOUT_ITEMINTERVENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_creation_group, LAYOUT_ITEMINTERVENTIONCREATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_creation_resolver, LAYOUT_ITEMINTERVENTIONCREATIONRESOLVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_detail_datetime_description, LAYOUT_ITEMINTERVENTIONDETAILDATETIMEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_detail_distance, LAYOUT_ITEMINTERVENTIONDETAILDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_detail_map, LAYOUT_ITEMINTERVENTIONDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_detail_title_contact, LAYOUT_ITEMINTERVENTIONDETAILTITLECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_detail_title_description, LAYOUT_ITEMINTERVENTIONDETAILTITLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intervention_detail_title_description_action, LAYOUT_ITEMINTERVENTIONDETAILTITLEDESCRIPTIONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more, LAYOUT_ITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_group, LAYOUT_ITEMMOREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_status, LAYOUT_ITEMMULTIPLESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_notifications_tones, LAYOUT_ITEMSETTINGSNOTIFICATIONSTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_customer, LAYOUT_ITEMSHAREDCUSTOMER);
    // item_timeframe gets 100, the last value routed to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeframe, LAYOUT_ITEMTIMEFRAME);
    // item_timeframe_group gets 101, the first value routed to the third helper, although it is
    // named like its neighbour above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeframe_group, LAYOUT_ITEMTIMEFRAMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeslot_recap, LAYOUT_ITEMTIMESLOTRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transport, LAYOUT_ITEMTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekday, LAYOUT_ITEMWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_user_status, LAYOUT_LAYOUTACTIVEUSERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_user_status, LAYOUT_LAYOUTCHANGEUSERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_buttons, LAYOUT_LAYOUTHOMEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info, LAYOUT_LAYOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intervention_user_status, LAYOUT_LAYOUTINTERVENTIONUSERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_home, LAYOUT_LAYOUTLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_notifications_tone, LAYOUT_LAYOUTSETTINGSNOTIFICATIONSTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash_error, LAYOUT_LAYOUTSPLASHERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_slot_start_end_time, LAYOUT_LAYOUTTIMESLOTSTARTENDTIME);
    // After this put the table holds 117 keys, matching its initial capacity. Any R.layout id not
    // listed in this block makes getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Resolves layoutId to a local number, requires the view to carry a tag, and delegates to the
   * helper for that number's block of 50; the helper then either constructs the binding or throws.
   * Worked example: R.layout.item_weekday maps to 104, and (104 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 returns a new ItemWeekdayBindingImpl, but only if the tag equals
   * "layout/item_weekday_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any R.layout id that was never put in the static block, SparseIntArray.get returns its
    // default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout belongs to this mapper. A value of 0 skips straight to
    // return null, which tells the caller this mapper does not know the layout; in that case the
    // view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch so that a view without a tag fails with a RuntimeException
      // right here. Without this check, a null tag would reach a helper, fail the equals check
      // there, and throw IllegalArgumentException with "Received: null" instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles a block of 50 layouts
      int index = (localizedLayoutId - 1) / 50;
      // Worked examples of the block index: local number 1 gives 0, 50 gives 49 / 50 = 0, 51 gives
      // 50 / 50 = 1, 100 gives 1, 101 gives 2 and 117 gives 2. Only indexes 0, 1 and 2 have a
      // case.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This line is reached for unknown layouts. For a known layout it is reached only if its case
    // is missing from the helper its index selects, because every case that exists either returns
    // a binding or throws.
    return null;
  }

  /**
   * This overload handles a layout whose binding receives several views. It reads only the first
   * view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, an R.layout id this mapper does not know gives 0 and skips
    // the tag check altogether.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must still carry a tag; if it does not, the call throws
      // even though no binding would be built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here. So none of the 117 layouts in
    // this mapper is bound from a view array, and callers receive null for all of them.
    return null;
  }

  /**
   * Reverse lookup: turns a tag string such as "layout/toolbar_0" into R.layout.toolbar, which
   * getDataBinder then accepts as layoutId. Only the exact strings listed in InnerLayoutIdLookup
   * are recognised; any other string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup.sKeys is touched, so that holder class is
    // not loaded or filled on its account.
    if (tag == null) {
      return 0;
    }
    // The first call that gets this far triggers InnerLayoutIdLookup's static initializer, which
    // fills all 117 entries once. Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, and returning 0 in that case avoids a NullPointerException from
    // auto-unboxing. Android never assigns 0 as a resource id, so 0 cannot be mistaken for a real
    // layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id: 45 gives "title" and 0 gives "_all". Any
   * id outside 0 to 53 gives null, because SparseArray.get returns null for a key it does not
   * hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 54 entries. The returned name is the same
    // String object stored in the table on every call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the mapper of the data binding base adapters library as the only dependency, so
   * callers that walk dependencies also consult that mapper for layouts and variable ids this
   * class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new dependency mapper is created on every call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a holder class. Java initializes it on the first access to sKeys, so the 54 names are
   * built when convertBrIdToString is first called, not when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 53 with no gaps, so the capacity of 54 matches the entries exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      // Id 0 is "_all", the name the data binding library uses for the pseudo-property that stands
      // for every property of an observable at once.
      sKeys.put(0, "_all");
      // From id 1 onward, names appear in case-sensitive ASCII order. For example,
      // enableActionsOnRescuers (16) sorts before enabled (17) because 'A' is lower than 'd'.
      sKeys.put(1, "actionImageResId");
      sKeys.put(2, "actionsOnAttendeesEnabled");
      sKeys.put(3, "additionalInfo");
      sKeys.put(4, "area");
      sKeys.put(5, "attendee");
      sKeys.put(6, "attendeesAction");
      sKeys.put(7, "canAccessAreas");
      sKeys.put(8, "canOpenAttendeeDetail");
      sKeys.put(9, "changeStatusViewModel");
      sKeys.put(10, "contact");
      sKeys.put(11, "coordinates");
      sKeys.put(12, "currentUserStatus");
      sKeys.put(13, "datetime");
      sKeys.put(14, "description");
      sKeys.put(15, "emergencyNumber");
      sKeys.put(16, "enableActionsOnRescuers");
      sKeys.put(17, "enabled");
      sKeys.put(18, "endTime");
      sKeys.put(19, "engagementProfileViewModel");
      sKeys.put(20, "errorMessage");
      sKeys.put(21, "errorTitle");
      sKeys.put(22, "filter");
      sKeys.put(23, "group");
      sKeys.put(24, "groupsViewModel");
      sKeys.put(25, "icon");
      // intervention (26) and interventionStatus (27) are separate variables with separate ids; a
      // lookup returns one whole name per id and never matches on a prefix.
      sKeys.put(26, "intervention");
      sKeys.put(27, "interventionStatus");
      sKeys.put(28, "isAllDay");
      sKeys.put(29, "isVisible");
      // isVisible (29) precedes item (30) because 's' is lower than 't' at the third character.
      sKeys.put(30, "item");
      sKeys.put(31, "loginViewModel");
      sKeys.put(32, "name");
      sKeys.put(33, "resolver");
      sKeys.put(34, "selected");
      sKeys.put(35, "selectionViewModel");
      sKeys.put(36, "setting");
      sKeys.put(37, "sharedCustomer");
      sKeys.put(38, "showNetworkError");
      sKeys.put(39, "skipButtonVisible");
      sKeys.put(40, "startTime");
      sKeys.put(41, "subtitle");
      sKeys.put(42, "text");
      // timeFrame (43) comes before timeSlotRecap (44) because uppercase 'F' is lower than 'S',
      // and both come before title (45) because 'm' is lower than 't'.
      sKeys.put(43, "timeFrame");
      sKeys.put(44, "timeSlotRecap");
      sKeys.put(45, "title");
      sKeys.put(46, "transport");
      sKeys.put(47, "type");
      sKeys.put(48, "userStatus");
      sKeys.put(49, "userViewModel");
      // viewModel (50) and viewModelResolvers (51) are distinct ids, so a binding that uses both
      // variables can tell them apart by number.
      sKeys.put(50, "viewModel");
      sKeys.put(51, "viewModelResolvers");
      sKeys.put(52, "weekDay");
      // 53 is the highest id, so convertBrIdToString(54) returns null.
      sKeys.put(53, "widget");
    }
  }

  /**
   * Builds the binding for local numbers 1 to 50 (index 0). Each case accepts exactly one tag
   * string and throws IllegalArgumentException for any other, so the return null at the end runs
   * only for a number that has no case in this switch.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are the LAYOUT_ constants, so bindings are chosen by local number. A constant
    // whose value lies outside 1 to 50 is never routed here by getDataBinder, even if a case for
    // it were added.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALERTRESOLVERSCONTAINER: {
        // Calling equals on the string literal means a tag that is not a String, such as an
        // Integer, simply compares false and reaches the throw below instead of causing a
        // ClassCastException.
        if ("layout/activity_alert_resolvers_container_0".equals(tag)) {
          // Every call constructs a new binding object for the view; this mapper does not check
          // whether a binding was created for the same view before.
          return new ActivityAlertResolversContainerBindingImpl(component, view);
        }
        // The message includes the received tag. A view tagged for a different layout, such as
        // "layout/activity_main_0", therefore shows that tag in the error.
        throw new IllegalArgumentException("The tag for activity_alert_resolvers_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPCONFIGURATION: {
        if ("layout/activity_app_configuration_0".equals(tag)) {
          return new ActivityAppConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERVENTIONCREATIONCONTAINER: {
        if ("layout/activity_intervention_creation_container_0".equals(tag)) {
          return new ActivityInterventionCreationContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intervention_creation_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERVENTIONDETAIL: {
        if ("layout/activity_intervention_detail_0".equals(tag)) {
          return new ActivityInterventionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intervention_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // The tag must match "layout/activity_main_0" character for character; a suffix other
          // than _0 also ends in the throw below.
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALERTATTENDEES: {
        if ("layout/activity_realert_attendees_0".equals(tag)) {
          return new ActivityRealertAttendeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_realert_attendees is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSCONTAINER: {
        if ("layout/activity_settings_container_0".equals(tag)) {
          return new ActivitySettingsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSGEOLOCATIONCONTAINER: {
        if ("layout/activity_settings_geolocation_container_0".equals(tag)) {
          return new ActivitySettingsGeolocationContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_geolocation_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEFRAMECONTAINER: {
        if ("layout/activity_timeframe_container_0".equals(tag)) {
          return new ActivityTimeframeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timeframe_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFRAGMENTADVANCEDSTATUSSELECTOR: {
        if ("layout/bottom_dialog_fragment_advanced_status_selector_0".equals(tag)) {
          return new BottomDialogFragmentAdvancedStatusSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_fragment_advanced_status_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFRAGMENTSHAREDCUSTOMERS: {
        if ("layout/bottom_dialog_fragment_shared_customers_0".equals(tag)) {
          return new BottomDialogFragmentSharedCustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_fragment_shared_customers is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMPICKERDIALOGFRAGMENT: {
        if ("layout/bottom_picker_dialog_fragment_0".equals(tag)) {
          return new BottomPickerDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_picker_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHIPINTERVENTIONSTATUS: {
        if ("layout/chip_intervention_status_0".equals(tag)) {
          return new ChipInterventionStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chip_intervention_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ENGAGEMENTPROFILECARD: {
        if ("layout/engagement_profile_card_0".equals(tag)) {
          return new EngagementProfileCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for engagement_profile_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOME: {
        // Exact equality keeps "layout/frag_home_info_0" from matching this case, although it
        // starts with "layout/frag_home". That tag reaches this case only if the layout id passed
        // in was frag_home's, and then it throws.
        if ("layout/frag_home_0".equals(tag)) {
          return new FragHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOMEINFO: {
        if ("layout/frag_home_info_0".equals(tag)) {
          return new FragHomeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERTRESOLVERS: {
        if ("layout/fragment_alert_resolvers_0".equals(tag)) {
          return new FragmentAlertResolversBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_resolvers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPINFO: {
        if ("layout/fragment_app_info_0".equals(tag)) {
          return new FragmentAppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREAS: {
        if ("layout/fragment_areas_0".equals(tag)) {
          return new FragmentAreasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_areas is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTATTENDEEDETAIL: {
        if ("layout/fragment_attendee_detail_0".equals(tag)) {
          return new FragmentAttendeeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendee_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAECONTAINER: {
        if ("layout/fragment_dae_container_0".equals(tag)) {
          return new FragmentDaeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dae_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        // fragment_dashboard (23) and the five fragment_dashboard_widget_ layouts (24 to 28) have
        // separate cases, so passing the dashboard's layout id with a widget's tag throws instead
        // of binding the wrong class.
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDWIDGETAPPLOGO: {
        if ("layout/fragment_dashboard_widget_app_logo_0".equals(tag)) {
          return new FragmentDashboardWidgetAppLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_widget_app_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDWIDGETLOGIN: {
        if ("layout/fragment_dashboard_widget_login_0".equals(tag)) {
          return new FragmentDashboardWidgetLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_widget_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDWIDGETNATIONALCANTONS: {
        if ("layout/fragment_dashboard_widget_national_cantons_0".equals(tag)) {
          return new FragmentDashboardWidgetNationalCantonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_widget_national_cantons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDWIDGETPROFILE: {
        if ("layout/fragment_dashboard_widget_profile_0".equals(tag)) {
          return new FragmentDashboardWidgetProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_widget_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDWIDGETSIMPLEITEM: {
        if ("layout/fragment_dashboard_widget_simple_item_0".equals(tag)) {
          return new FragmentDashboardWidgetSimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_widget_simple_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMERGENCYNUMBERS: {
        if ("layout/fragment_emergency_numbers_0".equals(tag)) {
          return new FragmentEmergencyNumbersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMERGENCYNUMBERSCONTAINER: {
        if ("layout/fragment_emergency_numbers_container_0".equals(tag)) {
          return new FragmentEmergencyNumbersContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_numbers_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMERGENCYNUMBERSLOCATION: {
        if ("layout/fragment_emergency_numbers_location_0".equals(tag)) {
          return new FragmentEmergencyNumbersLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_numbers_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENGAGEMENTTIMEFRAME: {
        // Case 32 accepts only the singular timeframe tag; the plural tag
        // "layout/fragment_engagement_timeframes_0" is accepted only by case 33, just below.
        if ("layout/fragment_engagement_timeframe_0".equals(tag)) {
          return new FragmentEngagementTimeframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_engagement_timeframe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENGAGEMENTTIMEFRAMES: {
        if ("layout/fragment_engagement_timeframes_0".equals(tag)) {
          return new FragmentEngagementTimeframesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_engagement_timeframes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENGAGEMENTTIMESLOT: {
        if ("layout/fragment_engagement_timeslot_0".equals(tag)) {
          return new FragmentEngagementTimeslotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_engagement_timeslot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTINTERVENTIONS: {
        if ("layout/fragment_event_interventions_0".equals(tag)) {
          return new FragmentEventInterventionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_interventions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERS: {
        if ("layout/fragment_filters_0".equals(tag)) {
          return new FragmentFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPS: {
        if ("layout/fragment_groups_0".equals(tag)) {
          return new FragmentGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTRATEBASIC: {
        if ("layout/fragment_heart_rate_basic_0".equals(tag)) {
          return new FragmentHeartRateBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_rate_basic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTRATECONTAINER: {
        // The heart rate container (39) sits between the basic (38) and pro (40) variants,
        // following alphabetical order. Each of the three needs its own matching tag.
        if ("layout/fragment_heart_rate_container_0".equals(tag)) {
          return new FragmentHeartRateContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_rate_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTRATEPRO: {
        if ("layout/fragment_heart_rate_pro_0".equals(tag)) {
          return new FragmentHeartRateProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_rate_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITIALDATAPROTECTIONPAGE: {
        if ("layout/fragment_initial_data_protection_page_0".equals(tag)) {
          return new FragmentInitialDataProtectionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initial_data_protection_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITIALLOCATIONPAGE: {
        if ("layout/fragment_initial_location_page_0".equals(tag)) {
          return new FragmentInitialLocationPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initial_location_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITIALNOTIFICATIONSPAGE: {
        if ("layout/fragment_initial_notifications_page_0".equals(tag)) {
          return new FragmentInitialNotificationsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initial_notifications_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITIALSETUPAPPUSAGEPAGE: {
        if ("layout/fragment_initial_setup_app_usage_page_0".equals(tag)) {
          return new FragmentInitialSetupAppUsagePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initial_setup_app_usage_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONATTENDEES: {
        if ("layout/fragment_intervention_attendees_0".equals(tag)) {
          return new FragmentInterventionAttendeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_attendees is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONATTENDEESCONTAINER: {
        // The attendees container (46) and the plain attendees layout (45) are both in this
        // helper, and their tags differ only by the "_container" part before "_0".
        if ("layout/fragment_intervention_attendees_container_0".equals(tag)) {
          return new FragmentInterventionAttendeesContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_attendees_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONCOLLABORATORS: {
        if ("layout/fragment_intervention_collaborators_0".equals(tag)) {
          return new FragmentInterventionCollaboratorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_collaborators is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONCREATION: {
        if ("layout/fragment_intervention_creation_0".equals(tag)) {
          return new FragmentInterventionCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONCREATIONGROUPS: {
        if ("layout/fragment_intervention_creation_groups_0".equals(tag)) {
          return new FragmentInterventionCreationGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_creation_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONCREATIONRESOLVERS: {
        // This is the last case of the first block (local number 50). The next layout, 51, is
        // handled only by internalGetViewDataBinding1.
        if ("layout/fragment_intervention_creation_resolvers_0".equals(tag)) {
          return new FragmentInterventionCreationResolversBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_creation_resolvers is invalid. Received: " + tag);
      }
    }
    // This line is reached only when getDataBinder routes a number in 1 to 50 that has no case
    // above. All 50 numbers currently have one.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 100 (index 1). It follows the same rule as the
   * first helper: one exact tag per case, and an exception on any mismatch.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTINTERVENTIONDETAILADDITIONALINFO: {
        // Local number 51, the first case of this block, since (51 - 1) / 50 = 1.
        if ("layout/fragment_intervention_detail_additional_info_0".equals(tag)) {
          return new FragmentInterventionDetailAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_detail_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONDETAILCONTAINER: {
        if ("layout/fragment_intervention_detail_container_0".equals(tag)) {
          return new FragmentInterventionDetailContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_detail_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONDETAILMISSIONINFORMATION: {
        if ("layout/fragment_intervention_detail_mission_information_0".equals(tag)) {
          return new FragmentInterventionDetailMissionInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_detail_mission_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONMAP: {
        if ("layout/fragment_intervention_map_0".equals(tag)) {
          return new FragmentInterventionMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONPINDETAIL: {
        if ("layout/fragment_intervention_pin_detail_0".equals(tag)) {
          return new FragmentInterventionPinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intervention_pin_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERVENTIONS: {
        // fragment_interventions (56) differs from fragment_intervention_map (54) by more than a
        // suffix, but each case still compares its whole tag string.
        if ("layout/fragment_interventions_0".equals(tag)) {
          return new FragmentInterventionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interventions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_on_boarding_0".equals(tag)) {
          return new FragmentOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recycler_view_0".equals(tag)) {
          return new FragmentRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSENGAGEMENTMANAGEMENT: {
        if ("layout/fragment_settings_engagement_management_0".equals(tag)) {
          return new FragmentSettingsEngagementManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_engagement_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSGEOLOCATION: {
        if ("layout/fragment_settings_geolocation_0".equals(tag)) {
          return new FragmentSettingsGeolocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_geolocation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSGEOLOCATIONBANNERERROR: {
        if ("layout/fragment_settings_geolocation_banner_error_0".equals(tag)) {
          return new FragmentSettingsGeolocationBannerErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_geolocation_banner_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSGEOLOCATIONOPTIMIZATIONS: {
        if ("layout/fragment_settings_geolocation_optimizations_0".equals(tag)) {
          return new FragmentSettingsGeolocationOptimizationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_geolocation_optimizations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSGEOLOCATIONPERMISSIONS: {
        if ("layout/fragment_settings_geolocation_permissions_0".equals(tag)) {
          return new FragmentSettingsGeolocationPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_geolocation_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS: {
        if ("layout/fragment_settings_notifications_0".equals(tag)) {
          return new FragmentSettingsNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSNOTIFICATIONSTONES: {
        if ("layout/fragment_settings_notifications_tones_0".equals(tag)) {
          return new FragmentSettingsNotificationsTonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications_tones is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEFRAMEAREAS: {
        if ("layout/fragment_timeframe_areas_0".equals(tag)) {
          return new FragmentTimeframeAreasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeframe_areas is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEFRAMEGROUPS: {
        if ("layout/fragment_timeframe_groups_0".equals(tag)) {
          return new FragmentTimeframeGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeframe_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMANUALFAQPAGE: {
        // The FAQ page (71) and the plain user manual page (72) each bind to their own class;
        // their tags differ in the middle of the string, not only at the end.
        if ("layout/fragment_user_manual_faq_page_0".equals(tag)) {
          return new FragmentUserManualFaqPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_manual_faq_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMANUALPAGE: {
        if ("layout/fragment_user_manual_page_0".equals(tag)) {
          return new FragmentUserManualPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_manual_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERNOTLOGGEDHEADER: {
        if ("layout/fragment_user_not_logged_header_0".equals(tag)) {
          return new FragmentUserNotLoggedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_not_logged_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILEHEADER: {
        if ("layout/fragment_user_profile_header_0".equals(tag)) {
          return new FragmentUserProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSTATUSHEADER: {
        if ("layout/fragment_user_status_header_0".equals(tag)) {
          return new FragmentUserStatusHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_status_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDITIONALINFO: {
        if ("layout/item_additional_info_0".equals(tag)) {
          return new ItemAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAREA: {
        if ("layout/item_area_0".equals(tag)) {
          return new ItemAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDEE: {
        if ("layout/item_attendee_0".equals(tag)) {
          return new ItemAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attendee is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDEESACTION: {
        if ("layout/item_attendees_action_0".equals(tag)) {
          return new ItemAttendeesActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attendees_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMPICKER: {
        if ("layout/item_bottom_picker_0".equals(tag)) {
          return new ItemBottomPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMERGENCYNUMBER: {
        if ("layout/item_emergency_number_0".equals(tag)) {
          return new ItemEmergencyNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emergency_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        // item_filter (82) is matched only by "layout/item_filter_0"; the tag of
        // item_filters_type, which starts the same way, fails here and is accepted only by case
        // 83.
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSTYPE: {
        if ("layout/item_filters_type_0".equals(tag)) {
          return new ItemFiltersTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filters_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTION: {
        if ("layout/item_intervention_0".equals(tag)) {
          return new ItemInterventionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONCREATIONGROUP: {
        if ("layout/item_intervention_creation_group_0".equals(tag)) {
          return new ItemInterventionCreationGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_creation_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONCREATIONRESOLVER: {
        if ("layout/item_intervention_creation_resolver_0".equals(tag)) {
          return new ItemInterventionCreationResolverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_creation_resolver is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONDETAILDATETIMEDESCRIPTION: {
        if ("layout/item_intervention_detail_datetime_description_0".equals(tag)) {
          return new ItemInterventionDetailDatetimeDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_detail_datetime_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONDETAILDISTANCE: {
        if ("layout/item_intervention_detail_distance_0".equals(tag)) {
          return new ItemInterventionDetailDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_detail_distance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONDETAILMAP: {
        if ("layout/item_intervention_detail_map_0".equals(tag)) {
          return new ItemInterventionDetailMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_detail_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONDETAILTITLECONTACT: {
        if ("layout/item_intervention_detail_title_contact_0".equals(tag)) {
          return new ItemInterventionDetailTitleContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_detail_title_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONDETAILTITLEDESCRIPTION: {
        // Case 92 accepts only the tag without "_action"; the longer tag belongs to case 93, just
        // below.
        if ("layout/item_intervention_detail_title_description_0".equals(tag)) {
          return new ItemInterventionDetailTitleDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_detail_title_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVENTIONDETAILTITLEDESCRIPTIONACTION: {
        if ("layout/item_intervention_detail_title_description_action_0".equals(tag)) {
          return new ItemInterventionDetailTitleDescriptionActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intervention_detail_title_description_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORE: {
        if ("layout/item_more_0".equals(tag)) {
          return new ItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREGROUP: {
        if ("layout/item_more_group_0".equals(tag)) {
          return new ItemMoreGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPLESTATUS: {
        if ("layout/item_multiple_status_0".equals(tag)) {
          return new ItemMultipleStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGS: {
        if ("layout/item_settings_0".equals(tag)) {
          return new ItemSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSNOTIFICATIONSTONES: {
        if ("layout/item_settings_notifications_tones_0".equals(tag)) {
          return new ItemSettingsNotificationsTonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_notifications_tones is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREDCUSTOMER: {
        if ("layout/item_shared_customer_0".equals(tag)) {
          return new ItemSharedCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEFRAME: {
        // Local number 100 is the last case of this block. Its neighbour item_timeframe_group is
        // 101 and is therefore handled by internalGetViewDataBinding2.
        if ("layout/item_timeframe_0".equals(tag)) {
          return new ItemTimeframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeframe is invalid. Received: " + tag);
      }
    }
    // This line is reached only for a number in 51 to 100 that has no case above. All 50 numbers
    // currently have one.
    return null;
  }

  /**
   * Builds the binding for local numbers 101 to 117 (index 2), the 17 layouts that remain after
   * two full blocks of 50.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMTIMEFRAMEGROUP: {
        // Local number 101, the first case of this block, since (101 - 1) / 50 = 2.
        if ("layout/item_timeframe_group_0".equals(tag)) {
          return new ItemTimeframeGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeframe_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESLOTRECAP: {
        if ("layout/item_timeslot_recap_0".equals(tag)) {
          return new ItemTimeslotRecapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeslot_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSPORT: {
        if ("layout/item_transport_0".equals(tag)) {
          return new ItemTransportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKDAY: {
        if ("layout/item_weekday_0".equals(tag)) {
          return new ItemWeekdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekday is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVEUSERSTATUS: {
        if ("layout/layout_active_user_status_0".equals(tag)) {
          return new LayoutActiveUserStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_active_user_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEUSERSTATUS: {
        if ("layout/layout_change_user_status_0".equals(tag)) {
          return new LayoutChangeUserStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_user_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERROR: {
        if ("layout/layout_error_0".equals(tag)) {
          return new LayoutErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEBUTTONS: {
        if ("layout/layout_home_buttons_0".equals(tag)) {
          return new LayoutHomeButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEHEADER: {
        if ("layout/layout_home_header_0".equals(tag)) {
          return new LayoutHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFO: {
        if ("layout/layout_info_0".equals(tag)) {
          return new LayoutInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTERVENTIONUSERSTATUS: {
        if ("layout/layout_intervention_user_status_0".equals(tag)) {
          return new LayoutInterventionUserStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intervention_user_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGIN: {
        // layout_login (112) and layout_login_home (113) are told apart by exact tag equality;
        // neither tag matches the other's case.
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINHOME: {
        if ("layout/layout_login_home_0".equals(tag)) {
          return new LayoutLoginHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSNOTIFICATIONSTONE: {
        // This is the singular layout_settings_notifications_tone (114). The plural
        // item_settings_notifications_tones (98) is a different layout handled in
        // internalGetViewDataBinding1.
        if ("layout/layout_settings_notifications_tone_0".equals(tag)) {
          return new LayoutSettingsNotificationsToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_notifications_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPLASHERROR: {
        if ("layout/layout_splash_error_0".equals(tag)) {
          return new LayoutSplashErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_splash_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMESLOTSTARTENDTIME: {
        if ("layout/layout_time_slot_start_end_time_0".equals(tag)) {
          return new LayoutTimeSlotStartEndTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_slot_start_end_time is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        // Local number 117, the highest of all, closes the third block.
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // This line is reached only for a number in 101 to 117 that has no case above. All 17 numbers
    // currently have one.
    return null;
  }

  /**
   * This is a holder class. Its table is built on the first access to sKeys, which only
   * getLayoutId performs with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings, and values are the same R.layout ids used as keys in
     * INTERNAL_LAYOUT_ID_LOOKUP. The argument 117 is only the HashMap's initial capacity; the map
     * grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Every key has the form "layout/" + layout name + "_0", the same literal its helper case
      // compares against. Editing one without the other breaks the round trip from tag to binding.
      sKeys.put("layout/activity_alert_resolvers_container_0", R.layout.activity_alert_resolvers_container);
      sKeys.put("layout/activity_app_configuration_0", R.layout.activity_app_configuration);
      sKeys.put("layout/activity_intervention_creation_container_0", R.layout.activity_intervention_creation_container);
      sKeys.put("layout/activity_intervention_detail_0", R.layout.activity_intervention_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_realert_attendees_0", R.layout.activity_realert_attendees);
      sKeys.put("layout/activity_settings_container_0", R.layout.activity_settings_container);
      sKeys.put("layout/activity_settings_geolocation_container_0", R.layout.activity_settings_geolocation_container);
      sKeys.put("layout/activity_timeframe_container_0", R.layout.activity_timeframe_container);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/bottom_dialog_fragment_advanced_status_selector_0", R.layout.bottom_dialog_fragment_advanced_status_selector);
      sKeys.put("layout/bottom_dialog_fragment_shared_customers_0", R.layout.bottom_dialog_fragment_shared_customers);
      sKeys.put("layout/bottom_picker_dialog_fragment_0", R.layout.bottom_picker_dialog_fragment);
      sKeys.put("layout/chip_intervention_status_0", R.layout.chip_intervention_status);
      sKeys.put("layout/engagement_profile_card_0", R.layout.engagement_profile_card);
      // frag_home's tag maps to R.layout.frag_home, which INTERNAL_LAYOUT_ID_LOOKUP turns into 16,
      // completing the path from tag to local number.
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_home_info_0", R.layout.frag_home_info);
      sKeys.put("layout/fragment_alert_resolvers_0", R.layout.fragment_alert_resolvers);
      sKeys.put("layout/fragment_app_info_0", R.layout.fragment_app_info);
      sKeys.put("layout/fragment_areas_0", R.layout.fragment_areas);
      sKeys.put("layout/fragment_attendee_detail_0", R.layout.fragment_attendee_detail);
      sKeys.put("layout/fragment_dae_container_0", R.layout.fragment_dae_container);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dashboard_widget_app_logo_0", R.layout.fragment_dashboard_widget_app_logo);
      sKeys.put("layout/fragment_dashboard_widget_login_0", R.layout.fragment_dashboard_widget_login);
      sKeys.put("layout/fragment_dashboard_widget_national_cantons_0", R.layout.fragment_dashboard_widget_national_cantons);
      sKeys.put("layout/fragment_dashboard_widget_profile_0", R.layout.fragment_dashboard_widget_profile);
      sKeys.put("layout/fragment_dashboard_widget_simple_item_0", R.layout.fragment_dashboard_widget_simple_item);
      sKeys.put("layout/fragment_emergency_numbers_0", R.layout.fragment_emergency_numbers);
      sKeys.put("layout/fragment_emergency_numbers_container_0", R.layout.fragment_emergency_numbers_container);
      sKeys.put("layout/fragment_emergency_numbers_location_0", R.layout.fragment_emergency_numbers_location);
      sKeys.put("layout/fragment_engagement_timeframe_0", R.layout.fragment_engagement_timeframe);
      sKeys.put("layout/fragment_engagement_timeframes_0", R.layout.fragment_engagement_timeframes);
      sKeys.put("layout/fragment_engagement_timeslot_0", R.layout.fragment_engagement_timeslot);
      sKeys.put("layout/fragment_event_interventions_0", R.layout.fragment_event_interventions);
      sKeys.put("layout/fragment_filters_0", R.layout.fragment_filters);
      sKeys.put("layout/fragment_groups_0", R.layout.fragment_groups);
      sKeys.put("layout/fragment_heart_rate_basic_0", R.layout.fragment_heart_rate_basic);
      sKeys.put("layout/fragment_heart_rate_container_0", R.layout.fragment_heart_rate_container);
      sKeys.put("layout/fragment_heart_rate_pro_0", R.layout.fragment_heart_rate_pro);
      sKeys.put("layout/fragment_initial_data_protection_page_0", R.layout.fragment_initial_data_protection_page);
      sKeys.put("layout/fragment_initial_location_page_0", R.layout.fragment_initial_location_page);
      sKeys.put("layout/fragment_initial_notifications_page_0", R.layout.fragment_initial_notifications_page);
      sKeys.put("layout/fragment_initial_setup_app_usage_page_0", R.layout.fragment_initial_setup_app_usage_page);
      sKeys.put("layout/fragment_intervention_attendees_0", R.layout.fragment_intervention_attendees);
      sKeys.put("layout/fragment_intervention_attendees_container_0", R.layout.fragment_intervention_attendees_container);
      sKeys.put("layout/fragment_intervention_collaborators_0", R.layout.fragment_intervention_collaborators);
      sKeys.put("layout/fragment_intervention_creation_0", R.layout.fragment_intervention_creation);
      sKeys.put("layout/fragment_intervention_creation_groups_0", R.layout.fragment_intervention_creation_groups);
      sKeys.put("layout/fragment_intervention_creation_resolvers_0", R.layout.fragment_intervention_creation_resolvers);
      // This tag resolves to the layout numbered 51, so a view carrying it is bound by
      // internalGetViewDataBinding1.
      sKeys.put("layout/fragment_intervention_detail_additional_info_0", R.layout.fragment_intervention_detail_additional_info);
      sKeys.put("layout/fragment_intervention_detail_container_0", R.layout.fragment_intervention_detail_container);
      sKeys.put("layout/fragment_intervention_detail_mission_information_0", R.layout.fragment_intervention_detail_mission_information);
      sKeys.put("layout/fragment_intervention_map_0", R.layout.fragment_intervention_map);
      sKeys.put("layout/fragment_intervention_pin_detail_0", R.layout.fragment_intervention_pin_detail);
      sKeys.put("layout/fragment_interventions_0", R.layout.fragment_interventions);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_engagement_management_0", R.layout.fragment_settings_engagement_management);
      sKeys.put("layout/fragment_settings_geolocation_0", R.layout.fragment_settings_geolocation);
      sKeys.put("layout/fragment_settings_geolocation_banner_error_0", R.layout.fragment_settings_geolocation_banner_error);
      sKeys.put("layout/fragment_settings_geolocation_optimizations_0", R.layout.fragment_settings_geolocation_optimizations);
      sKeys.put("layout/fragment_settings_geolocation_permissions_0", R.layout.fragment_settings_geolocation_permissions);
      sKeys.put("layout/fragment_settings_notifications_0", R.layout.fragment_settings_notifications);
      sKeys.put("layout/fragment_settings_notifications_tones_0", R.layout.fragment_settings_notifications_tones);
      sKeys.put("layout/fragment_timeframe_areas_0", R.layout.fragment_timeframe_areas);
      sKeys.put("layout/fragment_timeframe_groups_0", R.layout.fragment_timeframe_groups);
      sKeys.put("layout/fragment_user_manual_faq_page_0", R.layout.fragment_user_manual_faq_page);
      sKeys.put("layout/fragment_user_manual_page_0", R.layout.fragment_user_manual_page);
      sKeys.put("layout/fragment_user_not_logged_header_0", R.layout.fragment_user_not_logged_header);
      sKeys.put("layout/fragment_user_profile_header_0", R.layout.fragment_user_profile_header);
      sKeys.put("layout/fragment_user_status_header_0", R.layout.fragment_user_status_header);
      sKeys.put("layout/item_additional_info_0", R.layout.item_additional_info);
      sKeys.put("layout/item_area_0", R.layout.item_area);
      sKeys.put("layout/item_attendee_0", R.layout.item_attendee);
      sKeys.put("layout/item_attendees_action_0", R.layout.item_attendees_action);
      sKeys.put("layout/item_bottom_picker_0", R.layout.item_bottom_picker);
      sKeys.put("layout/item_emergency_number_0", R.layout.item_emergency_number);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filters_type_0", R.layout.item_filters_type);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_intervention_0", R.layout.item_intervention);
      sKeys.put("layout/item_intervention_creation_group_0", R.layout.item_intervention_creation_group);
      sKeys.put("layout/item_intervention_creation_resolver_0", R.layout.item_intervention_creation_resolver);
      sKeys.put("layout/item_intervention_detail_datetime_description_0", R.layout.item_intervention_detail_datetime_description);
      sKeys.put("layout/item_intervention_detail_distance_0", R.layout.item_intervention_detail_distance);
      sKeys.put("layout/item_intervention_detail_map_0", R.layout.item_intervention_detail_map);
      sKeys.put("layout/item_intervention_detail_title_contact_0", R.layout.item_intervention_detail_title_contact);
      sKeys.put("layout/item_intervention_detail_title_description_0", R.layout.item_intervention_detail_title_description);
      sKeys.put("layout/item_intervention_detail_title_description_action_0", R.layout.item_intervention_detail_title_description_action);
      sKeys.put("layout/item_more_0", R.layout.item_more);
      sKeys.put("layout/item_more_group_0", R.layout.item_more_group);
      sKeys.put("layout/item_multiple_status_0", R.layout.item_multiple_status);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_settings_notifications_tones_0", R.layout.item_settings_notifications_tones);
      sKeys.put("layout/item_shared_customer_0", R.layout.item_shared_customer);
      // This tag resolves to the layout numbered 100 and the next one to 101, so consecutive tags
      // here can land in different helpers.
      sKeys.put("layout/item_timeframe_0", R.layout.item_timeframe);
      sKeys.put("layout/item_timeframe_group_0", R.layout.item_timeframe_group);
      sKeys.put("layout/item_timeslot_recap_0", R.layout.item_timeslot_recap);
      sKeys.put("layout/item_transport_0", R.layout.item_transport);
      sKeys.put("layout/item_weekday_0", R.layout.item_weekday);
      sKeys.put("layout/layout_active_user_status_0", R.layout.layout_active_user_status);
      sKeys.put("layout/layout_change_user_status_0", R.layout.layout_change_user_status);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      sKeys.put("layout/layout_home_buttons_0", R.layout.layout_home_buttons);
      sKeys.put("layout/layout_home_header_0", R.layout.layout_home_header);
      sKeys.put("layout/layout_info_0", R.layout.layout_info);
      sKeys.put("layout/layout_intervention_user_status_0", R.layout.layout_intervention_user_status);
      sKeys.put("layout/layout_login_0", R.layout.layout_login);
      sKeys.put("layout/layout_login_home_0", R.layout.layout_login_home);
      sKeys.put("layout/layout_settings_notifications_tone_0", R.layout.layout_settings_notifications_tone);
      sKeys.put("layout/layout_splash_error_0", R.layout.layout_splash_error);
      sKeys.put("layout/layout_time_slot_start_end_time_0", R.layout.layout_time_slot_start_end_time);
      // This is the last of the 117 entries. A tag that is absent here, such as any suffix other
      // than _0, makes getLayoutId return 0.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
