/*
 * Shows the confirmation screen after a withdrawal is accepted and offers follow-up actions that
 * use an amount the user enters. Its arguments are written by newInstance and read in onCreate:
 * the folio, amount, flow, fund type and scheme code. onCreateView then injects and attaches the
 * presenter, picks which card to show from the folio's schemes, wires two slide controls, and
 * writes a greeting that differs between the regular and instant flows. The presenter may switch
 * cards afterwards through showTransferCard and showWithdrawalCard. The host activity must
 * implement OnFragmentInteractionListener, which handles sharing and the return to the dashboard.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.withdrawal.ActivityWithdrawal;
import com.torrora.activecash.ui.withdrawal.WithdrawalFinalMvpView;
import com.torrora.activecash.ui.withdrawal.WithdrawalFinalPresenter;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.FontedButton;

import iambedant.io.slidetopick.SingleSlideButton;
import iambedant.io.slidetopick.SlideButton;

import javax.inject.Inject;

public class FragmentWithdrawalFinal extends Fragment implements WithdrawalFinalMvpView {
    public static final String TAG = FragmentWithdrawalFinal.class.getSimpleName();
    @Inject
    public WithdrawalFinalPresenter mPresenter;
    @BindView(R.id.activated_amount_lin)
    public LinearLayout activatedAmountLin;
    @BindView(R.id.congrats_text)
    public TextView congratsText;
    @BindView(R.id.activated_amount_left)
    public TextView activatedAmountLeft;
    @BindView(R.id.your_idle_cash_text)
    public TextView yourIdleCashText;
    @BindView(R.id.activate_amount)
    public TextView activateAmountEdit;
    @BindView(R.id.transfer_only_card)
    public RelativeLayout transferOnlyCard;
    @BindView(R.id.withdraw_activate_card)
    public RelativeLayout withdrawActivateCard;
    @BindView(R.id.dashboard_button)
    public FontedButton dashboardButton;
    /**
     * These fields are filled from the arguments in onCreate and stay null when no arguments were
     * set.
     */
    private String folioNumber;
    private String amount;
    private String schemeCode;
    private FundType selectedFundType;
    /**
     * Compared in onCreateView with the regular-withdrawal flow label to choose the greeting text.
     */
    private String mFlowSelected = "";
    private OnFragmentInteractionListener mListener;

    /**
     * The argument keys written here are the ones onCreate reads back; a key changed on only one
     * side leaves that field unset.
     */
    public static FragmentWithdrawalFinal newInstance(String folioNumber, String amount, String flowSelected, FundType fundType, String schemeCode) {
        FragmentWithdrawalFinal fragmentIntroduction1 = new FragmentWithdrawalFinal();
        Bundle args = new Bundle();
        args.putString("folio_number", folioNumber);
        args.putString("amount", amount);
        args.putString("Withdrawal_Flow_Selected", flowSelected);
        args.putParcelable("FUND_TYPE", fundType);
        args.putString("WITHDRAWN_SCHEME_CODE", schemeCode);
        fragmentIntroduction1.setArguments(args);

        return fragmentIntroduction1;
    }

    /**
     * Trims the amount text in place, then rejects it with a toast and moves focus to the field
     * when nothing remains; both slide controls call this before parsing the amount.
     */
    private boolean validate() {
        activateAmountEdit.setText(activateAmountEdit.getText().toString().trim());
        if (activateAmountEdit.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
            activateAmountEdit.requestFocus();

            return false;
        }
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Fails early with a descriptive ClassCastException when the host activity does not implement
     * the listener, so later share and dashboard taps can call mListener directly.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The visit event fires on every creation of the fragment, including re-creation.
        NotifyVisitorEventList.fireEvent(getActivity(), "withdraw_success_visited");
        if (getArguments() != null) {
            folioNumber = getArguments().getString("folio_number");
            amount = getArguments().getString("amount");
            mFlowSelected = getArguments().getString("Withdrawal_Flow_Selected");
            schemeCode = getArguments().getString("WITHDRAWN_SCHEME_CODE");
            selectedFundType = getArguments().getParcelable("FUND_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawal_final, container, false);
        ButterKnife.bind(this, view);
        ((BaseActivity) requireActivity()).activityComponent().inject(this);
        // attachView and the getSchemes call below rely on mPresenter, which the inject call just
        // above sets.
        mPresenter.attachView(this);

        // Initial card choice: a folio with an earned amount gets the withdraw-or-activate card,
        // and any other folio gets only the transfer card; the presenter can change this later.
        if (Utilities.doesFolioHasEarnedAmount(mPresenter.getSchemes(folioNumber))) {
            transferOnlyCard.setVisibility(View.GONE);
            withdrawActivateCard.setVisibility(View.VISIBLE);
        } else {
            withdrawActivateCard.setVisibility(View.GONE);
            transferOnlyCard.setVisibility(View.VISIBLE);
        }

        SlideButton slideButton = view.findViewById(R.id.slide_switch);
        // Position 1 starts the investment flow in ActivityMyProfile, and position 2 starts a new
        // withdrawal for the same folio; both pass the fund type and the entered amount as an int,
        // and both finish the host activity.
        slideButton.setSlideButtonListener(position -> {
            if (validate()) {
                switch (position) {
                    case 1:
                        requireActivity().finish();
                        Intent investIntent = new Intent(requireActivity(), ActivityMyProfile.class);
                        investIntent.putExtra("Investment_Flow", "Investment");
                        investIntent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);
                        investIntent.putExtra("amount", Integer.parseInt(activateAmountEdit.getText().toString()));
                        startActivity(investIntent);
                        break;
                    case 2:
                        Intent withdrawIntent = new Intent(requireActivity(), ActivityWithdrawal.class);
                        withdrawIntent.putExtra("folio_number", folioNumber);
                        withdrawIntent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);
                        withdrawIntent.putExtra("amount", Integer.parseInt(activateAmountEdit.getText().toString()));
                        requireActivity().finish();
                        startActivity(withdrawIntent);
                        break;
                }
            }
        });

        SingleSlideButton singleSlideButton = view.findViewById(R.id.transfer_only_button);
        // Only position 1 acts here, and it sends the same investment intent as position 1 of the
        // two-way control.
        singleSlideButton.setSlideButtonListener(position -> {
            if (validate() && position == 1) {
                requireActivity().finish();
                Intent investIntent = new Intent(requireActivity(), ActivityMyProfile.class);
                investIntent.putExtra("Investment_Flow", "Investment");
                investIntent.putExtra("FUND_TYPE", (Parcelable) selectedFundType);
                investIntent.putExtra("amount", Integer.parseInt(activateAmountEdit.getText().toString()));
                startActivity(investIntent);
            }
        });

	if (mFlowSelected.equalsIgnoreCase(getString(R.string.regular_withdrawal_flow))) {
            this.congratsText.setText("Hi " + mPresenter.getUserName() + "\nCongratulations! Your Withdrawal for " + getString(R.string.rupee_symbol) + amount + " from Folio " +
                    folioNumber + " has been accepted.\n\nPlease visit the 'My Transactions' option to track the status of the transaction");
        } else {
            this.congratsText.setText("Hi " + mPresenter.getUserName() + "\nCongratulations! Your Instant Withdrawal for " + getString(R.string.rupee_symbol) + amount + " from Folio " +
                    folioNumber + " has been accepted.\n\nPlease visit the 'My Transactions' option to track the status of the transaction");
        }

        // Goes through mListener, which onDetach clears.
        InstrumentationCallbacks.setOnClickListenerCalled(dashboardButton, v -> mListener.gotoDashBoard());

        // Hands the amount, folio and scheme code to the presenter once the view and its listeners
        // are ready.
        mPresenter.onViewCreated(amount, folioNumber, schemeCode);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in onCreateView; each new view attaches again.
        mPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.share_button)
    public void share() {
        mListener.shareClicked();
    }

    /**
     * Part of the view contract; it gives the same card state that onCreateView picks for a folio
     * with no earned amount.
     */
    @Override
    public void showTransferCard() {
        withdrawActivateCard.setVisibility(View.GONE);
        transferOnlyCard.setVisibility(View.VISIBLE);
    }

    /**
     * Opposite of showTransferCard; it matches the state onCreateView picks for a folio with an
     * earned amount.
     */
    @Override
    public void showWithdrawalCard() {
        transferOnlyCard.setVisibility(View.GONE);
        withdrawActivateCard.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity, as onAttachToContext enforces; the share button and the
     * dashboard button forward to it.
     */
    public interface OnFragmentInteractionListener {
        void shareClicked();

        void gotoDashBoard();
    }
}
