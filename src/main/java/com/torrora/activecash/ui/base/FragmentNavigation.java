/*
 * Drives a navigation drawer panel. It inflates the layout, binds its views, gets a DataManager
 * injected through the host BaseActivity, and forwards each menu click to the host, which must
 * implement OnFragmentInteractionListener. On resume it reloads the profile image and investor
 * name, and it shows the folio and transaction entries only to TG3 users whose PAN check passes.
 * While started it listens on the default EventBus for DrawerOpen, then shows or hides the prebook
 * and ARN rollback entries from stored DataManager values. mDataManager is usable only after
 * onCreateView, and mListener only between attach and detach.
 */
package com.torrora.activecash.ui.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsOutputModel;
import com.torrora.activecash.events.DrawerOpen;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.prebook.PrebookHelper;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class represents navigation fragment in which it handles all the operation.
 */
public class FragmentNavigation extends Fragment {
    /**
     * Callbacks the host activity implements. navCardClicked maps each drawer entry to exactly one
     * of them.
     */
    public interface OnFragmentInteractionListener {
        void homeClicked();

        void LowDurationClicked();

        void contactUsClicked();

        void faqClicked();

        void gotoDashBoard();

        void shareClicked();

        void logoutClicked();

        void myFolioClicked();

        void myTransactionClicked();

        void otmRegistrationClicked();

        void rollBackARN();

        void profileSettingsClicked();

        void prebookClicked();

        void fingoappClicked();

        void privacyClicked();
    }

    @BindView(R.id.tv_version)
    public TextView mTextViewVersion;
    @Inject
    public DataManager mDataManager;
    @BindView(R.id.profile_image)
    public ImageView mProfileImage;
    @BindView(R.id.user_name)
    public TextView mUserNameTextView;
    @BindView(R.id.tv_my_folio)
    public TextView mMyFolio;
    @BindView(R.id.tv_prebook)
    public TextView tvPrebook;
    @BindView(R.id.tv_rollback_arn)
    public TextView tvRollBackArn;
    @BindView(R.id.tv_my_transaction)
    public TextView mMyTransactionView;
    @BindView(R.id.tv_otm_registration)
    public TextView mOtmRegistration;
    /**
     * Values cached from DataManager. mUserName keeps its previous value when no folio is
     * selected, so the name shown can come from an earlier resume.
     */
    private String mImageUrl = "";
    private String mUserName = "";
    /**
     * Holds the last scaled bitmap made by setImageFromSdcard, or null if that decode failed.
     */
    private Bitmap tempBitmap;
    private OnFragmentInteractionListener mListener;
    private View mRootView;


    public FragmentNavigation() {
    }

    /**
     * Creates a new instance of this fragment with empty arguments.
     *
     * @return instance of FragmentNavigation
     */
    public static FragmentNavigation newInstance() {
        // Sets an empty argument Bundle, so getArguments is non-null but carries no values.
        FragmentNavigation fragment = new FragmentNavigation();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * This method sets image.
     * @param imageName
     */
    private void setImage(String imageName) {
        // A null bitmap, from a missing or undecodable file, leaves the current image in place
        // instead of clearing it.
        Bitmap bitmap = setImageFromSdcard(imageName);
        if (bitmap != null) {
            mProfileImage.setImageBitmap(bitmap);
        }
    }


    /**
     * This method sets image from sdcard.
     * @param imageName
     * @return
     */
    private Bitmap setImageFromSdcard(String imageName) {
        File imgFile = new File(imageName, "");
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        // decodeFile returns null when the path cannot be read or decoded, and that null flows
        // back to setImage.
        tempBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(),
                bmOptions);

        if (tempBitmap != null) {
            // Forces 400 by 400 pixels with filtering whatever the aspect ratio, so an 800x600
            // photo is stretched into a square.
            tempBitmap = Bitmap.createScaledBitmap(tempBitmap, 400, 400, true);
        }

        return tempBitmap;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the Context overload does the listener lookup, so the host is cast and checked once
        // per attach.
        onAttachToContext(context);
    }

    /**
     * Stores the hosting activity as the interaction listener.
     */
    public void onAttachToContext(Context context) {
        // Only the listener cast is wrapped, and the rethrown exception puts the host activity's
        // toString in its message.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_navigation, container, false);


        // Views are bound first, then injection runs. Injection here is what makes mDataManager
        // ready for onResume, which comes later. The host must be a BaseActivity or this cast
        // fails.
        ButterKnife.bind(this, mRootView);
        ((BaseActivity) getActivity()).activityComponent().inject(this);

        PackageInfo pinfo = null;
        try {
            pinfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "";
        // If the package lookup failed, the version label keeps the text from its layout.
        if (pinfo != null) {
            version = pinfo.versionName;

            mTextViewVersion.setText("Version " + version);
        }

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // navCardClicked depends on this listener, so clicks are handled only between attach and
        // detach.
        mListener = null;
    }

    @Subscribe
    public void onEvent(DrawerOpen drawerOpen) {
        // These two entries refresh only when a DrawerOpen event arrives while the fragment is
        // started, not on resume.
        handlePrebookAvailability();
        handleARNRollBackVisibility();
    }

    @Override
    public void onResume() {

        mImageUrl = mDataManager.getUserImage();
        if (mImageUrl != null && !mImageUrl.isEmpty()) {
            setImage(mImageUrl);
        }
        updateUserDetail();
        // Folio and transaction entries are visible only when showFolioOption is true, meaning a
        // TG3 user for whom checkPanOtpVerified returns true. Every other user has them set to
        // GONE.
        if (showFolioOption()) {
            mMyFolio.setVisibility(View.VISIBLE);
            mMyTransactionView.setVisibility(View.VISIBLE);
        } else {
            mMyFolio.setVisibility(View.GONE);
            mMyTransactionView.setVisibility(View.GONE);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Events posted while the fragment is stopped do not
        // reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_home, R.id.tv_fingoapp, R.id.tv_faq,
            R.id.tv_contact_us, R.id.tv_privacy, R.id.tv_share, R.id.tv_logout, R.id.tv_ld_fund, R.id.tv_my_folio, R.id.tv_my_transaction, R.id.tv_otm_registration, R.id.tv_profile_settings, R.id.tv_prebook, R.id.tv_rollback_arn})
    public void navCardClicked(View view) {
        // An id with no matching case does nothing. Each case must match an id in the @OnClick
        // list and a listener in the binding class.
        switch (view.getId()) {
            case R.id.tv_home:
                mListener.homeClicked();
                break;
            case R.id.tv_faq:
                mListener.faqClicked();
                break;
            case R.id.tv_contact_us:
                mListener.contactUsClicked();
                break;
            case R.id.tv_share:
                mListener.shareClicked();
                break;
            case R.id.tv_logout:
                mListener.logoutClicked();
                break;
            case R.id.tv_my_folio:
                mListener.myFolioClicked();
                break;
            case R.id.tv_profile_settings:
                mListener.profileSettingsClicked();
                break;
            case R.id.tv_prebook:
                mListener.prebookClicked();
                break;
            case R.id.tv_my_transaction:
                mListener.myTransactionClicked();
                break;
            case R.id.tv_otm_registration:
                mListener.otmRegistrationClicked();
                break;
            case R.id.tv_fingoapp:
                mListener.fingoappClicked();
                break;
            case R.id.tv_privacy:
                mListener.privacyClicked();
                break;
            case R.id.tv_ld_fund:
                mListener.LowDurationClicked();
                break;
            case R.id.tv_rollback_arn:
                mListener.rollBackARN();
                break;
        }
    }


    private void updateUserDetail() {
        mImageUrl = mDataManager.getUserImage();
        if (mImageUrl != null && !mImageUrl.isEmpty()) {
            setImage(mImageUrl);
        }
        Folio selectedFolio = mDataManager.getSelectedFolio();
        if (selectedFolio != null) {
            // If getInvestorName returns null or empty, the check below leaves the text view
            // unchanged.
            mUserName = selectedFolio.getInvestorName();
        }
        if (mUserName != null && !mUserName.isEmpty()) {
            // The name is shown unless the type equals TG3 (ignoring case) and checkPanOtpVerified
            // is false. For example, type "tg3" with the check false skips setText, and the old
            // text stays.
            if (!mDataManager.getUserType().equalsIgnoreCase("TG3") ||
                    mDataManager.checkPanOtpVerified()) {
                mUserNameTextView.setText(mUserName);
            }
        }
    }

    public boolean showFolioOption() {
        // True only in the TG3-and-verified case. For example, TG3 with the check true gives true,
        // while TG3 with the check false, or any other type, gives false.
        Boolean otpVerified = mDataManager.getUserType().equalsIgnoreCase("TG3") && mDataManager.checkPanOtpVerified();
        Logger.d("Final result ", String.valueOf(otpVerified));
        return otpVerified;
    }


    private void handlePrebookAvailability() {
        PrebookSchemeDetailsOutputModel prebookSchemeDetails = mDataManager.getPrebookSchemeDetails();

        // The entry is hidden when no scheme details are stored, and also when
        // PrebookHelper.isPrebookAllowed rejects them.
        if (prebookSchemeDetails != null && PrebookHelper.isPrebookAllowed(prebookSchemeDetails) ) {
            tvPrebook.setVisibility(View.VISIBLE);
        } else {
            tvPrebook.setVisibility(View.GONE);
        }
    }
    private void handleARNRollBackVisibility() {
        // Follows the stored install-from-link flag on each DrawerOpen event.
        tvRollBackArn.setVisibility( mDataManager.getIsInstalledFromLink()? View.VISIBLE : View.GONE);
    }
}
