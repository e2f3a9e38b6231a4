/*
 * Lets the user enter an ARN (kept prefixed with "ARN-"), validate it, pick an EUIN and then save
 * or share those details. The single share button works as a small state machine driven by its
 * label: in the Validate ARN state it sends a ValidateArnRequest through DataManager, and a
 * successful EventARN handled in onEvent fills the EUIN spinner and restores the label passed to
 * newInstance, which then selects the Save or Share branch. Any edit to the ARN drops the screen
 * back to the validate state. Saved values go to DataManager and, on Save, also to a fragment
 * result keyed by TAG; the host activity must implement OnFragmentInteractionListener to receive
 * the back, save and share callbacks.
 */
package com.torrora.activecash.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.ValidateArnRequest;
import com.torrora.activecash.data.model.ValidateArnResponse;
import com.torrora.activecash.events.EventARN;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;

public class FragmentShare extends Fragment {
    /**
     * Bundle key for the label that becomes mButtonText and so decides whether the validated
     * button saves or shares.
     */
    private static final String ARG_PARAM1 = "param1";

    public static final String TAG = FragmentShare.class.getSimpleName();


    /**
     * Keys of the fragment result bundle that setFragmentResult posts under TAG.
     */
    @Nullable
    public static final String ARN = "ARN";
    public static final String EUIN = "EUIN";

    private static final String IS_ARN_CHANGE_ALLOWED = "IS_ARN_CHANGE_ALLOWED";

    /**
     * Serves both as the button label while the ARN is unvalidated and as the switch case that
     * sends the validation request, so the two stay identical.
     */
    private final String VALIDATE_ARN = "Validate ARN";
    /**
     * Advisor or broker name, taken from DataManager or from the last successful validation, and
     * passed to the share callbacks and to saveDetails.
     */
    public String name = "";
    /**
     * Label restored once an ARN is valid; the click switch compares it exactly with "Save" and
     * "Share".
     */
    public String mButtonText = "share";
    private String mParam1;
    private String mParam2;

    /**
     * Found by id in onCreateView rather than bound by ButterKnife, so it is null until then.
     */
    public Button mShareButton;

    /**
     * Backs the EUIN spinner's adapter; onEvent replaces its contents with the validated EUINs.
     */
    public List<String> stringList = new ArrayList<>();

    private boolean isArnChangeAllowed = true;

    /**
     * Set from the host in onAttach and cleared in onDetach, which is why every callback is
     * null-checked.
     */
    private OnFragmentInteractionListener mListener;

    @BindView(R.id.arn_input_layout)
    public TextInputLayout mArnInputLayout;
    @BindView(R.id.euin_input_layout)
    public RelativeLayout mEuinInputLayout;

    @BindView(R.id.arn_input)
    public EditText mEditTextARN;

    @BindView(R.id.euin_input)
    public Spinner mEditTextEUIN;

    @BindView(R.id.radio_option_direct)
    public RadioButton mRadioDirect;

    @BindView(R.id.radio_option_regular)
    public RadioButton mRadioAdvisor;

    @BindView(R.id.radio_option)
    public RadioGroup mRadioGroup;

    @BindView(R.id.back)
    public ImageButton mBack;

    @Inject
    public DataManager mDatamanager;

    public FragmentShare() {
        // Required empty public constructor
    }

    /**
     * Gives an empty string when the spinner is hidden, so the result bundle always carries an
     * EUIN value.
     */
    private String getEuin() {
        return mEditTextEUIN.getVisibility() == View.VISIBLE ? mEditTextEUIN.getSelectedItem().toString() : "";
    }


    @OnClick(R.id.back)
    public void backClicked() {
        if (mListener != null) {
            mListener.onBackClicked();
        }
    }

    /**
     * Must run after ButterKnife binding and injection, since it reads bound views and
     * mDatamanager. With a stored ARN the button starts at mButtonText; without one it starts at
     * Validate ARN.
     */
    private void initSetUp() {
        mEditTextARN.setEnabled(isArnChangeAllowed);
        // These setText calls happen before the watcher is added below, so filling in a stored ARN
        // does not push the button back to Validate ARN.
        mEditTextARN.setText("ARN-");
        if (mDatamanager.isMyARNAvailable()) {
            name = mDatamanager.getAdvisorName();
            mEditTextARN.setText(mDatamanager.getMyArn());
            // A null or empty stored EUIN hides the row; otherwise the spinner offers just that
            // one EUIN.
            if (mDatamanager.getMyEUIN() == null || mDatamanager.getMyEUIN().isEmpty()) {
                mEditTextEUIN.setVisibility(View.GONE);
                mEuinInputLayout.setVisibility(View.GONE);
            } else {
                stringList.add(mDatamanager.getMyEUIN());
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stringList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mEditTextEUIN.setAdapter(adapter);
                mEuinInputLayout.setVisibility(View.VISIBLE);
            }
            mShareButton.setText(mButtonText);
        } else {
            mShareButton.setText(VALIDATE_ARN);
        }
        // Any edit discards the earlier validation: the status icon is cleared, the EUIN row
        // hidden and the button sent back to the validate state.
        mEditTextARN.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mEditTextARN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mEuinInputLayout.setVisibility(View.GONE);
                mShareButton.setText(VALIDATE_ARN);
                // Keep the "ARN-" prefix in the field
                if (!s.toString().startsWith("ARN-")) {
                    // Replacing the text fires this watcher again, but the new text starts with
                    // "ARN-", so the second pass stops; the cursor is moved to the end so typing
                    // continues after the prefix. For example, deleting the hyphen leaves "ARN",
                    // which is reset to "ARN-".
                    mEditTextARN.setText("ARN-");
                    mEditTextARN.setSelection(mEditTextARN.getText().length());
                }

            }
        });
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard only when some view has focus.
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Dispatches on the current label, so the button's text is its state.
                switch (mShareButton.getText().toString()) {
                    case "Save":
                        // Persists first, then posts the fragment result, then tells the host.
                        saveDetails();
                        setFragmentResult();
                        if (mListener != null) {
                            mListener.onSavedClicked();
                        }
                        break;
                    case "Share":
                        Logger.d("AAA", "Share");
                        // Uses the two-argument callback when the EUIN row is hidden or no
                        // non-empty EUIN is selected, otherwise passes the selected EUIN as well.
                        if ((mEuinInputLayout.getVisibility() != View.VISIBLE) || mEditTextEUIN.getSelectedItem() == null || mEditTextEUIN.getSelectedItem().toString().isEmpty()) {
                            if (mListener != null)
                                mListener.onAdvisorShareClicked(mEditTextARN.getText().toString(), name);
                        } else if (mListener != null)
                            mListener.onAdvisorShareClicked(mEditTextARN.getText().toString(), mEditTextEUIN.getSelectedItem().toString(), name);
                        saveDetails();
                        break;

                    case VALIDATE_ARN:
                        // Treats an empty field or the bare prefix (ignoring surrounding spaces
                        // and case) as missing and sends no request.
                        if (mEditTextARN.getText().toString().isEmpty() || mEditTextARN.getText().toString().trim().equalsIgnoreCase("ARN-")) {
                            Toast.makeText(getActivity(), "Please enter ARN", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Logger.d("AAA", "Validate ARN");
                        // The request carries the stored user details' id and password together
                        // with the ARN as typed, prefix included.
                        ValidateArnRequest request = new ValidateArnRequest(new ValidateArnRequest().new CAMSBrokerInfoRequest(mDatamanager.getUserDetails().getmUserId(), mDatamanager.getUserDetails().getmUserPassword(), mEditTextARN.getText().toString()));

                        UtilEncrypt.getChecksum(mEditTextARN.getText().toString());


                        // Only sends the request; the button leaves the validate state when
                        // onEvent handles a successful EventARN.
                        mDatamanager.validateARN(request);
                        break;
                }

            }
        });

    }

    /**
     * Packs the button label and the editable flag into the arguments that onCreate reads back.
     */
    public static FragmentShare newInstance(String param1, boolean isArnChangeAllowed) {
        FragmentShare fragment = new FragmentShare();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(IS_ARN_CHANGE_ALLOWED, isArnChangeAllowed);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts ARN and EUIN on the activity's fragment manager under TAG, for any result listener
     * registered with that key.
     */
    private void setFragmentResult() {
        Bundle bundle = new Bundle();
        bundle.putString(ARN, mEditTextARN.getText().toString());
        bundle.putString(EUIN, getEuin());
        requireActivity().getSupportFragmentManager().setFragmentResult(TAG, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the listener fails immediately here.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(String arn, String euin) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: label "share" and an editable ARN field.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            isArnChangeAllowed = getArguments().getBoolean(IS_ARN_CHANGE_ALLOWED);
            mButtonText = mParam1;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_share, container, false);
        // onCreateView can run more than once for one fragment instance, so registration is
        // guarded; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Binding and injection must come before initSetUp, which reads the bound views and
        // mDatamanager.
        ButterKnife.bind(this, v);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mShareButton = v.findViewById(R.id.share_button);
        initSetUp();
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Subscribe
    public void onEvent(EventARN arn) {
        if (!arn.isError) {
            // Return code "1", compared case-insensitively, counts as a valid ARN; any other code
            // shows a toast and leaves the button in the validate state.
            if (arn.getModel().getReturnCode().equalsIgnoreCase("1")) {
                name = arn.getModel().getBrokerName();

                // A non-empty broker list replaces the spinner entries with one EUIN per entry, in
                // list order; a missing or empty list hides the EUIN row.
                if (arn.getModel().getCamsBrokerInfo() != null && arn.getModel().getCamsBrokerInfo().size() > 0) {
                    stringList.clear();
                    for (ValidateArnResponse.CamsBrokerInfo item : arn.getModel().getCamsBrokerInfo()) {
                        stringList.add(item.getEUIN());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stringList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mEditTextEUIN.setAdapter(adapter);
                    mEditTextEUIN.setVisibility(View.VISIBLE);
                    mEuinInputLayout.setVisibility(View.VISIBLE);

                } else {
                    mEditTextEUIN.setVisibility(View.GONE);
                    mEuinInputLayout.setVisibility(View.GONE);
                }
                // Restores the label so the next click saves or shares.
                mShareButton.setText(mButtonText);
            } else {
                Toast.makeText(getActivity(), "Incorrect ARN no", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the event reports an error, its message is shown as a toast.
            Toast.makeText(getActivity(), arn.mError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the ARN and name every time but the EUIN only while the spinner is visible, so a
     * hidden spinner leaves the stored EUIN unchanged.
     */
    public void saveDetails() {
        mDatamanager.setMyArn(mEditTextARN.getText().toString());
        if (mEditTextEUIN.getVisibility() == View.VISIBLE)
            mDatamanager.setMyEuin(mEditTextEUIN.getSelectedItem().toString());
        mDatamanager.setAdvisorName(name);
    }

    /**
     * The share callback has an overload without an EUIN, used when none is shown or selected.
     */
    public interface OnFragmentInteractionListener {

        void onAdvisorShareClicked(String arn, String euin, String adviserName);

        void onAdvisorShareClicked(String arn, String adviserName);

        void onBackClicked();

        void onSavedClicked();
    }
}
