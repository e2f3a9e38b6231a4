/*
 * Shows the folios returned by MyFoliosPresenter in a vertical RecyclerView and marks as default
 * the folio whose number matches the presenter's saved selection. When no folio matches, it makes
 * the first folio the default and saves it. onCreateView binds views, injects and attaches the
 * presenter, and installs an adapter over mList, then fills the list once per fragment instance
 * through updateData. Row taps come back through adapterListener: opening a folio is forwarded to
 * the host activity, and choosing a new default updates the adapter and saves that folio. The
 * presenter is detached in onDestroyView and the host listener is cleared in onDetach.
 */
package com.torrora.activecash.ui.myFolios.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.myFolio.UserFolioDetailsModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myFolios.MyFoliosMvpView;
import com.torrora.activecash.ui.myFolios.MyFoliosPresenter;
import com.torrora.activecash.ui.myFolios.adapters.MyFoliosAdapter;
import com.torrora.activecash.utilities.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FragmentMyFolios extends Fragment implements MyFoliosMvpView {

    @BindView(R.id.my_folio_recyclerview)
    public RecyclerView mMyFolioRecyclerView;

    @Inject
    public MyFoliosPresenter mMyFolioPresenter;

    private MyFoliosAdapter mMyFolioAdapter;

    public EventBus bus = EventBus.getDefault();

    /**
     * Final and refilled in place by updateData, so every adapter built in this fragment is handed
     * the same list instance.
     */
    private final List<Folio> mList = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    /**
     * Receives row actions from MyFoliosAdapter; opening details goes through mListener, which
     * onAttachToContext sets and onDetach clears.
     */
    public MyFoliosAdapter.adapterListener adapterListener = new MyFoliosAdapter.adapterListener() {
        @Override
        public void openTransactionDetails(String folioNumber, String investorName) {
            mListener.openTransactionDetails(folioNumber, investorName);
        }

        @Override
        public void updateDefaultObject(String folioNumber, UserFolioDetailsModel selectedDefaultFolio, int position) {
            // The same position drives the adapter's highlighted row and is used as the index into
            // mList for the folio that gets saved.
            mMyFolioAdapter.updateDefaultFolio(position);
            Folio selectedFolio = mList.get(position);
            mMyFolioPresenter.saveSelectedFolio(selectedFolio);

        }
    };


    /**
     * Set at the start of updateData, even when the fetch yields nothing, so a recreated view
     * reuses mList instead of fetching again.
     */
    private Boolean mListPresent = false;

    /**
     * True when at least one folio carries the flag "Y"; an empty list gives false.
     */
    private boolean isThereAnyDefaultFolio() {
        return mList.stream().anyMatch(folio -> "Y".equals(folio.getDefaultFlag()));
    }

    private boolean isThereNoDefaultFolio() {
        return !isThereAnyDefaultFolio();
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment FragmentMyFolios.
     */

    public static FragmentMyFolios newInstance() {
        return new FragmentMyFolios();
    }

    public FragmentMyFolios() {
    }

    /**
     * Does nothing on an empty list; otherwise flags the first folio "Y" in place and hands it to
     * the presenter to save.
     */
    private void setFirstFolioAsDefault() {
        if (!mList.isEmpty()) {
            final Folio selectedFolio = mList.get(0);
            selectedFolio.setDefaultFlag("Y");
            mMyFolioPresenter.saveSelectedFolio(selectedFolio);
        }
    }

    /**
     * Either button's listener dismisses the dialog and finishes the host activity, so having no
     * folios ends this screen rather than leaving an empty list.
     */
    private void showTryAgainGenerateOtp(String message) {
        DialogUtils.dialogBoxWithButtons(getActivity(),
                "",
                message,
                getString(R.string.go_strings),
                "",
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
    }

    /**
     * Rebuilds mList from the presenter's stored PAN validation result and then refreshes or
     * installs the adapter.
     */
    private void updateData() {
        mList.clear();
        mListPresent = true;

        ValidatePANOutputModel.ValidatePANResult mPanPresentValidationTest = mMyFolioPresenter.getFolioList();

        if (mPanPresentValidationTest != null && mPanPresentValidationTest.getFolios() != null) {
            for (int i = 0; i < mPanPresentValidationTest.getFolios().size(); i++) {
                Folio detail = mPanPresentValidationTest.getFolios().get(i);
                String selectedFolioNumber = mMyFolioPresenter.getSelectedFolio();
                String currentFolio = (mPanPresentValidationTest.getFolios().get(i)).getFolioNo();

                // The comparison ignores case. For example, a saved selection "f100" with folios
                // "F100" and "F200" gives "Y" and "N". An empty saved selection marks every folio
                // "N".
                detail.setDefaultFlag((!selectedFolioNumber.isEmpty() &&
                        currentFolio != null &&
                        currentFolio.equalsIgnoreCase(selectedFolioNumber)) ? "Y" : "N");


                mList.add(detail);
            }
            // Runs after the loop so the fallback sees every flag: if no folio matched, the first
            // one becomes the default and is saved.
            if (isThereNoDefaultFolio()) {
                setFirstFolioAsDefault();
            }
            DialogUtils.cancelProgressDialog();
            // onCreateView installs an adapter before calling this method, so this branch normally
            // just refreshes it; the else branch covers a null adapter.
            if (mMyFolioAdapter != null) {
                mMyFolioAdapter.notifyDataSetChanged();
            } else {
                MyFoliosAdapter adapter = new MyFoliosAdapter(getActivity(), mList, adapterListener);
                mMyFolioAdapter = adapter;
                mMyFolioRecyclerView.setAdapter(adapter);
            }
        } else {
            // A null result or a null folio list leads to the dialog that closes the activity.
            DialogUtils.cancelProgressDialog();
            showTryAgainGenerateOtp(getString(R.string.no_folio_msg));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Requires the host activity to implement OnFragmentInteractionListener; otherwise attaching
     * fails with a ClassCastException naming the activity.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myfolios, container, false);

        // Views must be bound and the presenter injected and attached before updateData uses
        // mMyFolioRecyclerView and mMyFolioPresenter.
        ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mMyFolioPresenter.attachView(this);

        //recyclerview list init
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyFolioAdapter = new MyFoliosAdapter(getActivity(), mList, adapterListener);
        mMyFolioRecyclerView.setLayoutManager(layoutManager);
        mMyFolioRecyclerView.setAdapter(mMyFolioAdapter);
        // Fetch only on the first view creation; later views get a new adapter over the retained
        // mList built just above.
        if (!mListPresent) {
            updateData();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter holds no view between
        // onDestroyView and the next onCreateView.
        mMyFolioPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released here because onAttachToContext sets it again on each attach.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void openTransactionDetails(String folioNumber, String investorName);
    }

}
