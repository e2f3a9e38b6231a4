/*
 * Shows a pre-booking banner image in the base activity's frame, using the same layout as
 * NfoBannerActivity. Tapping the banner opens PrebookHomeActivity and closes this screen, and the
 * close icon behaves like Back. The screen is started with a fade-in. The finish and onBackPressed
 * overrides add a fade-out to each way out. The lateinit binding is assigned in onCreate before
 * the image load and the listeners use it.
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
import com.torrora.activecash.ui.prebook.home.PrebookHomeActivity
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide

class PrebookBannerActivity : BaseActivity() {

    private lateinit var binding: ActivityPrebookNfoBannerBinding

    companion object {
        @JvmStatic
        fun startActivity(from: Context) {
            val intent = Intent(from, PrebookBannerActivity::class.java)
            val options = ActivityOptions.makeCustomAnimation(from, android.R.anim.fade_in, 0).toBundle()
            from.startActivity(intent, options)
        }

        private const val TAG = "PrebookBannerActivity"
    }

    private fun loadBanner() {
        val requestOptions: DrawableRequestBuilder<Int> =
            Glide.with(this).load(R.drawable.nfo_banner_nfo).fitCenter().thumbnail(0.1f)
        requestOptions.into(binding.ivBanner)
    }

    private fun setClickListeners() {
        setOnCloseImgClickListener()
        setOnBannerClickListener()
    }

    private fun setOnBannerClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivBanner, View.OnClickListener {
            // The home screen starts before finish, so the new activity replaces this banner.
            PrebookHomeActivity.startActivity(this)
            finish()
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
        // Inflates with attachToRoot true, so the layout is added inside frameLayoutBase.
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_prebook_nfo_banner, frameLayoutBase, true)
        this.binding = binding as ActivityPrebookNfoBannerBinding
        loadBanner()
        setClickListeners()
    }
}
