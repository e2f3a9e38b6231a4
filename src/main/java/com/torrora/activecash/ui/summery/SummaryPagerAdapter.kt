/*
 * Shows a list of summary entries as rows, and each row is a horizontal carousel whose inner
 * adapter depends on the entry's SummaryType. getItemViewType maps each entry to its type ordinal,
 * and onCreateViewHolder inflates the shared carousel layout through SummaryViewHolder.from.
 * onBindViewHolder then passes the entry to bind, which takes the fund path or the investment
 * path. Each path installs a new inner adapter, attaches a snap helper once, and replaces the page
 * indicator with one sized to the new item count.
 */
package com.torrora.activecash.ui.summery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torrora.activecash.R
import com.torrora.activecash.data.model.SummeryScreenObject
import com.torrora.activecash.databinding.LayoutHorCarousalBinding
import com.torrora.activecash.funds.FundType
import com.torrora.activecash.ui.carousalIndicator.CarousalIndicatorDecoration

class SummaryPagerAdapter(
   private val summaryDataList: List<SummaryData>,
   private val showMoreListener: ShowMoreListener
): RecyclerView.Adapter<SummaryPagerAdapter.SummaryViewHolder>() {

  /**
   * The private constructor means holders are created only through from, which checks the view
   * type before it inflates anything.
   */
  class SummaryViewHolder private constructor(val binding: LayoutHorCarousalBinding) : RecyclerView.ViewHolder(binding.root) {
      fun bind(
          summaryData: SummaryData,
          itemViewType: Int,
          showMoreListener: ShowMoreListener
      ) {
         // Only the two known ordinals bind anything. The !! in each branch requires
         // fundDetailsList on fund rows and summeryScreenObjects on investment rows, and a null
         // list throws NullPointerException.
         when (itemViewType) {
            SummaryType.FUND_SUMMARY.ordinal -> {
               bindFundSummary(summaryData.fundDetailsList!!, summaryData.fundType, showMoreListener)
            }
            SummaryType.INVESTMENT_SUMMARY.ordinal -> {
               bindInvestmentSummary(summaryData.summeryScreenObjects!!)
            }
         }
      }

      private fun bindFundSummary(
         fundDetailsList: List<FundDetails>,
         fundType: FundType,
         showMoreListener: ShowMoreListener
      ) {
         binding.rvCarousal.apply {
            adapter = FundDetailsRVAdapter(object :
              FundDetailsRVAdapter.ShowMoreListener {
               // Wraps the inner adapter's callback, which takes no argument, so that the outer
               // listener also learns which fundType this carousel shows.
               override fun onShowMoreClicked() {
                  showMoreListener.onShowMoreClicked(fundType)
               }
            },
              fundDetailsList, fundType)
         }
         // A recycled holder keeps its snap helper. SnapHelper.attachToRecyclerView throws
         // IllegalStateException when an OnFlingListener is already set, so the helper is attached
         // only on the first bind.
         if (binding.rvCarousal.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(binding.rvCarousal)
         val size = binding.rvCarousal.adapter?.itemCount ?: 0
         // Removes the indicator left by an earlier bind, so a reused row shows a single indicator
         // for the new size.
         removeIndicatorDecorations()
         binding.rvCarousal.addItemDecoration(CarousalIndicatorDecoration(size))
      }

      private fun bindInvestmentSummary(
         summeryScreenObjects: List<SummeryScreenObject>,
      ) {
         binding.rvCarousal.apply {
            adapter = InvestmentDetailsRVAdapter(summeryScreenObjects)
         }
         if (binding.rvCarousal.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(binding.rvCarousal)
         val size = binding.rvCarousal.adapter?.itemCount ?: 0
         removeIndicatorDecorations()
         binding.rvCarousal.addItemDecoration(CarousalIndicatorDecoration(size))

      }

      private fun removeIndicatorDecorations() {
         // Walks from the last index down, so each removal shifts only positions that were already
         // checked. For example, indicators at 0 and 1 are both removed.
         for (i in binding.rvCarousal.itemDecorationCount - 1 downTo 0) {
            if (binding.rvCarousal.getItemDecorationAt(i) is CarousalIndicatorDecoration) {
               binding.rvCarousal.removeItemDecorationAt(i)
            }
         }
      }

      companion object {
         fun from(
            parent: ViewGroup,
            viewType: Int
         ): SummaryViewHolder {
             // Both known types inflate the same carousel layout, and any other view type throws
             // IllegalArgumentException.
             return when (viewType) {
               SummaryType.FUND_SUMMARY.ordinal, SummaryType.INVESTMENT_SUMMARY.ordinal -> SummaryViewHolder(
                  DataBindingUtil.inflate<LayoutHorCarousalBinding>(
                     LayoutInflater.from(parent.context),
                     R.layout.layout_hor_carousal,
                     parent,
                     false
                  )
               )
               else -> throw IllegalArgumentException("Unknown type")
            }

         }
      }

  }

   override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
      holder.bind(
         summaryData = summaryDataList[position],
         itemViewType = getItemViewType(position),
         showMoreListener = showMoreListener
      )
   }

   override fun getItemCount() = summaryDataList.size

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
      return SummaryViewHolder.from(parent, viewType)
   }

   /**
    * The ordinal is what both bind and from compare against, so the two sides still agree if the
    * enum order changes.
    */
   override fun getItemViewType(position: Int): Int {
      return summaryDataList[position].summaryType.ordinal
   }

   interface ShowMoreListener {
      fun onShowMoreClicked(fundType: FundType)
   }
}
