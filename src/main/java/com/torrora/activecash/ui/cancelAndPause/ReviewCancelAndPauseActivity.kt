/*
 * Screen where the user picks a date and confirms. onCreate inflates the layout into the base
 * activity's frame, injects dependencies and attaches the presenter. The setUp methods required by
 * the MvpView interface wire the listeners: both back controls call onBackPressed, the date icon
 * opens a DatePickerDialog whose chosen date is written to tvDate, and confirm shows a
 * non-cancelable dialog whose OK button starts ActivitySummery in a fresh task.
 */
package com.torrora.activecash.ui.cancelAndPause

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivityReviewCancelAndPauseBinding
import com.torrora.activecash.databinding.DialogOneButtonBinding
import com.torrora.activecash.ui.base.BaseActivity
import com.torrora.activecash.ui.summery.ActivitySummery
import com.torrora.activecash.utilities.Utilities
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ReviewCancelAndPauseActivity : BaseActivity(), ReviewCancelAndPauseMvpView {


    @Inject
    lateinit var mPresenter: ReviewCancelAndPausePresenter

    private lateinit var binding: ActivityReviewCancelAndPauseBinding

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls BaseActivity's two-argument onCreate; the lint suppression covers the absence of a
        // direct single-argument super call here.
        super.onCreate(savedInstanceState, true)
        // attachToParent is true, so the inflated layout is added inside the base activity's
        // frameLayoutBase container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_review_cancel_and_pause,
            frameLayoutBase,
            true
        )
        setContentView(binding.root)
        // Injection must come before attachView, because mPresenter is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        activityComponent().inject(this)
        mPresenter.attachView(this)
    }

    override fun setUpActionBar() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    private val datePickerListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->


            // the picker reports months from 0
            val localDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
            // Pads day and month to two digits, so picker month index 2 with day 5 becomes
            // "05-03-" followed by the year.
            val tourDate =
                DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.getDefault()).format(localDate)

            binding.tvDate.setText(tourDate)
        }

    override fun setUpDateSelection() {
        binding.ivDate.setOnClickListener {
            Utilities.hideKeyboard(this)
            // Disabled while the picker is open so repeated taps can't stack dialogs; the dismiss
            // listener set below enables it again.
            binding.ivDate.isEnabled = false
            var departureCalendar = Calendar.getInstance()
            val departureDatePickerDialog = DatePickerDialog(
                this, android.R.style.Theme_Holo_Light_Dialog,
                datePickerListener, departureCalendar.get(Calendar.YEAR),
                departureCalendar.get(Calendar.MONTH),
                departureCalendar.get(Calendar.DAY_OF_MONTH)
            )
            departureDatePickerDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            departureDatePickerDialog.updateDate(1, 2, 5)
            departureDatePickerDialog.setCancelable(true)
            departureDatePickerDialog.setTitle(getString(R.string.select_the_date))
            // Days before the current time are greyed out, so past dates can't be picked.
            departureDatePickerDialog.datePicker.minDate = System.currentTimeMillis()
            departureDatePickerDialog.show()
            // Registering after show still works, because dismissal can only happen later.
            departureDatePickerDialog.setOnDismissListener { binding.ivDate.isEnabled = true }
        }
    }


    override fun setUpBackBtn() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setUpConfirmBtn() {
        binding.btnConfirm.setOnClickListener {
            showSuccessAlert(this)
        }
    }


    /**
     * The local binding shadows the activity's binding field inside this method.
     */
    private fun showSuccessAlert(context: Context) {
        val builder = AlertDialog.Builder(context)
        val binding: DialogOneButtonBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_one_button, null, false,
        )

        // NEW_TASK together with CLEAR_TASK clears the current task, so pressing back from the
        // summary doesn't return to this screen.
        binding.btnOk.setOnClickListener {
            val intent = Intent(this, ActivitySummery::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        builder.setView(binding.root)

        // Create and show the dialog
        val dialog: Dialog = builder.create()
        // Non-cancelable, so back presses and outside taps don't close it and OK is the only way
        // forward.
        dialog.setCancelable(false)
        dialog.show()
    }

}
