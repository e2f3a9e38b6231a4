/*
 * Branch list tab. It loads branches either from a saved state and city or from a place picked in
 * ActivitySelectLocation. onCreateView injects the presenter, attaches itself, registers on
 * EventBus and, if both a default state and a default city are saved, labels and loads them before
 * building the list. A picked place comes back through onActivityResult to callApi, which records
 * in branchDetailFlag which request to repeat. Requests go out through ContactPresenter, and the
 * reply arrives in onEvent, which replaces the list when the return code is "1". With no network,
 * a retry dialog reruns the last request using latCity and lonState.
 */
package com.torrora.activecash.ui.contact;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.branchDetails.AddressModel;
import com.torrora.activecash.data.model.branchDetails.byLocation.BranchDetailLocationRequest;
import com.torrora.activecash.data.model.branchDetails.byLocation.BranchDetailsByLocationInput;
import com.torrora.activecash.data.model.branchDetails.byStateCity.BranchDetailRequest;
import com.torrora.activecash.data.model.branchDetails.byStateCity.BranchDetailsByStateCityInput;
import com.torrora.activecash.events.EventBranchDetails;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.contact.adapters.BranchListAdapter;
import com.torrora.activecash.ui.location.ActivitySelectLocation;
import com.torrora.activecash.utilities.Constants;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentBranch extends Fragment implements ContactMvpView {

    /**
     * onActivityResult matches this code to recognise the result coming back from
     * ActivitySelectLocation.
     */
    private static final int REQUEST_CODE_GET_PLACE = 1;
    public static final String TAG = FragmentBranch.class.getSimpleName();
    @BindView(R.id.branch_recycler_view)
    public RecyclerView mBranchRecyclerView;
    @BindView(R.id.branch_state_city_text)
    public TextView mBranchStateCity;
    private BranchListAdapter mBranchListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<AddressModel> mBranchList = new ArrayList<>();
    private Context mContext;
    private View mRootView;
    /**
     * Shared by callApi, onEvent and the retry dialog. latCity holds the latitude or the city, and
     * lonState holds the longitude or the state, depending on searchType.
     */
    private String latCity;
    private String lonState;
    /**
     * Set from the picker's result. onEvent compares it with Constants.LATLON to decide whether to
     * adopt the first branch's state and city.
     */
    private int searchType;
    /**
     * Selects which request the retry dialog repeats. It stays 0 until callApi runs a known type
     * or a saved state and city load, and while it is 0 retry does nothing.
     */
    private int branchDetailFlag;

    @Inject
    public ContactPresenter mContactPresenter;
    private String defaultBranchState;
    private String defaultBranchCity;
    /**
     * Set in onAttachToContext and cleared in onDetach; its interface declares no methods.
     */
    private OnFragmentInteractionListener mListener;

    @OnClick(R.id.location_search_text)
    public void getLocation() {
        // Started from the fragment, so the result arrives in this fragment's onActivityResult.
        startActivityForResult(new Intent(getActivity(), ActivitySelectLocation.class), REQUEST_CODE_GET_PLACE);
    }

    public static Fragment newInstance() {
        FragmentBranch fragment = new FragmentBranch();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request code is present (if any)
        if (REQUEST_CODE_GET_PLACE == requestCode && data != null) {
            // A missing "_type" extra gives 0; a type that matches neither constant makes callApi
            // do nothing.
            searchType = data.getIntExtra("_type", 0);
            // The string-resource defaults are set first and are overwritten by the extras only
            // for a known type.
            latCity = mContext.getString(R.string.default_city_branch);
            lonState = mContext.getString(R.string.default_state_branch);
            switch (searchType) {
                case Constants.LATLON: {
                    latCity = data.getStringExtra("_lat");
                    lonState = data.getStringExtra("_lon");
                    break;
                }
                case Constants.STATECITY: {
                    latCity = data.getStringExtra("_city");
                    lonState = data.getStringExtra("_state");
                    break;
                }
            }
            // Passed as (lat, lon) for a location search or (city, state) for a state and city
            // search.
            callApi(searchType, latCity, lonState);
        }
    }

    public void callApi(int type, String val0, String val1) {
        switch (type) {
            case Constants.LATLON: {
                // retry flag: 1 = by location, 2 = by state/city
                branchDetailFlag = 1;
                callBranchDetailsByLocation(val0, val1);
                break;
            }
            case Constants.STATECITY: {
                branchDetailFlag = 2;
                // The label is built from the latCity and lonState fields, not from val0 and val1;
                // they hold the same values when this is called from onActivityResult. State and
                // city are saved as defaults before the request, so the next onCreateView reloads
                // them even if this request fails.
                mBranchStateCity.setText(latCity + "," + lonState);
                mContactPresenter.setDefaultBranchState(lonState);
                mContactPresenter.setDefaultBranchCity(latCity);
                // val0 is the city and val1 the state, matching the (city, state) parameter order.
                callBranchDetailsByStateCityApi(val0, val1);
                break;
            }
        }
    }

    public void callBranchDetailsByLocation(String lat,String lon) {
        if (Utilities.isNetworkAvailable(getActivity())) {
            // The progress dialog stays up until onEvent cancels it.
            DialogUtils.displayProgressDialog(getActivity(), "Fetching Branch Details");

            UserDetailModel userDetailModel = mContactPresenter.getUserDetailModel();
            // getUserDetailModel must return a non-null model here, or this line throws.
            BranchDetailLocationRequest branchDetailLocationRequest = new BranchDetailLocationRequest(userDetailModel.getmUserId(), userDetailModel.getmUserPassword(),
                    lat, lon, "");
            BranchDetailsByLocationInput branchDetailsByLocationInput = new BranchDetailsByLocationInput(branchDetailLocationRequest);
            String checkSum = lat + "|" + lon;
            UtilEncrypt.getChecksum(checkSum);

            // Returns without a result; the response is handled in onEvent.
            mContactPresenter.getBranchDetailsByLocation(branchDetailsByLocationInput);
        } else {
            // Nothing is sent; the retry dialog chooses what to repeat from branchDetailFlag.
            showRetryDialog();
        }

    }

    public void callBranchDetailsByStateCityApi(String city,String state) {

        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), "Fetching Branch Details");

            UserDetailModel userDetailModel = mContactPresenter.getUserDetailModel();
            // The constructor takes state before city, the reverse of this method's own
            // parameters.
            BranchDetailRequest branchDetailsByStateCity = new BranchDetailRequest(userDetailModel.getmUserId(), userDetailModel.getmUserPassword(),
                    state, city, "");
            BranchDetailsByStateCityInput branchDetailsByStateCityInput = new BranchDetailsByStateCityInput(branchDetailsByStateCity);
            String checkSum = state + "|" + city;
            UtilEncrypt.getChecksum(checkSum);

            mContactPresenter.getBranchDetailsByStateCity(branchDetailsByStateCityInput);
        } else {
            showRetryDialog();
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
        // The listener is taken on context attach; the Activity overload above adds nothing of its
        // own.
        onAttachToContext(context);
    }

   /*
     * Called when the fragment attaches to the context
     */

    public void onAttachToContext(Context context) {
        // The context is assumed to be an Activity; any other context throws ClassCastException
        // here, outside the try.
        Activity activity = (Activity) context;
        try {
            // If the activity does not implement the listener, the exception is rethrown with a
            // message naming it; ActivityContact does implement it.
            mListener = (FragmentBranch.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_branch, container, false);
        ButterKnife.bind(this, mRootView);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // mContactPresenter is injected only after the view binds, so it is null before
        // onCreateView runs, and the host must be a BaseActivity.
        mContactPresenter.attachView(this);
        mContext = getActivity();
        // EventBus throws if a subscriber registers twice, and registration lasts until onDestroy,
        // so the guard covers a view recreated while the same fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both saved values must be non-empty to auto-load; a saved state with an empty city shows
        // the edit-location prompt instead.
        if (!mContactPresenter.getDefaultBranchState().isEmpty() &&
                !mContactPresenter.getDefaultBranchCity().isEmpty()) {
            defaultBranchCity = mContactPresenter.getDefaultBranchCity();
            defaultBranchState = mContactPresenter.getDefaultBranchState();
            latCity = defaultBranchCity;
            lonState = defaultBranchState;
            // Marks the retry as a state and city load, so a retry after a network failure repeats
            // this request.
            branchDetailFlag = 2;

            mBranchStateCity.setText(defaultBranchCity+","+defaultBranchState);
            // Called with (city, state), matching callBranchDetailsByStateCityApi's parameter
            // order.
            callBranchDetailsByStateCityApi(defaultBranchCity,defaultBranchState);
        } else {
            mBranchStateCity.setText(Utilities.getString(getActivity(), R.string.edit_the_location));
        }

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBranchRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter starts with the current list, which is empty on first creation; onEvent
        // later hands it new data through setmList.
        mBranchListAdapter = new BranchListAdapter(getActivity(), mBranchList);
        mBranchRecyclerView.setAdapter(mBranchListAdapter);

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is held across view recreation and released only here, matching the
        // isRegistered guard in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // The presenter is attached in onCreateView but detached only here, on detach.
        mContactPresenter.detachView();
    }

    @Subscribe
    public void onEvent(EventBranchDetails eventBranchDetails) {
        // The dialog is closed for every event, including failures and null output, before the
        // result is checked.
        DialogUtils.cancelProgressDialog();
        // Only a non-null output whose return code equals "1", ignoring case, updates the list;
        // otherwise the current list stays. getReturnCode must not be null.
        if (eventBranchDetails.getBranchDetailsOutputModel() != null &&
                eventBranchDetails.getBranchDetailsOutputModel().getReturnCode().equalsIgnoreCase("1")) {

            // After a location search, the first branch's state and city become the label and the
            // saved defaults, so the next visit loads by state and city. An empty list skips this
            // step but still replaces the list.
            if(searchType == Constants.LATLON && !eventBranchDetails.getBranchDetailsOutputModel().getBranchDetailList().isEmpty()) {
                String state = eventBranchDetails.getBranchDetailsOutputModel().getBranchDetailList().get(0).getState();
                String city = eventBranchDetails.getBranchDetailsOutputModel().getBranchDetailList().get(0).getCity();

                mBranchStateCity.setText(city+","+state);
                mContactPresenter.setDefaultBranchState(state);
                mContactPresenter.setDefaultBranchCity(city);
            }

            // The field now points at the event's list object itself.
            mBranchList = eventBranchDetails.getBranchDetailsOutputModel().getBranchDetailList();
            updateRecyclerView();
        }
    }

    public void showRetryDialog(){
        DialogUtils.dialogBoxWithButtons(getActivity(), "", getString(R.string.no_internet), getString(R.string.retry),
                getString(R.string.cancel), false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // latCity and lonState hold (lat, lon) for flag 1 and (city, state) for
                        // flag 2, matching each method's parameter order.
                        if(branchDetailFlag == 1){
                            callBranchDetailsByLocation(latCity,lonState);
                        }else if(branchDetailFlag == 2){
                            callBranchDetailsByStateCityApi(latCity,lonState);
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    public void updateRecyclerView() {
        // The adapter gets the new list first; notifyDataSetChanged then redraws every row.
        mBranchListAdapter.setmList(mBranchList);
        mBranchListAdapter.notifyDataSetChanged();
    }

    /**
     * Has no methods, but the host activity must implement it or onAttachToContext throws.
     */
    public interface OnFragmentInteractionListener {
    }

}
