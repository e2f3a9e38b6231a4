/*
 * Prebook home screen, acting as a passive view for PrebookHomePresenter. onCreate inflates the
 * layout into the base frame, injects the presenter, attaches itself and hands control over.
 * Scheme picks, switch-mode changes, expand and proceed taps, and folio changes are all forwarded
 * to the presenter. The presenter then drives the screen through the show, hide, set and clear
 * methods. Folio changes arrive from the shared FolioSelectedModel once the presenter asks this
 * activity to register as its listener. Navigation goes either to the folio summary list with a
 * shared-element transition or to the register screen with a PrebookData.
 */
package com.torrora.activecash.ui.prebook.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivityPrebookHomeBinding
import com.torrora.activecash.ui.base.BaseActivity
import com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio
import com.torrora.activecash.ui.prebook.register.PrebookData
import com.torrora.activecash.ui.prebook.register.PrebookRegisterActivity
import com.torrora.activecash.ui.summery.FolioSelectedModel
import javax.inject.Inject

class PrebookHomeActivity : BaseActivity(), PrebookHomeView, FolioSelectedModel.OnFolioSelected {

  /**
   * Unset until activityComponent().inject(this) runs in onCreate, so nothing may touch it before
   * that.
   */
  @Inject lateinit var mPresenter: PrebookHomePresenter
  private lateinit var binding: ActivityPrebookHomeBinding

  companion object {
    @JvmStatic fun startActivity(from: Context) {
      val activity = Intent(from, PrebookHomeActivity::class.java)
      from.startActivity(activity)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated into BaseActivity's frameLayoutBase with attachToParent true, so this layout sits
    // inside the base screen instead of replacing its content view.
    DataBindingUtil.inflate<ViewDataBinding>(
        layoutInflater,
        R.layout.activity_prebook_home,
        frameLayoutBase,
        true
    ).also {
      binding = (it as ActivityPrebookHomeBinding)
    }
    // Order matters: the binding and the injected presenter must exist before attachView, so that
    // any view call the presenter makes from onActivityCreated finds them ready.
    activityComponent().inject(this)
    mPresenter.attachView(this)
    mPresenter.onActivityCreated()
  }

  override fun setFolioSelectionChangeListener() {
    // Registers on the shared FolioSelectedModel instance, so that onFolioSelected fires when a
    // folio is chosen.
    FolioSelectedModel.getInstance().setmListener(this)
  }

  override fun setActionBarWithBackButton() {
    super.setActionBarWithBackButton()
  }

  override fun setUpSchemesSpinner(liquidFunds: Array<LiquidGrowth>) {
    val adapter = ArrayAdapter(
        this,
        R.layout.spinner_item,
        liquidFunds
    )
    binding.tvScheme.setAdapter(adapter)
    // The position indexes the adapter's current (possibly filtered) list, so the item is read from it.
    binding.tvScheme.setOnItemClickListener { parent, view, position, id ->
      mPresenter.onSchemeSelected(parent.getItemAtPosition(position) as LiquidGrowth)
    }
    // A tap on the field opens the full dropdown straight away instead of waiting for typed text.
    InstrumentationCallbacks.setOnClickListenerCalled(binding.tvScheme) {
      binding.tvScheme.showDropDown()
    }
  }

  override fun clearSwitchInvestmentSelection() {
    binding.rgSwitchInvestmentMode.clearCheck()
  }

  override fun setSwitchModeChangeListener() {
    // checkedId is the checked radio button's id, or -1 after clearCheck;
    // clearSwitchInvestmentSelection also triggers this listener with -1.
    binding.rgSwitchInvestmentMode.setOnCheckedChangeListener { _, checkedId ->
      mPresenter.onCheckedSwitchMode(checkedId)
    }
  }

  override fun setSelectedFolio(selectedFolio: String) {
    binding.tvSelectedFolio.text = selectedFolio
  }

  override fun setContent(content: String) {
    binding.tvContent.text = content
  }

  override fun setButtonLabel(@StringRes label: Int) {
    binding.btnTransact.setText(label)
  }

  override fun setToolbarText(prebook: Int) {
    // Resolves the string resource and delegates to the String overload.
    setToolbarText(getString(prebook))
  }

  override fun setSchemeName(schemeName: String) {
    // Passing filter false sets the text without filtering the adapter or popping up the dropdown.
    binding.tvScheme.setText(schemeName, false)
  }

  override fun moveSchemeNameCursorToStart() {
    // Puts the cursor at 0 so a long scheme name shows its beginning rather than its end.
    binding.tvScheme.setSelection(0)
  }

  override fun openFolioList(selectedFolio: String) {
    val intent = Intent(this, ActivitySummaryFolio::class.java)
    intent.putExtra("SELECTED_FOLIO", selectedFolio)
    intent.putExtra(
        "HIDE_TOOLBAR", true
    )
    // llLayout is the shared element, and the transition name must match the one on the target
    // screen's view for the animation to pair them.
    val pairs = Pair.create<View, String>(
        binding.llLayout,
        getString(
            R.string.transition_layout
        )
    )
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        pairs
    )
    startActivity(intent, options.toBundle())
  }

  override fun setUpFoliosExpandClickListener() {
    InstrumentationCallbacks.setOnClickListenerCalled(binding.ibExpand) {
      mPresenter.onExpandFoliosClick()
    }
  }

  override fun setProceedListener() {
    InstrumentationCallbacks.setOnClickListenerCalled(binding.btnTransact) {
      mPresenter.onProceedClick()
    }
  }

  override fun clearSchemeSelection() {
    // Null with filter false empties the field without showing suggestions.
    binding.tvScheme.setText(null, false)
  }

  override fun clearContent() {
    binding.tvContent.text = null
  }

  override fun hideSchemesSpinner() {
    // The input layout and its label are hidden together so the caption never stays without its
    // field.
    binding.tilSelectScheme.visibility = View.GONE
    binding.tvSelectScheme.visibility = View.GONE
  }

  override fun hideSwitchModes() {
    binding.rgSwitchInvestmentMode.visibility = View.GONE
  }

  override fun showSchemesSpinner() {
    binding.tilSelectScheme.visibility = View.VISIBLE
    binding.tvSelectScheme.visibility = View.VISIBLE
  }

  override fun showSwitchModes() {
    binding.rgSwitchInvestmentMode.visibility = View.VISIBLE
  }

  override fun shortToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
  }

  override fun hideContent() {
    binding.tvContent.visibility = View.GONE
  }

  override fun showContent() {
    binding.tvContent.visibility = View.VISIBLE
  }

  override fun hideTopBrief() {
    binding.tvBrief.visibility = View.GONE
  }

  override fun showTopBrief() {
    binding.tvBrief.visibility = View.VISIBLE
  }

  override fun hideBottomBrief() {
    binding.tvBottomBrief.visibility = View.GONE
  }

  override fun showBottomBrief() {
    binding.tvBottomBrief.visibility = View.VISIBLE
  }

  override fun goToPrebookRegisterActivity(prebookData: PrebookData) {
    PrebookRegisterActivity.startActivity(this, prebookData)
  }

  /**
   * Callback from FolioSelectedModel that only passes the change on to the presenter.
   */
  override fun onFolioSelected() {
    mPresenter.onFolioSelectionChanged()
  }
}
