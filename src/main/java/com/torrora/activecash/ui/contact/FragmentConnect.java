/*
 * Contact screen fragment that offers a phone call, an email, a callback request screen and a
 * query screen. onCreateView inflates the layout and binds views and click handlers with
 * ButterKnife. It then gets the presenter injected through the host BaseActivity's component and
 * shows the presenter's call-centre timing or a fallback string. The call and email handlers share
 * the number field, which callNo reads to pick the intent. The phone path first goes through the
 * CALL_PHONE runtime permission and resumes in onRequestPermissionsResult.
 */
package com.torrora.activecash.ui.contact;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.contact.query.ActivityPostQuery;
import com.torrora.activecash.ui.contact.requestCallback.ActivityCallback;
import com.torrora.activecash.utilities.Logger;

import javax.inject.Inject;

public class FragmentConnect extends Fragment implements ContactMvpView {
    public static final String TAG=FragmentConnect.class.getSimpleName();

    /**
     * Set from the host activity in onAttachToContext and cleared in onDetach; the interface
     * declares no methods.
     */
    private OnFragmentInteractionListener mListener;

    @Inject
    public ContactPresenter mContactPresenter;
    private View mRootView;
    @BindView(R.id.call_center_timing)
    public TextView callCenterTiming;

    /**
     * Host activity captured in onCreateView and used for the permission check and toasts, so
     * handlePermission relies on onCreateView having run first.
     */
    private Context mContext;

    public FragmentConnect() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        return new FragmentConnect();
    }

    @OnClick(R.id.tv_call)
    public void call(){
        number = 1;
        handlePermission();
    }

    /**
     * If CALL_PHONE is already granted the call starts at once. Otherwise both branches request it
     * with request code 2, and onRequestPermissionsResult calls callNo when the user grants it.
     */
    private void handlePermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CALL_PHONE)) {
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            callNo();
        }
    }

    /**
     * Which action callNo performs: 1 for phone, 2 for email; the starting value 0 matches neither
     * case.
     */
    private int number = 0;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // An empty grantResults array, as when the request is interrupted, is handled the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    callNo();
                } else {

                    // permission denied, user won't be able to make call
                    Logger.d(TAG, "Permission Denied");
                    Toast.makeText(mContext, "App does not have permission to make this call", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @OnClick(R.id.tv_call_2)
    public void call2(){
        // The email option needs no CALL_PHONE permission, so callNo() runs directly.
        number = 2;
        callNo();

    }

    /**
     * Builds the intent from number. Case 1 dials directly with ACTION_CALL, which is why
     * CALL_PHONE is needed. Case 2 opens a mail app through ACTION_SENDTO with a mailto URI. If no
     * installed app can handle the intent, startActivity throws ActivityNotFoundException and a
     * toast reports it instead of crashing.
     */
    public void callNo() {
        Intent intent = null;
        switch (number) {
            case 1:
                intent = new Intent(android.content.Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:18000000000"));
                break;
            case 2:
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:helpdesk@company.example"));
                break;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.supported_app_not_found_for_this_action, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_callback)
    public void getCallBack(){
        // Opens the callback request screen; no state from this fragment is passed along.
        Intent intent=new Intent(getActivity(), ActivityCallback.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_query)
     public void getQuery(){
        Intent intent=new Intent(getActivity(), ActivityPostQuery.class);
        startActivity(intent);
     }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Deprecated in API 23
     * */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Called when the fragment attaches to a context
     * @param context Context passed from onAttach(Context context); it must be
     *                an activity implementing OnFragmentInteractionListener
     */
    public void onAttachToContext(Context context) {

        // The cast sits outside the try, so a context that is not an Activity throws
        // ClassCastException here.
        Activity activity = (Activity) context;

        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+" must implement OnFragmentInteractionListener");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_connect, container, false);
        ButterKnife.bind(this, mRootView);

        // Injection runs after binding but before attachView, and it works only when the host is a
        // BaseActivity.
        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        mBaseActivity.activityComponent().inject(this);

        mContactPresenter.attachView(this);

        mContext = getActivity();

        // Initializing call center timings
        if (mContactPresenter.getCallCenterTiming() != null && !mContactPresenter.getCallCenterTiming().isEmpty()) {
            callCenterTiming.setText(mContactPresenter.getCallCenterTiming());
        } else {
            callCenterTiming.setText(getString(R.string.dummy_call_center_timing));
        }

        return mRootView;
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mContactPresenter.detachView();
    }
}
