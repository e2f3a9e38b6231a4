/*
 * Shows the user's folios in a vertical list and lets the user pick a different one as the
 * default. The row whose number came in the SELECTED_FOLIO extra is marked as the default.
 * onCreate injects the presenter, inflates the layout into the base frame, binds the views and
 * attaches an adapter over mList. onPostResume refills that same list from the presenter and sets
 * the default flags. A pick goes from the adapter through adapterListener, which moves the flags,
 * saves the folio through the presenter, signals FolioSelectedModel and closes the screen.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.myFolio.UserFolioDetailsModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.summery.FolioSelectedModel;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivitySummaryFolio extends BaseActivity implements SummaryFolioMvpView {

    @Inject
    public SummaryFolioPresenter summaryFolioPresenter;
    /**
     * The adapter holds this same list object, so the list is refilled in place and never
     * replaced.
     */
    private final List<Folio> mList = new ArrayList<Folio>();
    @BindView(R.id.my_folio_recyclerview)
    public RecyclerView mMyFolioRecyclerView;
    @BindView(R.id.tv_selected_folio)
    public TextView mSelectedFolio;
    private SummaryFolioAdapter mMyFolioAdapter;
    /**
     * The adapter calls this only for a folio flagged "N" while the network is available, and
     * position indexes mList.
     */
    public SummaryFolioAdapter.adapterListener adapterListener = new SummaryFolioAdapter.adapterListener() {
        @Override
        public void updateDefaultObject(String folioNumber, UserFolioDetailsModel folioDetailsModel, int position) {
            mMyFolioAdapter.updateDefaultFolio(position);
            // The adapter has just set this folio's flag to "Y", so the saved Folio already
            // carries the default flag.
            Folio folio = mList.get(position);
            summaryFolioPresenter.saveSelectedFolio(folio);
            mSelectedFolio.setText(folio.getFolioNo());
            FolioSelectedModel.getInstance().notifyFolioSelected();
            finish();
        }

    };

    public static final String SELECTED_FOLIO = "SELECTED_FOLIO";
    private String selectedFolioNo;
    public static final String HIDE_TOOLBAR = "HIDE_TOOLBAR";



    private void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_frame)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection runs first so that summaryFolioPresenter is set before onPostResume reads
        // folios from it.
        activityComponent().inject(this);
        // The layout must be inflated into the base frame before ButterKnife.bind, or the bound
        // views could not be found.
        getLayoutInflater().inflate(R.layout.activity_select_folio, frameLayoutBase);
        ButterKnife.bind(this);
        setActionBarWithNavigationButton();
        setActionBarShareButtonEnabled(true);
        setToolbarText("Home");
        // Without this extra, selectedFolioNo stays null and onPostResume marks no row as default.
        if(getIntent().hasExtra(SELECTED_FOLIO)){
            selectedFolioNo=getIntent().getStringExtra(SELECTED_FOLIO);
            mSelectedFolio.setText(selectedFolioNo);
        }
        if(getIntent().getBooleanExtra(HIDE_TOOLBAR,false)) {
            hideToolbar();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyFolioAdapter = new SummaryFolioAdapter(this, mList, adapterListener);
        mMyFolioRecyclerView.setLayoutManager(linearLayoutManager);
        mMyFolioRecyclerView.setAdapter(mMyFolioAdapter);
        NotifyVisitorEventList.showScreen(ActivitySummaryFolio.this,"SummeryFolio");

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Clearing and refilling keeps the list object the adapter holds, so notifyDataSetChanged
        // shows the new rows.
        mList.clear();
        mList.addAll(summaryFolioPresenter.getFolios());
        // Stays 0 when no folio number matches, so the list scrolls to the top. For example, a
        // null selectedFolioNo makes equalsIgnoreCase false for every row.
        int position = 0;
        // Mark the folio matching the selected folio number as default, all others not
        for (int i = 0; i < mList.size(); i++) {
            String selectedDate = mList.get(i).getFolioNo();
            if (selectedDate != null) {
                if (selectedDate.equalsIgnoreCase(selectedFolioNo)) {
                    position = i;
                    mList.get(i).setDefaultFlag("Y");
                }else
                    mList.get(i).setDefaultFlag("N");
            } else {
                mList.get(i).setDefaultFlag("N");
            }
        }
        // After onCreate the adapter exists; the else branch rebuilds and attaches it only if it
        // is null.
        if (null != mMyFolioAdapter) {
            mMyFolioAdapter.notifyDataSetChanged();
        } else {
            mMyFolioAdapter = new SummaryFolioAdapter(this, mList, adapterListener);
            mMyFolioRecyclerView.setAdapter(mMyFolioAdapter);
        }
        mMyFolioRecyclerView.scrollToPosition(position);

    }

}
