/*
 * Drives the home summary screen for the selected folio. It shows the investor's name and advisor,
 * the holdings or fund descriptions across three fund tabs, and an amount field that reformats
 * itself as Indian currency while the user types. A slide control starts either an investment or a
 * withdrawal, but only after the PAN–Aadhaar check passes. The injected presenter loads data and
 * calls back through the view interface, while network results arrive as EventBus events handled
 * by the onEvent methods. Minimum investment amounts are read from Firebase Remote Config. The
 * typed amount is persisted as JSON through the presenter so a dropped purchase can be restored on
 * a later launch.
 */
package com.torrora.activecash.ui.summery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.SummeryScreenObject;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.panAadhar.PanAadharOutputModel;
import com.torrora.activecash.data.model.registrationDropCart.EventSummaryModel;
import com.torrora.activecash.data.model.transaction.TransactionInputModel;
import com.torrora.activecash.data.model.transaction.TransactionOutputModel;
import com.torrora.activecash.events.EventFolioSchemeSummary;
import com.torrora.activecash.events.EventGetAccountStatementByFolio;
import com.torrora.activecash.events.EventGetCustomerDetailsByFolio;
import com.torrora.activecash.events.EventPanAadharLink;
import com.torrora.activecash.events.EventTransactions;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.CircularPageIndicator.CirclePageIndicator;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.prebook.banner.NfoBannerActivity;
import com.torrora.activecash.ui.prebook.banner.PrebookBannerActivity;
import com.torrora.activecash.ui.prebook.home.PrebookHomeActivity;
import com.torrora.activecash.ui.transactions.adapters.TransactionAdapter;
import com.torrora.activecash.ui.webview.ActivityWebView;
import com.torrora.activecash.ui.withdrawal.ActivityWithdrawal;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.UtilitiesKotlin;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.WrapContentHeightViewPager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;

import iambedant.io.slidetopick.SlideButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract and the folio selection callback. Most state here is
 * written by several callbacks (tabs, slider, events), so the order in which they fire decides
 * which fund and amount a transaction uses.
 */
public class ActivitySummery extends BaseActivity implements SummeryMvpView, FolioSelectedModel.OnFolioSelected {

    private static final String TAG = "ActivitySummery";

    @BindView(R.id.fund_performance_link)
    public TextView mFundPerformanceLink;
    @BindView(R.id.ll_layout)
    public LinearLayout mLinearLayout;
    @BindView(R.id.ll_layout_two)
    public LinearLayout mLinearLayoutTwo;
    @BindView(R.id.name)
    public TextView mTextViewName;
    @BindView(R.id.skin_in_folio_error_tv)
    public TextView tv_skinInFolio;
    @BindView(R.id.advisor_name)
    public TextView tv_advisorName;
    @BindView(R.id.advisor_img)
    public ImageView advisorImage;
    @BindView(R.id.tv_selected_folio)
    public TextView mTextViewSelectedFolio;
    @BindView(R.id.ib_folio_list)
    public ImageButton mImageButtonFolios;
    @BindView(R.id.transaction_view)
    public RecyclerView mTransactionView;
    @BindView(R.id.ScrollView)
    public ScrollView mScrollView;
    @BindView(R.id.slide_switch)
    public SlideButton mSlideButton;
    @BindView(R.id.tv_activate_or_transfer)
    public TextView mTextViewActivateOrTransfer;
    @BindView(R.id.et_money_to_activate)
    public EditText mEditTextMoneyToActivate;
    @BindView(R.id.tvSelectedFund)
    public TextView tvSelectedFund;
    @BindView(R.id.summery)
    public TextView mTextViewSummery;
    @BindView(R.id.tv_lable)
    public TextView tv_lable;
    @BindView(R.id.LoadMore)
    public TextView mLoadMore;
    @BindView(R.id.rl_investor)
    public RelativeLayout mRelativeLayoutInvestor;
    @BindView(R.id.multiple_scheme_viewpager)
    public WrapContentHeightViewPager mViewPager;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvPrebook)
    public TextView tvPrebook;

    @BindView(R.id.circlepageIndicator)
    public CirclePageIndicator mIndicator;

    @BindView(R.id.RecentTransactions)
    public LinearLayout recentTransactions;

    @BindView(R.id.pan_aadharError)
    public TextView panLinkError;

    @BindView(R.id.NomineeError)
    public TextView nomineeError;

    @BindView(R.id.fl_container)
    public FrameLayout mFrameLayoutContainer;



    /**
     * Injected in onCreate by activityComponent().inject(this). It must be set before attachView
     * and any call that goes through the presenter.
     */
    @Inject
    public SummeryPresenter mSummeryPresenter;
    public DataManager mDatamanger;

    /**
     * Backing list shared with every TransactionAdapter created here. It is cleared and refilled
     * in place, so the adapter must be told about changes through modifyList and
     * notifyDataSetChanged.
     */
    private final List<TransactionOutputModel.TransationDetailsList> mTransactionList = new ArrayList<>();
    private TransactionAdapter mTransactionAdapter;
    /**
     * Folio currently shown. It is refreshed from the presenter in inflateFolioView and passed to
     * new adapters, the withdrawal screen and the folio picker.
     */
    private String mFolioNumber = "";
    /**
     * Becomes true once a transactions event arrives. After that, the progress dialog's dismiss
     * listener no longer cancels the dialog itself.
     */
    private Boolean mSuccess = false;
    public Context mContext;

    /**
     * Runs when the cancellable loading dialog from callTransactionApi is dismissed. It cancels
     * the progress dialog only while no transactions event has been received yet.
     */
    public DialogInterface.OnDismissListener onDismissListener = di -> {
        if (!mSuccess) {
            DialogUtils.cancelProgressDialog();
        }
    };
    public SharedPreferences pref;
    /**
     * Taken from the IS_PURCHASE_DROP intent extra. When true, onCreate restores the saved summary
     * model instead of clearing it, and handleInvestmentFlow forwards the flag to the profile
     * screen.
     */
    private Boolean isPurchaseDrop = false;
    /**
     * True when the activity was launched to show only the low-duration fund. This changes the
     * toolbar title, the visible tabs, the back behaviour and the drawer's home and low-duration
     * actions.
     */
    private Boolean isLowDurationScreen = false;

    /**
     * Number of bullet points grouped into one FundDetails page by createBundledPoints.
     */
    private static final int FUND_DETAILS_BUNDLE_SIZE = 3;
    /**
     * Set from the isBannerShown extra. While true, showPrebookBanner returns without opening the
     * banner.
     */
    private Boolean isBannerShown = false;
    /**
     * Fallback minimum investment. getConfiguredMin uses it when Remote Config has no value for
     * the fund, and a completed fetch in getMinAmount overwrites it with the fetched value.
     */
    private int min=500;
    /**
     * Static Remote Config handle assigned in onCreate. The min-amount helpers dereference it, so
     * they must not run before onCreate has set it.
     */
    public static FirebaseRemoteConfig fbRemoteConfig;
    private boolean isAccountStatementApiCalled = false;
    /**
     * Set only by the PAN–Aadhaar handler on the withdrawal path. When true, a withdraw slide
     * skips the verification request.
     */
    private boolean isAadharPanVerified = false;
    /**
     * Records which slide direction started the PAN–Aadhaar check, so its result handler knows
     * whether to continue into investment or withdrawal.
     */
    private boolean isInvestmentFlow = false;
    /**
     * Fund of the currently selected tab. It stays null until a tab is selected in
     * inflateMiddleLayout, and the investment helpers throw IllegalArgumentException for a null
     * value.
     */
    private FundType selectedFundType;

    private String errorValLq;
    private String errorValLd;
    private String errorValOvn;
    /**
     * Last summary model read from or written to the presenter's store. It holds the typed amount
     * and the completion flag.
     */
    private EventSummaryModel eventSummaryModel;

    private void AllowTransact() {
        tv_skinInFolio.setVisibility(View.GONE);
    }

    private void CheckBanner() {
         String jsonString = fbRemoteConfig.getString("dev_configurable_banners");
        try {
            JSONObject obj = new JSONObject(jsonString);

            boolean isPrebook = obj.getBoolean("isprebook");
            boolean isNFO = obj.getBoolean("isnfo");
            boolean isCustom = obj.getBoolean("isCustom");
            String startDate = obj.getString("startDate");
            String endDate = obj.getString("endDate");
            String Image_Name = obj.getString("imageName");
            String Image_URL = obj.getString("imageURL");
            String Image_Desc = obj.getString("imageDesc");
            String bannerNavigationURL = obj.getString("bannerNavigationURL");
            String bannerTag = obj.getString("bannerTag");
            String BannnertTitle = obj.getString("bannerTitle");

        } catch (Exception e) {
            Log.e("TAG", "onComplete: "+e.getMessage() );
        }
    }

    private void RestrictTransact() {
        tv_skinInFolio.setVisibility(View.VISIBLE);
    }

    /**
     * Present to user a list of hardcoded points to be displayed to the investor
     * about the selected fund.
     *
     * @param list The list of points about the selected fund.
     * @return A list of points about the selected fund grouped into sets of three.
     */
    private List<FundDetails> createBundledPoints(String[] list) {
        // Walks the points in order and closes a bundle when three have been collected or the last
        // point is reached. Seven points therefore give pages of 3, 3 and 1. An empty array gives
        // an empty list.
        List<FundDetails> fundDetailsList = new ArrayList<>();
        List<String> bodies = new ArrayList<>();
        int counter = 1;

        for (int index = 0; index < list.length; index++) {
            bodies.add(list[index]);
            // The index check flushes a final short bundle. Without it, up to two trailing points
            // would be dropped.
            if (counter == FUND_DETAILS_BUNDLE_SIZE || index == list.length - 1) {
                fundDetailsList.add(new FundDetails(bodies));
                bodies = new ArrayList<>();
                // The counter restarts at 1 rather than 0 because it is compared before being
                // incremented for the next point.
                counter = 1;
            } else {
                counter++;
            }
        }
        return fundDetailsList;
    }

    /**
     * Creates {@link SummaryData} for a {@link FundType}.
     * If the investor holds the fund it carries the investment summary,
     * otherwise the points describing the fund.
     *
     * @param fundType Fund Type for which the data needs to be created
     * @param summeryScreenObjects The investor's holdings in the fund
     * @return The {@link SummaryData} for the fund
     */
    private SummaryData createSummaryData(FundType fundType, List<SummeryScreenObject> summeryScreenObjects) {
        SummaryData summaryData;
        // An empty or null holdings list selects the descriptive fund summary. Any holdings select
        // the investment summary.
        SummaryType summaryType = findSummaryType(summeryScreenObjects);

        summaryData = new SummaryData(summaryType, fundType);

        switch (summaryType) {
            case FUND_SUMMARY:
                List<FundDetails> details;
                // Liquid and overnight funds get their own point lists. Any other fund type falls
                // through to the low-duration points.
                if (fundType == FundType.LiquidFund) {
                    details = createBundledPoints(getFundBulletPoints(FundType.LiquidFund));
                } else if (fundType == FundType.OverNightFund) {
                    details = createBundledPoints(getFundBulletPoints(FundType.OverNightFund));
                } else {
                    details = createBundledPoints(getFundBulletPoints(FundType.LowDurationFund));
                }
                summaryData.setFundDetailsList(details);
                break;

            case INVESTMENT_SUMMARY:
                summaryData.setSummeryScreenObjects(summeryScreenObjects);
                break;
        }
        return summaryData;
    }

    /**
     * Find the type of summary that the fund data represents.
     * The criteria is pretty simple! If holdings are present then it is a typical investment fund summary
     * else a {@link SummaryType#FUND_SUMMARY} type summary.
     *
     * @param fundData List of {@link SummeryScreenObject} held by the investor.
     * @return Returns how the summary will be represented
     */
    private SummaryType findSummaryType(List<SummeryScreenObject> fundData) {
        if (fundData == null || fundData.isEmpty()) {
            return SummaryType.FUND_SUMMARY;
        }

        return SummaryType.INVESTMENT_SUMMARY;
    }

    /**
     * Get a set of points to be displayed to the investor about a particular fund.
     *
     * @param fundType The fund type for which the points are required.
     * @return A list of points to be displayed to the investor.
     */
    private String[] getFundBulletPoints(FundType fundType) {
        String details;
        // The fund is identified by its name resource rather than by enum identity. Any fund whose
        // name resource matches neither check gets the low-duration text.
        if (fundType.getFundNameRes() == R.string.birla_sunlife_cash_manager) {
            details = getString(R.string.liquid_fund_details);
        } else if (fundType.getFundNameRes() == R.string.birla_sunlife_overnight_fund) {
            details = getString(R.string.over_night_fund_details);
        }  else {
            details = getString(R.string.low_duration_fund_details);
        }

        // Each line of the string resource becomes one bullet point, so line breaks in the
        // resource control how points are split and bundled.
        return details.split("\n");
    }

    private void getAdvisor(){
        // An empty advisor name hides the label. Otherwise the name and logo appear only when the
        // app was installed through a link.
        String advisrName = mSummeryPresenter.getAdvisrName();
        if (Objects.equals(advisrName, ""))
        {
            tv_advisorName.setVisibility(View.GONE);
        } else{
            if (mSummeryPresenter.isInstalledThroughLink()) {

                String ARN = mSummeryPresenter.getArn();
                // Only these three advisor codes have a logo. For any other code the image
                // visibility is left unchanged and only the name is shown.
                switch (ARN) {
                    case "ARN-0010":
                        advisorImage.setVisibility(View.VISIBLE);
                        Picasso.get().load("https://assets.example/images/advisor-logo-a")
                                .into(advisorImage);
                        break;
                    case "ARN-60930":
                        advisorImage.setVisibility(View.VISIBLE);

                        Picasso.get().load("https://assets.example/images/advisor-logo-b")
                                .into(advisorImage);
                        break;
                    case "ARN-83673":
                        advisorImage.setVisibility(View.VISIBLE);
                        Picasso.get().load("https://assets.example/images/advisor-logo-c")
                                .into(advisorImage);
                        break;
                }

                tv_advisorName.setVisibility(View.VISIBLE);
                // capitalizeFully lower-cases the rest of each word, so a name entered in capitals
                // still displays as title case.
                tv_advisorName.setText("Your Advisor: " + WordUtils.capitalizeFully(advisrName));
            }
        }
    }

    private int getMinAmount(String type)
    {
        // fetch(0) asks for fresh values with no cache age, and activate makes them visible to
        // getString. The listeners are bound to this activity, so they are dropped once it is
        // destroyed.
        fbRemoteConfig.fetch(0).onSuccessTask(unused -> fbRemoteConfig.activate()).addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task1) {

                // Runs on the main thread after the fetch finishes, whether it succeeded or not.
                // An unknown fund type only shows a toast.
                String key = minInvestKey(type);
                if (key == null) {
                    Toast.makeText(getApplicationContext(),"Error: Couldn't identify the fund.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stores the fetched value in min, so later fallbacks in getConfiguredMin use it,
                // and rewrites the label. A non-numeric config value throws NumberFormatException
                // here.
                min = Integer.parseInt(fbRemoteConfig.getString(key));
                tv_lable.setText(getMoneySpan("Min. Investment amt. ₹"+ min +", no upper limit for Investment",ActivitySummery.this));
            }


        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.wtf("RemoteConfig Error : ",e.getMessage());
            }
        });
        // This returns the currently active value for this fund, or min while none is available.
        return getConfiguredMin(type);
    }

    /**
     * Reads whatever value is active right now, without waiting for the fetch started in
     * getMinAmount. For example, if "liquid_min_invest" holds "1000", the result is 1000; if it
     * holds an empty string, the result is the min field, initially 500.
     */
    private int getConfiguredMin(String type) {
        String key = minInvestKey(type);
        String value = key == null ? "" : fbRemoteConfig.getString(key);
        return value.isEmpty() ? min : Integer.parseInt(value);
    }

    /**
     * The Remote Config key of the fund's minimum investment, or null for an unknown fund type.
     */
    private static String minInvestKey(String type) {
        // The accepted strings are exactly the ones passed by getMinInvestmentAmount,
        // getMinInvestmentErrorMessageStringResId and updateMinAmountLabel. Any other string
        // yields null.
        switch (type) {
            case "Liquid":
                return "liquid_min_invest";
            case "OverNight":
                return "overnight_min_invest";
            case "LowDuration":
                return "lowduration_min_invest";
            default:
                return null;
        }
    }

    /**
     * Each call also starts a new Remote Config fetch through getMinAmount, so validating an
     * amount triggers a fetch as a side effect.
     */
    private int getMinInvestmentAmount(FundType fundType) {
        if (fundType == FundType.LiquidFund) {
            return getMinAmount("Liquid");
        } else if(fundType == FundType.OverNightFund){
            return getMinAmount("OverNight");
        } else if (fundType == FundType.LowDurationFund) {
            return getMinAmount("LowDuration");
        } else {
            throw new IllegalArgumentException("Only liquid and low duration funds are available");
        }
    }

    /**
     * Returns message text rather than a resource id. The amount inside it is the value active at
     * call time, and a fetch that completes later updates only the label, not this text.
     */
    private String getMinInvestmentErrorMessageStringResId(FundType fundType) {
        if (fundType == FundType.LiquidFund) {
            return "Minimum amount for Investment is ₹"+getMinAmount("Liquid");
        } else if(fundType ==FundType.OverNightFund){
            return "Minimum amount for Investment is ₹"+getMinAmount("OverNight");
        } else if (fundType == FundType.LowDurationFund) {
            return "Minimum amount for Investment is ₹"+getMinAmount("LowDuration");
        } else {
            throw new IllegalArgumentException("Only liquid and low duration funds are available");
        }
    }
    /**
     * Shrinks the first occurrence of the rupee symbol resource to 82% size. It returns null when
     * the input is null or does not contain that symbol, and only the first occurrence is styled.
     */
    public static SpannableString getMoneySpan(String string, Context mContext) {
        if(string != null) {
            SpannableString spannableStringRupeeIcon = new SpannableString(string);
            Logger.d(TAG, "setMoneySpan: string = " + string);
            String rupeeSign = mContext.getString(R.string.rupee_symbol);
            if (string.contains(rupeeSign)) {
                int start = string.indexOf(rupeeSign);
                int end = start + rupeeSign.length();
                if(!TextUtils.isEmpty(string)){
                    spannableStringRupeeIcon.setSpan(new RelativeSizeSpan(0.82f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return spannableStringRupeeIcon;
                }

            }
        }
        return null;
    }
    /**
     * Rebinds the folio header from presenter state, then resets the slider and the
     * recent-transactions section. Called on every summary refresh.
     */
    private void inflateFolioView() {
        mFolioNumber = mSummeryPresenter.getFolioNumber();
        Boolean isSkin = mSummeryPresenter.getSkinInFolio();
        Log.wtf("ADASDwa",isSkin.toString());
        if (mFolioNumber != null ) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mImageButtonFolios.setVisibility(View.VISIBLE);
            mTextViewSelectedFolio.setText(mFolioNumber);
            displayName(mSummeryPresenter.getUserName());
            // Shows the restricted-folio warning for a skin-in folio. The slide listener also
            // refuses both transactions for such a folio.
            if(isSkin)
            tv_skinInFolio.setVisibility(View.VISIBLE);
            else
            tv_skinInFolio.setVisibility(View.GONE);

            // Progress 50 puts the slider back in its neutral middle position, between the invest
            // and withdraw ends.
            mSlideButton.setProgress(50);
            mLoadMore.setVisibility(View.VISIBLE);
            mLoadMore.setText("View Recent Transactions");
            mLoadMore.setClickable(true);
            recentTransactions.setVisibility(View.GONE);
            // Loads the stored summary model, or a fresh one when nothing is stored, and writes it
            // straight back. This guarantees a stored model exists before later reads. If the
            // stored JSON is malformed, getSummaryDetailsModel returns null and null is saved.
            eventSummaryModel = mSummeryPresenter.getSummaryDetailsModel() != null && !mSummeryPresenter.getSummaryDetailsModel().isEmpty() ? getSummaryDetailsModel(mSummeryPresenter.getSummaryDetailsModel()) : new EventSummaryModel();
            mSummeryPresenter.saveSummaryDetailsModel(getSummaryDetailsModelString(eventSummaryModel));
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mImageButtonFolios.setVisibility(View.GONE);
            mTextViewSelectedFolio.setText("");
        }
    }

    /**
     * Recreates the transaction list binding over the shared mTransactionList, then asks the
     * presenter to reload the dashboard. isSwipeRefresh is passed through so the presenter can
     * tell a pull-to-refresh from the first load.
     */
    private void init(boolean isSwipeRefresh) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mTransactionView.setLayoutManager(layoutManager);
        updateAdaptor();
        mTransactionAdapter = new TransactionAdapter(this, mTransactionList, mFolioNumber,mTransactionView);
        mTransactionView.setAdapter(mTransactionAdapter);

        mSummeryPresenter.callDashboardAPIs(isSwipeRefresh);

    }

    private void initErrorNomineeText() {
        // Styles a fixed character range of the nominee error text as a bold red link. Editing the
        // string resource shifts which characters are affected.
        SpannableString spanString = new SpannableString(getResources().getString(R.string.error_text_Nominee));
        StyleSpan bss = new StyleSpan(Typeface.BOLD);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.camsonline.com/Investors/Service-requests/Nomination/Nomination-Opt-in_&_Opt-out"));
                // Marks that the user left for the nomination page before the browser opens.
                isAccountStatementApiCalled = true;
                startActivity(intent);
            }
        };

        spanString.setSpan(bss,135,145, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // make bold
        spanString.setSpan(new ForegroundColorSpan(Color.RED),135,145, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan,135,145, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // to listen to click on particular text
        spanString.setSpan(clickableSpan, 135,145, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nomineeError.setText(spanString);
        nomineeError.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initErrorText() {
        // Same approach as the nominee text: a fixed character range of the PAN-linking error text
        // becomes a bold red link that opens an external page in the browser.
        SpannableString spanString = new SpannableString(getResources().getString(R.string.error_text_pan_linking));
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar"));
                startActivity(intent);
            }
        };


        spanString.setSpan(bss,102,112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // make bold
        spanString.setSpan(new ForegroundColorSpan(Color.RED),102,112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan,102,112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // to listen to click on particular text
        spanString.setSpan(clickableSpan, 102,112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        panLinkError.setText(spanString);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps. Without it the text
        // would only look like a link.
        panLinkError.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void prefillData() {
        // Restores a dropped purchase from the stored JSON. A completed flag sends the user
        // straight back into the investment flow, which needs selectedFundType to be set already.
        eventSummaryModel = getSummaryDetailsModel(mSummeryPresenter.getSummaryDetailsModel());
        if (eventSummaryModel != null) {
            mEditTextMoneyToActivate.setText(eventSummaryModel.getAmount() != null ? eventSummaryModel.getAmount() : "");
            if (eventSummaryModel.getComplete()) {
                handleInvestmentFlow();
            }
        }
    }

    /**
     * Strips currency symbols, separators and unit letters from an amount string.
     */
    public static String replaceRegular(String value) {
        // Removes "$", ",", "%", spaces, the rupee sign and the letters Y, r and s. For example,
        // "₹1,50,000" becomes "150000" and "5 Yrs" becomes "5". A lone "." becomes empty so
        // callers can treat it like no input.
        String amount = value.replaceAll("[$,% ]", "").replace("₹", "").replace("Y", "").replace("r", "").replace("s", "");
        return amount.equals(".") ? "" : amount;
    }

    /**
     * Only the nominee warning is cleared. The PAN-linking warning keeps its visibility when
     * another folio is picked.
     */
    private void resetErrorMessage() {
        nomineeError.setVisibility(View.GONE);
    }
    private void showFullScreenPopup() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.layout_onboard_overnight, null);
        // A full-screen dialog over the activity. Its window background is made transparent so the
        // inflated layout defines the whole look.
        Dialog popupWindow = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);

        popupWindow.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Boolean[] isFinished = new Boolean[1];

        popupWindow.setContentView(popupView);
        popupWindow.show();
        ConstraintLayout rl = (ConstraintLayout) popupView.findViewById(R.id._base);
        SharedPreferences.Editor editor = pref.edit();
        InstrumentationCallbacks.setOnClickListenerCalled(rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the layout root records "locked" with a synchronous commit,
                // so onCreate will not show this onboarding popup again.
                isFinished[0] = pref.edit().putBoolean("locked", true).commit();
                Log.wtf("OnboardScreen: ", String.valueOf(pref.getBoolean("locked",true)));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * @param fundType The type of fund for which more information should be displayed
     */
    private void showFundDetails(FundType fundType) {
        Intent intent = new Intent(this, ActivityWebView.class);
        String url;

        intent.putExtra("from", "Fund Performance");

        // Overnight and low-duration funds open the same performance page. Unknown types show a
        // generic error toast instead of opening anything.
        switch (fundType) {
            case LowDurationFund:
            case OverNightFund:
                url = getString(R.string.low_duration_fund_url);
                break;
            case LiquidFund:
                url = getString(R.string.liquid_fund_url);
                break;
            default:
                showToast(getString(R.string.something_went_wrong));
                return;
        }

        intent.putExtra("navigation_url", url);
        startActivity(intent);
    }

    private void showTryAgain(String msg) {
        // Both buttons only dismiss the dialog. The positive label is empty, so effectively only
        // Cancel is offered.
        DialogUtils.dialogBoxWithButtons(
                this,
                "",
                msg,
                "",
                getString(R.string.cancel),
                false,
                (di, i) -> di.dismiss(),
                (di, i) -> di.dismiss());
    }

    /**
     * Same dialog, but the positive button retries the transaction request, which again checks the
     * network first.
     */
    private void showTryAgainToCallTransactionApi(String msg) {
        DialogUtils.dialogBoxWithButtons(
                this,
                "",
                msg,
                getString(R.string.retry),
                getString(R.string.cancel),
                false,
                (di, i) -> {
                    di.dismiss();
                    callTransactionApi();
                },
                (di, i) -> di.dismiss());
    }

    private void updateAdaptor() {
        mTransactionAdapter = new TransactionAdapter(this, mTransactionList, mFolioNumber,mTransactionView);
        mTransactionView.setAdapter(mTransactionAdapter);
    }

    /**
     * Order matters: the folio header is refreshed first, then the presenter rebuilds the name and
     * the fund tabs, and finally the slider label is set. showError is passed through to decide
     * which tab is selected.
     */
    private void updateDateOnSummaryPage(boolean showError) {
        inflateFolioView();
        mSummeryPresenter.inflateName();
        mSummeryPresenter.inflateMiddlePart(showError, selectedFundType);
        mSummeryPresenter.renameSlideButton(getString(R.string.invest));
    }

    /**
     * Positions follow the tab order built in inflateMiddleLayout: 0 is liquid, 1 is overnight and
     * 2 is low duration. The label first shows the currently active minimum and is rewritten when
     * the triggered fetch completes.
     */
    private void updateMinAmountLabel(int position) {
        switch (position) {
            case 0:
                tv_lable.setText(getMoneySpan("Min. Investment amt. ₹ "+getMinAmount("Liquid")+", no upper limit for Investment",this));
                break;
            case 1:
                tv_lable.setText(getMoneySpan("Min. Investment amt. ₹ "+getMinAmount("OverNight")+", no upper limit for Investment",this));
                break;
            case 2:
                tv_lable.setText(getMoneySpan("Min. Investment amt. ₹ "+getMinAmount("LowDuration")+", no upper limit for Investment.",this));
                break;
            default:
                throw new IllegalArgumentException("Only liquid and low duration funds are available");
        }
    }

    /**
     * On the low-duration screen this item only closes the drawer, since that screen is already
     * showing. Elsewhere the base activity handles it.
     */
    @Override
    public void LowDurationClicked() {
        if (isLowDurationScreen)
            super.closeNavigationDrawer();
        else {
            super.LowDurationClicked();


        }
    }

    /**
     * Without a network it offers a retry dialog instead. Otherwise it sends the stored
     * credentials and current folio to the presenter; the result comes back as an
     * EventTransactions event.
     */
    public void callTransactionApi() {
        if (Utilities.isNetworkAvailable(this)) {
            TransactionInputModel transactionInputModel = new TransactionInputModel();
            TransactionInputModel.TransationDetails transationDetails = transactionInputModel.new TransationDetails();
            UserDetailModel userDetailModel = mSummeryPresenter.getUserModel();
            transationDetails.setUserId(userDetailModel.getmUserId());
            transationDetails.setPassword(userDetailModel.getmUserPassword());
            transationDetails.setUDP("");
            transationDetails.setFolioNumber(mSummeryPresenter.getFolioNumber());
            transactionInputModel.setTransationDetails(transationDetails);

            // The cancellable dialog uses onDismissListener, which cancels the progress dialog
            // only while no transactions event has been received.
            DialogUtils.displayCancellableProgressDialog(this, "Loading", Boolean.TRUE, onDismissListener);
            UtilEncrypt.getChecksum(mSummeryPresenter.getFolioNumber());
            mSummeryPresenter.getTransactions(transactionInputModel);
            mTransactionAdapter.notifyDataSetChanged();

        } else {
            showTryAgainToCallTransactionApi(getString(R.string.error_internet_message));
        }
    }

    @Override
    public void displayName(String name) {
        mTextViewName.setText("Hi, " + WordUtils.capitalizeFully(name));
    }

    @Override
    public void fireTransactionOnceEvent() {
        NotifyVisitorEventList.fireEvent(this, "Transaction_Done_Once");
    }

    @Override
    public FundType getSelectedFundType() {
        return selectedFundType;
    }

    /**
     * Returns null both for malformed JSON, which is caught and logged, and for a null or empty
     * input, which Gson maps to null. Callers must check for null before use.
     */
    public EventSummaryModel getSummaryDetailsModel(String data) {
        EventSummaryModel eventSummaryModel;
        try {
            Gson gsonData = new Gson();
            eventSummaryModel = gsonData.fromJson(data, EventSummaryModel.class);
            return eventSummaryModel;
        } catch (IllegalStateException | JsonSyntaxException exception){
            Logger.e(TAG,"getSummaryDetailsModel error = "+exception.getMessage());
            return null;
        }
    }

    public String getSummaryDetailsModelString(EventSummaryModel eventSummaryModel) {
        Gson dataGson = new Gson();
        return  dataGson.toJson(eventSummaryModel);
    }

    /**
     * Used when a dropped purchase is restored. The destination depends on the presenter:
     * ActivityMyProfile when OpenInvestorFlow is true, otherwise ActivityDocument.
     */
    public void handleInvestmentFlow() {
        String message = getMinInvestmentErrorMessageStringResId(selectedFundType);

        Intent intent;
        if (mSummeryPresenter.OpenInvestorFlow()) {
            intent = new Intent(mContext, ActivityMyProfile.class);
            intent.putExtra("Investment_Flow", "Investment");
            intent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);

            // An empty field is forwarded as amount 0 without a minimum check. The next screen
            // receives a zero amount.
            if (mEditTextMoneyToActivate.getText().toString().isEmpty()) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular("0")));
                startActivity(intent);
            } else if (((int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString()))) >= getMinInvestmentAmount(selectedFundType)) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString())));
                // This extra is what handleInvestmentFlowSubmit omits. It tells the profile screen
                // the purchase came from a restored drop.
                intent.putExtra("IS_PURCHASE_DROP",isPurchaseDrop);
                startActivity(intent);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                mSlideButton.setProgress(50);
            }
        } else {
            intent = new Intent(mContext, ActivityDocument.class);
            if (mEditTextMoneyToActivate.getText().toString().isEmpty()) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular("0")));
                startActivity(intent);
            } else if (((int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString()))) >= getMinInvestmentAmount(selectedFundType)) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString())));
                startActivity(intent);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                mSlideButton.setProgress(50);
            }
        }
        // Marks the stored summary as complete even when the amount was rejected. prefillData then
        // re-enters this flow on the next purchase-drop launch.
        eventSummaryModel = mSummeryPresenter.getSummaryDetailsModel() != null && !mSummeryPresenter.getSummaryDetailsModel().isEmpty() ? getSummaryDetailsModel(mSummeryPresenter.getSummaryDetailsModel()) : new EventSummaryModel();
        eventSummaryModel.setComplete(Boolean.TRUE);
        mSummeryPresenter.saveSummaryDetailsModel(getSummaryDetailsModelString(eventSummaryModel));
    }


    /**
     * Slide-to-invest path, reached after PAN–Aadhaar verification. It mirrors
     * handleInvestmentFlow but does not pass the purchase-drop flag.
     */
    public void handleInvestmentFlowSubmit() {
        String message = getMinInvestmentErrorMessageStringResId(selectedFundType);

        Intent intent;
        if (mSummeryPresenter.OpenInvestorFlow()) {
            intent = new Intent(mContext, ActivityMyProfile.class);
            intent.putExtra("Investment_Flow", "Investment");
            intent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);

            if (mEditTextMoneyToActivate.getText().toString().isEmpty()) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular("0")));
                startActivity(intent);
            } else if (((int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString()))) >= getMinInvestmentAmount(selectedFundType)) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString())));
                startActivity(intent);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                mSlideButton.setProgress(50);
            }
        } else {
            intent = new Intent(mContext, ActivityDocument.class);
            if (mEditTextMoneyToActivate.getText().toString().isEmpty()) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular("0")));
                startActivity(intent);
            } else if (((int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString()))) >= getMinInvestmentAmount(selectedFundType)) {
                intent.putExtra("amount",(int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString())));
                startActivity(intent);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                mSlideButton.setProgress(50);
            }
        }
        eventSummaryModel = mSummeryPresenter.getSummaryDetailsModel() != null && !mSummeryPresenter.getSummaryDetailsModel().isEmpty() ? getSummaryDetailsModel(mSummeryPresenter.getSummaryDetailsModel()) : new EventSummaryModel();
        eventSummaryModel.setComplete(Boolean.TRUE);
        mSummeryPresenter.saveSummaryDetailsModel(getSummaryDetailsModelString(eventSummaryModel));
    }

    @Override
    public void handleWithdraw() {
        // The withdrawal screen receives the current folio, the selected fund and a whole-rupee
        // amount.
        Intent intent = new Intent(mContext, ActivityWithdrawal.class);
        intent.putExtra("folio_number", mFolioNumber);
        intent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);
        String money = "0";
        if (!mEditTextMoneyToActivate.getText().toString().isEmpty()) {
            // A non-empty amount below 1 rupee after truncation is rejected. For example, "0.75"
            // becomes 0 and shows the minimum-redemption toast. An empty field sends 0 instead.
            if (((int) Double.parseDouble(replaceRegular(mEditTextMoneyToActivate.getText().toString()))) < 1) {
                Toast.makeText(mContext, R.string.minimum_amount_redemption, Toast.LENGTH_SHORT).show();
                mSlideButton.setProgress(50);
                return;
            }
            money = mEditTextMoneyToActivate.getText().toString();
        }

        intent.putExtra("amount",(int) Double.parseDouble(replaceRegular(money)));
        startActivity(intent);
    }

    @Override
    public void hidePrebook() {
        tvPrebook.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void homeClicked() {
        // Mirror of LowDurationClicked: only the low-duration screen defers to the base home
        // action. On the main summary screen, home just closes the drawer.
        if (isLowDurationScreen)
            super.homeClicked();
        else {
            super.closeNavigationDrawer();

        }
    }

    @Override
    public void inflateMiddleLayout(List<SummeryScreenObject> liquidData, List<SummeryScreenObject> overnightData, List<SummeryScreenObject> lowDurationData, boolean showError, FundType currentFund) {

        // The container replaces the older view pager, which is hidden. Clearing the container
        // first keeps repeated refreshes from stacking middle layouts.
        mFrameLayoutContainer.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mFrameLayoutContainer.removeAllViews();

        View view = getLayoutInflater().inflate(R.layout.layout_new_summary_middle, mFrameLayoutContainer, false);

        // Views
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);

        // Data.
        final List<SummaryData> summaryDataList = new ArrayList<>();
        // Insertion order defines tab positions 0, 1 and 2. The tab titles in the mediator and the
        // positions in updateMinAmountLabel depend on this order.
        summaryDataList.add(createSummaryData(FundType.LiquidFund, liquidData));
        summaryDataList.add(createSummaryData(FundType.OverNightFund, overnightData));
        summaryDataList.add(createSummaryData(FundType.LowDurationFund, lowDurationData));

        Typeface typeface = ResourcesCompat.getFont(this, R.font.pf_handbook_pro_bold);

        if (typeface != null) {
            UtilitiesKotlin.applyFont(tabLayout, typeface, typeface, Typeface.NORMAL, R.dimen.font_title, R.dimen.font_title, true);
        }

        // Registered before any tab is chosen below, so each selection updates selectedFundType,
        // the selected-fund text and the minimum label.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedFundType = summaryDataList.get(tab.getPosition()).getFundType();
                tvSelectedFund.setText(String.format(getString(R.string.you_have_selected_), getString(summaryDataList.get(tab.getPosition()).getFundType().getShortFundNameRes())));
                updateMinAmountLabel(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Clearing the adapter first drops any adapter left on this freshly inflated pager before
        // the new one is set.
        viewPager.setAdapter(null);

        // The adapter receives showFundDetails as its callback, so pages can open the fund
        // performance page for their fund.
        SummaryPagerAdapter summaryPagerAdapter = new SummaryPagerAdapter(summaryDataList,  ActivitySummery.this::showFundDetails);

        viewPager.setAdapter(summaryPagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0: {
                    tab.setText(R.string.absl_liquid_fund);
                    break;
                }
                case 1: {
                    tab.setText(R.string.absl_overnight_fund);
                    break;
                }
                default: {
                    tab.setText(R.string.absl_low_duration_fund);
                    break;
                }
            }
        }).attach();

        // Swiping is disabled, so the page changes only through tab selection, which keeps
        // selectedFundType in step with the visible page.
        viewPager.setUserInputEnabled(false);
        TabLayout.Tab selectedTab = null;

        if (isLowDurationScreen) {
            // Selected first: deselecting tab 0 redraws its view as visible.
            selectedTab = tabLayout.getTabAt(2);
            if (selectedTab != null) {
                selectedTab.select();
            }
            // These calls require all three tabs to exist. They are created by the mediator attach
            // above, one per entry in summaryDataList.
            Objects.requireNonNull(tabLayout.getTabAt(0)).view.setVisibility(View.GONE);
            Objects.requireNonNull(tabLayout.getTabAt(1)).view.setVisibility(View.GONE);
            Objects.requireNonNull(tabLayout.getTabAt(2)).view.setVisibility(View.VISIBLE);

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else if (!isLowDurationScreen) {
            Objects.requireNonNull(tabLayout.getTabAt(0)).view.setVisibility(View.VISIBLE);
            Objects.requireNonNull(tabLayout.getTabAt(1)).view.setVisibility(View.VISIBLE);
            // The main summary shows only the liquid and overnight tabs. The low-duration tab
            // stays hidden here even though its page exists.
            Objects.requireNonNull(tabLayout.getTabAt(2)).view.setVisibility(View.GONE);

            // showError forces the first tab. Otherwise the presenter's current fund picks the
            // tab; for example, OverNightFund with showError false selects tab 1. LowDurationFund
            // can select tab 2 even though that tab's view is hidden.
            if (currentFund == FundType.LowDurationFund && !showError) {
                selectedTab = tabLayout.getTabAt(2);
            } else if (currentFund == FundType.OverNightFund && !showError) {
                selectedTab = tabLayout.getTabAt(1);
            } else {
                selectedTab = tabLayout.getTabAt(0);
            }

            if (selectedTab != null) {
                selectedTab.select();
            }
        }

        // Added last so the view is attached only after its tabs and adapter are fully configured.
        mFrameLayoutContainer.addView(view);
    }


    @Override
    public boolean isNetworkAvailable() {
        return Utilities.isNetworkAvailable(this);
    }

    @OnClick(R.id.LoadMore)
    public void loadMore() {
        recentTransactions.setVisibility(View.VISIBLE);
        mLoadMore.setVisibility(View.GONE);
        callTransactionApi();
    }

    @Override
    public void onBackPressed(){
        // The base class handles back first. From the low-duration screen, the home summary is
        // then restarted in a cleared task, with banners suppressed.
        super.onBackPressed();
        if (isLowDurationScreen) {
            isLowDurationScreen = false;
            Intent intent = new Intent(this, ActivitySummery.class);
            intent.putExtra("isLowDurationScreen", isLowDurationScreen);
            intent.putExtra("isBannerShown", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and layout inflation into the base frame must happen before ButterKnife binds
        // the views and before the presenter is used.
        activityComponent().inject(this);
        getLayoutInflater().inflate(R.layout.activity_summery, frameLayoutBase);

        ButterKnife.bind(this);



        eventSummaryModel = new EventSummaryModel();

        NotifyVisitorEventList.fireEvent(this, "landing_screen_visited");

        mContext = this;
        // enable navigation action
        setNavigationDrawer(true);
        setActionBarWithNavigationButton();

        setActionBarShareButtonEnabled(true);
        setToolbarText("Home");
        // Defaults from the XML resource make getString return configured fallbacks before any
        // fetch completes. This fetch is not activated here; getMinAmount activates later fetches.
        fbRemoteConfig = FirebaseRemoteConfig.getInstance();
        fbRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fbRemoteConfig.fetch(0);

        // Registers this activity to receive onFolioSelected when a folio is chosen on the folio
        // list screen.
        FolioSelectedModel.getInstance().setmListener(this);

        // The view must be attached before inflateMiddlePart, which calls back into this activity.
        // selectedFundType is still null at this point.
        mSummeryPresenter.attachView(this);

        mSummeryPresenter.inflateMiddlePart(true, selectedFundType);

        recentTransactions.setVisibility(View.GONE);
        mLoadMore.setVisibility(View.VISIBLE);
        mLoadMore.setText(R.string.view_recent_transactions);
        mLoadMore.setClickable(true);

        if (getIntent() != null && getIntent().getBooleanExtra("IS_PURCHASE_DROP", false)){
            Logger.d("TEST_VALUE", "" + getIntent().getBooleanExtra("IS_PURCHASE_DROP", false));
            isPurchaseDrop = getIntent().getBooleanExtra("IS_PURCHASE_DROP", false);
        }
        // A purchase drop restores the saved amount. Any other launch clears the stored PAN,
        // summary and bank details and empties the amount field.
        if (isPurchaseDrop){
            prefillData();
        } else {
            mSummeryPresenter.savePanCardDetails(null);
            mSummeryPresenter.saveSummaryDetailsModel(null);
            mSummeryPresenter.saveSelectBankDetailsModel(null);
            mEditTextMoneyToActivate.setText("");
        }

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // getBooleanExtra already guarantees a true value, so isBannerShown ends up true here
            // and the presenter is told not to show the banner.
            if (getIntent() != null && getIntent().getBooleanExtra("isBannerShown", false)) {
                if (getIntent().getExtras().get("isBannerShown") != null) {
                    isBannerShown = (Boolean) getIntent().getExtras().get("isBannerShown");
                    if (isBannerShown)
                        mSummeryPresenter.setBanner(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads the dashboard before the low-duration extra is read. isLowDurationScreen is
        // therefore still false while init runs.
        init(false);
        try {
            if (getIntent() != null && getIntent().getBooleanExtra("isLowDurationScreen", false)) {
                if (getIntent().getExtras().get("isLowDurationScreen") != null) {
                    isLowDurationScreen = (Boolean) getIntent().getExtras().get("isLowDurationScreen");
                    if (isLowDurationScreen) {
                        setToolbarText("Acme Low Duration Fund");
                        // Position 2 is the low-duration fund in the tab order used by
                        // updateMinAmountLabel.
                        updateMinAmountLabel(2);
                    } else
                        setToolbarText("Home");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pull-to-refresh reloads the dashboard and collapses the transaction list back to its
        // "View Recent Transactions" state.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            init(true);

            recentTransactions.setVisibility(View.GONE);
            mLoadMore.setVisibility(View.VISIBLE);
            mLoadMore.setText("View Recent Transactions");
            mLoadMore.setClickable(true);
        });



        mSlideButton.setSlideButtonListener(i -> {
            // Value 1 starts an investment and 2 a withdrawal. Any other value returns early and
            // does not reset the slider.
            switch (i){
                case 1:
                    if (mSummeryPresenter.getSkinInFolio())
                    {
                        Toast.makeText(this.getApplicationContext(), "SEBI restricted Folio. Please select another folio", Toast.LENGTH_LONG).show();

                    } else {
                        // The flag tells the PAN–Aadhaar result handler to continue into
                        // investment. It is set before the check so the handler sees it.
                        isInvestmentFlow = true;
                        DialogUtils.displayProgressDialog(this, "Loading");
                        // Only the withdrawal path sets isAadharPanVerified, so every investment
                        // slide waits for a fresh PAN–Aadhaar check.
                        if (isAadharPanVerified) {
                            DialogUtils.cancelProgressDialog();
                            handleInvestmentFlowSubmit();
                        } else {
                            mSummeryPresenter.verifyAadharPan();
                        }
                    }
                    break;
                case 2:
                    if (mSummeryPresenter.getSkinInFolio())
                    {
                        Toast.makeText(this.getApplicationContext(), "SEBI restricted Folio. Please select another folio", Toast.LENGTH_LONG).show();

                    } else {
                        isInvestmentFlow = false;
                        DialogUtils.displayProgressDialog(this, "Loading");
                        if (isAadharPanVerified) {
                            mSummeryPresenter.handleWithdraw();
                        } else {
                            mSummeryPresenter.verifyAadharPan();
                        }
                    }
                    break;
                default:
                    return;
            }
            // The slider returns to the middle after both actions, whether they were refused or
            // started.
            mSlideButton.setProgress(50);
        });

        getAdvisor();


        mEditTextMoneyToActivate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher removes itself before setText and re-adds itself afterwards.
                // Otherwise setting the formatted text would call this method again without end.
                if (editable.toString().length() > 0) {
                    mEditTextMoneyToActivate.removeTextChangedListener(this);
                    String amount = replaceRegular(editable.toString());
                    String amtFormatted = null;
                    if (!amount.isEmpty()) {
                        // Decimals are truncated and the rest is grouped Indian style. For
                        // example, "150000.75" becomes 150000 and is then formatted by INRFormat.
                        // The cursor is moved to the end.
                        String stringRepresentation = String.valueOf((int) Double.parseDouble(amount));
                        amtFormatted = Utilities.INRFormat(stringRepresentation);
                        mEditTextMoneyToActivate.setText(amtFormatted);
                        mEditTextMoneyToActivate.setSelection(amtFormatted.length());
                    }
                    mEditTextMoneyToActivate.addTextChangedListener(this);
                    // Each edit is also saved in the stored summary model, so prefillData can
                    // restore the amount after a dropped purchase.
                    eventSummaryModel = mSummeryPresenter.getSummaryDetailsModel() != null && !mSummeryPresenter.getSummaryDetailsModel().isEmpty() ? getSummaryDetailsModel(mSummeryPresenter.getSummaryDetailsModel()) : new EventSummaryModel();
                    eventSummaryModel.setAmount(editable.toString());
                    mSummeryPresenter.saveSummaryDetailsModel(getSummaryDetailsModelString(eventSummaryModel));

                }
            }
        });

        initErrorText();
        initErrorNomineeText();
        // The onboarding popup appears until its tap handler stores "locked" as true.
        Boolean isLocked = pref.getBoolean("locked",false);
        Log.wtf("OnboardScreen: ", String.valueOf(isLocked));
        if (!isLocked)
        {
            showFullScreenPopup();
        }


        NotifyVisitorEventList.showScreen(this, "Summery");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.default_menu, menu);
        return true;
    }


    /**
     * A return code of "1" or "0" counts as success and triggers a full refresh with showError
     * true, which selects the first tab. The refresh indicator is hidden in every case.
     */
    @Override
    public void onEvent(EventFolioSchemeSummary eventFolioSchemeSummary) {
        hideRefreshIndicator();

        if (eventFolioSchemeSummary.getModel() != null && eventFolioSchemeSummary.getModel().getReturnCode() != null && (eventFolioSchemeSummary.getModel().getReturnCode().equalsIgnoreCase("1") ||
                eventFolioSchemeSummary.getModel().getReturnCode().equalsIgnoreCase("0"))) {
            updateDateOnSummaryPage(true);
        }
    }


    @Subscribe
    public void onEvent(EventGetAccountStatementByFolio eventGetAccountStatementByFolio) {

        // On success, an opted nominee ("Y") continues to withdrawal. Any other value shows the
        // nominee warning instead. The progress dialog is closed in both branches.
        if (!eventGetAccountStatementByFolio.isError){
            if (eventGetAccountStatementByFolio.getModel() != null && eventGetAccountStatementByFolio.getModel().getReturnCode() != null && (eventGetAccountStatementByFolio.getModel().getReturnCode().equalsIgnoreCase("1") || eventGetAccountStatementByFolio.getModel().getReturnCode().equalsIgnoreCase("0"))) {

                if (Objects.equals(eventGetAccountStatementByFolio.getModel().getIsNomineeOpted(), "Y")) {
                    nomineeError.setVisibility(View.GONE);
                    DialogUtils.cancelProgressDialog();
                    mSummeryPresenter.handleWithdraw();


                } else {
                    DialogUtils.cancelProgressDialog();
                    nomineeError.setVisibility(View.VISIBLE);
                }


            }
        }
        else
        {
            Log.wtf("asdbiasdhiuqwiqwd",eventGetAccountStatementByFolio.getmError().getMessage());
            showTryAgain(eventGetAccountStatementByFolio.getmError().getMessage());

        }

    }
    @Subscribe
    public void onEvent(EventGetCustomerDetailsByFolio eventGetCustomerDetailsByFolio) {

        // Same nominee decision as the account-statement handler, but the nominee flag is read
        // from the customer details in the response.
        if (!eventGetCustomerDetailsByFolio.isError){
            if (eventGetCustomerDetailsByFolio.getModel() != null && eventGetCustomerDetailsByFolio.getModel().getReturnCode() != null && (eventGetCustomerDetailsByFolio.getModel().getReturnCode().equalsIgnoreCase("1") || eventGetCustomerDetailsByFolio.getModel().getReturnCode().equalsIgnoreCase("0"))) {

                if (Objects.equals(eventGetCustomerDetailsByFolio.getModel().getCustomerDetails().getIsNomineeOpted(), "Y")) {
                    nomineeError.setVisibility(View.GONE);
                    DialogUtils.cancelProgressDialog();
                    mSummeryPresenter.handleWithdraw();


                } else {
                    DialogUtils.cancelProgressDialog();
                    nomineeError.setVisibility(View.VISIBLE);
                }


            }
        }
        else
        {
            showTryAgain(eventGetCustomerDetailsByFolio.getmError().getMessage());
        }

    }

    @Subscribe
    public void onEvent(EventPanAadharLink eventPanAadharLink) {
        // Transactions continue only when the response allows them with "Y". Any other value shows
        // the PAN-linking warning. A non-success return code just closes the dialog.
        if (!eventPanAadharLink.isError){
            if (eventPanAadharLink.getModel() != null && eventPanAadharLink.getModel().getReturnCode() != null && (eventPanAadharLink.getModel().getReturnCode().equalsIgnoreCase("1") ||
                    eventPanAadharLink.getModel().getReturnCode().equalsIgnoreCase("0"))) {
                PanAadharOutputModel panAadharOutputModel = new PanAadharOutputModel();

                Log.wtf("wewewdsa",""+eventPanAadharLink.getModel().getPanAdhaarStatusDetails().getTrxnAllowed());
                if (Objects.equals(eventPanAadharLink.getModel().getPanAdhaarStatusDetails().getTrxnAllowed(), "Y")) {

                    panLinkError.setVisibility(View.GONE);
                    DialogUtils.cancelProgressDialog();
                    // The flag set by the slide listener decides the next step. The withdrawal
                    // branch also records the verification so later withdraw slides skip it.
                    if (isInvestmentFlow){
                        handleInvestmentFlowSubmit();
                    } else {
                        isAadharPanVerified = true;
                        mSummeryPresenter.handleWithdraw();
                    }
                } else {
                    DialogUtils.cancelProgressDialog();
                    panLinkError.setVisibility(View.VISIBLE);
                }

            } else {
                DialogUtils.cancelProgressDialog();
            }
        } else {
            showTryAgain(eventPanAadharLink.getmError().getMessage());
        }
    }

    @Subscribe
    public void onEvent(EventTransactions eventTransactions) {
        // Setting this before cancelling the dialog keeps onDismissListener from cancelling it a
        // second time.
        mSuccess = Boolean.TRUE;
        DialogUtils.cancelProgressDialog();
        
        if (!eventTransactions.isError) {
            // The shared list is cleared before refilling, so results never accumulate across
            // requests.
            mTransactionList.clear();

            // Only return code "1" is treated as having transactions. Any other code turns the
            // button into a non-clickable "No Transactions" label.
            if (eventTransactions.getModel() != null && eventTransactions.getModel().getReturnCode().equalsIgnoreCase("1")) {
                if (eventTransactions.getModel() == null || eventTransactions.getModel().getTransationDetailsList() == null) {
                    return;
                }
                mTransactionList.addAll(eventTransactions.getModel().getTransationDetailsList());
                mLoadMore.setClickable(true);
            } else {
                mLoadMore.setVisibility(View.VISIBLE);
                mLoadMore.setText("No Transactions");
                mLoadMore.setClickable(false);
            }

            mTransactionAdapter.modifyList(mTransactionList);
            mTransactionAdapter.notifyDataSetChanged();

        } else {
            showTryAgainToCallTransactionApi( eventTransactions.getmError().getMessage());
        }
    }

    @Override
    public void onFolioSelected() {
        updateDateOnSummaryPage(true);

        if(mTransactionAdapter!=null){
            mTransactionList.clear();
            mTransactionAdapter.modifyList(mTransactionList);
            mTransactionAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.fund_performance_link)
    public void onFundPerformance() {
        Intent intent = new Intent(this, ActivityWebView.class);
        intent.putExtra("from", "Fund Performance");
        intent.putExtra("navigation_url", getString(R.string.liquid_fund_url));
        startActivity(intent);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }


    @Override
    public void onResume() {
        super.onResume();
        // showError false lets the presenter's current fund choose the tab, unlike the folio and
        // scheme refreshes, which force the first tab.
        updateDateOnSummaryPage(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only between onStart and onStop means results posted while the screen is
        // stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_layout, R.id.ib_folio_list})
    public void openFolioList() {
        // Clears the nominee warning before leaving, since it applied to the folio being replaced.
        resetErrorMessage();
        Intent intent = new Intent(this, ActivitySummaryFolio.class);
        intent.putExtra("SELECTED_FOLIO", mFolioNumber);
        // The shared-element transition animates the folio header into the list screen, and the
        // current folio is passed so the list can mark it.
        startActivity(intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        Pair.create(mLinearLayout, getString(R.string.transition_layout))).toBundle());
    }

    @OnClick(R.id.tvPrebook)
    public void openPrebookScreen() {

        PrebookHomeActivity.startActivity(this);
    }

    @Override
    public void renameSlider(String label) {
        mTextViewActivateOrTransfer.setText(label);
    }

    @Override
    public void showNfoBanner() {
        NfoBannerActivity.startActivity(this);
    }

    @Override
    public void showPrebookBanner() {
            // Suppressed when the activity was launched with the banner already shown.
            if (isBannerShown)
                return;
            PrebookBannerActivity.startActivity(this);

    }

    @Override
    public void showPrebookButton() {
        tvPrebook.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showToast(String msg) {
        // Also resets the slider, so toasts from the presenter return the control to its neutral
        // position.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        mSlideButton.setProgress(50);
    }
}
