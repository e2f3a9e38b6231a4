/*
 * Shows each FundDetails entry as a card with a header and up to three bullet points. The adapter
 * builds holders through FundDetailsHolder.from, passing the one fundType given to the
 * constructor, so every row shows the same header. Each bind sets the header, shows or hides the
 * three bullet rows from the entry's list, and routes the "know more" tap to the shared
 * ShowMoreListener. Bind sets visibility and text on every call because holders are recycled
 * between positions.
 */
package com.torrora.activecash.ui.summery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrora.activecash.R
import com.torrora.activecash.databinding.LayoutFundDetails1Binding
import com.torrora.activecash.funds.FundType

class FundDetailsRVAdapter( private val showMoreListener: ShowMoreListener,private val  list:List<FundDetails>, private val fundType: FundType):RecyclerView.Adapter<FundDetailsRVAdapter.FundDetailsHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: FundDetailsHolder, position: Int) {
        holder.bind(list[position],  showMoreListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundDetailsHolder = FundDetailsHolder.from(parent,fundType)

    class FundDetailsHolder private constructor(val binding: LayoutFundDetails1Binding, val fundType: FundType ):RecyclerView.ViewHolder(
        binding.root
    ){

        // The header comes only from fundType, not from the row's data. Because the when is used
        // as an expression, it must cover every FundType value.
        private fun getHeaderText() = binding.root.context.run {
            when (fundType){
                FundType.LiquidFund, FundType.OverNightFund -> getString(R.string.your_emergency_fund)
                FundType.LowDurationFund -> getString(R.string.your_contingency_fund)
            }
        }

        // Bullet 1 is hidden only when the list is empty. Otherwise it shows element 0.
        private fun setupPoint1(fundDetails: FundDetails){
            when(fundDetails.list.size){
                0 -> binding.clBulletPt1.visibility = View.GONE
                else -> {
                    // VISIBLE is set again on every bind, because a recycled holder may still have
                    // this bullet hidden from an earlier row.
                    binding.clBulletPt1.visibility = View.VISIBLE
                    binding.tvPoint1.text = fundDetails.list[0]
                }
            }
        }

        // Bullets 2 and 3 follow the same rule by list size. A two-item list shows bullets 1 and 2
        // and hides 3. Items beyond the third are never shown.
        private fun setupPoint2(fundDetails: FundDetails){
            when{
                fundDetails.list.size < 2 -> binding.clBulletPt2.visibility = View.GONE
                else -> {
                    binding.clBulletPt2.visibility = View.VISIBLE
                    binding.tvPoint2.text = fundDetails.list[1]
                }
            }
        }

        private fun setupPoint3(fundDetails: FundDetails){
            when{
                fundDetails.list.size < 3 -> binding.clBulletPt3.visibility = View.GONE
                else -> {
                    binding.clBulletPt3.visibility = View.VISIBLE
                    binding.tvPoint3.text = fundDetails.list[2]
                }
            }
        }

        fun bind(fundDetails: FundDetails, showMoreListener: ShowMoreListener){
            binding.tvHeader.text = getHeaderText()
            setupPoint1(fundDetails)
            setupPoint2(fundDetails)
            setupPoint3(fundDetails)
            // A new click listener replaces the old one on each bind. The callback carries no
            // position or data, so every row triggers the same action.
            binding.tvKnowMore.setOnClickListener {
                showMoreListener.onShowMoreClicked()
            }
        }

        companion object{
            fun from(parent: ViewGroup,fundType: FundType): FundDetailsHolder {
                val layoutInflater  = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView adds the view to the parent
                // itself. The parent is still passed so the layout params resolve against it.
                val binding = DataBindingUtil.inflate<LayoutFundDetails1Binding>(
                    layoutInflater,
                    R.layout.layout_fund_details_1,
                    parent,
                    false
                )
                return FundDetailsHolder(binding, fundType)
            }
        }
    }

    /**
     * The adapter calls this when the "know more" view in any row is tapped.
     */
    interface ShowMoreListener{
        fun onShowMoreClicked()
    }
}
