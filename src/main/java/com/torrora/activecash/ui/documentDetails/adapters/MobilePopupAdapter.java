/*
 * Shows a list of mobile numbers as single-choice rows, each masked to its last four digits beside
 * a radio button. The selected flag on each MobilePopupModel is the only selection state: binding
 * reads it, and a tap on either the radio button or the whole row runs updateSelection, which
 * rewrites every flag and rebinds all rows. getmList returns that same list, so the caller can
 * read the choice from it.
 */
package com.torrora.activecash.ui.documentDetails.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.panCard.MobilePopupModel;
import com.torrora.activecash.ui.documentDetails.MobilePopupHolder;

import java.util.List;

public class MobilePopupAdapter extends RecyclerView.Adapter<MobilePopupHolder> {
    private final List<MobilePopupModel> mList;
    private final Context mContext;

    public List<MobilePopupModel> getmList() {
        return mList;
    }

    public MobilePopupAdapter(Context context, List<MobilePopupModel> mNumbersList) {
        this.mList = mNumbersList;
        this.mContext = context;
    }

    /**
     * Sets the flag on the tapped index only and clears it everywhere else, so at most one entry
     * is selected. notifyDataSetChanged then rebinds every row, so a previously checked radio
     * button is unchecked.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position)
                mList.get(i).setSelected(true);
            else
                mList.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MobilePopupHolder holder, final int position) {
        // Needs a mobile number of at least 10 characters, and shows indexes 6 to 9: "1234567890"
        // appears as "+91 XXXXXX7890".
        holder.mMobileNumber.setText("+91 XXXXXX"+mList.get(position).getMobileNumber().substring(6, 10));
        // The check state comes from the model rather than from the recycled view, so a reused
        // holder does not keep another row's check.
        holder.mRadioButton.setChecked(mList.get(position).getSelected());

        InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSelection(position);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(holder.mCompleteRow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSelection(position);
            }
        });
    }

    @Override
    public MobilePopupHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.mobile_adapter_layout, viewGroup, false);
        MobilePopupHolder dataHolder = new MobilePopupHolder(rowView);
        return dataHolder;
    }

}
