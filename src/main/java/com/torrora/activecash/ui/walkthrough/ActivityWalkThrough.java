/*
 * Shows the intro pager, then hands off to the document screen. onCreate injects the presenter,
 * inflates the layout into the base activity's frame, binds views, and records the visit both as
 * an event and through the presenter. It then wires the pager to AdapterWalkThrough and the dot
 * indicator. The page listener toggles the skip and start buttons and, on reaching the extra last
 * page, moves straight on to ActivityDocument. Both buttons lead there as well and finish this
 * activity. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.torrora.activecash.ui.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.CircularPageIndicator.CirclePageIndicator;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import javax.inject.Inject;

public class ActivityWalkThrough extends BaseActivity implements WalkThroughMvpView {

    @Inject
    public WalkThroughPresenter mWalkThroughPresenter;
    @BindView(R.id.skip_button)
    public Button skipButton;
    @BindView(R.id.start_button)
    public Button startButton;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.circlepageIndicator)
    public CirclePageIndicator mIndicator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything touches mWalkThroughPresenter.
        activityComponent().inject(this);

        getLayoutInflater().inflate(R.layout.activity_walkthrough, frameLayoutBase);

        // Binding must follow the inflate into frameLayoutBase, since the bound ids live in that
        // layout.
        ButterKnife.bind(this);

        NotifyVisitorEventList.fireEvent(this, "walkthrough_visited");
        setNavigationDrawer(false);
        mWalkThroughPresenter.attachView(this);

        mWalkThroughPresenter.setWalkthroughVisited(true);

        AdapterWalkThrough adapter = new AdapterWalkThrough(this);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // The indicator gets the image count, one less than the pager count, so the extra last
        // page has no dot. Example: two images give a pager count of 3 and an indicator count of
        // 2.
        mIndicator.setCount(adapter.getScreensCount());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with count 3: selecting page 2 navigates away, page 1 hides skip and
                // shows start, and page 0 shows skip and hides start.
                if (position == mViewPager.getAdapter().getCount() - 1) {
                    skipButton.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.GONE);
                    navigate();
                }
                else if (position == mViewPager.getAdapter().getCount() - 2) {
                    skipButton.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.VISIBLE);
                }
                else {
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText(Html.fromHtml(getResources().getString(R.string.walk_skip)));
                    startButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * OnClick of skip button
     */
    @OnClick(R.id.skip_button)
    public void navigate() {
        startActivity(new Intent(ActivityWalkThrough.this, ActivityDocument.class));
        finish();
    }

    @OnClick(R.id.start_button)
    public void navigateTo() {
        startActivity(new Intent(ActivityWalkThrough.this, ActivityDocument.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWalkThroughPresenter.detachView();
    }

    @Override
    public void showError() {
        //DO NOTHING
    }


}
