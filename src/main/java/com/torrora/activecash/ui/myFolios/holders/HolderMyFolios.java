/*
 * List row holder for folios whose constructor binds the six annotated view fields from the row
 * view, so they are usable as soon as the holder exists.
 */
package com.torrora.activecash.ui.myFolios.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;

public class HolderMyFolios extends RecyclerView.ViewHolder {
    @BindView(R.id.amount)
    public TextView mAmount;

    @BindView(R.id.folio_list_item)
    public RelativeLayout mFolioListItem;
    @BindView(R.id.folio_bank_name)
    public TextView mFolioBankName;
    @BindView(R.id.folio_name)
    public TextView mFolioName;

    @BindView(R.id.is_default_folio_btn)
    public RadioButton mIsDefaultBtn;

    @BindView(R.id.details)
    public ImageView mDetails;

    public HolderMyFolios(View view) {
        super(view);

        // Binding must follow super(view), and each @BindView id has to exist in the row layout or
        // binding fails.
        ButterKnife.bind(this, view);
    }
}
