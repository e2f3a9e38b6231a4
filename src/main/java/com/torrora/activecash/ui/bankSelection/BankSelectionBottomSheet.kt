/*
 * Shows a bottom sheet listing banks and hands the chosen index back to the caller through the
 * fragment result API. showBankSelectionSheet builds the sheet with the start position and list
 * stored in its arguments, and the view model is created lazily from those arguments and bound to
 * the layout. Taps in the list go to the model's checkChanged. When the model's navBack turns
 * true, the sheet posts the model's bankPos under TAG, dismisses itself and resets the flag.
 */
package com.torrora.activecash.ui.bankSelection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.torrora.activecash.R
import com.torrora.activecash.databinding.BottomSheetBankSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Returns null and shows nothing when the list is empty; otherwise shows a new sheet and returns
 * it.
 */
fun showBankSelectionSheet(
	supportFragmentManager: FragmentManager, commonBankList: List<CommonBank>, pos: Int = 0
): BankSelectionBottomSheet? {
	return if (commonBankList.isEmpty()) {
		null
	} else {
		BankSelectionBottomSheet.newInstance(pos, commonBankList).also {
			if (!it.isAdded) {
				it.show(supportFragmentManager, BankSelectionBottomSheet.TAG)
			}
		}
	}
}

class BankSelectionBottomSheet : BottomSheetDialogFragment() {

	private lateinit var binding: BottomSheetBankSelectionBinding

	companion object {
		const val TAG = "BankSelectionBtmSheet"
		const val SELECTED_BANK_POS = "SELECTED_BANK_POS"
		const val BANK_POJO_LIST = "BANK_POJO_LIST"

		fun newInstance(bankPos: Int = 0, commonBankList: List<CommonBank>) =
			BankSelectionBottomSheet().apply {
				arguments = Bundle().apply {
					putInt(SELECTED_BANK_POS, bankPos)
					// The caller's list must be an ArrayList at runtime, or this cast throws
					// ClassCastException.
					putParcelableArrayList(BANK_POJO_LIST, commonBankList as ArrayList<CommonBank>)
				}
			}
	}

	/**
	 * The factory reads the arguments set by newInstance, so the sheet must be built through
	 * newInstance; without arguments the !! throws on the first access to model.
	 */
	private val model: BankSelectionViewModel by viewModels {
		val selectedBankPos = arguments?.getInt(SELECTED_BANK_POS, 0)!!
		val bankList =
			arguments?.getParcelableArrayList<CommonBank>(BANK_POJO_LIST)!!

		BankSelectionViewModelFactory(requireActivity().application, selectedBankPos, bankList)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.DialogTransparentBackground)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// Behaviour setup waits until the dialog is shown, when the binding from onCreateView
		// exists and the sheet container can be found.
		dialog.setOnShowListener {
			bottomSheetSetting(dialog)
		}
		dialog.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflates with the fragment's own layoutInflater, not the inflater argument.
		return bind(layoutInflater, container)
	}

	private fun bind(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = BottomSheetBankSelectionBinding.inflate(inflater, container, false)
		binding.model = model
		// Lets the layout observe the model's LiveData for as long as this fragment is alive.
		binding.lifecycleOwner = this
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initRecyclerView()
		initProceedLogic()
	}

	private fun bottomSheetSetting(dialog: Dialog) {
		val bottomSheet =
			(dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
		bottomSheet?.let {
			val behavior = BottomSheetBehavior.from(it)
			// The sheet cannot be dragged to a hidden state and opens fully expanded.
			behavior.isHideable = false
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
			// Once the list is laid out, size the peek height to the full content
			binding.rvBanks.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					view: View, left: Int, top: Int, right: Int, bottom: Int,
					oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
				) {
					// The listener removes itself, so the peek height is set only once, on the
					// list's first layout.
					view.removeOnLayoutChangeListener(this)

					val peekHeight = binding.clRoot.height
					behavior.peekHeight = peekHeight
				}
			})
		}
	}

	override fun onStop() {
		super.onStop()
		// The sheet does not outlive a stop, such as going to the background or a configuration
		// change; allowing state loss lets the dismiss run after state has been saved.
		dismissAllowingStateLoss()
	}

	private fun initProceedLogic() {
		model.navBack.observe(viewLifecycleOwner) {
			if (it) {
				// The caller receives the result under request key TAG and reads the index from
				// SELECTED_BANK_POS.
				setFragmentResult(TAG, bundleOf(SELECTED_BANK_POS to model.bankPos))
				dismiss()
				// Clears the flag so the close does not run again when true is delivered later.
				model.doneNavBack()
			}
		}
	}

	private fun initRecyclerView() {
		// Passes each tapped position to the model, which moves the selection.
		binding.rvBanks.adapter = BankListAdapter(BankListAdapter.OnCheckChangedListener {
			model.checkChanged(it)
		})
	}
}
