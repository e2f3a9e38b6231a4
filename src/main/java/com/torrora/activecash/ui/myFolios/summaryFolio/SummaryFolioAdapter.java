/*
 * Binds each Folio in a caller-owned list to a row showing investor name, folio number, market
 * value and a default toggle. A tap on the toggle or on the row checks the network and the folio's
 * flag, then hands the folio to adapterListener. ActivitySummaryFolio's listener then calls
 * updateDefaultFolio(int) to move the "Y" flag. The list is the caller's object, so changes made
 * there appear after notifyDataSetChanged. Flags are the strings "Y" and "N", compared ignoring
 * case.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.myFolio.UserFolioDetailsModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.ui.myFolios.holders.HolderMyFolios;
import com.torrora.activecash.utilities.Utilities;

import java.util.List;

public class SummaryFolioAdapter extends RecyclerView.Adapter<HolderMyFolios> {

    private final adapterListener mAdapterListener;
    private final Context mContext;
    private final List<Folio> mList;

    /**
     * Receives the chosen folio's number, its contact and value details, and its position in the
     * list.
     */
    public interface adapterListener {
        void updateDefaultObject(String folioNumber, UserFolioDetailsModel mFolioDetailsModel, int position);
    }

    public SummaryFolioAdapter(Context context, List<Folio> mListMyFolios, adapterListener adapterListener) {
        mList = mListMyFolios;
        mContext = context;
        mAdapterListener = adapterListener;
    }

    /**
     * Copies name, email, market value and mobile number from the folio at position into a new
     * details object for the listener.
     */
    private UserFolioDetailsModel setFolioValues(int position) {
        UserFolioDetailsModel userFolioDetailsModel = new UserFolioDetailsModel();
        userFolioDetailsModel.setmUserName(mList.get(position).getInvestorName());
        userFolioDetailsModel.setmUserEmail(mList.get(position).getEmailID());
        userFolioDetailsModel.setTotalMarketValue(mList.get(position).getTotalMarketValue());
        userFolioDetailsModel.setmUserMobile(mList.get(position).getMobileNumber());
        return userFolioDetailsModel;
    }

    /**
     * For a folio already flagged "Y", nothing is sent to the listener; without network, a toast
     * is shown instead.
     */
    private void updateDefaultFolio(HolderMyFolios folios, int position) {
        if (Utilities.isNetworkAvailable(mContext)) {
            if ("N".equalsIgnoreCase(mList.get(position).getDefaultFlag())) {
                UserFolioDetailsModel userFolioDetailsModel = setFolioValues(position);
                mAdapterListener.updateDefaultObject(mList.get(position).getFolioNo(), userFolioDetailsModel, position);
            }
        } else {
            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.error_internet_message), Toast.LENGTH_LONG);
            toast.show();
        }
        // Read after the listener has run. If the folio is still not the default, for example with
        // no network, the toggle that the click may have checked is unset so the box matches the
        // data.
        if ("N".equalsIgnoreCase(mList.get(position).getDefaultFlag())) {
            folios.mIsDefaultBtn.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Shrinks the rupee symbol to 82% of the text size. The symbol starts at index 0, so for a
     * one-character symbol the span covers index 0 to 1 and leaves the space and digits at full
     * size.
     */
    public SpannableString getMoneySpan(int amount) {

        String rupeeSymbol = mContext.getResources().getString(R.string.rupee_symbol);
        String s = rupeeSymbol + " " + amount;
        SpannableString spannableString = new SpannableString(s);
        int endIndex = s.indexOf(rupeeSymbol);
        endIndex += rupeeSymbol.length();
        spannableString.setSpan(new RelativeSizeSpan(0.82f), s.indexOf(rupeeSymbol), endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onBindViewHolder(HolderMyFolios folios, int position) {

        // Holders are reused, so every field is set on each bind, including blank text for null
        // values.
        folios.mDetails.setVisibility(View.GONE);
        if (null != mList.get(position).getInvestorName()) {
            folios.mFolioBankName.setText(mList.get(position).getInvestorName());
        } else {
            folios.mFolioBankName.setText("");
        }

        if (null != mList.get(position).getFolioNo()) {
            folios.mFolioName.setText("Folio No: "+mList.get(position).getFolioNo());
        } else {
            folios.mFolioName.setText("");
        }
        String amountString = mList.get(position).getTotalMarketValue();
        // The int cast truncates toward zero, so "1234.99" is shown as 1234.
        int amount = (int) Utilities.parseDoubleOrZero(amountString);
        folios.mAmount.setText(getMoneySpan(amount));
        folios.mIsDefaultBtn.setChecked("Y".equalsIgnoreCase(mList.get(position).getDefaultFlag()));


        // Both lambdas capture the position at bind time, and the toggle and the whole row take
        // the same path.
        InstrumentationCallbacks.setOnClickListenerCalled(folios.mIsDefaultBtn, view -> updateDefaultFolio(folios, position));

        InstrumentationCallbacks.setOnClickListenerCalled(folios.mFolioListItem, view -> updateDefaultFolio(folios, position));

    }

    @NonNull
    @Override
    public HolderMyFolios onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myfolios,
                parent, false);
        return new HolderMyFolios(mView);
    }

    /**
     * Sets "Y" on the row at position and "N" on all others, then redraws every row; an empty list
     * only triggers the redraw. For example, with three folios and position 1 the flags become N,
     * Y, N.
     */
    public void updateDefaultFolio(int position) {

        if (mList.size() > 0) {
            Folio folio = mList.get(position);
            folio.setDefaultFlag("Y");
            for (int i = 0; i < mList.size(); i++) {
                Folio folio1 = mList.get(i);
                if (i != position) {
                    folio1.setDefaultFlag("N");
                } else
                    folio1.setDefaultFlag("Y");
            }
        }
        notifyDataSetChanged();

    }

}
