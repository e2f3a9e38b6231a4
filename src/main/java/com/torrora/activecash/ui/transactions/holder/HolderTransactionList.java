/*
 * Holds the seven views of one transaction row. The constructor has ButterKnife look them up by
 * id, so TransactionAdapter can write to the public fields directly on each bind.
 */
package com.torrora.activecash.ui.transactions.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;

public class HolderTransactionList extends RecyclerView.ViewHolder {

    @BindView(R.id.folio)
    public TextView mFolioNumber;


    @BindView(R.id.tvSchemeVal)
    public TextView tvSchemeVal;

    @BindView(R.id.date)
    public TextView mDate;

    @BindView(R.id.amount)
    public TextView mAmount;

    @BindView(R.id.investment)
    public TextView mInvestmentHead;

    @BindView(R.id.status_symbol)
    public ImageView mStatusSymbol;

    @BindView(R.id.date_head)
    public TextView mDateHead;


    public HolderTransactionList(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so the fields are set before any onBindViewHolder call
        // reads them.
        ButterKnife.bind(this, itemView);
    }
}
