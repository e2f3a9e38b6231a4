/*
 * Shows a single-choice list of bank accounts for a withdrawal. The rows come from one of two
 * lists, and the choice between them is fixed at construction: bank details for the ordinary flow,
 * or bank mandates when regular redemption is set. The selection is held only as an account-number
 * string. Tapping a row or its radio button replaces that string and redraws every row, and each
 * bind checks the radio whose account number matches it, ignoring case. Callers fill the active
 * list with addItems or addRegularBankItems and read the choice back through the matching
 * getSelected method.
 */
package com.torrora.activecash.ui.withdrawal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel.BankDetail;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate;
import com.torrora.activecash.ui.withdrawal.SelectBankHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectBankAdapter extends RecyclerView.Adapter<SelectBankHolder> {
    private final Context mContext;
    /**
     * Rows for the ordinary flow; addItems replaces its contents rather than appending to them.
     */
    private final ArrayList<GetIRDetailWithdrawalOutputModel.BankDetail> mList = new ArrayList<>();
    private final ArrayList<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> mRegularBankList = new ArrayList<>();
    /**
     * Fixed for the adapter's life; it picks which list getItemCount, onBindViewHolder and the
     * click handlers use.
     */
    private final boolean mIsRegularRedemption;
    /**
     * Current selection, compared case-insensitively with each row's account number; it starts as
     * the constructor value, which may match no row.
     */
    private String mAccountNumber;

    public SelectBankAdapter(Context context, String accountNumber, boolean isRegularRedemption) {
        this.mContext = context;
        mAccountNumber = accountNumber;
        this.mIsRegularRedemption = isRegularRedemption;
    }

    public void addItems(ArrayList<BankDetail> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addRegularBankItems(List<BankMandate> list) {
        mRegularBankList.clear();
        mRegularBankList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mIsRegularRedemption ? mRegularBankList : mList).size();
    }

    /**
     * Redrawing all rows is what unchecks the previous radio button, since each bind recomputes
     * the checked state from mAccountNumber.
     */
    private void updateSelection(int position) {
        mAccountNumber = mList.get(position).getAccountNumber();
        notifyDataSetChanged();
    }

    private void updateRegularSelection(int position) {
        mAccountNumber = mRegularBankList.get(position).getBankAccountNo();
        notifyDataSetChanged();
    }

    /**
     * Scans for the row whose account number equals the selection, ignoring case, and falls back
     * to the first row when none matches.
     */
    public BankDetail getSelectedObject() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getAccountNumber().equalsIgnoreCase(mAccountNumber)) {
                return mList.get(i);
            }
        }
        return mList.get(0);
    }

    /**
     * Same lookup as getSelectedObject but over the mandate list, matching on getBankAccountNo.
     */
    public BankMandate getSelectedRegularObject() {
        for (int i = 0; i < mRegularBankList.size(); i++) {
            if (mRegularBankList.get(i).getBankAccountNo().equalsIgnoreCase(mAccountNumber)) {
                return mRegularBankList.get(i);
            }
        }
        return mRegularBankList.get(0);
    }

    @Override
    public void onBindViewHolder(SelectBankHolder holder, int position) {
        String accountNumber;
        if (!mIsRegularRedemption) {
            holder.mBankName.setText(mList.get(position).getBankName());
            accountNumber = mList.get(position).getAccountNumber();
            holder.mRadioButton.setChecked(mList.get(position).getAccountNumber().equalsIgnoreCase(mAccountNumber));
            // The separator is hidden only under the last row, so a list of three rows shows
            // separators below rows 0 and 1.
            if (position != mList.size() - 1) holder.mBankSeparator.setVisibility(View.VISIBLE);
            else holder.mBankSeparator.setVisibility(View.GONE);
        } else {
            holder.mBankName.setText(mRegularBankList.get(position).getBankName());
            accountNumber = mRegularBankList.get(position).getBankAccountNo();
            holder.mRadioButton.setChecked(mRegularBankList.get(position).getBankAccountNo().equalsIgnoreCase(mAccountNumber));
            if (position != mRegularBankList.size() - 1) holder.mBankSeparator.setVisibility(View.VISIBLE);
            else holder.mBankSeparator.setVisibility(View.GONE);
        }

        // Mask all but the last four digits of the account number
        StringBuilder formattedAccountNumber = new StringBuilder();
        // Worked example: "1234567890" has length 10, so six X characters are appended and then
        // "7890", giving "XXXXXX7890"; a four-character number is shown as is.
        for (int i = 0; i < accountNumber.length() - 4; i++) formattedAccountNumber.append("X");
        formattedAccountNumber.append(accountNumber.substring(accountNumber.length() - 4));
        holder.mAccountNumber.setText(formattedAccountNumber);
        // The radio button and the whole row both route to the same update, so tapping either one
        // selects this position; each listener is registered through the instrumentation callback
        // rather than set directly.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsRegularRedemption) updateSelection(position);
                else updateRegularSelection(position);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(holder.mCompleteRow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsRegularRedemption) updateSelection(position);
                else updateRegularSelection(position);
            }
        });
    }

    @Override
    public SelectBankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_bank_row_layout, parent, false);
	return new SelectBankHolder(view);
    }
}
