/*
 * Renders CommonBank items as a single-choice list in which each row has a radio button. When a
 * row gets checked, its adapter position is reported through OnCheckChangedListener. The adapter
 * keeps the RecyclerView it is attached to, so that binding a selected row can scroll that row
 * into view. The diff callback matches rows by object identity and redraws a row only when its
 * selection flag changes.
 */
package com.torrora.activecash.ui.bankSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrora.activecash.R
import com.torrora.activecash.databinding.LayoutBankAccountDetailsBinding
import com.torrora.activecash.utilities.UtilitiesKotlin

class BankListAdapter(private val onCheckChangedListener: OnCheckChangedListener) :
    ListAdapter<CommonBank, BankListAdapter.BankListViewHolder>(BankListDiffUtil()) {
    class BankListDiffUtil : DiffUtil.ItemCallback<CommonBank>() {

        private val TAG: String = BankListDiffUtil::class.java.simpleName

        /**
         * Items match only if they are the same instance. Submitting freshly copied objects makes
         * every row count as removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: CommonBank, newItem: CommonBank): Boolean =
            oldItem === newItem

        /**
         * Only isSelected is compared, so a change to any other field of the same instance is not
         * redrawn by the diff.
         */
        override fun areContentsTheSame(oldItem: CommonBank, newItem: CommonBank): Boolean =
            oldItem.isSelected == newItem.isSelected
    }

    class BankListViewHolder private constructor(private val binding: LayoutBankAccountDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val TAG: String = BankListViewHolder::class.java.simpleName

        companion object {
            fun from(parent: ViewGroup): BankListViewHolder {
                val binding = LayoutBankAccountDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // Auto-sizing is set up once, when the row is inflated, and is not redone on
                // rebind.
                UtilitiesKotlin.makeTvAutoSize(
                    binding.tvAccountNumberEnd,
                    R.dimen.textsize_llarge
                )
                return BankListViewHolder(binding)
            }
        }

        fun bind(
            common: CommonBank,
            position: Int,
            recyclerView: RecyclerView?,
            onCheckChangedListener: OnCheckChangedListener
        ) {
            binding.model = common
            binding.executePendingBindings()

            binding.ivHiddenLine.visibility = View.VISIBLE
            binding.ivExpand.visibility = View.INVISIBLE
            binding.radioButton.visibility = View.VISIBLE
            // The old listener is removed first. Otherwise setting isChecked on a recycled holder
            // would fire the listener bound to its previous position.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = common.isSelected

            // The selected row scrolls into view each time it is bound. This is skipped while the
            // adapter is not attached.
            if (common.isSelected && recyclerView != null) {
                recyclerView.smoothScrollToPosition(position)
            }
            // Only checking is reported, never unchecking. The position is captured at bind time,
            // so it stays valid only until the row is rebound.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onCheckChangedListener.onCheckChanged(position)
                }
            }
            // A tap anywhere on the row clicks the radio button. Clicking an already checked radio
            // button leaves it checked, so no second callback fires.
            binding.clBankSelection.setOnClickListener { binding.radioButton.performClick() }

        }
    }

    /**
     * This is null until onAttachedToRecyclerView runs.
     */
    private var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: BankListViewHolder, position: Int) {
        val common = getItem(position)
        holder.bind(common, position, recyclerView, onCheckChangedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankListViewHolder =
        BankListViewHolder.from(parent)

    /**
     * Wraps a lambda so that the adapter and the view holders can share one callback object.
     */
    class OnCheckChangedListener(val onCheckChangedListener: (position: Int) -> Unit) {
        fun onCheckChanged(position: Int) = onCheckChangedListener(position)
    }
}
