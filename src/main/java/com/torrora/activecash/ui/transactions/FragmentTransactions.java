/*
 * Shows one list of transactions in a RecyclerView, with three chips that filter it by status.
 * newInstance puts the list and folio number into the fragment's arguments. onCreate reads them
 * back, and onCreateView builds the adapter and applies the "All" filter. Each chip handler
 * restyles all three chips, then calls applyFilter. applyFilter refills the shared list, passes it
 * to the adapter, and switches between the list and an empty-state message.
 */
package com.torrora.activecash.ui.transactions;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.transaction.TransactionOutputModel;
import com.torrora.activecash.ui.transactions.adapters.TransactionAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentTransactions extends Fragment {

    public static final String TRANSACTION_LIST = "Transaction_List";
    @BindView(R.id.empty_list)
    public TextView mEmptyListText;
    /**
     * ALL, PENDING and COMPLETED are matched against transaction status ignoring case. PENDINGTAB
     * and COMPLETED supply the word used in the empty-list message.
     */
    private final String ALL = "All";
    /**
     * The pending chip matches status "In Progress", while its message says "Pending".
     */
    private final String PENDING = "In Progress";
    private final String PENDINGTAB = "Pending";
    private final String COMPLETED = "Completed";

    @BindView(R.id.transaction_view)
    public RecyclerView mTransactionView;

    /**
     * Reused by every applyFilter call: cleared, then refilled, then handed to the adapter.
     */
    public List<TransactionOutputModel.TransationDetailsList> list= new ArrayList<>();
    @BindView(R.id.type_all)
    public TextView mAllTransactionType;
    @BindView(R.id.type_pending)
    public TextView mPendingTransaction;
    @BindView(R.id.type_completed)
    public TextView mCompletedTransaction;
    @Inject
    public TransactionsPresenter mTransactionPresenter;
    private static final String CALL_API_FLAG = "Call_Api_Flag";
    private LinearLayoutManager mLinearLayoutManager;
    private TransactionAdapter mTransactionAdapter;
    private List<TransactionOutputModel.TransationDetailsList> mTransactionList = new ArrayList<>();
    private static final String FOLIO_NUMBER = "Folio_Number";
    private String mFolioNumber = "";

    public FragmentTransactions() {
    }

    public static FragmentTransactions newInstance(List<TransactionOutputModel.TransationDetailsList> transationList, String folioNumber) {
        FragmentTransactions fragment = new FragmentTransactions();
        Bundle bundle = new Bundle();
        // The cast needs the caller to pass an ArrayList of Parcelable entries.
        // ActivityTransactions passes ArrayList fields.
        bundle.putParcelableArrayList(TRANSACTION_LIST, (ArrayList<? extends Parcelable>) transationList);
        bundle.putString(FOLIO_NUMBER, folioNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the list stays empty and the folio number stays "".
        if (getArguments() != null) {
            mTransactionList = getArguments().getParcelableArrayList(TRANSACTION_LIST);
            mFolioNumber = getArguments().getString(FOLIO_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        ButterKnife.bind(this, view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mTransactionView.setLayoutManager(mLinearLayoutManager);
        // mTransactionAdapter has to be assigned before applyFilter runs, because applyFilter
        // calls it.
        updateAdaptor();
        mTransactionAdapter = new TransactionAdapter(getActivity(), mTransactionList, mFolioNumber, mTransactionView);
        mTransactionView.setAdapter(mTransactionAdapter);
        // The first view always opens on the unfiltered list, matching the chip that allClick
        // styles as selected.
        applyFilter(ALL, "");
        return view;
    }

    private void updateAdaptor() {
        // Builds an adapter over the full argument list and attaches it to the RecyclerView.
        mTransactionAdapter = new TransactionAdapter(getActivity(), mTransactionList, mFolioNumber, mTransactionView);
        mTransactionView.setAdapter(mTransactionAdapter);
    }

    @OnClick(R.id.type_completed)
    public void completedClick() {
        mAllTransactionType.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_all_not_selected));
        mAllTransactionType.setTextColor(getActivity().getResources().getColor(R.color.black));
        mPendingTransaction.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_pending_not_selected));
        mPendingTransaction.setTextColor(getActivity().getResources().getColor(R.color.black));
        mPendingTransaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_1_ornage, 0, 0, 0);
        mCompletedTransaction.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_completed_selected));
        mCompletedTransaction.setTextColor(getActivity().getResources().getColor(R.color.white));
        mCompletedTransaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.completed_1_white2, 0, 0, 0);
        applyFilter(COMPLETED, COMPLETED);
    }

    @OnClick(R.id.type_pending)
    public void pendingClick() {
        mAllTransactionType.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_all_not_selected));
        mAllTransactionType.setTextColor(getActivity().getResources().getColor(R.color.black));
        mPendingTransaction.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_pending_selected));
        mPendingTransaction.setTextColor(getActivity().getResources().getColor(R.color.white));
        mPendingTransaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_1_white2, 0, 0, 0);
        mCompletedTransaction.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_completed_not_selected));
        mCompletedTransaction.setTextColor(getActivity().getResources().getColor(R.color.black));
        mCompletedTransaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.completed_1_green, 0, 0, 0);
        // Filters on status "In Progress" but labels the empty message "Pending".
        applyFilter(PENDING, PENDINGTAB);
    }

    @OnClick(R.id.type_all)
    public void allClick() {
        mAllTransactionType.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_all_selected));
        mAllTransactionType.setTextColor(getActivity().getResources().getColor(R.color.white));
        mPendingTransaction.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_pending_not_selected));
        mPendingTransaction.setTextColor(getActivity().getResources().getColor(R.color.black));
        mPendingTransaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_1_ornage, 0, 0, 0);
        mCompletedTransaction.setBackground(getActivity().getResources().getDrawable(R.drawable.transaction_completed_not_selected));
        mCompletedTransaction.setTextColor(getActivity().getResources().getColor(R.color.black));
        mCompletedTransaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.completed_1_green, 0, 0, 0);
        applyFilter(ALL, "");
    }

    /**
     * For example, statuses Completed, In Progress, Completed give two rows for the completed chip
     * and one for pending. With no matches, the list is hidden and the message reads "There are no
     * Completed transactions for the assigned folio number."
     */
    private void applyFilter(String selection, String text) {
        list.clear();
        if (selection.equalsIgnoreCase(ALL)) {
            list.addAll(mTransactionList);
        } else {
            for (int i = 0; i < mTransactionList.size(); i++) {
                // The comparison ignores case, so "completed" and "COMPLETED" both match the
                // completed filter.
                if (mTransactionList.get(i).getTransationStatus().equalsIgnoreCase(selection)) {
                    list.add(mTransactionList.get(i));
                }
            }
        }

        mTransactionAdapter.modifyList(list);
        // The adapter is refreshed in full on every filter change, because the whole contents of
        // list are replaced.
        mTransactionAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            mTransactionView.setVisibility(View.GONE);
            mEmptyListText.setVisibility(View.VISIBLE);
            mEmptyListText.setText("There are no " + text + " transactions for the assigned folio number.");
        } else {
            mTransactionView.setVisibility(View.VISIBLE);
            mEmptyListText.setVisibility(View.GONE);
        }

    }

}
