/*
 * Holds the views of one bank row in a selection list: bank name, account number, radio button,
 * the whole row layout and a separator.
 */
package com.torrora.activecash.ui.withdrawal;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;

public class SelectBankHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.bank_name) public TextView mBankName;
    @BindView(R.id.radio_button) public RadioButton mRadioButton;
    @BindView(R.id.adapter_layout) public RelativeLayout mCompleteRow;
    @BindView(R.id.account_number) public TextView mAccountNumber;
    @BindView(R.id.bank_separator) public View mBankSeparator;

    public SelectBankHolder(View itemView) {
        super(itemView);
        // Binding in the constructor makes all five fields ready before the holder is filled with
        // data.
        ButterKnife.bind(this, itemView);
    }
}
