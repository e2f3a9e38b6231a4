/*
 * Shows folios as RecyclerView rows, each with the investor name, folio number, market value with
 * a shrunk rupee symbol, and a default marker. Tapping a row, or tapping the marker on a
 * non-default folio while online, reports to the listener. The adapter keeps the list it was given
 * and writes default flags into those same Folio objects. updateDefaultFolio then leaves exactly
 * one folio flagged as default and rebinds every row.
 */
package com.torrora.activecash.ui.myFolios.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.myFolio.UserFolioDetailsModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.ui.myFolios.holders.HolderMyFolios;
import com.torrora.activecash.utilities.Utilities;

import java.util.List;

public class MyFoliosAdapter extends RecyclerView.Adapter<HolderMyFolios> {

    /**
     * Read once from resources; it is used both to prefix amounts and to find where the smaller
     * span goes.
     */
    private final String moneySymbol;
    private final adapterListener mAdapterListener;
    private final List<Folio> mList;
    /**
     * Holds the model last sent to the listener and is replaced on each qualifying default tap.
     */
    private UserFolioDetailsModel userFolioModel = new UserFolioDetailsModel();
    private final Context mContext;

    public MyFoliosAdapter(Context context, List<Folio> folios, adapterListener listener) {
        mList = folios;
        mContext = context;
        mAdapterListener = listener;
        moneySymbol = mContext.getResources().getString(R.string.rupee_symbol);
    }

    /**
     * @param text original string
     * @return string with the rupee symbol scaled to 0.82 of the text height.
     */
    private SpannableString getRupeeSymbolHeightAdjustedSpannable(String text) {

        SpannableString ss = new SpannableString(text);
        // Precondition: the text must contain the symbol, because indexOf would give -1 otherwise;
        // getMoneySpan always passes text that contains it.
        int spanStartIndex = text.indexOf(moneySymbol);
        int spanStopIndex = spanStartIndex + moneySymbol.length();
        // For a symbol of length one at index zero, the span covers only the first character, and
        // exclusive bounds keep text inserted at either edge at full size.
        ss.setSpan(new RelativeSizeSpan(0.82F), spanStartIndex, spanStopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Copies the name, email, market value and mobile of row i into a fresh model for the
     * default-folio callback.
     */
    private UserFolioDetailsModel setFolioValues(int i) {
        UserFolioDetailsModel modelObj = new UserFolioDetailsModel();

        modelObj.setmUserName(mList.get(i).getInvestorName());
        modelObj.setmUserEmail(mList.get(i).getEmailID());
        modelObj.setTotalMarketValue(mList.get(i).getTotalMarketValue());
        modelObj.setmUserMobile(mList.get(i).getMobileNumber());

        return modelObj;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * There are three cases: null gives the symbol followed by "0", text already holding the
     * symbol is spanned as is, and anything else is formatted by Utilities.INRFormat and then
     * prefixed.
     */
    public SpannableString getMoneySpan(String money) {
         String moneyTemp;
        if (money != null) {
            if (money.contains(moneySymbol)){
                return getRupeeSymbolHeightAdjustedSpannable(money);
            }
            moneyTemp = moneySymbol + Utilities.INRFormat(money);
        } else {
            moneyTemp = moneySymbol + "0";
        }
        return getRupeeSymbolHeightAdjustedSpannable(moneyTemp);
    }

    @Override
    public void onBindViewHolder(HolderMyFolios holder, final int i) {
        if (mList.get(i).getInvestorName() != null) {
            holder.mFolioName.setText(mList.get(i).getInvestorName());
        } else {
            holder.mFolioName.setText("");
        }

        if (mList.get(i).getFolioNo() != null) {
            holder.mFolioBankName.setText("Folio No :" + mList.get(i).getFolioNo());
        } else {
            holder.mFolioBankName.setText("");
        }

        if (mList.get(i).getTotalMarketValue()!=null && !mList.get(i).getTotalMarketValue().isEmpty()) {
            holder.mAmount.setText(getMoneySpan(mList.get(i).getTotalMarketValue()));
        } else {
            holder.mAmount.setText("");
        }

        // Each Folio needs a non-null default flag here; any value other than "Y", in any case,
        // shows unchecked.
        if (mList.get(i).getDefaultFlag().equalsIgnoreCase("Y")) {
            holder.mIsDefaultBtn.setChecked(true);
        } else {
            holder.mIsDefaultBtn.setChecked(false);
        }

        holder.mIsDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only a toast appears; when online, a tap on the folio that is
                // already the default sends nothing.
                if (Utilities.isNetworkAvailable(mContext)) {
                    if (mList.get(i).getDefaultFlag().equalsIgnoreCase("N")) {
                        userFolioModel = setFolioValues(i);
                        mAdapterListener.updateDefaultObject(mList.get(i).getFolioNo(), userFolioModel, i);
                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.error_internet_message), Toast.LENGTH_LONG).show();
                }

                // This unchecks the button again for a non-default folio, so it shows as checked
                // only after updateDefaultFolio sets the flag to "Y" and rebinds.
                if (mList.get(i).getDefaultFlag().equalsIgnoreCase("N")) {
                    holder.mIsDefaultBtn.setChecked(false);
                }
            }
        });

        holder.mFolioListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterListener.openTransactionDetails(mList.get(i).getFolioNo(), mList.get(i).getInvestorName());
            }
        });
    }

    @Override
    public HolderMyFolios onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myfolios, parent, false);
        return new HolderMyFolios(view);
    }

    /**
     * The loop sets "Y" at position and "N" everywhere else, so for three folios and position 1
     * the flags become N, Y, N. An index outside the list throws before any redraw happens.
     */
    public void updateDefaultFolio(int position) {
        mList.get(position).setDefaultFlag("Y");
        for (int j = 0; j < mList.size(); j++) {
            Folio folio = mList.get(j);
            if(j == position){
                folio.setDefaultFlag("Y");

            } else {
                folio.setDefaultFlag("N");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Receives default-folio changes with the row's model and position, and row taps with the
     * folio number and investor name.
     */
    public interface adapterListener {
        void updateDefaultObject(String selectedFolio, UserFolioDetailsModel modelObj, int position);

        void openTransactionDetails(String folioNo, String investorName);
    }

}
