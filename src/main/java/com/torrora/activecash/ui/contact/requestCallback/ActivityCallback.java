/*
 * Collects a name, mobile number, date and time for a callback request, checks them, and passes a
 * CallbackRequest through the presenter to the data manager. onCreate binds the views, registers
 * with the default EventBus and pre-fills name and mobile from stored data. The date and time
 * pickers fill their fields. requestCallBackClicked validates the form, checks the network and
 * sends the request. The reply is handled in onEvent, which closes the progress dialog and either
 * finishes the screen or shows the server's message. The EventBus registration made in onCreate is
 * undone in onDestroy.
 */
package com.torrora.activecash.ui.contact.requestCallback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.callback.input.CallbackInput;
import com.torrora.activecash.data.model.callback.input.CallbackRequest;
import com.torrora.activecash.events.EventCallback;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.views.MyTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityCallback extends BaseActivity implements CallBackMvpView {

    @BindView(R.id.tv_name)
    public EditText nameEditText;

    @BindView(R.id.tv_mobile)
    public EditText mobileEditText;

    @BindView(R.id.tv_date)
    public EditText dateEditText;

    @BindView(R.id.tv_time)
    public EditText timeEditText;

    @BindView(R.id.input_layout_name)
    public TextInputLayout nameLayout;

    @BindView(R.id.input_layout_mobile)
    public TextInputLayout mobileLayout;

    @BindView(R.id.input_layout_date)
    public TextInputLayout dateLayout;

    @BindView(R.id.input_layout_time)
    public TextInputLayout timeLayout;

    @Inject
    public CallBackPresenter mCallbackPresenter;
    /**
     * Current hour and minute, captured by pickTime and passed to the TimePickerDialog as its
     * starting time.
     */
    private int mHour;
    private int mMinute;
    private int mMonth;
    private int mYear;
    private int mDay;
    /**
     * Date sent to the server, in MM/dd/yyyy form; it stays null until a date is picked, while the
     * date field shows the same day as dd-MM-yyyy.
     */
    private String appointmentDate;
    private final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    private final DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth, selectedDay) -> {

        // This Date constructor takes the year minus 1900 and a zero-based month, so picking 5
        // March 2025 arrives as (2025, 2, 5), becomes (125, 2, 5) and formats as "03/05/2025".
        Date date = new Date(selectedYear - 1900, selectedMonth, selectedDay);
        appointmentDate = sdf.format(date);
        // Adds one to the zero-based picker month for display, so the same pick shows
        // "05-03-2025".
        dateEditText.setText(appendZero(selectedDay)
                + "-" + appendZero(selectedMonth + 1)
                + "-" + appendZero(selectedYear));
    };

    /**
     * Pads values below 10 to two digits: 7 gives "07", while 12 stays "12".
     */
    private String appendZero(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Retry dismisses the dialog and calls requestCallBackClicked again, which re-validates and
     * re-checks the network, so a connection that is still down opens this dialog again; cancel
     * only dismisses it.
     */
    private void showRetryDialog() {

        DialogUtils.dialogBoxWithButtons(ActivityCallback.this, "",
                getString(R.string.no_internet), getString(R.string.retry),
                getString(R.string.cancel), false, (dialog, which) -> {

                    dialog.dismiss();
                    requestCallBackClicked();
                }, (dialog, which) -> {
                    dialog.dismiss();
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base activity's frameLayoutBase first, because
        // ButterKnife.bind below needs these views to exist.
        getLayoutInflater().inflate(R.layout.activity_callback, frameLayoutBase);
        // Injection must come before attachView and the getName/getMobile calls, since
        // mCallbackPresenter is empty until then.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // Registration lets onEvent receive EventCallback posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setActionBarWithBackButton();
        mCallbackPresenter.attachView(this);
        nameEditText.addTextChangedListener(new MyTextWatcher(nameLayout));
        mobileEditText.addTextChangedListener(new MyTextWatcher(mobileLayout));
        dateEditText.addTextChangedListener(new MyTextWatcher(dateLayout));
        timeEditText.addTextChangedListener(new MyTextWatcher(timeLayout));
        // Pre-fills only when a stored value is present and not empty, so blank stored data leaves
        // the field as it is.
        if (mCallbackPresenter.getName() != null && !mCallbackPresenter.getName().isEmpty()) {
            nameEditText.setText(mCallbackPresenter.getName());
        }
        if (mCallbackPresenter.getMobile() != null && !mCallbackPresenter.getMobile().isEmpty()) {
            mobileEditText.setText(mCallbackPresenter.getMobile());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventCallback event) {

        // The progress dialog opened in requestCallBackClicked is closed on every reply, whatever
        // the outcome.
        DialogUtils.cancelProgressDialog();

        // With no response nothing else happens and the user stays on the form; return code "1",
        // in any letter case, counts as success and closes the screen, and any other code shows
        // the server's return message.
        if (event.getOutput().getResponse() != null) {
            if (event.getOutput().getResponse().getReturnCode().equalsIgnoreCase("1")) {
                Toast.makeText(this, "Call Back CallbackRequest Sent Successfully!!", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, event.getOutput().getResponse().getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.tv_date)
    public void pickDate() {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        Utilities.hideKeyboard(this);
        // The dialog opens on today's date, read from the Calendar taken just above.
        DatePickerDialog mDateException = new DatePickerDialog(ActivityCallback.this, android.R.style.Theme_Holo_Light_Dialog,
                datePickerListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        mDateException.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDateException.updateDate(1, 2, 5);
        mDateException.setCancelable(true);
        mDateException.setTitle("Select the date");
        // A minimum of the current moment blocks past dates while keeping today selectable.
        mDateException.getDatePicker().setMinDate(c.getTimeInMillis());
        mDateException.show();
    }

    @OnClick(R.id.tv_time)
    public void pickTime() {

        Utilities.hideKeyboard(this);
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // onTimeSet turns the 24-hour pick into 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, 13
        // to 23 lose 12 and become PM, and 1 to 11 are AM, so 18:05 shows "06:05 PM"; the final
        // false argument sets the dialog to 12-hour mode.
        TimePickerDialog time = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {

                String am = "AM";
                String pm = "PM";
                String AM_PM;

                if (hour == 0) {
                    hour += 12;
                    AM_PM = am;
                } else if (hour == 12) {

                    AM_PM = pm;
                } else if (hour > 12) {
                    hour -= 12;
                    AM_PM = pm;
                } else {
                    AM_PM = am;
                }


                timeEditText.setText(appendZero(hour) + ":" + appendZero(minute) + " " + AM_PM);

            }

        }, mHour, mMinute, false);

        time.show();
    }

    /**
     * Also called from the retry button in showRetryDialog.
     */
    @OnClick(R.id.request_callback_button)
    public void requestCallBackClicked() {

        Utilities.hideKeyboard(this);
        if (validate()) {

            if (Utilities.isNetworkAvailable(this)) {

                DialogUtils.displayProgressDialog(this, "Sending Call Back Request");
                String mName = nameEditText.getText().toString();
                String mMobile = mobileEditText.getText().toString();
                String mDate = appointmentDate;
                // The space before AM/PM becomes a hyphen, so "06:05 PM" is sent as "06:05-PM".
                String mTime = timeEditText.getText().toString().replace(" ", "-");
                String mTimePeriod = "NOW";
                // getUserDetails must return a non-null model here, because its getters are called
                // on it directly.
                UserDetailModel userDetail = mCallbackPresenter.getUserDetails();

                CallbackRequest mRequest = new CallbackRequest(userDetail.getmUserId(),
                        userDetail.getmUserPassword(), mName, mMobile,
                        mDate, mTime, "",
                        userDetail.getmSource(), mTimePeriod);

                CallbackInput input = new CallbackInput(mRequest);
                UtilEncrypt.getChecksum(mMobile);
                // Nothing is returned here; the outcome comes back as an EventCallback in onEvent.
                mCallbackPresenter.requestCallback(input);

            } else { // No connection: offer a retry
                showRetryDialog();
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure: a failing name or mobile also
     * reopens the keyboard, the date is only checked for being non-empty, and the time check's
     * result is returned as is.
     */
    public Boolean validate() {

        if (!Utilities.validateName(nameLayout, Utilities.getString(this, R.string.name_label), true)) {
            Utilities.showKeyboard(this);
            return false;
        }

        if (!Utilities.validateMobile(mobileLayout)) {
            Utilities.showKeyboard(this);
            return false;
        }

        if (Utilities.emptyCheck(dateLayout)) {
            return false;
        }

        return Utilities.validateTime(timeLayout);
    }

}
