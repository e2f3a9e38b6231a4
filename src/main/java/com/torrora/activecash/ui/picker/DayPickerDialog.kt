/*
 * Shows a number picker over a given list of day strings in an alert dialog and, when OK is
 * pressed, turns the chosen string into an Int and passes it to the listener. The days are kept in
 * the fragment arguments, but the listener is held only by this instance and must be set through
 * setListener before the dialog is created.
 */
package com.torrora.activecash.ui.picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.torrora.activecash.R
import com.torrora.activecash.databinding.FragmentDayPickerBinding

class DayPickerDialog() : DialogFragment() {

    // The days go in the arguments, so a dialog that the system recreates (after a rotation, say)
    // still has them.
    constructor(allowedDays: Array<String>) : this() {
        arguments = Bundle().apply { putStringArray(ALLOWED_DAYS, allowedDays) }
    }

    /**
     * Read from the arguments on each access, so a dialog built with the no-argument constructor
     * and never given days throws here.
     */
    private val allowedDays: Array<String>
        get() = requireArguments().getStringArray(ALLOWED_DAYS)!!

    private var listener: DaySetListener? = null
    private lateinit var binding: FragmentDayPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not kept across a recreation, so a recreated dialog closes and the day
        // is picked again.
        if (listener == null) dismissAllowingStateLoss()
    }

    private fun okPressed() {
        val selectedPosition: Int = binding.pickerDay.value
        // The picker value is an index into allowedDays, so each entry must parse as an integer;
        // with days ["5", "20"] and value 1, the listener gets 20.
        val day: Int = allowedDays[selectedPosition].toInt()
        listener?.onDaySet(day)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_day_picker, null, false)

        with(binding.pickerDay) {
            displayedValues = allowedDays
            maxValue = allowedDays.size - 1
            minValue = 0
            value = minValue
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.please_select_a_day)
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                okPressed()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                dialog?.cancel()
            }
            .create()
    }

    fun setListener(listener: DaySetListener?) {
        this.listener = listener
    }

    interface DaySetListener {
        fun onDaySet(dayOfMonth: Int)
    }

    companion object {
        const val TAG = "DayPickerDialog"
        private const val ALLOWED_DAYS = "allowedDays"
    }
}
