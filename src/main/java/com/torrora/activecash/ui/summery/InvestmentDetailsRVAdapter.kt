/*
 * Shows one summary card per SummeryScreenObject. Each card holds the fund name, current and
 * invested amounts, the transaction mode and the rate of return. The adapter creates holders
 * through InvestmentDetailsHolder.from and hands each one its list item in bind. bind rewrites
 * every text field and toggles the returns label on every call, so a recycled holder keeps nothing
 * from its previous row. Money strings are built with the rupee prefix and styled by
 * ActivitySummery.getMoneySpan.
 */
package com.torrora.activecash.ui.summery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrora.activecash.R
import com.torrora.activecash.data.model.SummeryScreenObject
import com.torrora.activecash.databinding.LayoutInvestorSummeryBinding
import com.torrora.activecash.utilities.Utilities

class InvestmentDetailsRVAdapter(private val list: List<SummeryScreenObject>) :
    RecyclerView.Adapter<InvestmentDetailsRVAdapter.InvestmentDetailsHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: InvestmentDetailsHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvestmentDetailsHolder {
        return InvestmentDetailsHolder.from(parent)
    }

    class InvestmentDetailsHolder private constructor(val binding: LayoutInvestorSummeryBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(summeryScreenObject: SummeryScreenObject) {
            val context = binding.root.context
                binding.tvFundName.text = context.getString(summeryScreenObject.schemeType.fundNameRes)
                // Current values above 10 use Utilities.INRFormat. Values of 10 or less use a
                // fixed two-decimal pattern, so 5.5 shows as "5.50". The invested amount always
                // goes through INRFormat.
                if(summeryScreenObject.currentAmount.toDouble() > 10.0){
                    binding.tvCurrentValue.text =
                        ActivitySummery.getMoneySpan("${context.getString(R.string.rupee)} ${Utilities.INRFormat(summeryScreenObject.currentAmount.toDouble().toString())}", context)
                }else{
                    binding.tvCurrentValue.text =
                        ActivitySummery.getMoneySpan("${context.getString(R.string.rupee)} ${String.format("%.2f", summeryScreenObject.currentAmount)}", context)
                }
                // The self flag picks between the self and advisor transaction-mode texts.
                if(summeryScreenObject.self){
                    binding.subCategory.text = context.getString(R.string.self_transaction_mode_text)
                }else{
                    binding.subCategory.text = context.getString(R.string.advisor_transaction_mode_text)
                }
                binding.tvInvestedAmount.text = ActivitySummery.getMoneySpan(context.getString(R.string.rupee)+" "+Utilities.INRFormat(summeryScreenObject.investedAmount.toDouble().toString()), context)
                // 50050.0 marks a rate of return that is not available
                if(summeryScreenObject.rateOfIncrement == 50050.0){
                    binding.tvPerGain.text = "NA"
                    binding.returnText.visibility = View.GONE
                }else{
                    // The dividend flag chooses which returns label string appears beside the
                    // rate.
                    if (summeryScreenObject.dividend) {
                        binding.returnText.text = context.getString(R.string.returns_n_p_a)
                    } else {
                        binding.returnText.text = context.getString(R.string.returns_n_p_a_n)
                    }
                    binding.returnText.visibility = View.VISIBLE
                    // The rate is printed as the raw Double followed by " %", with no rounding.
                    binding.tvPerGain.text = "${summeryScreenObject.rateOfIncrement} %"
                }
            }

        companion object {
            /**
             * Inflates the card without attaching it. The RecyclerView attaches the holder's view
             * when it lays out the row.
             */
            fun from(parent: ViewGroup): InvestmentDetailsHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<LayoutInvestorSummeryBinding>(
                    layoutInflater,
                    R.layout.layout_investor_summery,
                    parent,
                    false
                )
                return InvestmentDetailsHolder(binding)
            }
        }

    }
}
