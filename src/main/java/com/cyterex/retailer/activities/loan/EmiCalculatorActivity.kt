/*
 * Every change in any of the six inputs recomputes the loan and EMI totals, and both result rows
 * are hidden while any input is missing or out of range. Interest scales the financed amount by
 * the number of EMIs divided by the periods per year of the chosen frequency.
 */
package com.cyterex.retailer.activities.loan

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityEmiCalculatorBinding
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.isDouble
import com.cyterex.retailer.utils.isNumeric
import com.cyterex.retailer.utils.visible
import kotlin.math.roundToInt

/**
 * Works out the loan and EMI amounts as the fields change, with the same simple-interest formula
 * as the loan form (LoanCreateActivity.calculateLoanAmount) and without e-mandate charges. While
 * any value is missing or not valid, no result is shown.
 */
class EmiCalculatorActivity : BaseActivity() {
    private lateinit var binding: ActivityEmiCalculatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmiCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The frequency dropdown is watched too, because changing it changes the divisor used for
        // interest.
        listOf(
            binding.etMobilePrice.editText,
            binding.etDownPayment.editText,
            binding.etProcessingFees.editText,
            binding.etInterestRate.editText,
            binding.etNumberOfEMIs.editText,
            binding.dropdownFrequency.autoCompleteTxtView
        ).forEach { it.doAfterTextChanged { calculate() } }

        // Runs once at start so that, with an empty form, the result rows begin hidden.
        calculate()
    }

    private fun getFrequencyDivisor(): Int {
        // Periods per year; a blank or unknown frequency counts as monthly.
        return when (binding.dropdownFrequency.getText().lowercase()) {
            "daily" -> 365
            "weekly" -> 52
            "monthly" -> 12
            "yearly" -> 1
            else -> 12
        }
    }

    private fun calculate() {
        val mobilePrice = binding.etMobilePrice.getText()
        // Down payment, fees and rate are read with a default of "0", while price and EMI count
        // are read without one.
        val downPayment = binding.etDownPayment.getText(defaultValue = "0")
        val processingFees = binding.etProcessingFees.getText(defaultValue = "0")
        val interestRate = binding.etInterestRate.getText(defaultValue = "0")
        val numberOfEMIs = binding.etNumberOfEMIs.getText()

        // Only the rate may be a decimal. The count must be at least one, amounts must not be
        // negative, and the down payment must be below the price. This keeps the financed amount
        // positive and the EMI division away from zero.
        if (!mobilePrice.isNumeric() || !downPayment.isNumeric() || !processingFees.isNumeric() ||
            !interestRate.isDouble() || !numberOfEMIs.isNumeric() ||
            numberOfEMIs.toInt() <= 0 || downPayment.toInt() < 0 || processingFees.toInt() < 0 ||
            interestRate.toDouble() < 0 || downPayment.toInt() >= mobilePrice.toInt()
        ) {
            binding.llLoanAmount.gone()
            binding.llEmiAmount.gone()
            return
        }

        val financedAmount = mobilePrice.toInt() - downPayment.toInt()
        val interestAmount =
            financedAmount * (interestRate.toDouble() / 100) * (numberOfEMIs.toDouble() / getFrequencyDivisor())
        // Continuing the example with fees of 100: 15000 + 100 + 900 = 16000.
        val loanAmount = (financedAmount + processingFees.toInt() + interestAmount).roundToInt()
        // Integer division drops the remainder, so 16000 / 6 = 2666 and the EMIs add up to
        // slightly less than the loan amount.
        val emiAmount = loanAmount / numberOfEMIs.toInt()

        binding.tvLoanAmount.text = getString(R.string.rupee_template, loanAmount.toString())
        binding.tvEmiAmount.text = getString(R.string.rupee_template, emiAmount.toString())
        binding.llLoanAmount.visible()
        binding.llEmiAmount.visible()
    }
}
