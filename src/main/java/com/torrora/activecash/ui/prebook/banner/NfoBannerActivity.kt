/*
 * Shows a full-screen banner image inside the base activity's frame and handles two taps: the
 * banner launches the investor app or its store link and then closes, while the close icon acts
 * like Back. The companion starter opens the screen with a fade-in. The finish and onBackPressed
 * overrides add a fade-out, so both ways out fade. onCreate must assign the lateinit binding
 * before loadBanner and setClickListeners, because both of them read it.
 */
package com.torrora.activecash.ui.prebook.banner

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivityPrebookNfoBannerBinding
import com.torrora.activecash.ui.base.BaseActivity
import com.torrora.activecash.utilities.FingoInvestorAppLauncher
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide

class NfoBannerActivity : BaseActivity() {

    private lateinit var binding: ActivityPrebookNfoBannerBinding

    companion object {
        @JvmStatic
        fun startActivity(from: Context) {
            val intent = Intent(from, NfoBannerActivity::class.java)
            // The enter animation fades in, and 0 gives the calling screen no exit animation.
            val options = ActivityOptions.makeCustomAnimation(from, android.R.anim.fade_in, 0).toBundle()
            from.startActivity(intent, options)
        }

        private const val TAG = "NfoBannerActivity"
    }

    private fun loadBanner() {
        // Glide first shows a thumbnail at a tenth of the size while the full drawable loads, then
        // scales the image to fit the view.
        val requestOptions: DrawableRequestBuilder<Int> =
            Glide.with(this).load(R.drawable.bg_prebook_banner).fitCenter().thumbnail(0.1f)
        requestOptions.into(binding.ivBanner)
    }

    /**
     * Finishes right after launching, so this banner is gone when the user comes back.
     */
    private fun onBannerClick() {
        FingoInvestorAppLauncher.launchAppOrPlayStoreLink(this)
        finish()
    }

    private fun setClickListeners() {
        setOnCloseImgClickListener()
        setOnBannerClickListener()
    }

    private fun setOnBannerClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivBanner, View.OnClickListener {
            onBannerClick()
        })
    }

    private fun setOnCloseImgClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivClose, View.OnClickListener {
            onBackPressed()
        })
    }

    private fun showExitAnimation() {
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun finish() {
        super.finish()
        showExitAnimation()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        showExitAnimation()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the layout to frameLayoutBase from the base class instead of replacing the
        // whole content view.
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_prebook_nfo_banner, frameLayoutBase, true)
        this.binding = binding as ActivityPrebookNfoBannerBinding

        loadBanner()
        setClickListeners()
    }
}
