package com.torrora.activecash.ui.documentDetails.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.DocumentMvpView;
import com.torrora.activecash.ui.documentDetails.DocumentPresenter;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentScheduleInitiate.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentScheduleInitiate#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentScheduleInitiate extends Fragment implements DocumentMvpView {

    public static final String TAG = FragmentScheduleInitiate.class.getSimpleName();

    @BindView(R.id.document_1)
    public TextView mDocument1View;
    @BindView(R.id.document_2)
    public TextView mDocument2View;
    @BindView(R.id.document_3)
    public TextView mDocument3View;
    @BindView(R.id.document_4)
    public TextView mDocument4View;
    @BindView(R.id.document_5)
    public TextView mDocument5View;
    @BindView(R.id.document_6)
    public TextView mDocument6View;

    @Inject
    public DocumentPresenter mDocumentPresenter;

    private OnFragmentInteractionListener mListener;

    private View view;

    public FragmentScheduleInitiate() {
        // Required empty public constructor
    }

    public static FragmentScheduleInitiate newInstance() {
        FragmentScheduleInitiate fragment = new FragmentScheduleInitiate();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Activity overload above only calls super. This overload is the one that sets
        // mListener.
        onAttachToContext(context);
    }

    /*
     * Stores the host activity as the interaction listener.
     */
    public void onAttachToContext(Context context) {
        // Throws a plain ClassCastException if context is not an Activity. Only the listener cast
        // below is rewrapped with the host's name.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    // Toggles the visibility of the document list
    @OnClick(R.id.expand)
    public void onClick() {
        // All six rows take the state opposite to mDocument1View's, so they stay in step. VISIBLE
        // turns all six GONE, and GONE or INVISIBLE turns all six VISIBLE.
        int visibilityFlag = mDocument1View.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mDocument1View.setVisibility(visibilityFlag);
        mDocument2View.setVisibility(visibilityFlag);
        mDocument3View.setVisibility(visibilityFlag);
        mDocument4View.setVisibility(visibilityFlag);
        mDocument5View.setVisibility(visibilityFlag);
        mDocument6View.setVisibility(visibilityFlag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Sent from onCreate, so it fires again each time the fragment is created anew, not only
        // on first display.
        NotifyVisitorEventList.fireEvent(activity, "schedule_landing_visited");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_request_appointment_one, container, false);
        // The six document fields stay null until this call, so onClick must not run before it.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).activityComponent().inject(this);

        mDocumentPresenter.attachView(this);
        // Relies on mListener having been set in onAttachToContext before the view is created.
        mListener.inflateHeaderText(getString(R.string.app_name));
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void openSchedule();
        void inflateHeaderText(String message);
    }

    @OnClick(R.id.btn_request)
    public void requestSchedule() {
        mListener.openSchedule();
    }

}
