/*
 * Lets the user pick a month and year no earlier than a given date, using two number pickers in an
 * alert dialog, and reports the choice to an OnDateSetListener. While the date's own year is
 * selected, the month picker lists only the months from the date's month onward; later years show
 * all twelve. Each year change rebuilds that list and keeps the chosen month where it can, and OK
 * turns the picker index back into a 0-based month.
 */
package com.torrora.activecash.ui.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.torrora.activecash.R
import com.torrora.activecash.databinding.FragmentMonthYearPickerBinding
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Date

class MonthYearPickerDialog(
    private val date: Date = Date(),
    private val maxYear: Int = MAX_YEAR
) : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null

    private fun areAllMonthsAvailable(availableMonthsSize: Int): Boolean {
        return availableMonthsSize == FULL_MONTHS_SIZE
    }

    private fun getAppropriateValInFullMonthsList(
        selectedPosInAvailableMonths: Int,
        availableMonthsSize: Int
    ): Int {
        // With the month at index 4 (May), the list holds May to Dec, 8 entries, so this is 4, and
        // picker value 2 maps to 6, July.
        val remainingMonths = FULL_MONTHS_SIZE - availableMonthsSize
        // maps a position in the list of remaining months to its position in the full months list
        return remainingMonths + selectedPosInAvailableMonths
    }

    private fun getSelectedMonthPos(binding: FragmentMonthYearPickerBinding): Int {
        // A shorter list appears only while the date's own year is selected; with the full list,
        // the value already is the month index.
        return if (areAllMonthsAvailable(binding.pickerMonth.displayedValues.size)) {
            binding.pickerMonth.value
        } else {
            getAppropriateValInFullMonthsList(
                binding.pickerMonth.value,
                binding.pickerMonth.displayedValues.size
            )
        }
    }

    private fun maintainMonthSelectionInNewAvailableMonths(
        binding: FragmentMonthYearPickerBinding,
        currentMonth: Int
    ) {
        // Runs only while the shorter list is showing, so moving between two later years leaves
        // the full list and its selection alone.
        if (binding.pickerMonth.displayedValues.size != FULL_MONTHS_SIZE) {
            // The labels grow before maxValue does, so the range never runs past the labels; e.g.
            // from Oct (9), value 1 (Nov) becomes 10, still Nov.
            binding.pickerMonth.displayedValues = months.toTypedArray()
            binding.pickerMonth.maxValue = months.size - 1

            if (binding.pickerMonth.value + currentMonth > binding.pickerMonth.maxValue) {
                binding.pickerMonth.value = 0
            } else {
                //this will maintain the selected month if new avail months list is displayed
                binding.pickerMonth.value += currentMonth
            }
        }
    }

    private fun showOnlyRemainingMonths(
        currentMonth: Int,
        picker: NumberPicker,
        indexOfAvailableMonthsToSelected: Int = 0,
    ) {
        val availableMonths: Array<String> =
            months.subList(currentMonth, months.size).toTypedArray()
        with(picker) {
            // maxValue shrinks before the shorter labels go in, and the selection resets to the
            // given index, by default the date's own month.
            maxValue = availableMonths.size - 1
            displayedValues = availableMonths
            value = indexOfAvailableMonthsToSelected
        }
    }

    private fun updateMonthPickerValues(
        newYearSelected: Int,
        binding: FragmentMonthYearPickerBinding,
        currentYear: Int,
        currentMonth: Int,
    ) {
        if (newYearSelected > currentYear) {
            // Must come before the full list is set below, because it detects the shorter list by
            // its size and would not shift the value afterwards.
            maintainMonthSelectionInNewAvailableMonths(binding, currentMonth)

            binding.pickerMonth.apply {
                displayedValues = months.toTypedArray()
                maxValue = months.size - 1
            }
        } else {
            showOnlyRemainingMonths(currentMonth, binding.pickerMonth)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: FragmentMonthYearPickerBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.fragment_month_year_picker,
                null,
                false
            )

        val calendar = getInstance().apply {
            time = date
        }

        showOnlyRemainingMonths(calendar.get(MONTH), binding.pickerMonth)

        with(binding.pickerYear) {
            minValue = calendar.get(YEAR)
            maxValue = this@MonthYearPickerDialog.maxYear
            value = calendar.get(YEAR)
        }
        // Year and month come from the fixed calendar, not the picker, so the month list is always
        // cut at the starting date.
        binding.pickerYear.setOnValueChangedListener { _, _, newYearSelected ->
            updateMonthPickerValues(
                newYearSelected,
                binding,
                calendar.get(YEAR),
                calendar.get(MONTH)
            )
        }


        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.please_select_a_month_and_year))
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener?.onDateSet(
                    null,
                    binding.pickerYear.value,
                    getSelectedMonthPos(binding),
                    1
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                dialog?.cancel()
            }
            .create()
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener?) {
        this.listener = listener
    }

    companion object {
        const val TAG = "MonthYearPickerDialog"
        /**
         * Indexed with Calendar.MONTH values, so the order must run January to December.
         */
        val months = listOf(
            "Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"
        )
        const val FULL_MONTHS_SIZE = 12
        const val MAX_YEAR = 2099
    }
}
