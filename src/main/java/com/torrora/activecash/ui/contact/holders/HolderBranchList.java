/*
 * Holds the views of one branch row in a RecyclerView list: branch name, address and phone text
 * and a location icon, looked up from the row layout.
 */
package com.torrora.activecash.ui.contact.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;

/*
Description : Holder used for created RecyclerView representing branch list.
*/
public class HolderBranchList extends RecyclerView.ViewHolder {

    @BindView(R.id.branch_name)
    public TextView mBranchName;

    @BindView(R.id.address)
    public TextView mAddress;

    @BindView(R.id.phone)
    public TextView mPhone;

    @BindView(R.id.location_icon)
    public ImageView mLocationIcon;

    public HolderBranchList(View itemView) {
        super(itemView);
        // Binding fills the four public fields from itemView; an adapter must not read them before
        // this runs.
        ButterKnife.bind(this, itemView);
    }
}
