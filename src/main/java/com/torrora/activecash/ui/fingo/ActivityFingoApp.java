/*
 * Shows a screen with a single button that hands this activity to
 * FingoInvestorAppLauncher.launchAppOrPlayStoreLink when tapped. onCreate inflates the layout into
 * the base activity's frame, binds and injects, turns off the navigation drawer, shows a back
 * button and sets the toolbar title, and only then wires the click.
 */
package com.torrora.activecash.ui.fingo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.FingoInvestorAppLauncher;

public class ActivityFingoApp extends BaseActivity {

    public Button fingo_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_fingo_app, frameLayoutBase);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        setToolbarText("ABSLMF Investor App");
        // Looked up directly after the layout has been inflated into frameLayoutBase; before that
        // inflation findViewById would return null.
        fingo_button = (Button) findViewById(R.id.fingo_button);
        InstrumentationCallbacks.setOnClickListenerCalled(fingo_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openfingoFromHome();
            }
        });
    }

    /**
     * The activity itself is passed as the context for the launcher.
     */
    public void openfingoFromHome() {
        FingoInvestorAppLauncher.launchAppOrPlayStoreLink(ActivityFingoApp.this);
    }
}
