package com.torrora.activecash.ui.documentDetails;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;

/**
 * Row of the mobile number chooser: masked number, its radio button and the whole row as tap area.
 */
public class MobilePopupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mobile_number)
    public TextView mMobileNumber;

    @BindView(R.id.radio_button)
    public RadioButton mRadioButton;

    @BindView(R.id.complete_row)
    public View mCompleteRow;

    public MobilePopupHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
