/*
 * Hosts one of the two MPIN fragments in frameLayoutBase, chosen on first creation from the
 * "Open_Which_Mpin" extra, with the action bar and navigation drawer turned off. Back presses go
 * to the shown fragment through MpinMvpView before the default handling runs.
 */
package com.torrora.activecash.ui.mPin;

import android.os.Bundle;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.mPin.fragment.FragmentCheckMpin;
import com.torrora.activecash.ui.mPin.fragment.FragmentCreateMpin;

import javax.inject.Inject;

/**
 * "Open_Which_Mpin" = "Check_Mpin" unlocks with the MPIN (result 1, or 2 for forgotten MPIN);
 * anything else ("Create_Mpin") sets a new MPIN (result 1).
 */
public class ActivityMpin extends BaseActivity {

    @Inject
    public MpinPresenter mPinPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setDisplayActionBar(false);
        setNavigationDrawer(false);
        // After a recreation the fragment manager restores the fragment that was shown, so
        // replacing it again would reset that screen.
        if (savedInstanceState == null) {
            // A missing extra gives false here, so the create screen opens.
            boolean check = "Check_Mpin".equals(getIntent().getStringExtra("Open_Which_Mpin"));
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutBase,
                    check ? FragmentCheckMpin.newInstance() : FragmentCreateMpin.newInstance()).commit();
        }
    }

    /**
     * The cast below needs the fragment in frameLayoutBase to implement MpinMvpView; it hears the
     * back press before the default handling runs.
     */
    @Override
    public void onBackPressed() {
        ((MpinMvpView) getSupportFragmentManager().findFragmentById(R.id.frameLayoutBase)).onBackPressed();
        super.onBackPressed();
    }
}
