/*
 * RecyclerView adapter that shows one row per AddressModel with the branch zone, address and
 * phone. onCreateViewHolder inflates the row layout into a HolderBranchList. onBindViewHolder
 * fills that row from the list entry at its position and sets a location-icon click handler that
 * opens map directions. setmList swaps the backing list without notifying the adapter, so callers
 * must trigger the refresh themselves.
 */
package com.torrora.activecash.ui.contact.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.branchDetails.AddressModel;
import com.torrora.activecash.ui.contact.holders.HolderBranchList;

import java.util.List;

public class BranchListAdapter extends RecyclerView.Adapter<HolderBranchList> {

    private List<AddressModel> mList;

    private final Context mContext;

    public BranchListAdapter(Context context, List<AddressModel> list) {
        this.mList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor and setmList need a non-null list.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final HolderBranchList holder, final int position) {

        holder.mBranchName.setText(mList.get(position).getBranchZone());
        // With a second address line the row shows line1, a newline, then line2, a comma and the
        // pin. Without it, line1 and the pin are joined by a space.
        if (mList.get(position).getAddress2() != null && !mList.get(position).getAddress2().isEmpty()) {
            holder.mAddress.setText( mList.get(position).getAddress1() + "\n" + mList.get(position).getAddress2() + "," + mList.get(position).getPinCode());
        } else {
            holder.mAddress.setText(mList.get(position).getAddress1() + " " + mList.get(position).getPinCode());
        }
        holder.mPhone.setText(mList.get(position).getTelephoneNo());

        // The listener is replaced on every bind, so a recycled holder uses the handler from its
        // latest bind.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mLocationIcon, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A latitude or longitude of exactly zero counts as missing, and a toast is shown
                // instead of opening directions.
                if ((mList.get(position).getLatitude() != 0) && (mList.get(position).getLongitude() != 0)) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=" +
                                    mList.get(position).getLatitude() + "," +
                                    mList.get(position).getLongitude()));
                    mContext.startActivity(intent);
                }else{
                    Toast.makeText(mContext,"Latitude and Longitude not present",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public HolderBranchList onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.branchlist_adapter, parent, false);
        return new HolderBranchList(v);
    }

    public void setmList(List<AddressModel> list) {
        this.mList = list;
    }
}
