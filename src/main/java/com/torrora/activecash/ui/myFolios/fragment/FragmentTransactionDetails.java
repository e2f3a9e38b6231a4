/*
 * Displays one folio's bank account and the total value of its liquid and low-duration schemes. It
 * also shows the broker, option and mode of the top-earning scheme among them. newInstance stores
 * the folio number and investor name as arguments, onCreate reads them, and onCreateView binds
 * views, injects and attaches the presenter, and starts the request in getFolioDetails. The
 * response arrives over EventBus in onEvent, which loads the model and the folio's schemes and
 * calls handleDisplay. Failures and lost connectivity offer a retry, and cancelling the progress
 * dialog before a response returns to the previous screen through the host's onBackPress.
 */
package com.torrora.activecash.ui.myFolios.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.myFolio.FolioDetailsInputModel;
import com.torrora.activecash.data.model.myFolio.FolioDetailsOutputModel;
import com.torrora.activecash.events.EventFolioDetails;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myFolios.MyFoliosMvpView;
import com.torrora.activecash.ui.myFolios.MyFoliosPresenter;
import com.torrora.activecash.ui.myFolios.popup.ActivitySchemeDetails;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentTransactionDetails extends Fragment implements MyFoliosMvpView {

    private static final String TAG = "FragTransDetails";

    @Inject
    public MyFoliosPresenter mMyFolioPresenter;
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String FOLIO_NUMBER = "Folio_Number";
    private static final String INVESTOR_NAME = "Investor_Name";

    @BindView(R.id.folio_number)
    public TextView mFolioNumberText;

    @BindView(R.id.folio_bank_name)
    public TextView mFolioBank;

    @BindView(R.id.folio_name)
    public TextView mInvestorName;

    @BindView(R.id.account_number)
    public TextView mAccountNumber;

    @BindView(R.id.amount)
    public TextView mAmount;

    @BindView(R.id.activated_amount)
    public TextView mActivatedAmountHead;

    @BindView(R.id.logo_header)
    public ImageView mLogoHeader;

    @BindView(R.id.amount_layout)
    public LinearLayout mAmountLayout;

    @BindView(R.id.drop_down_arn)
    public LinearLayout mArnLayout;

    @BindView(R.id.option_editText)
    public EditText mOptionEditText;

    @BindView(R.id.mode_editText)
    public EditText mModeEditText;

    @BindView(R.id.arn_editText)
    public EditText mArnEditText;

    @BindView(R.id.euin_editText)
    public EditText mEuinEditText;

    public EventBus bus = EventBus.getDefault();

    /**
     * Empty defaults remain when the arguments are absent or lack a key.
     */
    private String mFolioNumber = "";
    private FolioDetailsOutputModel mModel = new FolioDetailsOutputModel();
    private String mFolioInvestorName = "";
    private View view;
    private OnFragmentInteractionListener mListener;
    /**
     * Filled from the presenter in onEvent; handleDisplay and OnClick read it through the helpers
     * below.
     */
    private List<REFCURItem> schemes = new ArrayList<>();
    /**
     * Tells a delivered response from a user cancel in onDismissListener; once set it is never
     * reset.
     */
    private Boolean mSuccess = false;

    /**
     * Runs on any dismissal of the progress dialog; if no response has arrived yet, the dismissal
     * counts as a cancel and the host is asked to go back.
     */
    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (!mSuccess) {
                DialogUtils.cancelProgressDialog();
                mListener.onBackPress();
            }
        }
    };

    private boolean doSchemesExist() {
        return schemes.size() > 0;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param folio_number  folio number to show
     * @param investor_name investor name to show
     * @return A new instance of fragment FragmentTransactionDetails.
     */
    public static FragmentTransactionDetails newInstance(String folio_number, String investor_name) {
        FragmentTransactionDetails fragment = new FragmentTransactionDetails();
        Bundle args = new Bundle();
        args.putString(FOLIO_NUMBER, folio_number);
        args.putString(INVESTOR_NAME, investor_name);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentTransactionDetails() {
    }

    /**
     * When offline, no request is made and the retry dialog is shown. When online, a cancellable
     * progress dialog wired to onDismissListener is shown, and a request is handed to the
     * presenter. The request carries the stored user's id and password, an empty UDP and this
     * folio number. The reply is handled in onEvent.
     */
    private void getFolioDetails() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayCancellableProgressDialog(getActivity(), "Getting Transaction List", true, onDismissListener);
            FolioDetailsInputModel mFolioInputModel = new FolioDetailsInputModel();
            FolioDetailsInputModel.FolioDetails mFolioDetails = mFolioInputModel.new FolioDetails();
            UserDetailModel mUserDetail = mMyFolioPresenter.getUserDetail();
            mFolioDetails.setUserId(mUserDetail.getmUserId());
            mFolioDetails.setPassword(mUserDetail.getmUserPassword());
            mFolioDetails.setUDP("");
            mFolioDetails.setFolioNumber(mFolioNumber);
            mFolioInputModel.setFolioDetails(mFolioDetails);
            mMyFolioPresenter.getFolioDetails(mFolioInputModel);
        } else {
            showTryAgainForGetFolioDetails(getString(R.string.error_internet_message));
        }
    }

    /**
     * Utilities does the filtering; the result drives the total, the drop-down, and the choice of
     * scheme for the broker details.
     */
    private List<REFCURItem> getLiquidAndLowDurationSchemes() {
        return Utilities.getLiquidAndLowDurationSchemes(schemes);
    }


    /**
     * Sums MARKETVALUE over the filtered schemes, passing each value through Utilities.roundOff
     * with 2 before adding. Null or empty values are skipped: for "100.5", "" and "20.25" only the
     * first and last count. A non-numeric value makes parseDouble throw NumberFormatException.
     */
    private double getTotalActivatedAmount() {
        List<REFCURItem> liquidAndLowDurationSchemes = getLiquidAndLowDurationSchemes();
        double totalAmount = 0.0;

        for (int i = 0; i < liquidAndLowDurationSchemes.size(); i++) {
            REFCURItem mOneScheme = liquidAndLowDurationSchemes.get(i);
            String amt = mOneScheme.getMARKETVALUE();
            if (amt != null && !amt.isEmpty()) {
                totalAmount += Utilities.roundOff(Double.parseDouble(amt), 2);
            }
        }
        return totalAmount;
    }

    private void handleDisplay() {
        if (!mFolioInvestorName.isEmpty()) {
            mInvestorName.setText(mFolioInvestorName);
        }
        mFolioNumberText.setText(mFolioNumber);
        // Only the first bank entry is used, and each field is set only when non-null, leaving the
        // layout's text otherwise.
        if (mModel.getBankDetails() != null) {
            if (mModel.getBankDetails().size() > 0) {
                if  (mModel.getBankDetails().get(0).getAccNo() != null) {
                    mAccountNumber.setText(mModel.getBankDetails().get(0).getAccNo());
                }
                if  (mModel.getBankDetails().get(0).getBankName() != null) {
                    mFolioBank.setText(mModel.getBankDetails().get(0).getBankName());
                }
            }
        }
        double activeAmt = 0.0;
        // When schemes exist, the total is shown with a smaller currency symbol via getMoneySpan.
        // When there are none, plain text with 0.0 formatted by INRFormat is shown and activeAmt
        // stays 0.0.
        if (doSchemesExist()) {
            activeAmt = getTotalActivatedAmount();
            mAmount.setText(getMoneySpan(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(activeAmt))));
        } else {
            mAmount.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(0.0)));
        }
        // The drop-down arrow appears only for a non-zero total, so a folio whose filtered schemes
        // all have empty values shows no arrow.
        if (activeAmt == 0.0) {
            mAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0);
        }
        if (getLiquidAndLowDurationSchemes().size() > 0) {
            // Broker, option and mode fields all come from the single scheme that Utilities picks
            // as having the highest earned amount.
            REFCURItem mmaxEarnedAmountSchemeObject = Utilities.getMaxEarnedAmountSchemeObject(getLiquidAndLowDurationSchemes());
            if (mmaxEarnedAmountSchemeObject.getBROKERCODE() != null && !mmaxEarnedAmountSchemeObject.getBROKERCODE().isEmpty()) {
                // Normalises the ARN prefix: "12345" becomes "ARN- 12345", while "ARN-12345" is
                // shown unchanged. EUIN is set only together with a non-empty broker code.
                if (mmaxEarnedAmountSchemeObject.getBROKERCODE().startsWith("ARN-")) {
                    mArnEditText.setText(mmaxEarnedAmountSchemeObject.getBROKERCODE());
                } else {
                    mArnEditText.setText("ARN- " + mmaxEarnedAmountSchemeObject.getBROKERCODE());
                }
                mEuinEditText.setText(mmaxEarnedAmountSchemeObject.getEUIN());
            }

            if (!Utilities.getOptionType(getActivity(), mmaxEarnedAmountSchemeObject.getSCHCODE()).isEmpty()) {
                mOptionEditText.setText(Utilities.getOptionType(getActivity(), mmaxEarnedAmountSchemeObject.getSCHCODE()));
            }
            if (!Utilities.getModeType(getActivity(), mmaxEarnedAmountSchemeObject.getSCHCODE()).isEmpty()) {
                mModeEditText.setText(Utilities.getModeType(getActivity(), mmaxEarnedAmountSchemeObject.getSCHCODE()));
                // A mode equal to the direct string, ignoring case, hides the ARN/EUIN block, and
                // any other non-empty mode shows it. An empty mode leaves the visibility as it
                // was.
                if (Utilities.getModeType(getActivity(), mmaxEarnedAmountSchemeObject.getSCHCODE()).equalsIgnoreCase(getString(R.string.direct))) {
                    mArnLayout.setVisibility(View.GONE);
                } else {
                    mArnLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Retry repeats getFolioDetails, which shows this dialog again while still offline; Cancel
     * returns to the previous screen through the host.
     */
    private void showTryAgainForGetFolioDetails(String message) {

        DialogUtils.dialogBoxWithButtons(getActivity(),
                "",
                message,
                getString(R.string.retry),
                getString(R.string.cancel),
                false,
                (dialog, which) -> {
                    dialog.dismiss();
                    getFolioDetails();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    mListener.onBackPress();
                });
    }


    @OnClick(R.id.drop_down_onclick)
    public void OnClick() {
        // Opens the scheme breakdown only when filtered schemes exist, passing the amount text
        // after Utilities.replaceRegular. The amount layout and logo are shared elements whose
        // transition names come from string resources.
        if (getLiquidAndLowDurationSchemes().size() > 0) {

            Intent intent = new Intent(getActivity(), ActivitySchemeDetails.class);
            intent.putExtra("folio_number", mFolioNumber);
            intent.putExtra("Scheme_Amount", Utilities.replaceRegular(mAmount.getText().toString()));

            Pair<View, String> pair1 = Pair.create(mAmountLayout, getString(R.string.transition_layout));
            Pair<View, String> pair2 = Pair.create(mLogoHeader, getString(R.string.transition_logo));

            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair1, pair2).toBundle());

        } else {
            Toast.makeText(getActivity(), "No Scheme details present for this folio.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @param moneyString
     * @return the text with a scaled-down rupee symbol, or null if the symbol is missing
     */
    public SpannableString getMoneySpan(String moneyString) {
        // Shrinks the first occurrence of the rupee_symbol resource to 0.82 of the surrounding
        // size; for example, a symbol at index 0 of length 1 gets a span over [0, 1).
        if (moneyString != null) {
            SpannableString spannableString = new SpannableString(moneyString);
            String currencySymbol = String.valueOf(getResources().getString(R.string.rupee_symbol));
            if (moneyString.contains(currencySymbol)) {
                final int index = moneyString.indexOf(currencySymbol);
                if (index >= 0) {
                    final int length = currencySymbol.length();
                    if (!TextUtils.isEmpty(moneyString)) {
                        spannableString.setSpan(new RelativeSizeSpan((float) 0.82), index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return spannableString;
                }
            }
        }
        return null;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The androidx Fragment reaches this method from onAttach(Context) through its super call.
        // The isRegistered check avoids a second register, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            bus.register(this);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Requires the host activity to implement this class's OnFragmentInteractionListener;
     * otherwise attaching fails with a ClassCastException naming the activity.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (FragmentTransactionDetails.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mFolioNumber = getArguments().getString(FOLIO_NUMBER, "");
            mFolioInvestorName = getArguments().getString(INVESTOR_NAME, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_transaction_details, container, false);

        // Views are bound and the presenter injected and attached before getFolioDetails, which
        // uses the presenter at once; a new request is made on every view creation.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).activityComponent().inject(this);

        mMyFolioPresenter.attachView(this);
        getFolioDetails();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the registration in onAttach, so events stop reaching the fragment once it is
        // detached.
        if (EventBus.getDefault().isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Subscribe
    public void onEvent(EventFolioDetails mFolioDetails) {
        // Set before cancelProgressDialog, so any dismissal that this causes is not taken as a
        // user cancel.
        mSuccess = true;
        DialogUtils.cancelProgressDialog();
        // Only a return code of "1", compared ignoring case, counts as success; otherwise the
        // message from getmError is offered with a retry.
        if (mFolioDetails.getModel() != null && mFolioDetails.getModel().getReturnCode().equalsIgnoreCase("1")) {
            mModel = mFolioDetails.getModel();
            // Schemes are looked up from the presenter by folio number, not taken from the
            // response model.
            schemes = mMyFolioPresenter.getSchemes(mFolioNumber);
            handleDisplay();
        } else {
            showTryAgainForGetFolioDetails(mFolioDetails.getmError().getMessage());
        }
    }

    /**
     * Implemented by the host activity; called when loading is cancelled or when the retry
     * dialog's Cancel is pressed.
     */
    public interface OnFragmentInteractionListener {
        void onBackPress();
    }
}
