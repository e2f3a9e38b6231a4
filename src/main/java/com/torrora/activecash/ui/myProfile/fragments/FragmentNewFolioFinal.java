/*
 * Shows the confirmation screen after a transfer into a folio is accepted. It uses the name,
 * amount, folio number and fund type that newInstance puts in the arguments bundle and onCreate
 * reads back. onCreateView binds the views, injects and attaches the presenter, then asks the
 * presenter for the folio's schemes to choose between an activate/withdraw slider card and a
 * single transfer slider card. Each slider checks the typed amount with validate, then finishes
 * the host activity and opens the profile or withdrawal screen with that amount. The host must
 * implement OnFragmentInteractionListener, captured on attach, and a rating dialog opens each time
 * the view is created.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrora.activecash.R;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.myProfile.MyProfileMvpView;
import com.torrora.activecash.ui.myProfile.MyProfilePresenter;
import com.torrora.activecash.ui.withdrawal.ActivityWithdrawal;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.views.FontedButton;

import iambedant.io.slidetopick.SingleSlideButton;
import iambedant.io.slidetopick.SlideButton;
import iambedant.io.slidetopick.SlideButtonListener;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentNewFolioFinal.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentNewFolioFinal#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentNewFolioFinal extends Fragment implements MyProfileMvpView {
    public static final String TAG = FragmentNewFolioFinal.class.getSimpleName();

    /**
     * Host activity cast in onAttachToContext and cleared in onDetach, so listener calls are only
     * valid between attach and detach.
     */
    private OnFragmentInteractionListener mListener;

    private String name;
    /**
     * Kept as a String: onCreate converts the int argument once, and it is used only in the header
     * text.
     */
    private String amount;
    private String folioNumber;
    /**
     * Rating dialog held in a field so its own buttons and onDestroy can dismiss it.
     */
    private MaterialDialog dialog;

    @BindView(R.id.congrats_text)
    public TextView headerText;
    @BindView(R.id.amount_edit)
    public EditText amountEdit;
    @BindView(R.id.your_idle_cash_text)
    public TextView yourIdleCashText;
    @BindView(R.id.transfer_only_button)
    public SingleSlideButton transferOnlyButton;
    @BindView(R.id.transfer_only_card)
    public RelativeLayout transferOnlyCard;
    @BindView(R.id.slide_switch)
    public SlideButton activateWithdrawButton;
    @BindView(R.id.withdraw_activate_card)
    public RelativeLayout withdrawActivateCard;
    @BindView(R.id.amount_to_be_activated_rel)
    public  LinearLayout amountToBeActivatedRel;
    @BindView(R.id.dashboard_button)
    public FontedButton dashboardButton;

    /**
     * Read from the "FUND_TYPE" Parcelable argument and passed on to the next screen as an extra.
     */
    private FundType selectedFundType;
    @Inject
    public MyProfilePresenter mPresenter;

    private void callPlayStorePopup(){
        new MaterialDialog.Builder(getActivity())
                .cancelable(true)
                .content( "Would you like to rate us on Play Store ?")
                .positiveText("Rate Now")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String appPackageName = getActivity().getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                }).negativeText("Ask Me Later")
                .show();
    }
    private void callRatingPopup() {
        // A one-element array lets the anonymous listener update the rating while the variable
        // stays effectively final. It starts at 5.0, so approving without touching the bar counts
        // as a high rating.
        final float finalRating[] = {5.0f};
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_rating, false)
                .backgroundColorRes(android.R.color.transparent)
                .cancelable(true)
                .build();
        View view = dialog.getView();
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        Button approve_button = (Button) view.findViewById(R.id.approve_btn);
        TextView skip = (TextView) view.findViewById(R.id.skip);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                finalRating[0] = rating;
            }
        });

        approve_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only ratings strictly above 3 lead to the store prompt: 4.0 or 3.5 opens it, 3.0
                // does not.
                if(finalRating[0] >3) {
                    callPlayStorePopup();
                }
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }
    public FragmentNewFolioFinal() {
        // Required empty public constructor
    }

    /**
     * Arguments go in a Bundle, so they are still there when the fragment is recreated. The keys
     * must match those read in onCreate.
     */
    public static FragmentNewFolioFinal newInstance(String name, int amount, String folioNumber, FundType fundType) {
        FragmentNewFolioFinal fragment = new FragmentNewFolioFinal();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("amount", amount);
        args.putString("folio_number", folioNumber);
        args.putParcelable("FUND_TYPE", fundType);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.share_button)
    public void clicked() {
        mListener.shareClicked();
    }

    /**
     * Writes the trimmed text back into the field, so the later Integer.parseInt calls see no
     * surrounding spaces. Checks that the amount is not empty and parses as a whole number.
     */
    private boolean validate() {
        amountEdit.setText(amountEdit.getText().toString().trim());

        if (amountEdit.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT).show();
            return false;
        }

        try {
            // The parsed value is discarded; only whether parsing throws matters. For example
            // "5000" passes, while "50.5" fails, and so does "99999999999" because it is beyond
            // int range.
            Integer.parseInt(amountEdit.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context to Activity and then to the listener. A host that does not implement
        // the interface gets a ClassCastException naming the activity.
        onAttachToContext(context);
    }

    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString("name");
            // getInt returns 0 when the key is absent, so the header would then show "0".
            amount = String.valueOf(getArguments().getInt("amount"));
            folioNumber = getArguments().getString("folio_number");
            selectedFundType = getArguments().getParcelable("FUND_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_folio_final, container, false);
        // The bound fields stay null until this call, so it must come before the listeners and
        // visibility changes below.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // mPresenter is set by the injection on the line above, so injection must come before
        // attachView and getSchemes.
        mPresenter.attachView(this);

        activateWithdrawButton.setSlideButtonListener(new SlideButtonListener() {
            @Override
            public void handleSlide(int buttonNumber) {

                if (validate()) {
                    Intent intent;
                    // Slide 1 opens the profile screen in the investment flow, without a fund
                    // type. Slide 2 opens withdrawal with the folio number and fund type. Any
                    // other value returns without starting anything.
                    switch (buttonNumber) {
                        case 1:
                            /**
                             * Activated clicked
                             */
                            getActivity().finish();
                            intent = new Intent(getActivity(), ActivityMyProfile.class);
                            intent.putExtra("Investment_Flow", "Investment");

                            // parseInt cannot throw here, because validate has just parsed the
                            // same trimmed text.
                            intent.putExtra("amount", Integer.parseInt(amountEdit.getText().toString()));
                            break;
                        case 2:
                            /**
                             * Withdrawal clicked
                             */
                            intent = new Intent(getActivity(), ActivityWithdrawal.class);
                            intent.putExtra("folio_number", folioNumber);
                            intent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);
                            intent.putExtra("amount", Integer.parseInt(amountEdit.getText().toString()));
                            getActivity().finish();
                            break;
                        default:
                            return;
                    }
                    // Reached only from cases 1 and 2, after finish() has already been called on
                    // the host.
                    startActivity(intent);
                }
            }
        });

        transferOnlyButton.setSlideButtonListener(new SlideButtonListener() {
            @Override
            public void handleSlide(int buttonNumber) {

                if (validate()) {
                    // Only slide 1 acts on the single button; other values are ignored.
                    if (buttonNumber == 1) {
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), ActivityMyProfile.class);
                        intent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);
                        intent.putExtra("Investment_Flow", "Investment");
                        intent.putExtra("amount", Integer.parseInt(amountEdit.getText().toString()));
                        startActivity(intent);
                    }
                }
            }
        });

        // If the folio's schemes show an earned amount, the folio counts as existing and gets the
        // activate/withdraw card; otherwise it gets the transfer-only card. Exactly one of the two
        // cards is visible afterwards.
        if (Utilities.doesFolioHasEarnedAmount(mPresenter.getSchemes(folioNumber)))
        {/**
         * Old folio
         */
            transferOnlyCard.setVisibility(View.GONE);
            withdrawActivateCard.setVisibility(View.VISIBLE);
        }
        else
        {/**
         * New folio
         */
            withdrawActivateCard.setVisibility(View.GONE);
            transferOnlyCard.setVisibility(View.VISIBLE);
        }

        mListener.setNormalActionBarWithBackButton();
        mListener.setNormalActionBarTitle(getString(R.string.home));

        // With the amount argument 5000 and folio number F1, the text reads "Your transfer for
        // ₹5000 into Folio F1 has been accepted."
        headerText.setText("Congratulations " + name + "!\n\nYour transfer for ₹" + amount + " into Folio " + folioNumber + " has been accepted.\n\nPlease visit the 'My Transactions' option to track the status of the transaction");
        yourIdleCashText.setVisibility(View.GONE);

        dashboardButton.setOnClickListener(v -> {

            mListener.gotoDashBoard();
        });
        // Runs on every view creation, including when the view is recreated.
        callRatingPopup();//call our custom rating popup
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so each view creation attaches the presenter
        // once.
        mPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy, so the rating dialog does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Required by MyProfileMvpView; does nothing in this fragment.
     */
    @Override
    public void informOtpSuccessInInitialFragment() {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called from clicked() when the share button is pressed.
         */
        void shareClicked();

        /**
         * Called by the dashboard button's click listener.
         */
        void gotoDashBoard();

        /**
         * Called once in onCreateView with the home string.
         */
        void setNormalActionBarTitle(String title);

        void setNormalActionBarWithBackButton();
    }

}
