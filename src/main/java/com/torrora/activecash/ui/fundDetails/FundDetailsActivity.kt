/*
 * Shows a fund's details screen through data binding, with a presenter that the activity component
 * injects and that is attached to this view from onCreate until onDestroy. The setUp methods wire
 * click listeners: a back button, a popup whose chosen title fills the action-type text, a second
 * popup, a toggle for the details section, and a folio row that re-registers the action-type
 * listener.
 */
package com.torrora.activecash.ui.fundDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivityFundDetailsBinding
import com.torrora.activecash.ui.base.BaseActivity
import javax.inject.Inject

@Suppress("DEPRECATION")
class FundDetailsActivity : BaseActivity(), FundDetailsMvpView {


    private lateinit var binding: ActivityFundDetailsBinding

    @Inject
    lateinit var mPresenter: FundDetailsPresenter

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This calls BaseActivity's two-argument onCreate, which is why MissingSuperCall is
        // suppressed. The effect of the true flag is defined in BaseActivity.
        super.onCreate(savedInstanceState, true)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_fund_details, null, false)
        setContentView(binding.root)
        // Injection has to come before attachView, because mPresenter is lateinit and would throw
        // if it were read first.
        activityComponent().inject(this)
        mPresenter.attachView(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the attachView call in onCreate.
        mPresenter.detachView()
    }

    override fun setUpActionBar() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setUpActionTypes() {
        binding.ibDown.setOnClickListener {
            val popup = PopupMenu(this, binding.ibDown)
            popup.menuInflater.inflate(R.menu.fund_actions_menu, popup.menu)
            // Picking an item copies its title into tvFundActionType, and returning true marks the
            // click as handled.
            popup.setOnMenuItemClickListener { item ->
                binding.tvFundActionType.text = item.title
                return@setOnMenuItemClickListener true
            }

            popup.show()
        }
    }

    override fun setUpChangeFolio() {
        binding.clChangeFolio.setOnClickListener {

            // setUpActionTypes replaces this empty listener straight away, so ibDown ends up
            // opening the action popup again.
            binding.ibDown.setOnClickListener {

            }
            setUpActionTypes()
        }
    }

    override fun setUpMoreMenu() {
        binding.ibMenu.setOnClickListener {
            val popup = PopupMenu(this, binding.ibMenu)
            popup.menuInflater.inflate(R.menu.fund_actions_menu2, popup.menu)
            popup.setOnMenuItemClickListener {

                return@setOnMenuItemClickListener true
            }

            popup.show()
        }
    }

    override fun setUpViewDetails() {
        binding.clViewDetails.setOnClickListener {
            // This toggles between VISIBLE and GONE; any other state, such as INVISIBLE, becomes
            // VISIBLE.
            binding.clDetails.visibility = if (binding.clDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
