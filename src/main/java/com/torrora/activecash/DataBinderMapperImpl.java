/*
 * Connects this module's Android layouts to their data binding classes, working from the layout
 * resource id and the root view's tag. A static table turns each R.layout id into a local number
 * from 1 to 23. getDataBinder switches on that number, checks the root view's tag against the
 * exact "layout/<name>_0" string, and builds the matching binding from the given component and
 * view. getLayoutId maps a tag string back to its R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString maps a binding-variable id to its name through InnerBrLookup. All tables are
 * filled once, during static initialization, and are only read afterwards.
 */
package com.torrora.activecash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.databinding.ActivityFundDetailsBindingImpl;
import com.torrora.activecash.databinding.ActivityOtmRegistrationBindingImpl;
import com.torrora.activecash.databinding.ActivityPrebookHomeBindingImpl;
import com.torrora.activecash.databinding.ActivityPrebookNfoBannerBindingImpl;
import com.torrora.activecash.databinding.ActivityPrebookRegisterBindingImpl;
import com.torrora.activecash.databinding.ActivityPrebookStatusBindingImpl;
import com.torrora.activecash.databinding.ActivityReviewCancelAndPauseBindingImpl;
import com.torrora.activecash.databinding.ActivitySipStatusBindingImpl;
import com.torrora.activecash.databinding.ActivitySwpStatusBindingImpl;
import com.torrora.activecash.databinding.BottomSheetBankSelectionBindingImpl;
import com.torrora.activecash.databinding.DialogOneButtonBindingImpl;
import com.torrora.activecash.databinding.DialogSupportedBanksBindingImpl;
import com.torrora.activecash.databinding.FragmentDayPickerBindingImpl;
import com.torrora.activecash.databinding.FragmentMonthYearPickerBindingImpl;
import com.torrora.activecash.databinding.FragmentOtmRegisterSuccessBindingImpl;
import com.torrora.activecash.databinding.FragmentOtmRegistrationBindingImpl;
import com.torrora.activecash.databinding.FragmentSelectPaymentBindingImpl;
import com.torrora.activecash.databinding.ItemTvBindingImpl;
import com.torrora.activecash.databinding.LayoutBankAccountDetailsBindingImpl;
import com.torrora.activecash.databinding.LayoutFundDetails1BindingImpl;
import com.torrora.activecash.databinding.LayoutHorCarousalBindingImpl;
import com.torrora.activecash.databinding.LayoutInvestorSummeryBindingImpl;
import com.torrora.activecash.databinding.PwaErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module". The > 0 checks in both getDataBinder overloads rely on this. Each of
   * the 23 constants must stay distinct and must have a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYFUNDDETAILS = 1;

  private static final int LAYOUT_ACTIVITYOTMREGISTRATION = 2;

  private static final int LAYOUT_ACTIVITYPREBOOKHOME = 3;

  private static final int LAYOUT_ACTIVITYPREBOOKNFOBANNER = 4;

  private static final int LAYOUT_ACTIVITYPREBOOKREGISTER = 5;

  private static final int LAYOUT_ACTIVITYPREBOOKSTATUS = 6;

  private static final int LAYOUT_ACTIVITYREVIEWCANCELANDPAUSE = 7;

  private static final int LAYOUT_ACTIVITYSIPSTATUS = 8;

  private static final int LAYOUT_ACTIVITYSWPSTATUS = 9;

  private static final int LAYOUT_BOTTOMSHEETBANKSELECTION = 10;

  private static final int LAYOUT_DIALOGONEBUTTON = 11;

  private static final int LAYOUT_DIALOGSUPPORTEDBANKS = 12;

  private static final int LAYOUT_FRAGMENTDAYPICKER = 13;

  private static final int LAYOUT_FRAGMENTMONTHYEARPICKER = 14;

  private static final int LAYOUT_FRAGMENTOTMREGISTERSUCCESS = 15;

  private static final int LAYOUT_FRAGMENTOTMREGISTRATION = 16;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENT = 17;

  private static final int LAYOUT_ITEMTV = 18;

  private static final int LAYOUT_LAYOUTBANKACCOUNTDETAILS = 19;

  private static final int LAYOUT_LAYOUTFUNDDETAILS1 = 20;

  private static final int LAYOUT_LAYOUTHORCAROUSAL = 21;

  private static final int LAYOUT_LAYOUTINVESTORSUMMERY = 22;

  private static final int LAYOUT_PWAERROR = 23;

  /**
   * An initial capacity of 23 matches the 23 entries put below, so filling the table does not need
   * to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each key is an R.layout resource id and each value is a local constant. For example,
    // R.layout.activity_fund_details maps to 1, which sends getDataBinder to the
    // LAYOUT_ACTIVITYFUNDDETAILS case. A new layout needs an entry here, a new case in the switch,
    // and a new tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fund_details, LAYOUT_ACTIVITYFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otm_registration, LAYOUT_ACTIVITYOTMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prebook_home, LAYOUT_ACTIVITYPREBOOKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prebook_nfo_banner, LAYOUT_ACTIVITYPREBOOKNFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prebook_register, LAYOUT_ACTIVITYPREBOOKREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prebook_status, LAYOUT_ACTIVITYPREBOOKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_cancel_and_pause, LAYOUT_ACTIVITYREVIEWCANCELANDPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sip_status, LAYOUT_ACTIVITYSIPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swp_status, LAYOUT_ACTIVITYSWPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bank_selection, LAYOUT_BOTTOMSHEETBANKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_button, LAYOUT_DIALOGONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supported_banks, LAYOUT_DIALOGSUPPORTEDBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_picker, LAYOUT_FRAGMENTDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_year_picker, LAYOUT_FRAGMENTMONTHYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otm_register_success, LAYOUT_FRAGMENTOTMREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otm_registration, LAYOUT_FRAGMENTOTMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment, LAYOUT_FRAGMENTSELECTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv, LAYOUT_ITEMTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_account_details, LAYOUT_LAYOUTBANKACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fund_details_1, LAYOUT_LAYOUTFUNDDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hor_carousal, LAYOUT_LAYOUTHORCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_investor_summery, LAYOUT_LAYOUTINVESTORSUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pwa_error, LAYOUT_PWAERROR);
  }

  /**
   * Returns a fresh list on each call. It holds a single mapper from the data binding base
   * adapters library, which the data binding runtime consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in the table. It throws RuntimeException when the view has
   * no tag and IllegalArgumentException when the tag does not name the expected layout. Otherwise
   * it returns a new binding built from bindingComponent and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields the default 0, so the method skips straight to returning null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to belong to this module. A view from
      // another module's layout is therefore never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover every value from 1 to 23, and each case either returns or throws. Any
      // positive localizedLayoutId therefore leaves the method inside this switch and never falls
      // through to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFUNDDETAILS: {
          // Calling equals on the string constant works even if the tag is not a String, because
          // String.equals returns false for any non-String object. A tag whose toString text
          // matches would still be rejected.
          if ("layout/activity_fund_details_0".equals(tag)) {
            return new ActivityFundDetailsBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag so that a layout inflated with a mismatched or
          // stale tag can be spotted. This keeps a wrong binding class from being attached to the
          // view.
          throw new IllegalArgumentException("The tag for activity_fund_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTMREGISTRATION: {
          if ("layout/activity_otm_registration_0".equals(tag)) {
            return new ActivityOtmRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otm_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREBOOKHOME: {
          if ("layout/activity_prebook_home_0".equals(tag)) {
            return new ActivityPrebookHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prebook_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREBOOKNFOBANNER: {
          if ("layout/activity_prebook_nfo_banner_0".equals(tag)) {
            return new ActivityPrebookNfoBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prebook_nfo_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREBOOKREGISTER: {
          if ("layout/activity_prebook_register_0".equals(tag)) {
            return new ActivityPrebookRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prebook_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREBOOKSTATUS: {
          if ("layout/activity_prebook_status_0".equals(tag)) {
            return new ActivityPrebookStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prebook_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWCANCELANDPAUSE: {
          if ("layout/activity_review_cancel_and_pause_0".equals(tag)) {
            return new ActivityReviewCancelAndPauseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_cancel_and_pause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIPSTATUS: {
          if ("layout/activity_sip_status_0".equals(tag)) {
            return new ActivitySipStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sip_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWPSTATUS: {
          if ("layout/activity_swp_status_0".equals(tag)) {
            return new ActivitySwpStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_swp_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBANKSELECTION: {
          if ("layout/bottom_sheet_bank_selection_0".equals(tag)) {
            return new BottomSheetBankSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bank_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEBUTTON: {
          if ("layout/dialog_one_button_0".equals(tag)) {
            return new DialogOneButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPPORTEDBANKS: {
          if ("layout/dialog_supported_banks_0".equals(tag)) {
            return new DialogSupportedBanksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_supported_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYPICKER: {
          if ("layout/fragment_day_picker_0".equals(tag)) {
            return new FragmentDayPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHYEARPICKER: {
          if ("layout/fragment_month_year_picker_0".equals(tag)) {
            return new FragmentMonthYearPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month_year_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTMREGISTERSUCCESS: {
          if ("layout/fragment_otm_register_success_0".equals(tag)) {
            return new FragmentOtmRegisterSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otm_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTMREGISTRATION: {
          if ("layout/fragment_otm_registration_0".equals(tag)) {
            return new FragmentOtmRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otm_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENT: {
          if ("layout/fragment_select_payment_0".equals(tag)) {
            return new FragmentSelectPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTV: {
          if ("layout/item_tv_0".equals(tag)) {
            return new ItemTvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKACCOUNTDETAILS: {
          if ("layout/layout_bank_account_details_0".equals(tag)) {
            return new LayoutBankAccountDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_account_details is invalid. Received: " + tag);
        }
        // The layout name already ends in "_1", and the tag adds its own "_0" suffix, which gives
        // "layout/layout_fund_details_1_0". Only the final "_0" is the suffix shared by every tag.
        case  LAYOUT_LAYOUTFUNDDETAILS1: {
          if ("layout/layout_fund_details_1_0".equals(tag)) {
            return new LayoutFundDetails1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fund_details_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORCAROUSAL: {
          if ("layout/layout_hor_carousal_0".equals(tag)) {
            return new LayoutHorCarousalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_hor_carousal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINVESTORSUMMERY: {
          if ("layout/layout_investor_summery_0".equals(tag)) {
            return new LayoutInvestorSummeryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_investor_summery is invalid. Received: " + tag);
        }
        case  LAYOUT_PWAERROR: {
          if ("layout/pwa_error_0".equals(tag)) {
            return new PwaErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pwa_error is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutId maps to 0 in INTERNAL_LAYOUT_ID_LOOKUP, meaning it
    // is a layout this mapper has no entry for.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout, only views[0] is
   * checked for a tag, and a missing tag throws. Every path that does not throw returns null,
   * because no multi-view binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other entries of views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag to its R.layout id. For example, "layout/item_tv_0" gives
   * R.layout.item_tv. Both a null tag and an unknown tag give 0, so callers should treat 0 as "not
   * found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly. A tag without the "_0" suffix, such as "layout/item_tv",
    // is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null would throw
    // NullPointerException. The conditional turns it into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The lookup is direct. Ids 0 and 1 give "_all" and "model", and any other id gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of binding-variable ids. Id 0 is "_all" and id 1 is "model", so these are the
   * only ids convertBrIdToString can resolve.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 2 matches the two entries put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }

    /**
     * The private constructor keeps the class from being instantiated, since it holds only its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids, the reverse direction of the tag check in getDataBinder.
   * Each key must be the exact string that the matching switch case compares against. Otherwise
   * getLayoutId and getDataBinder disagree about which tags are valid.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 23 and the default load factor of 0.75, HashMap allocates 32
     * buckets with a resize threshold of 24. All 23 entries therefore fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each tag is the layout's resource name with a "layout/" prefix and a "_0" suffix. For
      // example, activity_fund_details becomes "layout/activity_fund_details_0", the same string
      // its switch case in getDataBinder accepts.
      sKeys.put("layout/activity_fund_details_0", R.layout.activity_fund_details);
      sKeys.put("layout/activity_otm_registration_0", R.layout.activity_otm_registration);
      sKeys.put("layout/activity_prebook_home_0", R.layout.activity_prebook_home);
      sKeys.put("layout/activity_prebook_nfo_banner_0", R.layout.activity_prebook_nfo_banner);
      sKeys.put("layout/activity_prebook_register_0", R.layout.activity_prebook_register);
      sKeys.put("layout/activity_prebook_status_0", R.layout.activity_prebook_status);
      sKeys.put("layout/activity_review_cancel_and_pause_0", R.layout.activity_review_cancel_and_pause);
      sKeys.put("layout/activity_sip_status_0", R.layout.activity_sip_status);
      sKeys.put("layout/activity_swp_status_0", R.layout.activity_swp_status);
      sKeys.put("layout/bottom_sheet_bank_selection_0", R.layout.bottom_sheet_bank_selection);
      sKeys.put("layout/dialog_one_button_0", R.layout.dialog_one_button);
      sKeys.put("layout/dialog_supported_banks_0", R.layout.dialog_supported_banks);
      sKeys.put("layout/fragment_day_picker_0", R.layout.fragment_day_picker);
      sKeys.put("layout/fragment_month_year_picker_0", R.layout.fragment_month_year_picker);
      sKeys.put("layout/fragment_otm_register_success_0", R.layout.fragment_otm_register_success);
      sKeys.put("layout/fragment_otm_registration_0", R.layout.fragment_otm_registration);
      sKeys.put("layout/fragment_select_payment_0", R.layout.fragment_select_payment);
      sKeys.put("layout/item_tv_0", R.layout.item_tv);
      sKeys.put("layout/layout_bank_account_details_0", R.layout.layout_bank_account_details);
      sKeys.put("layout/layout_fund_details_1_0", R.layout.layout_fund_details_1);
      sKeys.put("layout/layout_hor_carousal_0", R.layout.layout_hor_carousal);
      sKeys.put("layout/layout_investor_summery_0", R.layout.layout_investor_summery);
      sKeys.put("layout/pwa_error_0", R.layout.pwa_error);
    }

    /**
     * The private constructor keeps the class from being instantiated, because all access goes
     * through the static sKeys map.
     */
    private InnerLayoutIdLookup() {}
  }
}
