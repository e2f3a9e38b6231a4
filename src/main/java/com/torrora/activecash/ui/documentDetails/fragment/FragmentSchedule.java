/*
 * Collects name, contact details, address, pincode, date and time for an appointment, checks them
 * and sends them through DocumentPresenter, then waits for the result on the EventBus.
 * onCreateView binds the views, registers for events, injects and attaches the presenter, and adds
 * the input watchers. The date and time pickers, and a dash-inserting watcher, fill the date and
 * time fields. requestSchedule validates, stores the converted date in mConvertedDate and sends
 * the request behind a progress dialog. onEvent closes that dialog, then either hands address,
 * mConvertedDate and time to the host through OnFragmentInteractionListener or shows the server's
 * message.
 */
package com.torrora.activecash.ui.documentDetails.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.events.EventSchedule;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.DocumentMvpView;
import com.torrora.activecash.ui.documentDetails.DocumentPresenter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.MyTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to provide to form to store user information.
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentSchedule#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSchedule extends Fragment implements DocumentMvpView {

    public static final String TAG = FragmentSchedule.class.getSimpleName();

    @BindView(R.id.tv_name)
    public EditText mName;
    @BindView(R.id.tv_mobile)
    public EditText mEditTextMobile;
    @BindView(R.id.tv_email)
    public EditText mEditTextEmail;
    @BindView(R.id.tv_addr1)
    public EditText mEditTextAddress1;
    @BindView(R.id.tv_addr2)
    public EditText mTEditTextAddress2;
    @BindView(R.id.tv_pin)
    public EditText mEditTextPin;
    @BindView(R.id.btn_date)
    public EditText mButtonDate;
    @BindView(R.id.btn_time)
    public EditText mButtonTime;

    @BindView(R.id.input_layout_name)
    public TextInputLayout mNameLayout;
    @BindView(R.id.input_layout_email)
    public TextInputLayout mEmailInputLayout;
    @BindView(R.id.input_layout_address1)
    public TextInputLayout mAddress1InputLayout;
    @BindView(R.id.input_layout_address2)
    public TextInputLayout mAddress2InputLayout;
    @BindView(R.id.input_layout_date)
    public TextInputLayout mDateInputLayout;
    @BindView(R.id.input_layout_time)
    public TextInputLayout mTimeInputLayout;
    @BindView(R.id.input_layout_mobile)
    public TextInputLayout mMobileInputLayout;
    @BindView(R.id.input_layout_pincode)
    public TextInputLayout mPincodeInputLayout;


    /**
     * Host activity, cast in onAttachToContext; used for the header text and to open the
     * confirmation screen.
     */
    private OnFragmentInteractionListener mListener;
    private String appointmentDate;
    private View view;
    @Inject
    public DocumentPresenter mDocumentPresenter;


    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Set in requestSchedule before the request is sent and read in onEvent, so the confirmation
     * gets the same date that was sent. Empty until the first request.
     */
    public String mConvertedDate = "";


    /**
     * Writes the picked date as dd-MM-yyyy with a two-digit day and month. DatePicker months start
     * at 0, hence the +1: day 5 with monthOfYear 2 gives "05-03-" followed by the year.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            String yearString = String.valueOf(year);
            String monthString = String.valueOf(monthOfYear + 1);
            if (monthString.length() == 1) {
                monthString = "0" + monthString;
            }
            String dayString = String.valueOf(dayOfMonth);
            if (dayString.length() == 1) {
                dayString = "0" + dayString;
            }

            // This setText also goes through the dash-inserting watcher, but the new length is 10,
            // neither 2 nor 5, so nothing is appended.
            mButtonDate.setText(dayString + "-" + monthString + "-" + yearString);
        }
    };

    /**
     * Method to add listener for textChanged
     */
    private void addTextChangeListeners() {
        // Each watcher is given the layout that wraps the field it listens to; mEditTextMobile and
        // mTEditTextAddress2 get no watcher here.
        mName.addTextChangedListener(new MyTextWatcher(mNameLayout));
        mEditTextEmail.addTextChangedListener(new MyTextWatcher(mEmailInputLayout));
        mEditTextAddress1.addTextChangedListener(new MyTextWatcher(mAddress1InputLayout));
        mEditTextPin.addTextChangedListener(new MyTextWatcher(mPincodeInputLayout));
        mButtonTime.addTextChangedListener(new MyTextWatcher(mTimeInputLayout));

        // Inserts dashes while a date is typed by hand: when the text grows to 2 or 5 characters,
        // a "-" is appended. prevL holds the length before each edit, so deleting back to 2 or 5
        // characters adds nothing. Typing "1" then "2" gives "12-". The setText re-enters the
        // watcher with prevL 2 and length 3, so it stops there.
        mButtonDate.addTextChangedListener(new TextWatcher() {
            int prevL = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevL = mButtonDate.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                int ln = mEditable.length();
                if (prevL < ln && (ln == 2 || ln == 5)) {
                    mButtonDate.setText(mEditable.toString() + "-");
                    // Puts the cursor after the new dash, so the next digit is typed after it.
                    mButtonDate.setSelection(mButtonDate.getText().toString().length());
                }
            }
        });

    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07" and 15 stays "15".
     */
    private String appendZero(int time) {
        return time < 10 ? time == 0 ? "00" : "0" + time : "" + time;
    }

    public FragmentSchedule() {
        // Required empty public constructor
    }

    /**
     * newInstance constructor for creating fragment.
     *
     * @return FragmentSchedule
     */
    public static FragmentSchedule newInstance() {
        return new FragmentSchedule();
    }

    /**
     * Display confirmation dialog if no internet is connected.
     * On click of positive button scheduling will again be called.
     */
    private void showRetryDialog() {

        // Retry calls requestSchedule again, which repeats validation and the network check, so
        // this dialog comes back while there is still no connection.
        DialogUtils.dialogBoxWithButtons(getActivity(), "", getString(R.string.no_internet),
                getString(R.string.retry), getString(R.string.cancel), false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestSchedule();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

    }




    /**
     * Method to validate various fields.
     *
     * @return true if all data is proper else false.
     */
    private Boolean validateFields() {

        Boolean areFieldsValid = true;

            // The checks short-circuit in this order, so later fields are not examined once one
            // fails. emptyCheck is not negated, so a true result from it counts as a failure. The
            // areFieldsValid passed to validateName is always true at this point.
            if (!Utilities.validateName(mNameLayout, "Name", areFieldsValid)
                    || !Utilities.validateEmail(mEmailInputLayout)
                    || !Utilities.validateMobile(mMobileInputLayout)
                    || Utilities.emptyCheck(mAddress1InputLayout)
                    || !Utilities.validatePincode(mPincodeInputLayout)
                    || !Utilities.appointmentDateValidation(mDateInputLayout, this.mButtonDate.getText().toString())) {
                areFieldsValid = false;
                Utilities.showKeyboard(getActivity());
            } else if (Utilities.emptyCheck(mTimeInputLayout)) {
                areFieldsValid = false;
            }
        return areFieldsValid;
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

    /**
     * Throws ClassCastException, naming the host, if the activity does not implement
     * OnFragmentInteractionListener, so a wrong host fails on attach rather than at the first
     * callback.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fires on every onCreate of this fragment.
        NotifyVisitorEventList.fireEvent(getActivity(), "schedule_form_visited");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_request_appointment_two, container, false);
        // Must run before addTextChangeListeners and the other uses of the bound fields below,
        // which are null until then.
        ButterKnife.bind(this, view);

        // onCreateView can run again while the registration made earlier is still active, because
        // unregistering happens only in onDetach. EventBus rejects a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Depends on the injection in the line above; without it, mDocumentPresenter is still null
        // here.
        mDocumentPresenter.attachView(this);
        addTextChangeListeners();
        mListener.inflateHeaderText(getString(R.string.app_name));

        return view;
    }

    @Override
    public void onDetach() {
        // Matches the register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    @Subscribe
    public void onEvent(EventSchedule scheduleResponse) {

        // Closes the progress dialog opened by requestSchedule, whatever the outcome.
        DialogUtils.cancelProgressDialog();
        // A return code of "1", compared ignoring case, counts as success; any other code shows
        // the server's return message as a toast.
        if (scheduleResponse.overview.getReturnCode().equalsIgnoreCase("1")) {
            mListener.openMScheduleConfirmation(
                    mEditTextAddress1.getText().toString() + " - " + mEditTextPin.getText().toString(),
                    mConvertedDate, mButtonTime.getText().toString());
        } else {
            Toast.makeText(getActivity(), scheduleResponse.overview.getReturnMessage(),
                    Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.date_icon)
    public void pickDate() {
        // This calendar supplies both the picker's starting fields and, through setMinDate, its
        // lower limit.
        Calendar cal = Calendar.getInstance();

        Utilities.hideKeyboard(getActivity());
        DatePickerDialog datePickerDialog;

        datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog,
                datePickerListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        datePickerDialog.updateDate(1, 1 + 1, 5);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setTitle("Select the date");
        // Uses the current moment, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.btn_time)
    public void pickTime() {

        // The picker opens at the current hour and minute, and the false argument below turns off
        // 24-hour view.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int min = mcurrentTime.get(Calendar.MINUTE);

        Utilities.hideKeyboard(getActivity());
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Converts 24-hour to 12-hour time. 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop
                // by 12 and are PM, and 1 to 11 are AM. So 14:05 is written "02:05:00 PM" and 0:30
                // becomes "12:30:00 AM".
                int hour = selectedHour;
                String am_pm = "PM";
                if (hour == 0) {
                    hour = hour + 12;
                    am_pm = "AM";
                } else if (hour != 12) {
                    if (hour > 12) {
                        hour = hour - 12;
                    } else {
                        am_pm = "AM";
                    }
                }
                mButtonTime.setText(new StringBuilder().append(appendZero(hour)).append(":")
                        .append(appendZero(selectedMinute)).append(":00 ").append(am_pm));
            }
        }, hour, min, false);

        mTimePicker.show();
    }


    @OnClick(R.id.btn_request)
    public void requestSchedule() {
        Utilities.hideKeyboard(getActivity());

        // Nothing is sent unless validateFields passes; on failure this method simply returns.
        if (validateFields()) {
            // Without a connection, only the retry dialog appears and no progress dialog is
            // opened.
            if (Utilities.isNetworkAvailable(getActivity())) {

                // Stays up until onEvent cancels it.
                DialogUtils.displayProgressDialog(getActivity(), "Booking Appointment");

                mDocumentPresenter.getUserDetail();
                // Kept in the field rather than a local so onEvent can pass the same converted
                // date to the confirmation screen.
                mConvertedDate = Utilities.convertDate(mButtonDate.getText().toString().trim());
                // Every value except the name is trimmed before it is sent.
                mDocumentPresenter.requestSchedule(mName.getText().toString(),
                        mEditTextEmail.getText().toString().trim(),
                        mEditTextMobile.getText().toString().trim(),
                        mEditTextAddress1.getText().toString().trim(),
                        mTEditTextAddress2.getText().toString().trim(),
                        mEditTextPin.getText().toString().trim(),
                        mConvertedDate,
                        mButtonTime.getText().toString().trim());
            } else {
                showRetryDialog();
            }
        }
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
        /**
         * API to notify scheduling is successful and move to next screen.
         *
         * @param address location of appointment.
         * @param date    Converted date of appointment
         * @param time    Timing of appointment.
         */
        void openMScheduleConfirmation(String address, String date, String time);

        /**
         * API To inflate header title in activity.
         *
         * @param header string to be inflated.
         */
        void inflateHeaderText(String header);
    }


}
