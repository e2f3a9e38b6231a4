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
 * Fragment to provide to confirmation of appointment scheduled.
 * <p/>
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentScheduleConfirmation#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentScheduleConfirmation extends Fragment implements DocumentMvpView{

    /**
     * Shows the booked address, date and time, and offers a way to reschedule.
     */
    public static final String TAG = FragmentScheduleConfirmation.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private String address;
    private String date;
    private String time;

    @Inject
    public DocumentPresenter mDocumentPresenter;
    @BindView(R.id.current_address)
    public TextView currentAddressText;
    @BindView(R.id.time)
    public TextView timeText;
    @BindView(R.id.date)
    public TextView dateText;
    private View view;


    /**
     * newInstance constructor for creating fragment.
     *
     * @return A new instance of fragment FragmentScheduleConfirmation.
     */
    public static FragmentScheduleConfirmation newInstance() {
        return new FragmentScheduleConfirmation();
    }

    /**
     * Default Constructor.
     */
    public FragmentScheduleConfirmation() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match what the host puts in the arguments. Any absent key leaves its field
        // null.
        if (getArguments() != null) {

            if (getArguments().containsKey("Address")) {
                address = getArguments().getString("Address");
            }

            if (getArguments().containsKey("Date")) {
                date = getArguments().getString("Date");
            }

            if (getArguments().containsKey("Time")) {
                time = getArguments().getString("Time");
            }
        }

        NotifyVisitorEventList.fireEvent(getActivity(), "schedule_confirm_visited");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_request_appointment_three, container, false);
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Injection on the line above must come first, or mDocumentPresenter is still null here.
        mDocumentPresenter.attachView(this);
        // Needs the views that ButterKnife.bind set up, so it runs only after binding.
        setInfo();
        mListener.inflateHeaderText(getString(R.string.app_name));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is injected only in onCreateView, so it may be null here.
        if (mDocumentPresenter != null) {
            mDocumentPresenter.detachView();
        }
    }

    @OnClick(R.id.btn_request)
    public void requestSchedule() {
        // The host activity decides what rescheduling opens.
        mListener.openReschedule();
    }

    public void setInfo() {
        currentAddressText.setText(address);
        timeText.setText(": " + time);
        dateText.setText(": " + date);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        void openReschedule();

        /**
         * API To inflate header title in activity.
         *
         * @param header string to be inflated.
         */
        void inflateHeaderText(String header);

    }

}
