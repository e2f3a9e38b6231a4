/*
 * Binds a list of transaction detail entries to RecyclerView rows. The constructor copies the
 * incoming list, onCreateViewHolder inflates a row and wraps it in HolderTransactionList, and
 * onBindViewHolder fills amount, date, scheme, folio, type label and status icon from the entry at
 * that position. A slide-from-bottom layout animation runs on the RecyclerView when a position
 * past the last animated one is bound. modifyList replaces the contents but sends no change
 * notification itself.
 */
package com.torrora.activecash.ui.transactions.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.transaction.TransactionOutputModel.TransationDetailsList;
import com.torrora.activecash.ui.transactions.holder.HolderTransactionList;
import com.torrora.activecash.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<HolderTransactionList> {

    /**
     * This is the adapter's own copy, so later changes to the caller's list are not seen. getList
     * returns this same list, so edits made through it change what the adapter shows.
     */
    private final List<TransationDetailsList> mList = new ArrayList<>();
    private final String mFolioNumber;
    public RecyclerView mRecyclerView;
    private final Context mContext;
    /**
     * Holds the highest position that has triggered the animation. Starting at size - 1 means rows
     * present at construction never animate. Example: built with 5 items, lastPosition is 4, so
     * binding position 5 animates and sets it to 5.
     */
    private int lastPosition = -1;

    public TransactionAdapter(Context context, List<TransationDetailsList> list, String folioNumber, RecyclerView recyclerView) {
        this.mList.addAll(list);
        this.mContext = context;
        this.mFolioNumber = folioNumber;
        lastPosition = mList.size() - 1;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<TransationDetailsList> getList() {
        return this.mList;
    }

    /**
     * Returns null when amountVal is null or lacks the rupee symbol string. Otherwise it returns a
     * span that shrinks only the symbol to 82% size.
     */
    public SpannableString getMoneySpan(String amountVal) {
        if (amountVal != null) {
            SpannableString ss = new SpannableString(amountVal);
            String rs = mContext.getResources().getString(R.string.rupee_symbol);
            if (amountVal.contains(rs)) {
                // Example: if the symbol is one character at the start of amountVal, si is 0 and
                // ei is 1, so only that character is resized.
                int si = amountVal.indexOf(rs);
                int ei = si + rs.length();
                if (!TextUtils.isEmpty(amountVal)) {
                    ss.setSpan(new RelativeSizeSpan(0.82f), si,
                            ei, 33);
                    return ss;
                }
            }
        }
        return null;
    }

    public void modifyList(List<TransationDetailsList> modifiedList) {
        mList.clear();
        mList.addAll(modifiedList);
    }


    @Override
    public void onBindViewHolder(final HolderTransactionList holder, int position) {

        // Only positions greater than any seen so far restart the layout animation, so scrolling
        // back over earlier rows does not replay it.
        if (position > lastPosition) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_slide_from_bottom);
            mRecyclerView.setLayoutAnimation(controller);
            mRecyclerView.scheduleLayoutAnimation();
            lastPosition = position;
        }

        // A null or empty amount clears the text, so a recycled row does not keep the previous
        // entry's amount. Otherwise the amount is prefixed with the symbol, formatted by
        // Utilities.INRFormat, and passed through getMoneySpan.
        if (mList.get(position).getAmount() != null && !mList.get(position).getAmount().isEmpty()) {
            String amount = mContext.getResources().getString(R.string.rupee_symbol)
                    + Utilities.INRFormat(mList.get(position).getAmount());
            holder.mAmount.setText(getMoneySpan(amount));
        } else {
            holder.mAmount.setText(null);
        }

        if (mList.get(position).getTransDate() != null) {
            holder.mDate.setText(mList.get(position).getTransDate());
        } else {
            holder.mDate.setText(null);
        }

        holder.tvSchemeVal.setText(mList.get(position).getSchemeName());
        if (mFolioNumber != null) {
            // Reads the folio from the first entry rather than this position, so every row shows
            // the same folio. mFolioNumber only decides whether it is shown at all.
            holder.mFolioNumber.setText(mList.get(0).getFolioNumber());
        } else {
            holder.mFolioNumber.setText(null);
        }

        // The transaction type must be non-null. Purchase and Redemption, in any letter case,
        // become Investment and Withdrawal; any other type is shown as given.
        if (mList.get(position).getTransationType().equalsIgnoreCase("Purchase")) {
            holder.mInvestmentHead.setText("Investment");
        } else if (mList.get(position).getTransationType().equalsIgnoreCase("Redemption")) {
            holder.mInvestmentHead.setText("Withdrawal");
        } else {
            holder.mInvestmentHead.setText(mList.get(position).getTransationType());
        }

        // The status must be non-null. Only Completed, in any case, gets the green icon and the
        // NAV Date heading; every other status gets the pending icon and the transaction-date
        // heading.
        if (mList.get(position).getTransationStatus().equalsIgnoreCase("Completed")) {
            holder.mStatusSymbol.setBackground(mContext.getResources().getDrawable(R.drawable.completed_2_green));
            holder.mDateHead.setText("NAV Date : ");
        } else {
            holder.mStatusSymbol.setBackground(mContext.getResources().getDrawable(R.drawable.pending_1_white));
            holder.mDateHead.setText(mContext.getString(R.string.transaction_date) + " : ");
        }
    }

    @Override
    public HolderTransactionList onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent's
        // layout params still apply.
        View view = layoutInflater.inflate(R.layout.adapter_transaction, parent, false);
        return new HolderTransactionList(view);
    }
}
