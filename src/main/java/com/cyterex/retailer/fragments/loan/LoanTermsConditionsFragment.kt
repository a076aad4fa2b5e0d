package com.cyterex.retailer.fragments.loan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.cyterex.retailer.databinding.FragmentLoanTermsConditionsBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.LoanViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the loan terms (HTML from the server). Agreeing tells the host activity, which must
 * implement TermsDialogListener, and closes the dialog.
 */
@AndroidEntryPoint(DialogFragment::class)
class LoanTermsConditionsFragment : Hilt_LoanTermsConditionsFragment() {

    interface TermsDialogListener {
        fun onTermsAccepted()
    }

    companion object {
        fun newInstance(): LoanTermsConditionsFragment {
            return LoanTermsConditionsFragment()
        }
    }

    private lateinit var binding: FragmentLoanTermsConditionsBinding
    private val loanViewModel: LoanViewModel by viewModels()
    private var termsDialogListener: TermsDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        termsDialogListener = context as? TermsDialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanTermsConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setListeners()
        getData()
    }

    override fun onStart() {
        super.onStart()
        setupWidthToMatchParent()
    }

    private fun getData() {
        loanViewModel.getTermsConditions()
    }

    /**
     * Agreeing is offered once the end of the terms is reached, by scrolling or by the scroll-down
     * button.
     */
    private fun setListeners() {
        binding.btnAgree.gone()
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.scrollView.canScrollVertically(1)) agreeButtonVisible()
        }
        binding.btnScrollDown.setOnClickListener {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
            agreeButtonVisible()
        }
        binding.btnAgree.setOnClickListener {
            termsDialogListener?.onTermsAccepted()
            dismiss()
        }
    }

    private fun setObservers() {
        loanViewModel.loanTermsData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    it.data?.let { response ->
                        binding.tvTerms.text =
                            HtmlCompat.fromHtml(response.data.terms, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        mainLayoutVisible()
                    }
                }
            }
        }
    }

    private fun agreeButtonVisible() {
        binding.btnScrollDown.gone()
        binding.btnAgree.visible()
    }

    /**
     * This and the two helpers below keep exactly one of the main, loading and error views
     * visible.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
