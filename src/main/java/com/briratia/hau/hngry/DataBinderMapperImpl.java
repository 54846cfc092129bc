/*
 * Maps this module's Android layout resource ids to the data-binding classes that bind them. A
 * static table turns each R.layout id into a dense local id from 1 to 168. getDataBinder then
 * checks that the root view carries a tag and picks one of four helper methods by splitting the
 * local ids into blocks of fifty. Each helper compares the tag with one exact string before it
 * constructs the binding. getLayoutId runs the other way, from a tag string back to an R.layout
 * id, and convertBrIdToString names small property ids; layouts or tags not in these tables yield
 * null or 0.
 */
package com.briratia.hau.hngry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.databinding.ActivityMainBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentAboutEntryBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentAboutToggleBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentBodyFeedbackBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentCameraSoftwareBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentCardBannerBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentChipBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentChipPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentEditTextPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentEmailLoginButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentExpandableTextPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentFeatureBoxBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentFreshmagHintBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentGetToKnowCheckboxBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentGetToKnowTileBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentHintBannerBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentLastUsedFacebookSingInButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentLastUsedGoogleSignInButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentPickerPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentProfileButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentRadioButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentUserInfoPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentWizardBodyBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentWizardFooterBindingImpl;
import com.briratia.hau.hngry.databinding.ComponentWizardHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.DialogHintCardBindingImpl;
import com.briratia.hau.hngry.databinding.DialogSalesCardBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentAboutBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentBenefitsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraCalibrationContainerBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraCalibrationExplanationBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraCalibrationNotRectifiedBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraCropBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraDeleteBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraDetailsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraFinishFeedbackBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraIntroBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingAwaitOnboardingBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingCameraSearchBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingCameraSelectionBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingConnectingBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingContainerBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingErrorBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingFakeBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingFetchNetworkBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingJoinOtherNetworkBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingNetworkSelectionBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingPowerOnBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingSuccessBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingUnboxBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraSelectHouseholdBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraStartCropBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCameraWelcomeUserBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCategoriesOrderBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentConsentBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentConsentChangeBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentConsentSettingsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentCreateHouseholdBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentDialogAccountAlreadyExistsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentForceUpdateBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentForgotPasswordBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentGenericDiscoveryBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentGettoknowBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentGettoknowPageBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentHelpFaqBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentHouseholdConfirmationBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentHouseholdInfoBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentJoinShoppinglistBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentLoginBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentLoginEmailBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentLoginTeaserBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentMultipleItemsDifferentNotesDisclaimerBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentNewPasswordBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentOptionSelectionBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentPaymentBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentPaymentSuccessBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentProfileBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentShoppinglistBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentShoppinglistDetailBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentShoppinglistitemDetailsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentSignupEmailBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentSplashBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStatisticsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageOnboardingBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageProfileCreationBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageProfileQuestionBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageSettingsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageSettingsOptionBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageSortBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentStorageitemDetailsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentSubscriptionInfoBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentTutorialBenefitsBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentTutorialBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentTutorialLogoBindingImpl;
import com.briratia.hau.hngry.databinding.FragmentTutorialPageBindingImpl;
import com.briratia.hau.hngry.databinding.ItemCategoryHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ItemConsentSettingsDescriptionBindingImpl;
import com.briratia.hau.hngry.databinding.ItemConsentSettingsHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ItemConsentSettingsItemBindingImpl;
import com.briratia.hau.hngry.databinding.ItemStatisticsDiagramBarBindingImpl;
import com.briratia.hau.hngry.databinding.LayoutConsentSettingsHeadlineBindingImpl;
import com.briratia.hau.hngry.databinding.LayoutStorageQuestionZeroDegreeBindingImpl;
import com.briratia.hau.hngry.databinding.ListAddCameraButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ListCameraBindingImpl;
import com.briratia.hau.hngry.databinding.ListCategoryItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListChipPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ListHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ListMemberBindingImpl;
import com.briratia.hau.hngry.databinding.ListSearchresultItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistAddBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistApplianceSalesBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistBoughtHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistBoughtItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistBoughtItemVerticalBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistItemVerticalBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistJoinBindingImpl;
import com.briratia.hau.hngry.databinding.ListShoppinglistSelectedBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageCameraBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageCameraDeeplinkBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageCameraHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageCompartmentBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageCompartmentEmptyBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageEmptyStorageBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageItemHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageItemHeaderVerticalBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageItemVerticalBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageLocationInfoBindingImpl;
import com.briratia.hau.hngry.databinding.ListStoragePromotionNarrowBindingImpl;
import com.briratia.hau.hngry.databinding.ListStoragePromotionWideBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSearchHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingButtonBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingFooterSectionBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingHeaderHouseholdBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingHeaderSectionBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingOptionFooterBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingOptionHeaderSpacerBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingOptionSelectableItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSettingsCameraBindingImpl;
import com.briratia.hau.hngry.databinding.ListStorageSortHeaderBindingImpl;
import com.briratia.hau.hngry.databinding.ListSuggestionItemBindingImpl;
import com.briratia.hau.hngry.databinding.ListWifiNetworkBindingImpl;
import com.briratia.hau.hngry.databinding.NavDrawerUserProfileBindingImpl;
import com.briratia.hau.hngry.databinding.ViewBenefitsFeatureBindingImpl;
import com.briratia.hau.hngry.databinding.ViewBenefitsFeatureBulletPointBindingImpl;
import com.briratia.hau.hngry.databinding.ViewBenefitsXtraHngryBulletPointBindingImpl;
import com.briratia.hau.hngry.databinding.ViewCameraBatteryPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ViewCameraButtonPanelBindingImpl;
import com.briratia.hau.hngry.databinding.ViewInternalTestingBindingImpl;
import com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBindingImpl;
import com.briratia.hau.hngry.databinding.ViewPaymentBulletBenefitsLinkBindingImpl;
import com.briratia.hau.hngry.databinding.ViewPaymentBulletPointBindingImpl;
import com.briratia.hau.hngry.databinding.ViewSalesCardFirstBindingImpl;
import com.briratia.hau.hngry.databinding.ViewSalesCardSecondBindingImpl;
import com.briratia.hau.hngry.databinding.ViewSalesCardThirdBindingImpl;
import com.briratia.hau.hngry.databinding.ViewStorageSortOptionBindingImpl;
import com.briratia.hau.hngry.databinding.ViewWizardBodyBulletPointBindingImpl;
import com.briratia.hau.hngry.databinding.WifiCredentialsInputAlertDialogBindingImpl;
import com.briratia.hau.hngry.databinding.ZeroDegreeInfoDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields: every table below is static, so any number of instances share one set of
 * lookups and behave the same. Each public method overrides a hook of the library's
 * DataBinderMapper. It answers null or 0 for layouts, tags or ids absent from its tables, and it
 * throws only when a layout of this mapper arrives with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not a layout of this mapper", so a real layout numbered 0 could
   * never be reached.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The constants run without gaps, in the alphabetical order of their layout file names, and the
   * switch cases below use the same order. Their values belong to this class alone and need not
   * match R.layout ids; INTERNAL_LAYOUT_ID_LOOKUP is what links the two.
   */
  private static final int LAYOUT_COMPONENTABOUTENTRY = 2;

  /**
   * Ids 2 to 31 cover the component_ layouts. All of them fall in the first block of fifty, so
   * their cases belong in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_COMPONENTABOUTTOGGLE = 3;

  private static final int LAYOUT_COMPONENTBODYFEEDBACK = 4;

  private static final int LAYOUT_COMPONENTCAMERASOFTWARE = 5;

  private static final int LAYOUT_COMPONENTCARDBANNER = 6;

  private static final int LAYOUT_COMPONENTCHIP = 7;

  private static final int LAYOUT_COMPONENTCHIPPANEL = 8;

  private static final int LAYOUT_COMPONENTEDITTEXTPANEL = 9;

  private static final int LAYOUT_COMPONENTEMAILLOGINBUTTON = 10;

  private static final int LAYOUT_COMPONENTEMAILSIGNUPBUTTON = 11;

  private static final int LAYOUT_COMPONENTEXPANDABLETEXTPANEL = 12;

  private static final int LAYOUT_COMPONENTFACEBOOKSIGNINBUTTON = 13;

  private static final int LAYOUT_COMPONENTFEATUREBOX = 14;

  private static final int LAYOUT_COMPONENTFRESHMAGHINT = 15;

  private static final int LAYOUT_COMPONENTGETTOKNOWCHECKBOX = 16;

  private static final int LAYOUT_COMPONENTGETTOKNOWTILE = 17;

  private static final int LAYOUT_COMPONENTGOOGLESIGNINBUTTON = 18;

  private static final int LAYOUT_COMPONENTHINTBANNER = 19;

  private static final int LAYOUT_COMPONENTLASTUSEDFACEBOOKSINGINBUTTON = 20;

  private static final int LAYOUT_COMPONENTLASTUSEDGOOGLESIGNINBUTTON = 21;

  private static final int LAYOUT_COMPONENTLOGININPUTFIELD = 22;

  private static final int LAYOUT_COMPONENTMODALPROGRESSINDICATOR = 23;

  private static final int LAYOUT_COMPONENTPANEL = 24;

  private static final int LAYOUT_COMPONENTPICKERPANEL = 25;

  private static final int LAYOUT_COMPONENTPROFILEBUTTON = 26;

  private static final int LAYOUT_COMPONENTRADIOBUTTON = 27;

  private static final int LAYOUT_COMPONENTUSERINFOPANEL = 28;

  private static final int LAYOUT_COMPONENTWIZARDBODY = 29;

  private static final int LAYOUT_COMPONENTWIZARDFOOTER = 30;

  private static final int LAYOUT_COMPONENTWIZARDHEADER = 31;

  /**
   * Ids 32 and 33 are the two dialog_ layouts, placed between component_ and fragment_ by the
   * alphabetical numbering. A new layout whose name sorts before any of these would push every
   * later id up by one.
   */
  private static final int LAYOUT_DIALOGHINTCARD = 32;

  private static final int LAYOUT_DIALOGSALESCARD = 33;

  /**
   * The fragment_ layouts span ids 34 to 102, the longest run, and they cross two block
   * boundaries. Ids 34 to 50 go to helper 0, ids 51 to 100 to helper 1, and ids 101 and 102 to
   * helper 2.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 34;

  private static final int LAYOUT_FRAGMENTBENEFITS = 35;

  private static final int LAYOUT_FRAGMENTCAMERACALIBRATIONCONTAINER = 36;

  private static final int LAYOUT_FRAGMENTCAMERACALIBRATIONEXPLANATION = 37;

  private static final int LAYOUT_FRAGMENTCAMERACALIBRATIONNOTRECTIFIED = 38;

  private static final int LAYOUT_FRAGMENTCAMERACROP = 39;

  private static final int LAYOUT_FRAGMENTCAMERADELETE = 40;

  private static final int LAYOUT_FRAGMENTCAMERADETAILS = 41;

  private static final int LAYOUT_FRAGMENTCAMERAFINISHFEEDBACK = 42;

  private static final int LAYOUT_FRAGMENTCAMERAINTRO = 43;

  /**
   * The fragment_camera_onboarding_ run occupies ids 44 to 56 and is split by a block boundary.
   * Ids 44 to 50 resolve in helper 0 and ids 51 to 56 resolve in helper 1.
   */
  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGAWAITONBOARDING = 44;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGCAMERASEARCH = 45;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGCAMERASELECTION = 46;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGCONNECTING = 47;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGCONTAINER = 48;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGERROR = 49;

  /**
   * Id 50 is the last value of the first block: (50 - 1) / 50 = 0, so its case must live in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGFAKE = 50;

  /**
   * (51 - 1) / 50 = 1, so the second block and internalGetViewDataBinding1 begin here. Inserting a
   * layout earlier in the alphabet would shift this boundary, and one case would then have to move
   * between helpers.
   */
  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGFETCHNETWORK = 51;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGJOINOTHERNETWORK = 52;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGNETWORKSELECTION = 53;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGPOWERON = 54;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGSUCCESS = 55;

  private static final int LAYOUT_FRAGMENTCAMERAONBOARDINGUNBOX = 56;

  private static final int LAYOUT_FRAGMENTCAMERASELECTHOUSEHOLD = 57;

  private static final int LAYOUT_FRAGMENTCAMERASTARTCROP = 58;

  private static final int LAYOUT_FRAGMENTCAMERAWELCOMEUSER = 59;

  private static final int LAYOUT_FRAGMENTCATEGORIESORDER = 60;

  private static final int LAYOUT_FRAGMENTCONSENT = 61;

  private static final int LAYOUT_FRAGMENTCONSENTCHANGE = 62;

  private static final int LAYOUT_FRAGMENTCONSENTSETTINGS = 63;

  private static final int LAYOUT_FRAGMENTCREATEHOUSEHOLD = 64;

  private static final int LAYOUT_FRAGMENTDIALOGACCOUNTALREADYEXISTS = 65;

  private static final int LAYOUT_FRAGMENTFORCEUPDATE = 66;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 67;

  private static final int LAYOUT_FRAGMENTGENERICDISCOVERY = 68;

  private static final int LAYOUT_FRAGMENTGETTOKNOW = 69;

  private static final int LAYOUT_FRAGMENTGETTOKNOWPAGE = 70;

  private static final int LAYOUT_FRAGMENTHELPFAQ = 71;

  private static final int LAYOUT_FRAGMENTHOUSEHOLDCONFIRMATION = 72;

  private static final int LAYOUT_FRAGMENTHOUSEHOLDINFO = 73;

  private static final int LAYOUT_FRAGMENTJOINSHOPPINGLIST = 74;

  private static final int LAYOUT_FRAGMENTLOGIN = 75;

  private static final int LAYOUT_FRAGMENTLOGINEMAIL = 76;

  private static final int LAYOUT_FRAGMENTLOGINTEASER = 77;

  private static final int LAYOUT_FRAGMENTMULTIPLEITEMSDIFFERENTNOTESDISCLAIMER = 78;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 79;

  private static final int LAYOUT_FRAGMENTOPTIONSELECTION = 80;

  private static final int LAYOUT_FRAGMENTPAYMENT = 81;

  private static final int LAYOUT_FRAGMENTPAYMENTSUCCESS = 82;

  private static final int LAYOUT_FRAGMENTPROFILE = 83;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 84;

  private static final int LAYOUT_FRAGMENTSHOPPINGLISTDETAIL = 85;

  private static final int LAYOUT_FRAGMENTSHOPPINGLISTITEMDETAILS = 86;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 87;

  private static final int LAYOUT_FRAGMENTSPLASH = 88;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 89;

  private static final int LAYOUT_FRAGMENTSTORAGE = 90;

  private static final int LAYOUT_FRAGMENTSTORAGEONBOARDING = 91;

  private static final int LAYOUT_FRAGMENTSTORAGEPROFILECREATION = 92;

  private static final int LAYOUT_FRAGMENTSTORAGEPROFILEQUESTION = 93;

  private static final int LAYOUT_FRAGMENTSTORAGESETTINGS = 94;

  private static final int LAYOUT_FRAGMENTSTORAGESETTINGSOPTION = 95;

  private static final int LAYOUT_FRAGMENTSTORAGESORT = 96;

  private static final int LAYOUT_FRAGMENTSTORAGEITEMDETAILS = 97;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONINFO = 98;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 99;

  /**
   * Id 100 closes the second block, since 99 / 50 = 1. This is the last id served by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTTUTORIALBENEFITS = 100;

  /**
   * 100 / 50 = 2, so the third block starts with this layout, although its name continues the
   * fragment_tutorial_ family from the block before.
   */
  private static final int LAYOUT_FRAGMENTTUTORIALLOGO = 101;

  private static final int LAYOUT_FRAGMENTTUTORIALPAGE = 102;

  /**
   * The item_ layouts take ids 103 to 107, and the two layout_ files follow at 108 and 109. All of
   * them sit in the third block.
   */
  private static final int LAYOUT_ITEMCATEGORYHEADER = 103;

  private static final int LAYOUT_ITEMCONSENTSETTINGSDESCRIPTION = 104;

  private static final int LAYOUT_ITEMCONSENTSETTINGSHEADER = 105;

  private static final int LAYOUT_ITEMCONSENTSETTINGSITEM = 106;

  private static final int LAYOUT_ITEMSTATISTICSDIAGRAMBAR = 107;

  private static final int LAYOUT_LAYOUTCONSENTSETTINGSHEADLINE = 108;

  private static final int LAYOUT_LAYOUTSTORAGEQUESTIONZERODEGREE = 109;

  /**
   * The list_ layouts run from 110 to 151. The last of them, list_wifi_network, crosses into the
   * fourth block, while the others stay in the third.
   */
  private static final int LAYOUT_LISTADDCAMERABUTTON = 110;

  private static final int LAYOUT_LISTCAMERA = 111;

  private static final int LAYOUT_LISTCATEGORYITEM = 112;

  private static final int LAYOUT_LISTCHIPPANEL = 113;

  private static final int LAYOUT_LISTHEADER = 114;

  private static final int LAYOUT_LISTMEMBER = 115;

  private static final int LAYOUT_LISTSEARCHRESULTITEM = 116;

  private static final int LAYOUT_LISTSHOPPINGLISTADD = 117;

  private static final int LAYOUT_LISTSHOPPINGLISTAPPLIANCESALES = 118;

  private static final int LAYOUT_LISTSHOPPINGLISTBOUGHTHEADER = 119;

  private static final int LAYOUT_LISTSHOPPINGLISTBOUGHTITEM = 120;

  private static final int LAYOUT_LISTSHOPPINGLISTBOUGHTITEMVERTICAL = 121;

  private static final int LAYOUT_LISTSHOPPINGLISTITEM = 122;

  private static final int LAYOUT_LISTSHOPPINGLISTITEMVERTICAL = 123;

  private static final int LAYOUT_LISTSHOPPINGLISTJOIN = 124;

  private static final int LAYOUT_LISTSHOPPINGLISTSELECTED = 125;

  private static final int LAYOUT_LISTSTORAGECAMERA = 126;

  private static final int LAYOUT_LISTSTORAGECAMERADEEPLINK = 127;

  private static final int LAYOUT_LISTSTORAGECAMERAHEADER = 128;

  private static final int LAYOUT_LISTSTORAGECOMPARTMENT = 129;

  private static final int LAYOUT_LISTSTORAGECOMPARTMENTEMPTY = 130;

  private static final int LAYOUT_LISTSTORAGEEMPTYSTORAGE = 131;

  private static final int LAYOUT_LISTSTORAGEITEM = 132;

  private static final int LAYOUT_LISTSTORAGEITEMHEADER = 133;

  private static final int LAYOUT_LISTSTORAGEITEMHEADERVERTICAL = 134;

  private static final int LAYOUT_LISTSTORAGEITEMVERTICAL = 135;

  private static final int LAYOUT_LISTSTORAGELOCATIONINFO = 136;

  private static final int LAYOUT_LISTSTORAGEPROMOTIONNARROW = 137;

  private static final int LAYOUT_LISTSTORAGEPROMOTIONWIDE = 138;

  private static final int LAYOUT_LISTSTORAGESEARCHHEADER = 139;

  private static final int LAYOUT_LISTSTORAGESETTINGBUTTON = 140;

  private static final int LAYOUT_LISTSTORAGESETTINGFOOTERSECTION = 141;

  private static final int LAYOUT_LISTSTORAGESETTINGHEADERHOUSEHOLD = 142;

  private static final int LAYOUT_LISTSTORAGESETTINGHEADERSECTION = 143;

  private static final int LAYOUT_LISTSTORAGESETTINGITEM = 144;

  private static final int LAYOUT_LISTSTORAGESETTINGOPTIONFOOTER = 145;

  private static final int LAYOUT_LISTSTORAGESETTINGOPTIONHEADERSPACER = 146;

  private static final int LAYOUT_LISTSTORAGESETTINGOPTIONSELECTABLEITEM = 147;

  private static final int LAYOUT_LISTSTORAGESETTINGSCAMERA = 148;

  private static final int LAYOUT_LISTSTORAGESORTHEADER = 149;

  /**
   * Id 150 is the last value for which (id - 1) / 50 equals 2: 149 / 50 = 2.
   */
  private static final int LAYOUT_LISTSUGGESTIONITEM = 150;

  /**
   * 150 / 50 = 3, so from this id on the cases belong in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LISTWIFINETWORK = 151;

  /**
   * nav_drawer_user_profile is the only nav_ layout. (152 - 1) / 50 = 3 places it in the fourth
   * block.
   */
  private static final int LAYOUT_NAVDRAWERUSERPROFILE = 152;

  /**
   * The view_ layouts take ids 153 to 166. Together with ids 151, 152, 167 and 168 they make up
   * the 18 cases of internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWBENEFITSFEATURE = 153;

  private static final int LAYOUT_VIEWBENEFITSFEATUREBULLETPOINT = 154;

  private static final int LAYOUT_VIEWBENEFITSXTRAHNGRYBULLETPOINT = 155;

  private static final int LAYOUT_VIEWCAMERABATTERYPANEL = 156;

  private static final int LAYOUT_VIEWCAMERABUTTONPANEL = 157;

  private static final int LAYOUT_VIEWINTERNALTESTING = 158;

  private static final int LAYOUT_VIEWMULTIPLESELECTIONTOOLBAR = 159;

  private static final int LAYOUT_VIEWPAYMENTBULLETBENEFITSLINK = 160;

  private static final int LAYOUT_VIEWPAYMENTBULLETPOINT = 161;

  private static final int LAYOUT_VIEWSALESCARDFIRST = 162;

  private static final int LAYOUT_VIEWSALESCARDSECOND = 163;

  private static final int LAYOUT_VIEWSALESCARDTHIRD = 164;

  private static final int LAYOUT_VIEWSTORAGESORTOPTION = 165;

  private static final int LAYOUT_VIEWWIZARDBODYBULLETPOINT = 166;

  private static final int LAYOUT_WIFICREDENTIALSINPUTALERTDIALOG = 167;

  /**
   * This is the highest local id, since (168 - 1) / 50 = 3, and it also equals the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_ZERODEGREEINFODIALOG = 168;

  /**
   * Maps each R.layout id of this module to its local id. The initial capacity of 168 equals the
   * number of puts in the static block, so the backing arrays never grow while it is filled. After
   * class initialisation it is only read. Any other key, such as a layout handled by another
   * mapper, reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // Each put pairs an R.layout value with the local constant for the same file. If a layout is
    // left out of this block, getDataBinder returns null for it even when a helper has a case for
    // it, because the lookup yields 0 first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // SparseIntArray keeps its keys sorted and places each put by binary search, so the order of
    // these statements does not change any lookup. It only matches the constant order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_about_entry, LAYOUT_COMPONENTABOUTENTRY);
    // If two puts used the same R.layout key, the later value would overwrite the earlier one and
    // reroute that layout without any error. Each resource name appears only once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_about_toggle, LAYOUT_COMPONENTABOUTTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_body_feedback, LAYOUT_COMPONENTBODYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_camera_software, LAYOUT_COMPONENTCAMERASOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_card_banner, LAYOUT_COMPONENTCARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chip, LAYOUT_COMPONENTCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chip_panel, LAYOUT_COMPONENTCHIPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_edit_text_panel, LAYOUT_COMPONENTEDITTEXTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_email_login_button, LAYOUT_COMPONENTEMAILLOGINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_email_sign_up_button, LAYOUT_COMPONENTEMAILSIGNUPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_expandable_text_panel, LAYOUT_COMPONENTEXPANDABLETEXTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_facebook_sign_in_button, LAYOUT_COMPONENTFACEBOOKSIGNINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_feature_box, LAYOUT_COMPONENTFEATUREBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_freshmag_hint, LAYOUT_COMPONENTFRESHMAGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_get_to_know_checkbox, LAYOUT_COMPONENTGETTOKNOWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_get_to_know_tile, LAYOUT_COMPONENTGETTOKNOWTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_google_sign_in_button, LAYOUT_COMPONENTGOOGLESIGNINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_hint_banner, LAYOUT_COMPONENTHINTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_last_used_facebook_sing_in_button, LAYOUT_COMPONENTLASTUSEDFACEBOOKSINGINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_last_used_google_sign_in_button, LAYOUT_COMPONENTLASTUSEDGOOGLESIGNINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_login_inputfield, LAYOUT_COMPONENTLOGININPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_modal_progress_indicator, LAYOUT_COMPONENTMODALPROGRESSINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_panel, LAYOUT_COMPONENTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_picker_panel, LAYOUT_COMPONENTPICKERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_profile_button, LAYOUT_COMPONENTPROFILEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_radio_button, LAYOUT_COMPONENTRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_user_info_panel, LAYOUT_COMPONENTUSERINFOPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_wizard_body, LAYOUT_COMPONENTWIZARDBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_wizard_footer, LAYOUT_COMPONENTWIZARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_wizard_header, LAYOUT_COMPONENTWIZARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_card, LAYOUT_DIALOGHINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sales_card, LAYOUT_DIALOGSALESCARD);
    // From here on the puts register fragment_ layouts. For example, R.layout.fragment_about maps
    // to 34, and getDataBinder later sends 34 to helper 0 because 33 / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefits, LAYOUT_FRAGMENTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_calibration_container, LAYOUT_FRAGMENTCAMERACALIBRATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_calibration_explanation, LAYOUT_FRAGMENTCAMERACALIBRATIONEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_calibration_not_rectified, LAYOUT_FRAGMENTCAMERACALIBRATIONNOTRECTIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_crop, LAYOUT_FRAGMENTCAMERACROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_delete, LAYOUT_FRAGMENTCAMERADELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_details, LAYOUT_FRAGMENTCAMERADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_finish_feedback, LAYOUT_FRAGMENTCAMERAFINISHFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_intro, LAYOUT_FRAGMENTCAMERAINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_await_onboarding, LAYOUT_FRAGMENTCAMERAONBOARDINGAWAITONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_camera_search, LAYOUT_FRAGMENTCAMERAONBOARDINGCAMERASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_camera_selection, LAYOUT_FRAGMENTCAMERAONBOARDINGCAMERASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_connecting, LAYOUT_FRAGMENTCAMERAONBOARDINGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_container, LAYOUT_FRAGMENTCAMERAONBOARDINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_error, LAYOUT_FRAGMENTCAMERAONBOARDINGERROR);
    // This put gives the last entry of the first dispatch block, id 50. Adjacent puts in this
    // block can still resolve in different helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_fake, LAYOUT_FRAGMENTCAMERAONBOARDINGFAKE);
    // Id 51 is registered next to id 50, yet getDataBinder routes it to helper 1: 50 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_fetch_network, LAYOUT_FRAGMENTCAMERAONBOARDINGFETCHNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_join_other_network, LAYOUT_FRAGMENTCAMERAONBOARDINGJOINOTHERNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_network_selection, LAYOUT_FRAGMENTCAMERAONBOARDINGNETWORKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_power_on, LAYOUT_FRAGMENTCAMERAONBOARDINGPOWERON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_success, LAYOUT_FRAGMENTCAMERAONBOARDINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_onboarding_unbox, LAYOUT_FRAGMENTCAMERAONBOARDINGUNBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_select_household, LAYOUT_FRAGMENTCAMERASELECTHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_start_crop, LAYOUT_FRAGMENTCAMERASTARTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_welcome_user, LAYOUT_FRAGMENTCAMERAWELCOMEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories_order, LAYOUT_FRAGMENTCATEGORIESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_change, LAYOUT_FRAGMENTCONSENTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_settings, LAYOUT_FRAGMENTCONSENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_household, LAYOUT_FRAGMENTCREATEHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_account_already_exists, LAYOUT_FRAGMENTDIALOGACCOUNTALREADYEXISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_update, LAYOUT_FRAGMENTFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_discovery, LAYOUT_FRAGMENTGENERICDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gettoknow, LAYOUT_FRAGMENTGETTOKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gettoknow_page, LAYOUT_FRAGMENTGETTOKNOWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_faq, LAYOUT_FRAGMENTHELPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_household_confirmation, LAYOUT_FRAGMENTHOUSEHOLDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_household_info, LAYOUT_FRAGMENTHOUSEHOLDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_shoppinglist, LAYOUT_FRAGMENTJOINSHOPPINGLIST);
    // Trace: R.layout.fragment_login becomes 75. getDataBinder computes 74 / 50 = 1 and calls
    // internalGetViewDataBinding1, where the tag layout/fragment_login_0 is required.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email, LAYOUT_FRAGMENTLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_teaser, LAYOUT_FRAGMENTLOGINTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_items_different_notes_disclaimer, LAYOUT_FRAGMENTMULTIPLEITEMSDIFFERENTNOTESDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_selection, LAYOUT_FRAGMENTOPTIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_success, LAYOUT_FRAGMENTPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoppinglist, LAYOUT_FRAGMENTSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoppinglist_detail, LAYOUT_FRAGMENTSHOPPINGLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoppinglistitem_details, LAYOUT_FRAGMENTSHOPPINGLISTITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage, LAYOUT_FRAGMENTSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_onboarding, LAYOUT_FRAGMENTSTORAGEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_profile_creation, LAYOUT_FRAGMENTSTORAGEPROFILECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_profile_question, LAYOUT_FRAGMENTSTORAGEPROFILEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_settings, LAYOUT_FRAGMENTSTORAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_settings_option, LAYOUT_FRAGMENTSTORAGESETTINGSOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_sort, LAYOUT_FRAGMENTSTORAGESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storageitem_details, LAYOUT_FRAGMENTSTORAGEITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_info, LAYOUT_FRAGMENTSUBSCRIPTIONINFO);
    // fragment_tutorial gets 99 and fragment_tutorial_benefits gets 100, so both still resolve in
    // helper 1, while the next two tutorial layouts go to helper 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_benefits, LAYOUT_FRAGMENTTUTORIALBENEFITS);
    // Id 101 is the first value sent to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_logo, LAYOUT_FRAGMENTTUTORIALLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_page, LAYOUT_FRAGMENTTUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_header, LAYOUT_ITEMCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_settings_description, LAYOUT_ITEMCONSENTSETTINGSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_settings_header, LAYOUT_ITEMCONSENTSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_settings_item, LAYOUT_ITEMCONSENTSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics_diagram_bar, LAYOUT_ITEMSTATISTICSDIAGRAMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consent_settings_headline, LAYOUT_LAYOUTCONSENTSETTINGSHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_storage_question_zero_degree, LAYOUT_LAYOUTSTORAGEQUESTIONZERODEGREE);
    // The list_ puts start here at id 110 and continue to 151.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_add_camera_button, LAYOUT_LISTADDCAMERABUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_camera, LAYOUT_LISTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_category_item, LAYOUT_LISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_chip_panel, LAYOUT_LISTCHIPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header, LAYOUT_LISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_member, LAYOUT_LISTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_searchresult_item, LAYOUT_LISTSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_add, LAYOUT_LISTSHOPPINGLISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_appliance_sales, LAYOUT_LISTSHOPPINGLISTAPPLIANCESALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_bought_header, LAYOUT_LISTSHOPPINGLISTBOUGHTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_bought_item, LAYOUT_LISTSHOPPINGLISTBOUGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_bought_item_vertical, LAYOUT_LISTSHOPPINGLISTBOUGHTITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_item, LAYOUT_LISTSHOPPINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_item_vertical, LAYOUT_LISTSHOPPINGLISTITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_join, LAYOUT_LISTSHOPPINGLISTJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shoppinglist_selected, LAYOUT_LISTSHOPPINGLISTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_camera, LAYOUT_LISTSTORAGECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_camera_deeplink, LAYOUT_LISTSTORAGECAMERADEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_camera_header, LAYOUT_LISTSTORAGECAMERAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_compartment, LAYOUT_LISTSTORAGECOMPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_compartment_empty, LAYOUT_LISTSTORAGECOMPARTMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_empty_storage, LAYOUT_LISTSTORAGEEMPTYSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_item, LAYOUT_LISTSTORAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_item_header, LAYOUT_LISTSTORAGEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_item_header_vertical, LAYOUT_LISTSTORAGEITEMHEADERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_item_vertical, LAYOUT_LISTSTORAGEITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_location_info, LAYOUT_LISTSTORAGELOCATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_promotion_narrow, LAYOUT_LISTSTORAGEPROMOTIONNARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_promotion_wide, LAYOUT_LISTSTORAGEPROMOTIONWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_search_header, LAYOUT_LISTSTORAGESEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_button, LAYOUT_LISTSTORAGESETTINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_footer_section, LAYOUT_LISTSTORAGESETTINGFOOTERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_header_household, LAYOUT_LISTSTORAGESETTINGHEADERHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_header_section, LAYOUT_LISTSTORAGESETTINGHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_item, LAYOUT_LISTSTORAGESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_option_footer, LAYOUT_LISTSTORAGESETTINGOPTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_option_header_spacer, LAYOUT_LISTSTORAGESETTINGOPTIONHEADERSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_setting_option_selectable_item, LAYOUT_LISTSTORAGESETTINGOPTIONSELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_settings_camera, LAYOUT_LISTSTORAGESETTINGSCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_storage_sort_header, LAYOUT_LISTSTORAGESORTHEADER);
    // Id 150 is the last entry served by helper 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggestion_item, LAYOUT_LISTSUGGESTIONITEM);
    // Id 151 is the only list_ layout whose case sits in the fourth helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_wifi_network, LAYOUT_LISTWIFINETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_user_profile, LAYOUT_NAVDRAWERUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_benefits_feature, LAYOUT_VIEWBENEFITSFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_benefits_feature_bullet_point, LAYOUT_VIEWBENEFITSFEATUREBULLETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_benefits_xtra_hngry_bullet_point, LAYOUT_VIEWBENEFITSXTRAHNGRYBULLETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_camera_battery_panel, LAYOUT_VIEWCAMERABATTERYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_camera_button_panel, LAYOUT_VIEWCAMERABUTTONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_internal_testing, LAYOUT_VIEWINTERNALTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multiple_selection_toolbar, LAYOUT_VIEWMULTIPLESELECTIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_bullet_benefits_link, LAYOUT_VIEWPAYMENTBULLETBENEFITSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_bullet_point, LAYOUT_VIEWPAYMENTBULLETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sales_card_first, LAYOUT_VIEWSALESCARDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sales_card_second, LAYOUT_VIEWSALESCARDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sales_card_third, LAYOUT_VIEWSALESCARDTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_storage_sort_option, LAYOUT_VIEWSTORAGESORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wizard_body_bullet_point, LAYOUT_VIEWWIZARDBODYBULLETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_credentials_input_alert_dialog, LAYOUT_WIFICREDENTIALSINPUTALERTDIALOG);
    // The final put brings the table to 168 entries, the capacity given at construction. Adding a
    // layout takes a new constant, a put here, a case in the helper chosen by (id - 1) / 50, and a
    // key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zero_degree_info_dialog, LAYOUT_ZERODEGREEINFODIALOG);
  }

  /**
   * Turns a layout id and its inflated root view into a binding object. It translates the resource
   * id to a local id, rejects a view without a tag, chooses a helper from the local id, and lets
   * the helper compare the tag before it builds the binding. A layout id unknown to this mapper
   * yields null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that the static block does not register, SparseIntArray.get returns its
    // default of 0, and the next test filters that out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled. Every constant is at least 1, so this test is false
    // only for unknown layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so the helper compares the same object that
      // is null-checked here. A null view reaches getTag only for a known layout and then throws
      // NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, while a wrong tag is reported by
      // the helper as IllegalArgumentException. Code that catches only IllegalArgumentException
      // therefore does not catch the missing-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division splits the ids into 1–50, 51–100, 101–150 and 151–168, with indexes 0 to
      // 3. For example, id 168 gives 167 / 50 = 3 and id 51 gives 50 / 50 = 1. No local id exceeds
      // 168, so no index above 3 occurs; any other index falls out of the switch.
      switch(methodIndex) {
        case 0: {
          // Each branch returns the helper's result directly, including a null, so no branch falls
          // through into the next case.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any index without a case. Null here means this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Resolves local ids 1 to 50. If the tag equals the one expected string, it constructs that
   * layout's binding from the component and view; otherwise it throws IllegalArgumentException
   * naming the layout and the tag received. The literal is the receiver of equals, so a tag of
   * another type compares false and ends in that exception rather than a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1, from activity_main. The expected tag is the layout name with layout/ in front
      // and _0 at the end. String.equals is exact and case-sensitive, so a tag such as
      // layout/Activity_main_0 is rejected.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // The message appends the received tag, which calls its toString, so a tag that is not a
        // String still shows up. The method never returns normally on this path.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Every matching call builds a new binding object. This mapper keeps no cache, so inflating
      // component_about_entry twice gives two separate instances.
      case  LAYOUT_COMPONENTABOUTENTRY: {
        if ("layout/component_about_entry_0".equals(tag)) {
          return new ComponentAboutEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_about_entry is invalid. Received: " + tag);
      }
      // Cases appear in ascending local-id order so that each helper's range can be checked
      // against the constants. A switch on int constants matches whatever the order of its cases.
      case  LAYOUT_COMPONENTABOUTTOGGLE: {
        if ("layout/component_about_toggle_0".equals(tag)) {
          return new ComponentAboutToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_about_toggle is invalid. Received: " + tag);
      }
      // The component parameter goes unchanged into every binding constructor. This mapper never
      // reads it, so a null component reaches the binding as null.
      case  LAYOUT_COMPONENTBODYFEEDBACK: {
        if ("layout/component_body_feedback_0".equals(tag)) {
          return new ComponentBodyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_body_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCAMERASOFTWARE: {
        if ("layout/component_camera_software_0".equals(tag)) {
          return new ComponentCameraSoftwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_camera_software is invalid. Received: " + tag);
      }
      // The view passed to the constructor is the same root view whose tag getDataBinder read and
      // this case compared.
      case  LAYOUT_COMPONENTCARDBANNER: {
        if ("layout/component_card_banner_0".equals(tag)) {
          return new ComponentCardBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_card_banner is invalid. Received: " + tag);
      }
      // component_chip (7) and component_chip_panel (8) differ only in their full tag strings. A
      // view tagged layout/component_chip_0 that is handed in with the panel's layout id throws in
      // case 8 instead of getting the wrong binding class.
      case  LAYOUT_COMPONENTCHIP: {
        if ("layout/component_chip_0".equals(tag)) {
          return new ComponentChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHIPPANEL: {
        if ("layout/component_chip_panel_0".equals(tag)) {
          return new ComponentChipPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chip_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEDITTEXTPANEL: {
        if ("layout/component_edit_text_panel_0".equals(tag)) {
          return new ComponentEditTextPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_edit_text_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEMAILLOGINBUTTON: {
        if ("layout/component_email_login_button_0".equals(tag)) {
          return new ComponentEmailLoginButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_email_login_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEMAILSIGNUPBUTTON: {
        if ("layout/component_email_sign_up_button_0".equals(tag)) {
          return new ComponentEmailSignUpButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_email_sign_up_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEXPANDABLETEXTPANEL: {
        if ("layout/component_expandable_text_panel_0".equals(tag)) {
          return new ComponentExpandableTextPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_expandable_text_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFACEBOOKSIGNINBUTTON: {
        if ("layout/component_facebook_sign_in_button_0".equals(tag)) {
          return new ComponentFacebookSignInButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_facebook_sign_in_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFEATUREBOX: {
        if ("layout/component_feature_box_0".equals(tag)) {
          return new ComponentFeatureBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_feature_box is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFRESHMAGHINT: {
        if ("layout/component_freshmag_hint_0".equals(tag)) {
          return new ComponentFreshmagHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_freshmag_hint is invalid. Received: " + tag);
      }
      // The component_get_to_know_ layouts spell the words separately, while the
      // fragment_gettoknow layouts (ids 69 and 70) run them together. Each tag literal copies its
      // file name exactly, so the two spellings are not interchangeable.
      case  LAYOUT_COMPONENTGETTOKNOWCHECKBOX: {
        if ("layout/component_get_to_know_checkbox_0".equals(tag)) {
          return new ComponentGetToKnowCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_get_to_know_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTGETTOKNOWTILE: {
        if ("layout/component_get_to_know_tile_0".equals(tag)) {
          return new ComponentGetToKnowTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_get_to_know_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTGOOGLESIGNINBUTTON: {
        if ("layout/component_google_sign_in_button_0".equals(tag)) {
          return new ComponentGoogleSignInButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_google_sign_in_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTHINTBANNER: {
        if ("layout/component_hint_banner_0".equals(tag)) {
          return new ComponentHintBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_hint_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLASTUSEDFACEBOOKSINGINBUTTON: {
        if ("layout/component_last_used_facebook_sing_in_button_0".equals(tag)) {
          return new ComponentLastUsedFacebookSingInButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_last_used_facebook_sing_in_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLASTUSEDGOOGLESIGNINBUTTON: {
        if ("layout/component_last_used_google_sign_in_button_0".equals(tag)) {
          return new ComponentLastUsedGoogleSignInButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_last_used_google_sign_in_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLOGININPUTFIELD: {
        if ("layout/component_login_inputfield_0".equals(tag)) {
          return new ComponentLoginInputfieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_login_inputfield is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTMODALPROGRESSINDICATOR: {
        if ("layout/component_modal_progress_indicator_0".equals(tag)) {
          return new ComponentModalProgressIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_modal_progress_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPANEL: {
        if ("layout/component_panel_0".equals(tag)) {
          return new ComponentPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPICKERPANEL: {
        if ("layout/component_picker_panel_0".equals(tag)) {
          return new ComponentPickerPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_picker_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPROFILEBUTTON: {
        if ("layout/component_profile_button_0".equals(tag)) {
          return new ComponentProfileButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_profile_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTRADIOBUTTON: {
        if ("layout/component_radio_button_0".equals(tag)) {
          return new ComponentRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTUSERINFOPANEL: {
        if ("layout/component_user_info_panel_0".equals(tag)) {
          return new ComponentUserInfoPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_user_info_panel is invalid. Received: " + tag);
      }
      // The three component_wizard_ layouts take consecutive ids 29 to 31, and each has its own
      // tag and binding class despite the shared prefix.
      case  LAYOUT_COMPONENTWIZARDBODY: {
        if ("layout/component_wizard_body_0".equals(tag)) {
          return new ComponentWizardBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_wizard_body is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWIZARDFOOTER: {
        if ("layout/component_wizard_footer_0".equals(tag)) {
          return new ComponentWizardFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_wizard_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWIZARDHEADER: {
        if ("layout/component_wizard_header_0".equals(tag)) {
          return new ComponentWizardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_wizard_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHINTCARD: {
        if ("layout/dialog_hint_card_0".equals(tag)) {
          return new DialogHintCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hint_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALESCARD: {
        if ("layout/dialog_sales_card_0".equals(tag)) {
          return new DialogSalesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sales_card is invalid. Received: " + tag);
      }
      // First fragment_ case. R.layout.fragment_about becomes 34 through the lookup, 33 / 50 = 0
      // sends it here, and only the tag layout/fragment_about_0 produces a
      // FragmentAboutBindingImpl.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFITS: {
        if ("layout/fragment_benefits_0".equals(tag)) {
          return new FragmentBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag);
      }
      // The three fragment_camera_calibration_ layouts, ids 36 to 38, sort before
      // fragment_camera_crop (39) because "calibration" precedes "crop" in the alphabet.
      case  LAYOUT_FRAGMENTCAMERACALIBRATIONCONTAINER: {
        if ("layout/fragment_camera_calibration_container_0".equals(tag)) {
          return new FragmentCameraCalibrationContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_calibration_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERACALIBRATIONEXPLANATION: {
        if ("layout/fragment_camera_calibration_explanation_0".equals(tag)) {
          return new FragmentCameraCalibrationExplanationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_calibration_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERACALIBRATIONNOTRECTIFIED: {
        if ("layout/fragment_camera_calibration_not_rectified_0".equals(tag)) {
          return new FragmentCameraCalibrationNotRectifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_calibration_not_rectified is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERACROP: {
        if ("layout/fragment_camera_crop_0".equals(tag)) {
          return new FragmentCameraCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERADELETE: {
        if ("layout/fragment_camera_delete_0".equals(tag)) {
          return new FragmentCameraDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERADETAILS: {
        if ("layout/fragment_camera_details_0".equals(tag)) {
          return new FragmentCameraDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAFINISHFEEDBACK: {
        if ("layout/fragment_camera_finish_feedback_0".equals(tag)) {
          return new FragmentCameraFinishFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_finish_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAINTRO: {
        if ("layout/fragment_camera_intro_0".equals(tag)) {
          return new FragmentCameraIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_intro is invalid. Received: " + tag);
      }
      // From here to the end of this switch come the first seven fragment_camera_onboarding_
      // layouts, ids 44 to 50. The rest of that family continues at the start of
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGAWAITONBOARDING: {
        if ("layout/fragment_camera_onboarding_await_onboarding_0".equals(tag)) {
          return new FragmentCameraOnboardingAwaitOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_await_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGCAMERASEARCH: {
        if ("layout/fragment_camera_onboarding_camera_search_0".equals(tag)) {
          return new FragmentCameraOnboardingCameraSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_camera_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGCAMERASELECTION: {
        if ("layout/fragment_camera_onboarding_camera_selection_0".equals(tag)) {
          return new FragmentCameraOnboardingCameraSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_camera_selection is invalid. Received: " + tag);
      }
      // connecting (47) comes before container (48) because both start with "con" and "n" sorts
      // before "t".
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGCONNECTING: {
        if ("layout/fragment_camera_onboarding_connecting_0".equals(tag)) {
          return new FragmentCameraOnboardingConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGCONTAINER: {
        if ("layout/fragment_camera_onboarding_container_0".equals(tag)) {
          return new FragmentCameraOnboardingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGERROR: {
        if ("layout/fragment_camera_onboarding_error_0".equals(tag)) {
          return new FragmentCameraOnboardingErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_error is invalid. Received: " + tag);
      }
      // Id 50 is the final case here: (50 - 1) / 50 = 0. A local id from 1 to 50 without a case in
      // this switch would drop to the null return below instead of throwing.
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGFAKE: {
        if ("layout/fragment_camera_onboarding_fake_0".equals(tag)) {
          return new FragmentCameraOnboardingFakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_fake is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this switch. Since ids 1 to 50 all have cases,
    // that happens only if a constant is renumbered into this range without its case being moved
    // here.
    return null;
  }

  /**
   * Resolves local ids 51 to 100 with the same tag rule as internalGetViewDataBinding0.
   * getDataBinder calls it only when (id - 1) / 50 equals 1; for instance, fragment_login is id 75
   * and 74 / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this block: 50 / 50 = 1. It continues the fragment_camera_onboarding_ family
      // from the previous helper, so any shift of the block boundary moves cases across that
      // split.
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGFETCHNETWORK: {
        if ("layout/fragment_camera_onboarding_fetch_network_0".equals(tag)) {
          return new FragmentCameraOnboardingFetchNetworkBindingImpl(component, view);
        }
        // As in the first helper, a wrong tag for id 51 raises IllegalArgumentException whose text
        // names fragment_camera_onboarding_fetch_network and quotes the tag received.
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_fetch_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGJOINOTHERNETWORK: {
        if ("layout/fragment_camera_onboarding_join_other_network_0".equals(tag)) {
          return new FragmentCameraOnboardingJoinOtherNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_join_other_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGNETWORKSELECTION: {
        if ("layout/fragment_camera_onboarding_network_selection_0".equals(tag)) {
          return new FragmentCameraOnboardingNetworkSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_network_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGPOWERON: {
        if ("layout/fragment_camera_onboarding_power_on_0".equals(tag)) {
          return new FragmentCameraOnboardingPowerOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_power_on is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGSUCCESS: {
        if ("layout/fragment_camera_onboarding_success_0".equals(tag)) {
          return new FragmentCameraOnboardingSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_success is invalid. Received: " + tag);
      }
      // unbox sorts last in the onboarding family. A new layout named alphabetically anywhere
      // before it would shift this id and every later one by one, and fragment_tutorial_benefits
      // would move from 100 to 101, out of this helper's range.
      case  LAYOUT_FRAGMENTCAMERAONBOARDINGUNBOX: {
        if ("layout/fragment_camera_onboarding_unbox_0".equals(tag)) {
          return new FragmentCameraOnboardingUnboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_onboarding_unbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERASELECTHOUSEHOLD: {
        if ("layout/fragment_camera_select_household_0".equals(tag)) {
          return new FragmentCameraSelectHouseholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_select_household is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERASTARTCROP: {
        if ("layout/fragment_camera_start_crop_0".equals(tag)) {
          return new FragmentCameraStartCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_start_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAWELCOMEUSER: {
        if ("layout/fragment_camera_welcome_user_0".equals(tag)) {
          return new FragmentCameraWelcomeUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_welcome_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIESORDER: {
        if ("layout/fragment_categories_order_0".equals(tag)) {
          return new FragmentCategoriesOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_order is invalid. Received: " + tag);
      }
      // fragment_consent, fragment_consent_change and fragment_consent_settings are ids 61 to 63.
      // The comparison is whole-string equality, not a prefix test, so
      // layout/fragment_consent_change_0 does not satisfy this case.
      case  LAYOUT_FRAGMENTCONSENT: {
        if ("layout/fragment_consent_0".equals(tag)) {
          return new FragmentConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSENTCHANGE: {
        if ("layout/fragment_consent_change_0".equals(tag)) {
          return new FragmentConsentChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_change is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSENTSETTINGS: {
        if ("layout/fragment_consent_settings_0".equals(tag)) {
          return new FragmentConsentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEHOUSEHOLD: {
        if ("layout/fragment_create_household_0".equals(tag)) {
          return new FragmentCreateHouseholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_household is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGACCOUNTALREADYEXISTS: {
        if ("layout/fragment_dialog_account_already_exists_0".equals(tag)) {
          return new FragmentDialogAccountAlreadyExistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_account_already_exists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCEUPDATE: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new FragmentForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERICDISCOVERY: {
        if ("layout/fragment_generic_discovery_0".equals(tag)) {
          return new FragmentGenericDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETTOKNOW: {
        if ("layout/fragment_gettoknow_0".equals(tag)) {
          return new FragmentGettoknowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gettoknow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETTOKNOWPAGE: {
        if ("layout/fragment_gettoknow_page_0".equals(tag)) {
          return new FragmentGettoknowPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gettoknow_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPFAQ: {
        if ("layout/fragment_help_faq_0".equals(tag)) {
          return new FragmentHelpFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEHOLDCONFIRMATION: {
        if ("layout/fragment_household_confirmation_0".equals(tag)) {
          return new FragmentHouseholdConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEHOLDINFO: {
        if ("layout/fragment_household_info_0".equals(tag)) {
          return new FragmentHouseholdInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOINSHOPPINGLIST: {
        if ("layout/fragment_join_shoppinglist_0".equals(tag)) {
          return new FragmentJoinShoppinglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_shoppinglist is invalid. Received: " + tag);
      }
      // Trace for fragment_login: a view tagged layout/fragment_login_0 yields a
      // FragmentLoginBindingImpl. The tag of fragment_login_email, id 76, fails this case and
      // throws here.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEMAIL: {
        if ("layout/fragment_login_email_0".equals(tag)) {
          return new FragmentLoginEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINTEASER: {
        if ("layout/fragment_login_teaser_0".equals(tag)) {
          return new FragmentLoginTeaserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_teaser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPLEITEMSDIFFERENTNOTESDISCLAIMER: {
        if ("layout/fragment_multiple_items_different_notes_disclaimer_0".equals(tag)) {
          return new FragmentMultipleItemsDifferentNotesDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_items_different_notes_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPASSWORD: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new FragmentNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIONSELECTION: {
        if ("layout/fragment_option_selection_0".equals(tag)) {
          return new FragmentOptionSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSUCCESS: {
        if ("layout/fragment_payment_success_0".equals(tag)) {
          return new FragmentPaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGLIST: {
        if ("layout/fragment_shoppinglist_0".equals(tag)) {
          return new FragmentShoppinglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoppinglist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGLISTDETAIL: {
        if ("layout/fragment_shoppinglist_detail_0".equals(tag)) {
          return new FragmentShoppinglistDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoppinglist_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGLISTITEMDETAILS: {
        if ("layout/fragment_shoppinglistitem_details_0".equals(tag)) {
          return new FragmentShoppinglistitemDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoppinglistitem_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
        if ("layout/fragment_signup_email_0".equals(tag)) {
          return new FragmentSignupEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATISTICS: {
        if ("layout/fragment_statistics_0".equals(tag)) {
          return new FragmentStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
      }
      // Ids 90 to 97 form the fragment_storage family. fragment_storage_sort (96) comes before
      // fragment_storageitem_details (97) because "_" sorts before "i", and plain fragment_storage
      // (90) comes first because it is a prefix of the others.
      case  LAYOUT_FRAGMENTSTORAGE: {
        if ("layout/fragment_storage_0".equals(tag)) {
          return new FragmentStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGEONBOARDING: {
        if ("layout/fragment_storage_onboarding_0".equals(tag)) {
          return new FragmentStorageOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGEPROFILECREATION: {
        if ("layout/fragment_storage_profile_creation_0".equals(tag)) {
          return new FragmentStorageProfileCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_profile_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGEPROFILEQUESTION: {
        if ("layout/fragment_storage_profile_question_0".equals(tag)) {
          return new FragmentStorageProfileQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_profile_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGESETTINGS: {
        if ("layout/fragment_storage_settings_0".equals(tag)) {
          return new FragmentStorageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGESETTINGSOPTION: {
        if ("layout/fragment_storage_settings_option_0".equals(tag)) {
          return new FragmentStorageSettingsOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_settings_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGESORT: {
        if ("layout/fragment_storage_sort_0".equals(tag)) {
          return new FragmentStorageSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGEITEMDETAILS: {
        if ("layout/fragment_storageitem_details_0".equals(tag)) {
          return new FragmentStorageitemDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storageitem_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONINFO: {
        if ("layout/fragment_subscription_info_0".equals(tag)) {
          return new FragmentSubscriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_info is invalid. Received: " + tag);
      }
      // fragment_tutorial (99) and fragment_tutorial_benefits (100) are the last two cases of this
      // helper. The other two tutorial layouts resolve in the next one.
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      // Id 100 ends this block: 99 / 50 = 1. Its tag mismatch is reported the same way as any
      // other case's.
      case  LAYOUT_FRAGMENTTUTORIALBENEFITS: {
        if ("layout/fragment_tutorial_benefits_0".equals(tag)) {
          return new FragmentTutorialBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_benefits is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that getDataBinder sent here but that has no case. The null is
    // returned to the caller unchanged.
    return null;
  }

  /**
   * Resolves local ids 101 to 150, chosen when (id - 1) / 50 equals 2. It covers the last two
   * fragment_ layouts, the item_ and layout_ files, and every list_ layout except
   * list_wifi_network.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 100 / 50 = 2, so fragment_tutorial_logo opens this block even though its family began in
      // the previous helper.
      case  LAYOUT_FRAGMENTTUTORIALLOGO: {
        if ("layout/fragment_tutorial_logo_0".equals(tag)) {
          return new FragmentTutorialLogoBindingImpl(component, view);
        }
        // A tag from a neighbouring tutorial layout, such as layout/fragment_tutorial_page_0,
        // fails here and names fragment_tutorial_logo in the message.
        throw new IllegalArgumentException("The tag for fragment_tutorial_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALPAGE: {
        if ("layout/fragment_tutorial_page_0".equals(tag)) {
          return new FragmentTutorialPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_page is invalid. Received: " + tag);
      }
      // Ids 103 to 107 are the item_ layouts. Four of the five concern consent settings and the
      // statistics diagram bar, and each has its own binding class.
      case  LAYOUT_ITEMCATEGORYHEADER: {
        if ("layout/item_category_header_0".equals(tag)) {
          return new ItemCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSENTSETTINGSDESCRIPTION: {
        if ("layout/item_consent_settings_description_0".equals(tag)) {
          return new ItemConsentSettingsDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consent_settings_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSENTSETTINGSHEADER: {
        if ("layout/item_consent_settings_header_0".equals(tag)) {
          return new ItemConsentSettingsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consent_settings_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSENTSETTINGSITEM: {
        if ("layout/item_consent_settings_item_0".equals(tag)) {
          return new ItemConsentSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consent_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATISTICSDIAGRAMBAR: {
        if ("layout/item_statistics_diagram_bar_0".equals(tag)) {
          return new ItemStatisticsDiagramBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statistics_diagram_bar is invalid. Received: " + tag);
      }
      // The file name itself starts with layout_, so the tag reads
      // layout/layout_consent_settings_headline_0, with the word layout twice, and equals succeeds
      // only when both are present.
      case  LAYOUT_LAYOUTCONSENTSETTINGSHEADLINE: {
        if ("layout/layout_consent_settings_headline_0".equals(tag)) {
          return new LayoutConsentSettingsHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_consent_settings_headline is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTORAGEQUESTIONZERODEGREE: {
        if ("layout/layout_storage_question_zero_degree_0".equals(tag)) {
          return new LayoutStorageQuestionZeroDegreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_storage_question_zero_degree is invalid. Received: " + tag);
      }
      // First list_ case, id 110: 109 / 50 = 2.
      case  LAYOUT_LISTADDCAMERABUTTON: {
        if ("layout/list_add_camera_button_0".equals(tag)) {
          return new ListAddCameraButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_add_camera_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCAMERA: {
        if ("layout/list_camera_0".equals(tag)) {
          return new ListCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCATEGORYITEM: {
        if ("layout/list_category_item_0".equals(tag)) {
          return new ListCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCHIPPANEL: {
        if ("layout/list_chip_panel_0".equals(tag)) {
          return new ListChipPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_chip_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTHEADER: {
        if ("layout/list_header_0".equals(tag)) {
          return new ListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMEMBER: {
        if ("layout/list_member_0".equals(tag)) {
          return new ListMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSEARCHRESULTITEM: {
        if ("layout/list_searchresult_item_0".equals(tag)) {
          return new ListSearchresultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_searchresult_item is invalid. Received: " + tag);
      }
      // The list_shoppinglist_ family fills ids 117 to 125, all inside this helper.
      case  LAYOUT_LISTSHOPPINGLISTADD: {
        if ("layout/list_shoppinglist_add_0".equals(tag)) {
          return new ListShoppinglistAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTAPPLIANCESALES: {
        if ("layout/list_shoppinglist_appliance_sales_0".equals(tag)) {
          return new ListShoppinglistApplianceSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_appliance_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTBOUGHTHEADER: {
        if ("layout/list_shoppinglist_bought_header_0".equals(tag)) {
          return new ListShoppinglistBoughtHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_bought_header is invalid. Received: " + tag);
      }
      // list_shoppinglist_bought_item and its _vertical variant (120 and 121) are distinct layouts
      // with distinct binding classes. The tag check stops a view inflated from one from being
      // bound with the other's class.
      case  LAYOUT_LISTSHOPPINGLISTBOUGHTITEM: {
        if ("layout/list_shoppinglist_bought_item_0".equals(tag)) {
          return new ListShoppinglistBoughtItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_bought_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTBOUGHTITEMVERTICAL: {
        if ("layout/list_shoppinglist_bought_item_vertical_0".equals(tag)) {
          return new ListShoppinglistBoughtItemVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_bought_item_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTITEM: {
        if ("layout/list_shoppinglist_item_0".equals(tag)) {
          return new ListShoppinglistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTITEMVERTICAL: {
        if ("layout/list_shoppinglist_item_vertical_0".equals(tag)) {
          return new ListShoppinglistItemVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_item_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTJOIN: {
        if ("layout/list_shoppinglist_join_0".equals(tag)) {
          return new ListShoppinglistJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_join is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHOPPINGLISTSELECTED: {
        if ("layout/list_shoppinglist_selected_0".equals(tag)) {
          return new ListShoppinglistSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shoppinglist_selected is invalid. Received: " + tag);
      }
      // The list_storage_ family runs from 126 to 149 and is the largest group in this helper.
      case  LAYOUT_LISTSTORAGECAMERA: {
        if ("layout/list_storage_camera_0".equals(tag)) {
          return new ListStorageCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGECAMERADEEPLINK: {
        if ("layout/list_storage_camera_deeplink_0".equals(tag)) {
          return new ListStorageCameraDeeplinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_camera_deeplink is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGECAMERAHEADER: {
        if ("layout/list_storage_camera_header_0".equals(tag)) {
          return new ListStorageCameraHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_camera_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGECOMPARTMENT: {
        if ("layout/list_storage_compartment_0".equals(tag)) {
          return new ListStorageCompartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_compartment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGECOMPARTMENTEMPTY: {
        if ("layout/list_storage_compartment_empty_0".equals(tag)) {
          return new ListStorageCompartmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_compartment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEEMPTYSTORAGE: {
        if ("layout/list_storage_empty_storage_0".equals(tag)) {
          return new ListStorageEmptyStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_empty_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEITEM: {
        if ("layout/list_storage_item_0".equals(tag)) {
          return new ListStorageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEITEMHEADER: {
        if ("layout/list_storage_item_header_0".equals(tag)) {
          return new ListStorageItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEITEMHEADERVERTICAL: {
        if ("layout/list_storage_item_header_vertical_0".equals(tag)) {
          return new ListStorageItemHeaderVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_item_header_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEITEMVERTICAL: {
        if ("layout/list_storage_item_vertical_0".equals(tag)) {
          return new ListStorageItemVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_item_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGELOCATIONINFO: {
        if ("layout/list_storage_location_info_0".equals(tag)) {
          return new ListStorageLocationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_location_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEPROMOTIONNARROW: {
        if ("layout/list_storage_promotion_narrow_0".equals(tag)) {
          return new ListStoragePromotionNarrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_promotion_narrow is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGEPROMOTIONWIDE: {
        if ("layout/list_storage_promotion_wide_0".equals(tag)) {
          return new ListStoragePromotionWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_promotion_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESEARCHHEADER: {
        if ("layout/list_storage_search_header_0".equals(tag)) {
          return new ListStorageSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGBUTTON: {
        if ("layout/list_storage_setting_button_0".equals(tag)) {
          return new ListStorageSettingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGFOOTERSECTION: {
        if ("layout/list_storage_setting_footer_section_0".equals(tag)) {
          return new ListStorageSettingFooterSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_footer_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGHEADERHOUSEHOLD: {
        if ("layout/list_storage_setting_header_household_0".equals(tag)) {
          return new ListStorageSettingHeaderHouseholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_header_household is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGHEADERSECTION: {
        if ("layout/list_storage_setting_header_section_0".equals(tag)) {
          return new ListStorageSettingHeaderSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_header_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGITEM: {
        if ("layout/list_storage_setting_item_0".equals(tag)) {
          return new ListStorageSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGOPTIONFOOTER: {
        if ("layout/list_storage_setting_option_footer_0".equals(tag)) {
          return new ListStorageSettingOptionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_option_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGOPTIONHEADERSPACER: {
        if ("layout/list_storage_setting_option_header_spacer_0".equals(tag)) {
          return new ListStorageSettingOptionHeaderSpacerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_option_header_spacer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESETTINGOPTIONSELECTABLEITEM: {
        if ("layout/list_storage_setting_option_selectable_item_0".equals(tag)) {
          return new ListStorageSettingOptionSelectableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_setting_option_selectable_item is invalid. Received: " + tag);
      }
      // list_storage_settings_camera (148) follows list_storage_setting_option_selectable_item
      // (147) because after "setting" the "_" sorts before "s". The two spellings name different
      // layouts.
      case  LAYOUT_LISTSTORAGESETTINGSCAMERA: {
        if ("layout/list_storage_settings_camera_0".equals(tag)) {
          return new ListStorageSettingsCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_settings_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSTORAGESORTHEADER: {
        if ("layout/list_storage_sort_header_0".equals(tag)) {
          return new ListStorageSortHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_storage_sort_header is invalid. Received: " + tag);
      }
      // Id 150 is the last case here: 149 / 50 = 2.
      case  LAYOUT_LISTSUGGESTIONITEM: {
        if ("layout/list_suggestion_item_0".equals(tag)) {
          return new ListSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_suggestion_item is invalid. Received: " + tag);
      }
    }
    // Null leaves this helper only for an id that has no case in it.
    return null;
  }

  /**
   * Resolves local ids 151 to 168. This is the only partial block, with 18 cases instead of 50,
   * because 167 / 50 = 3 and no higher id exists. A layout added after the last name would get id
   * 169 and still belong here, since 168 / 50 = 3.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // list_wifi_network is the one list_ layout in this helper: 150 / 50 = 3 places it here
      // instead of with the other list_ layouts.
      case  LAYOUT_LISTWIFINETWORK: {
        if ("layout/list_wifi_network_0".equals(tag)) {
          return new ListWifiNetworkBindingImpl(component, view);
        }
        // The message names list_wifi_network and quotes the received tag, exactly as in the other
        // helpers.
        throw new IllegalArgumentException("The tag for list_wifi_network is invalid. Received: " + tag);
      }
      // Id 152, the only nav_ layout: 151 / 50 = 3.
      case  LAYOUT_NAVDRAWERUSERPROFILE: {
        if ("layout/nav_drawer_user_profile_0".equals(tag)) {
          return new NavDrawerUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_user_profile is invalid. Received: " + tag);
      }
      // view_benefits_feature (153) opens the view_ run that ends at 166.
      case  LAYOUT_VIEWBENEFITSFEATURE: {
        if ("layout/view_benefits_feature_0".equals(tag)) {
          return new ViewBenefitsFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_benefits_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBENEFITSFEATUREBULLETPOINT: {
        if ("layout/view_benefits_feature_bullet_point_0".equals(tag)) {
          return new ViewBenefitsFeatureBulletPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_benefits_feature_bullet_point is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBENEFITSXTRAHNGRYBULLETPOINT: {
        if ("layout/view_benefits_xtra_hngry_bullet_point_0".equals(tag)) {
          return new ViewBenefitsXtraHngryBulletPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_benefits_xtra_hngry_bullet_point is invalid. Received: " + tag);
      }
      // view_camera_battery_panel (156) and view_camera_button_panel (157) follow the order "ba"
      // before "bu".
      case  LAYOUT_VIEWCAMERABATTERYPANEL: {
        if ("layout/view_camera_battery_panel_0".equals(tag)) {
          return new ViewCameraBatteryPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_battery_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCAMERABUTTONPANEL: {
        if ("layout/view_camera_button_panel_0".equals(tag)) {
          return new ViewCameraButtonPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_button_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINTERNALTESTING: {
        if ("layout/view_internal_testing_0".equals(tag)) {
          return new ViewInternalTestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_internal_testing is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIPLESELECTIONTOOLBAR: {
        if ("layout/view_multiple_selection_toolbar_0".equals(tag)) {
          return new ViewMultipleSelectionToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multiple_selection_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTBULLETBENEFITSLINK: {
        if ("layout/view_payment_bullet_benefits_link_0".equals(tag)) {
          return new ViewPaymentBulletBenefitsLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_bullet_benefits_link is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTBULLETPOINT: {
        if ("layout/view_payment_bullet_point_0".equals(tag)) {
          return new ViewPaymentBulletPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_bullet_point is invalid. Received: " + tag);
      }
      // The three view_sales_card_ layouts get ids 162, 163 and 164 from the alphabetical order of
      // their suffixes first, second and third.
      case  LAYOUT_VIEWSALESCARDFIRST: {
        if ("layout/view_sales_card_first_0".equals(tag)) {
          return new ViewSalesCardFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sales_card_first is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSALESCARDSECOND: {
        if ("layout/view_sales_card_second_0".equals(tag)) {
          return new ViewSalesCardSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sales_card_second is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSALESCARDTHIRD: {
        if ("layout/view_sales_card_third_0".equals(tag)) {
          return new ViewSalesCardThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sales_card_third is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTORAGESORTOPTION: {
        if ("layout/view_storage_sort_option_0".equals(tag)) {
          return new ViewStorageSortOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_storage_sort_option is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIZARDBODYBULLETPOINT: {
        if ("layout/view_wizard_body_bullet_point_0".equals(tag)) {
          return new ViewWizardBodyBulletPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wizard_body_bullet_point is invalid. Received: " + tag);
      }
      // Id 167 is one of the two layouts named outside the prefix groups. The tag still follows
      // the same layout/<name>_0 form.
      case  LAYOUT_WIFICREDENTIALSINPUTALERTDIALOG: {
        if ("layout/wifi_credentials_input_alert_dialog_0".equals(tag)) {
          return new WifiCredentialsInputAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_credentials_input_alert_dialog is invalid. Received: " + tag);
      }
      // Highest local id: 167 / 50 = 3. Its tag check is the last one in the dispatch.
      case  LAYOUT_ZERODEGREEINFODIALOG: {
        if ("layout/zero_degree_info_dialog_0".equals(tag)) {
          return new ZeroDegreeInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zero_degree_info_dialog is invalid. Received: " + tag);
      }
    }
    // Returned only when the id has no case among the 18 handled here.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null at once for a null or
   * empty array, reads only the first view's tag, and throws if that tag is null for a layout of
   * this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both checks happen before any indexing, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException. A null element at index 0 would still fail at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, with 0 for layouts not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every layout of this mapper reaches the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the R.layout id for a root-view tag string. For example,
   * getLayoutId("layout/fragment_login_0") returns R.layout.fragment_login, which
   * INTERNAL_LAYOUT_ID_LOOKUP then maps to 75.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for a null tag also means InnerLayoutIdLookup is not touched, so its map is
    // not built for this call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class and fills its map.
    // HashMap.get returns null for any tag not held, such as one ending in _1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case is tested first.
    // 0 means an unknown tag, the same value the layout lookup uses for an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for a local Br id; for example, 6 gives "isLoading" and 0
   * gives "_all". Unlike the layout lookups, an unknown id yields null rather than 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it does not hold, so any id outside 0 to 9, negative
    // ones included, comes back as null without an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers for layouts and ids in other packages. Every call creates a new
   * list and new mapper instances, and nothing is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow, so the list never grows. The order of the
    // adds is the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Every entry uses a fully qualified name because each of these classes shares the simple name
    // DataBinderMapperImpl with this class and so cannot be imported here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.briratia.hau.food.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map in a nested class, so the JVM builds the map only when sKeys is
   * first used, which happens in getLayoutId. Loading DataBinderMapperImpl alone does not fill it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 168 up to a table of 256 buckets, with a resize threshold of
     * 192 at the default load factor of 0.75, so the 168 puts below complete without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Keys are the exact tag strings that the helper switches compare against, so each key must
      // equal the literal in the matching case. A key that differed would make getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Values are R.layout resource ids, not the local ids above. The local id is recovered by
      // passing the value through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/component_about_entry_0", R.layout.component_about_entry);
      // Every key ends in _0, the only suffix the helpers accept, so this map holds one tag per
      // layout and 168 entries in all.
      sKeys.put("layout/component_about_toggle_0", R.layout.component_about_toggle);
      sKeys.put("layout/component_body_feedback_0", R.layout.component_body_feedback);
      sKeys.put("layout/component_camera_software_0", R.layout.component_camera_software);
      sKeys.put("layout/component_card_banner_0", R.layout.component_card_banner);
      sKeys.put("layout/component_chip_0", R.layout.component_chip);
      sKeys.put("layout/component_chip_panel_0", R.layout.component_chip_panel);
      sKeys.put("layout/component_edit_text_panel_0", R.layout.component_edit_text_panel);
      sKeys.put("layout/component_email_login_button_0", R.layout.component_email_login_button);
      sKeys.put("layout/component_email_sign_up_button_0", R.layout.component_email_sign_up_button);
      sKeys.put("layout/component_expandable_text_panel_0", R.layout.component_expandable_text_panel);
      sKeys.put("layout/component_facebook_sign_in_button_0", R.layout.component_facebook_sign_in_button);
      sKeys.put("layout/component_feature_box_0", R.layout.component_feature_box);
      sKeys.put("layout/component_freshmag_hint_0", R.layout.component_freshmag_hint);
      sKeys.put("layout/component_get_to_know_checkbox_0", R.layout.component_get_to_know_checkbox);
      sKeys.put("layout/component_get_to_know_tile_0", R.layout.component_get_to_know_tile);
      sKeys.put("layout/component_google_sign_in_button_0", R.layout.component_google_sign_in_button);
      sKeys.put("layout/component_hint_banner_0", R.layout.component_hint_banner);
      sKeys.put("layout/component_last_used_facebook_sing_in_button_0", R.layout.component_last_used_facebook_sing_in_button);
      sKeys.put("layout/component_last_used_google_sign_in_button_0", R.layout.component_last_used_google_sign_in_button);
      sKeys.put("layout/component_login_inputfield_0", R.layout.component_login_inputfield);
      sKeys.put("layout/component_modal_progress_indicator_0", R.layout.component_modal_progress_indicator);
      sKeys.put("layout/component_panel_0", R.layout.component_panel);
      sKeys.put("layout/component_picker_panel_0", R.layout.component_picker_panel);
      sKeys.put("layout/component_profile_button_0", R.layout.component_profile_button);
      sKeys.put("layout/component_radio_button_0", R.layout.component_radio_button);
      sKeys.put("layout/component_user_info_panel_0", R.layout.component_user_info_panel);
      sKeys.put("layout/component_wizard_body_0", R.layout.component_wizard_body);
      sKeys.put("layout/component_wizard_footer_0", R.layout.component_wizard_footer);
      sKeys.put("layout/component_wizard_header_0", R.layout.component_wizard_header);
      sKeys.put("layout/dialog_hint_card_0", R.layout.dialog_hint_card);
      sKeys.put("layout/dialog_sales_card_0", R.layout.dialog_sales_card);
      // Entries follow the same alphabetical order as the constants, so the layout with local id n
      // is the nth put in this block; fragment_about is entry 34.
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_benefits_0", R.layout.fragment_benefits);
      sKeys.put("layout/fragment_camera_calibration_container_0", R.layout.fragment_camera_calibration_container);
      sKeys.put("layout/fragment_camera_calibration_explanation_0", R.layout.fragment_camera_calibration_explanation);
      sKeys.put("layout/fragment_camera_calibration_not_rectified_0", R.layout.fragment_camera_calibration_not_rectified);
      sKeys.put("layout/fragment_camera_crop_0", R.layout.fragment_camera_crop);
      sKeys.put("layout/fragment_camera_delete_0", R.layout.fragment_camera_delete);
      sKeys.put("layout/fragment_camera_details_0", R.layout.fragment_camera_details);
      sKeys.put("layout/fragment_camera_finish_feedback_0", R.layout.fragment_camera_finish_feedback);
      sKeys.put("layout/fragment_camera_intro_0", R.layout.fragment_camera_intro);
      sKeys.put("layout/fragment_camera_onboarding_await_onboarding_0", R.layout.fragment_camera_onboarding_await_onboarding);
      sKeys.put("layout/fragment_camera_onboarding_camera_search_0", R.layout.fragment_camera_onboarding_camera_search);
      sKeys.put("layout/fragment_camera_onboarding_camera_selection_0", R.layout.fragment_camera_onboarding_camera_selection);
      sKeys.put("layout/fragment_camera_onboarding_connecting_0", R.layout.fragment_camera_onboarding_connecting);
      sKeys.put("layout/fragment_camera_onboarding_container_0", R.layout.fragment_camera_onboarding_container);
      sKeys.put("layout/fragment_camera_onboarding_error_0", R.layout.fragment_camera_onboarding_error);
      // This map has no block boundaries: fragment_camera_onboarding_fake and
      // fragment_camera_onboarding_fetch_network sit side by side here, although their bindings
      // come from different helpers.
      sKeys.put("layout/fragment_camera_onboarding_fake_0", R.layout.fragment_camera_onboarding_fake);
      sKeys.put("layout/fragment_camera_onboarding_fetch_network_0", R.layout.fragment_camera_onboarding_fetch_network);
      sKeys.put("layout/fragment_camera_onboarding_join_other_network_0", R.layout.fragment_camera_onboarding_join_other_network);
      sKeys.put("layout/fragment_camera_onboarding_network_selection_0", R.layout.fragment_camera_onboarding_network_selection);
      sKeys.put("layout/fragment_camera_onboarding_power_on_0", R.layout.fragment_camera_onboarding_power_on);
      sKeys.put("layout/fragment_camera_onboarding_success_0", R.layout.fragment_camera_onboarding_success);
      sKeys.put("layout/fragment_camera_onboarding_unbox_0", R.layout.fragment_camera_onboarding_unbox);
      sKeys.put("layout/fragment_camera_select_household_0", R.layout.fragment_camera_select_household);
      sKeys.put("layout/fragment_camera_start_crop_0", R.layout.fragment_camera_start_crop);
      sKeys.put("layout/fragment_camera_welcome_user_0", R.layout.fragment_camera_welcome_user);
      sKeys.put("layout/fragment_categories_order_0", R.layout.fragment_categories_order);
      sKeys.put("layout/fragment_consent_0", R.layout.fragment_consent);
      sKeys.put("layout/fragment_consent_change_0", R.layout.fragment_consent_change);
      sKeys.put("layout/fragment_consent_settings_0", R.layout.fragment_consent_settings);
      sKeys.put("layout/fragment_create_household_0", R.layout.fragment_create_household);
      sKeys.put("layout/fragment_dialog_account_already_exists_0", R.layout.fragment_dialog_account_already_exists);
      sKeys.put("layout/fragment_force_update_0", R.layout.fragment_force_update);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_generic_discovery_0", R.layout.fragment_generic_discovery);
      sKeys.put("layout/fragment_gettoknow_0", R.layout.fragment_gettoknow);
      sKeys.put("layout/fragment_gettoknow_page_0", R.layout.fragment_gettoknow_page);
      sKeys.put("layout/fragment_help_faq_0", R.layout.fragment_help_faq);
      sKeys.put("layout/fragment_household_confirmation_0", R.layout.fragment_household_confirmation);
      sKeys.put("layout/fragment_household_info_0", R.layout.fragment_household_info);
      sKeys.put("layout/fragment_join_shoppinglist_0", R.layout.fragment_join_shoppinglist);
      // getLayoutId on this key returns R.layout.fragment_login. Passing that id to getDataBinder
      // with a view tagged by the same key builds a FragmentLoginBindingImpl through helper 1.
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_email_0", R.layout.fragment_login_email);
      sKeys.put("layout/fragment_login_teaser_0", R.layout.fragment_login_teaser);
      sKeys.put("layout/fragment_multiple_items_different_notes_disclaimer_0", R.layout.fragment_multiple_items_different_notes_disclaimer);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_option_selection_0", R.layout.fragment_option_selection);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_success_0", R.layout.fragment_payment_success);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_shoppinglist_0", R.layout.fragment_shoppinglist);
      sKeys.put("layout/fragment_shoppinglist_detail_0", R.layout.fragment_shoppinglist_detail);
      sKeys.put("layout/fragment_shoppinglistitem_details_0", R.layout.fragment_shoppinglistitem_details);
      sKeys.put("layout/fragment_signup_email_0", R.layout.fragment_signup_email);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_storage_0", R.layout.fragment_storage);
      sKeys.put("layout/fragment_storage_onboarding_0", R.layout.fragment_storage_onboarding);
      sKeys.put("layout/fragment_storage_profile_creation_0", R.layout.fragment_storage_profile_creation);
      sKeys.put("layout/fragment_storage_profile_question_0", R.layout.fragment_storage_profile_question);
      sKeys.put("layout/fragment_storage_settings_0", R.layout.fragment_storage_settings);
      sKeys.put("layout/fragment_storage_settings_option_0", R.layout.fragment_storage_settings_option);
      sKeys.put("layout/fragment_storage_sort_0", R.layout.fragment_storage_sort);
      sKeys.put("layout/fragment_storageitem_details_0", R.layout.fragment_storageitem_details);
      sKeys.put("layout/fragment_subscription_info_0", R.layout.fragment_subscription_info);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_benefits_0", R.layout.fragment_tutorial_benefits);
      sKeys.put("layout/fragment_tutorial_logo_0", R.layout.fragment_tutorial_logo);
      sKeys.put("layout/fragment_tutorial_page_0", R.layout.fragment_tutorial_page);
      sKeys.put("layout/item_category_header_0", R.layout.item_category_header);
      sKeys.put("layout/item_consent_settings_description_0", R.layout.item_consent_settings_description);
      sKeys.put("layout/item_consent_settings_header_0", R.layout.item_consent_settings_header);
      sKeys.put("layout/item_consent_settings_item_0", R.layout.item_consent_settings_item);
      sKeys.put("layout/item_statistics_diagram_bar_0", R.layout.item_statistics_diagram_bar);
      // The doubled word in this key matches the literal in the helper case for id 108. Both come
      // from the file name layout_consent_settings_headline.
      sKeys.put("layout/layout_consent_settings_headline_0", R.layout.layout_consent_settings_headline);
      sKeys.put("layout/layout_storage_question_zero_degree_0", R.layout.layout_storage_question_zero_degree);
      sKeys.put("layout/list_add_camera_button_0", R.layout.list_add_camera_button);
      sKeys.put("layout/list_camera_0", R.layout.list_camera);
      sKeys.put("layout/list_category_item_0", R.layout.list_category_item);
      sKeys.put("layout/list_chip_panel_0", R.layout.list_chip_panel);
      sKeys.put("layout/list_header_0", R.layout.list_header);
      sKeys.put("layout/list_member_0", R.layout.list_member);
      sKeys.put("layout/list_searchresult_item_0", R.layout.list_searchresult_item);
      sKeys.put("layout/list_shoppinglist_add_0", R.layout.list_shoppinglist_add);
      sKeys.put("layout/list_shoppinglist_appliance_sales_0", R.layout.list_shoppinglist_appliance_sales);
      sKeys.put("layout/list_shoppinglist_bought_header_0", R.layout.list_shoppinglist_bought_header);
      sKeys.put("layout/list_shoppinglist_bought_item_0", R.layout.list_shoppinglist_bought_item);
      sKeys.put("layout/list_shoppinglist_bought_item_vertical_0", R.layout.list_shoppinglist_bought_item_vertical);
      sKeys.put("layout/list_shoppinglist_item_0", R.layout.list_shoppinglist_item);
      sKeys.put("layout/list_shoppinglist_item_vertical_0", R.layout.list_shoppinglist_item_vertical);
      sKeys.put("layout/list_shoppinglist_join_0", R.layout.list_shoppinglist_join);
      sKeys.put("layout/list_shoppinglist_selected_0", R.layout.list_shoppinglist_selected);
      sKeys.put("layout/list_storage_camera_0", R.layout.list_storage_camera);
      sKeys.put("layout/list_storage_camera_deeplink_0", R.layout.list_storage_camera_deeplink);
      sKeys.put("layout/list_storage_camera_header_0", R.layout.list_storage_camera_header);
      sKeys.put("layout/list_storage_compartment_0", R.layout.list_storage_compartment);
      sKeys.put("layout/list_storage_compartment_empty_0", R.layout.list_storage_compartment_empty);
      sKeys.put("layout/list_storage_empty_storage_0", R.layout.list_storage_empty_storage);
      sKeys.put("layout/list_storage_item_0", R.layout.list_storage_item);
      sKeys.put("layout/list_storage_item_header_0", R.layout.list_storage_item_header);
      sKeys.put("layout/list_storage_item_header_vertical_0", R.layout.list_storage_item_header_vertical);
      sKeys.put("layout/list_storage_item_vertical_0", R.layout.list_storage_item_vertical);
      sKeys.put("layout/list_storage_location_info_0", R.layout.list_storage_location_info);
      sKeys.put("layout/list_storage_promotion_narrow_0", R.layout.list_storage_promotion_narrow);
      sKeys.put("layout/list_storage_promotion_wide_0", R.layout.list_storage_promotion_wide);
      sKeys.put("layout/list_storage_search_header_0", R.layout.list_storage_search_header);
      sKeys.put("layout/list_storage_setting_button_0", R.layout.list_storage_setting_button);
      sKeys.put("layout/list_storage_setting_footer_section_0", R.layout.list_storage_setting_footer_section);
      sKeys.put("layout/list_storage_setting_header_household_0", R.layout.list_storage_setting_header_household);
      sKeys.put("layout/list_storage_setting_header_section_0", R.layout.list_storage_setting_header_section);
      sKeys.put("layout/list_storage_setting_item_0", R.layout.list_storage_setting_item);
      sKeys.put("layout/list_storage_setting_option_footer_0", R.layout.list_storage_setting_option_footer);
      sKeys.put("layout/list_storage_setting_option_header_spacer_0", R.layout.list_storage_setting_option_header_spacer);
      sKeys.put("layout/list_storage_setting_option_selectable_item_0", R.layout.list_storage_setting_option_selectable_item);
      sKeys.put("layout/list_storage_settings_camera_0", R.layout.list_storage_settings_camera);
      sKeys.put("layout/list_storage_sort_header_0", R.layout.list_storage_sort_header);
      sKeys.put("layout/list_suggestion_item_0", R.layout.list_suggestion_item);
      // The key for id 151 is the first here whose binding comes from the fourth helper. The map
      // itself treats it like any other entry.
      sKeys.put("layout/list_wifi_network_0", R.layout.list_wifi_network);
      sKeys.put("layout/nav_drawer_user_profile_0", R.layout.nav_drawer_user_profile);
      sKeys.put("layout/view_benefits_feature_0", R.layout.view_benefits_feature);
      sKeys.put("layout/view_benefits_feature_bullet_point_0", R.layout.view_benefits_feature_bullet_point);
      sKeys.put("layout/view_benefits_xtra_hngry_bullet_point_0", R.layout.view_benefits_xtra_hngry_bullet_point);
      sKeys.put("layout/view_camera_battery_panel_0", R.layout.view_camera_battery_panel);
      sKeys.put("layout/view_camera_button_panel_0", R.layout.view_camera_button_panel);
      sKeys.put("layout/view_internal_testing_0", R.layout.view_internal_testing);
      sKeys.put("layout/view_multiple_selection_toolbar_0", R.layout.view_multiple_selection_toolbar);
      sKeys.put("layout/view_payment_bullet_benefits_link_0", R.layout.view_payment_bullet_benefits_link);
      sKeys.put("layout/view_payment_bullet_point_0", R.layout.view_payment_bullet_point);
      sKeys.put("layout/view_sales_card_first_0", R.layout.view_sales_card_first);
      sKeys.put("layout/view_sales_card_second_0", R.layout.view_sales_card_second);
      sKeys.put("layout/view_sales_card_third_0", R.layout.view_sales_card_third);
      sKeys.put("layout/view_storage_sort_option_0", R.layout.view_storage_sort_option);
      sKeys.put("layout/view_wizard_body_bullet_point_0", R.layout.view_wizard_body_bullet_point);
      sKeys.put("layout/wifi_credentials_input_alert_dialog_0", R.layout.wifi_credentials_input_alert_dialog);
      // Last entry. A HashMap keeps only the last value for a repeated key, and each tag string
      // here occurs once, so the map ends with 168 entries.
      sKeys.put("layout/zero_degree_info_dialog_0", R.layout.zero_degree_info_dialog);
    }
  }

  /**
   * Names ten property ids keyed by small integers. As a separate nested class, it too is filled
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten puts for keys 0 to 9. The keys arrive in ascending order, so
     * each put lands at the end of SparseArray's sorted key array instead of shifting earlier
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Key 0 is registered as "_all", so convertBrIdToString(0) returns that string rather than
      // null.
      sKeys.put(0, "_all");
      // The remaining names follow alphabetical order, in step with the numbering:
      // additionalInfoVisible is 1 and viewModel is 9.
      sKeys.put(1, "additionalInfoVisible");
      sKeys.put(2, "campaign");
      sKeys.put(3, "campaignPromotion");
      sKeys.put(4, "camera");
      sKeys.put(5, "category");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "listItem");
      sKeys.put(8, "shoppinglist");
      // viewModel has the highest key, so convertBrIdToString(10) finds no entry and returns null.
      sKeys.put(9, "viewModel");
    }
  }

}
