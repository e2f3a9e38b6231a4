/*
 * Screen listing the schemes held in one folio. onCreate injects dependencies, inflates its layout
 * into the base frame, binds views and reads the folio number and activated amount from the
 * intent. It then loads that folio's schemes through DataManager and filters them with
 * Utilities.getLiquidAndLowDurationSchemes. inflateBankList writes the activated amount and adds
 * one row per remaining scheme, each followed by a divider or, for the last, an end layout.
 * Tapping the frame closes the screen.
 */
package com.torrora.activecash.ui.myFolios.popup;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.UtilitiesKotlin;

import java.util.List;

import javax.inject.Inject;

public class ActivitySchemeDetails extends BaseActivity {
    @Inject
    public DataManager dataManager;

    @BindView(R.id.ll_bank_list_container)
    public LinearLayout mLinearLayoutBankList;

    @BindView(R.id.tv_idle_amount)
    public TextView tvActivatedAmount;
    private List<REFCURItem> schemes;

    /**
     * Overwritten in onCreate by the Scheme_Amount extra, which is null when the intent lacks it;
     * the check in inflateBankList covers both null and empty.
     */
    private String mActivatedAmount = "";

    /**
     * Must run after binding, since it writes into the bound header and container; a null or empty
     * list adds no rows and only the header text is set.
     */
    private void inflateBankList(List<REFCURItem> schemes) {
        if (mActivatedAmount != null && !mActivatedAmount.isEmpty())
            tvActivatedAmount.setText(getMoneySpan(getString(R.string.rupee) + Utilities.INRFormat(mActivatedAmount)));

        if (schemes != null && schemes.size() > 0) {
            for (int index = 0; index < schemes.size(); index++) {
                // Inflating with a null parent means the row root's layout parameters are not
                // applied, and addView below gives it the container's defaults instead.
                View viewBankList = (View) getLayoutInflater().inflate(R.layout.item_scheme_detail, null, false);

                TextView mSchemeType = viewBankList.findViewById(R.id.scheme_type);
                TextView mAmount = viewBankList.findViewById(R.id.amount);
                TextView mArnHead = viewBankList.findViewById(R.id.arn_head);
                TextView mEuinHead = viewBankList.findViewById(R.id.euin_head);

                String amount = schemes.get(index).getMARKETVALUE();
                if (amount != null && !amount.isEmpty()) {
                    mAmount.setText(getMoneySpan(Utilities.INRFormatWithDecimalPoints(amount)));
                }

                String schemeType = schemes.get(index).getSHORTNAME();
                if (schemeType != null && !schemeType.isEmpty()) {
                    mSchemeType.setText(schemeType);
                }

                // Direct-plan schemes carry no distributor (ARN/EUIN) details
                String schcode = schemes.get(index).getSCHCODE();
                // Rows for direct-mode schemes hide both distributor fields; other rows show the
                // ARN and show the EUIN only when one is present.
                if (schcode != null && Utilities.getModeType(this, schcode).equalsIgnoreCase(getString(R.string.direct))) {
                    mArnHead.setVisibility(View.GONE);
                    mEuinHead.setVisibility(View.GONE);
                } else {
                    mArnHead.setVisibility(View.VISIBLE);
                    if (!UtilitiesKotlin.isNullOrEmpty(schemes.get(index).getEUIN())) {
                        mEuinHead.setText(schemes.get(index).getEUIN() );
                    }else{
                        mEuinHead.setVisibility(View.GONE);
                    }
                }

                // An empty broker code hides both fields even for non-direct schemes, overriding
                // the visibility chosen just above.
                if (UtilitiesKotlin.isNullOrEmpty(schemes.get(index).getBROKERCODE())) {
                    mArnHead.setVisibility(View.GONE);

                    mEuinHead.setVisibility(View.GONE);
                }


                // The ARN text always carries a prefix: a code such as ARN-12345 is shown as it
                // is, while 12345 becomes ARN- 12345. A missing code still gets text here, but its
                // view is already hidden.
                String arn= schemes.get(index).getBROKERCODE();
                if (arn != null && arn.startsWith("ARN-"))
                    mArnHead.setText(schemes.get(index).getBROKERCODE() );
                else
                    mArnHead.setText("ARN- "+schemes.get(index).getBROKERCODE() );

                mLinearLayoutBankList.addView(viewBankList);
                // For three schemes the container ends up as row, divider, row, divider, row, end
                // layout.
                if (index == schemes.size() - 1)
                    getLayoutInflater().inflate(R.layout.layout_banklist_end, mLinearLayoutBankList, true);
                else
                    getLayoutInflater().inflate(R.layout.layout_divider, mLinearLayoutBankList, true);
            }
        }
    }

    /**
     * Returns the text with the first rupee symbol scaled to 82 percent. It returns null when
     * amount is null or contains no rupee symbol, and the TextView then receives null text.
     */
    public SpannableString getMoneySpan(String amount) {
        SpannableString spannableString = null;
        if (amount != null) {
            spannableString = new SpannableString(amount);
            String rupeeSymbol = getResources().getString(R.string.rupee_symbol);
            if (amount.contains(rupeeSymbol)) {
                int start = amount.indexOf(rupeeSymbol);
                int end = start + rupeeSymbol.length();

                if (!TextUtils.isEmpty(amount)) {
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.82f);
                    spannableString.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return spannableString;
                }
            } else {
                return null;
            }

        }
        return null;
    }

    @OnClick(R.id.ll_frame)
    public void goBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the dataManager call below, and the layout must be inflated
        // into frameLayoutBase before ButterKnife.bind so the bound ids exist.
        activityComponent().inject(this);

        getLayoutInflater().inflate(R.layout.activity_scheme_details, frameLayoutBase);

        ButterKnife.bind(this);

        setDisplayActionBar(true);
        setNavigationDrawer(true);
        setActionBarWithBackButton();
        setToolbarText("My Folios");

        if (getIntent() != null) {
            mActivatedAmount = getIntent().getStringExtra("Scheme_Amount");
            String folioNumber = getIntent().getStringExtra("folio_number");
            List<REFCURItem> refcurItems = dataManager.getSchemes(folioNumber);
            schemes = refcurItems;
        }
        // Filtering happens before display, so schemes the utility drops never get a row even
        // though they were loaded for the folio.
        inflateBankList(Utilities.getLiquidAndLowDurationSchemes(schemes));
    }
}
