/*
 * Shows one loan's details, taken from the Serializable "loan" argument, and offers the actions
 * that apply to it: approve or reject, edit, foreclose, eMandate (automatic payment) setup and
 * cancel, iPhone profile and activation-lock steps, and opening bills, signatures and agreements.
 * onViewCreated registers the activity-result launchers, attaches observers to the activity-scoped
 * LoanViewModel, wires the click listeners, and then binds the loan once through setData. Each
 * action calls the view model, and its ApiResponse arrives through an observer. The observer shows
 * or closes the loading dialog and reports errors. A successful action, a returning activity
 * result or a bill-dialog result asks the view model to refresh loan info through
 * shouldRefreshLoanInfoData.
 */
package com.cyterex.retailer.fragments.loan

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CustomerDetailsActivity
import com.cyterex.retailer.activities.loan.CreateInstallmentActivity
import com.cyterex.retailer.activities.loan.LoanCreateActivity
import com.cyterex.retailer.activities.other.AppQrActivity
import com.cyterex.retailer.activities.user.UpdateBankDetailsActivity
import com.cyterex.retailer.databinding.FragmentLoanDetailsBinding
import com.cyterex.retailer.dialogs.loan.LoanBillDialog
import com.cyterex.retailer.enums.loan.EMandateSubscriptionStatus
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.*
import com.cyterex.retailer.view_models.LoanViewModel
import com.cyterex.retailer.views.PrimaryTextField

class LoanDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentLoanDetailsBinding
    /**
     * Set only in onCreate from the fragment arguments. setData and every listener read it, so the
     * fragment must be built through newInstance or be given an equivalent "loan" argument.
     */
    private lateinit var loan: Loan
    private lateinit var loanEditResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var loanForecloseResultLauncher: ActivityResultLauncher<Intent>
    private val loanViewModel: LoanViewModel by activityViewModels()

    /**
     * Three states drive the activation-details card: null hides the card, false shows it
     * collapsed, and true shows it expanded. setData sets false or null, and the expand button
     * flips only between true and false.
     */
    private val isActivationDetailsShown: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast assumes the argument holds a Loan. When arguments are null the lateinit
            // field stays unassigned, and the later setData(loan) call then fails.
            loan = it.getSerializable("loan") as Loan
        }

        // The request key matches the tag used when LoanBillDialog is shown from setData. A result
        // with refreshData true triggers a refresh, and any other result is ignored. It is
        // registered in onCreate, so it survives view recreation.
        setFragmentResultListener("LoanBillDialog") { _, bundle ->
            if (bundle.getBoolean("refreshData")) {
                loanViewModel.shouldRefreshLoanInfoData(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launchers come first because the lateinit launcher fields must be assigned before any
        // listener that launches them can run.
        setResultLaunchers()
        setObservers()
        setListeners()
        // The loan is bound from the argument captured at creation. Refreshes requested here go
        // through the view model rather than by calling setData again.
        setData(loan)
    }

    private fun setListeners() {
        // Pull-to-refresh requests the same loan-info refresh that successful actions request.
        binding.refreshLayout.setOnRefreshListener {
            loanViewModel.shouldRefreshLoanInfoData(true)
        }

        binding.tvImeiNo1.setOnClickListener {
            context?.copyToClipboard(binding.tvImeiNo1.text.toString())
        }

        binding.tvImeiNo2.setOnClickListener {
            context?.copyToClipboard(binding.tvImeiNo2.text.toString())
        }

        binding.tvSerialNo.setOnClickListener {
            context?.copyToClipboard(binding.tvSerialNo.text.toString())
        }

        binding.btnForecloseLoan.setOnClickListener {
            // Passes the loan id, no installment, and true. The foreclose activity's result
            // reaches loanForecloseResultLauncher, which refreshes only if the result intent
            // carries a refreshData extra.
            loanForecloseResultLauncher.launch(
                CreateInstallmentActivity.getIntent(
                    requireContext(),
                    loan.id,
                    null,
                    true
                )
            )
        }

        binding.btnLockingAppQR.setOnClickListener {
            // Shows the QR for the loan's installation type. setData shows this button only for
            // Active loans not installed on iPhone.
            startActivity(
                AppQrActivity.getIntent(
                    context,
                    loan.installation_on
                )
            )
        }

        binding.btnDownloadConsentForm.setOnClickListener {
            context?.openUrl(Constants.CONSENT_FORM_DOWNLOAD_LINK)
        }

        // The !! holds because setData hides this button whenever retailer_digital_signature is
        // null or blank, so a click means the field was non-blank. The same rule applies to the
        // customer signature button below.
        binding.btnRetailerSign.setOnClickListener {
            context?.let { safeContext ->
                val b64EncodedImg = loan.retailer_digital_signature!!
                // updated_at is passed along with the Base64 image string. The signature itself
                // has no timestamp of its own here.
                safeContext.openImageViewer(b64EncodedImg, loan.updated_at)
            }
        }

        binding.btnCustomerSign.setOnClickListener {
            context?.let { safeContext ->
                val b64EncodedImg = loan.customer_digital_signature!!
                safeContext.openImageViewer(b64EncodedImg, loan.updated_at)
            }
        }

        binding.btnActivateProfile.setOnClickListener {
            // The result is handled by the activateProfileData observer, which shows a toast and
            // refreshes on success.
            loanViewModel.activateIPhoneProfile(loan.id)
        }

        binding.btnEnableActivationLock.setOnClickListener {
            // The confirmation dialog gates the request. enableActivationLock runs only from the
            // positive button, and Cancel just dismisses.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Important")
                .setMessage("Please enable \"Activation Lock\" only after completing the iPhone setup successfully. Otherwise, the iPhone may get stuck on the setup screen.")
                .setPositiveButton("Enable") { _, _ ->
                    loanViewModel.enableActivationLock(loan.id)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        binding.btnExpandCollapseActivationDetails.setOnClickListener {
            // While the value is null the card is hidden, so the click does nothing. Otherwise it
            // flips true and false, and the observer swaps the grid visibility and arrow icon.
            if (isActivationDetailsShown.value != null) {
                val isShown = isActivationDetailsShown.value!!
                isActivationDetailsShown.value = !isShown
            }
        }

        binding.btnDownloadAgreement.setOnClickListener {
            // The agreement URL comes back through loanAgreementData and is opened in the
            // observer's Success branch.
            loanViewModel.downloadLoanAgreement(loan.id)
        }

        binding.btnEMandateLinkCopy.setOnClickListener {
            // Copies and shares whatever link text setData last placed in tvEMandateLink. That
            // link row is visible only while the subscription status is created.
            context?.copyToClipboard(binding.tvEMandateLink.text.toString())
        }

        binding.btnEMandateLinkShare.setOnClickListener {
            context?.shareMessage(binding.tvEMandateLink.text.toString())
        }

        binding.btnGenerateEMandateLink.setOnClickListener {
            // Starts a subscription for this loan. createSubscriptionData may answer with an error
            // whose action sends the user to update bank details first.
            loanViewModel.createSubscription(loan.id)
        }

        binding.btnCancelEMandate.setOnClickListener {
            context?.let {
                // cancelSubscription runs only from onPositiveBtnPressed, after the user ticks the
                // checkbox and confirms.
                it.showConfirmationDialogWithCheckbox(
                    title = "Confirm cancel eMandate?",
                    message = "Cancelling the eMandate will stop automatic payment collection from the customer's bank account for this loan. This action may affect payment recovery and cannot be reversed automatically.",
                    checkboxText = "I understand that automatic payment collection will be disabled.",
                    positiveBtnText = "Cancel eMandate",
                    negativeBtnText = "Keep Active",
                    onPositiveBtnPressed = { loanViewModel.cancelSubscription(loan.id) }
                )
            }
        }
    }

    private fun setObservers() {
        // Unlike the other observers, this one is not cleared in the view model.
        // getDataIfNotHandled makes the open-URL step one-shot, while errors and the loading state
        // can still be shown again on re-observe.
        loanViewModel.loanAgreementData.observe(viewLifecycleOwner) {
            when (it) {

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.let { safeContext ->
                        safeContext.showToast(it.errorMessage.orEmpty())
                    }
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // Read once, so a view rebuilt after a refresh does not open the link again.
                    it.getDataIfNotHandled()?.let { response ->
                        response.data?.let { loanAgreementData ->
                            context?.let { safeContext ->
                                safeContext.openUrl(loanAgreementData.download_url)
                            }
                        }
                    }
                }
            }
        }

        // The null check skips the value left after clearLoanApproveData. The local it still holds
        // the response, so the Success check after clearing works.
        loanViewModel.loanApproveData.observe(viewLifecycleOwner) {
            if (it != null) {
                handleApproveRejectResponse(it)
                loanViewModel.clearLoanApproveData()
                // A successful approval opens the customer app QR right away, except for iPhone
                // installs, where openCustomerAppQr does nothing.
                if (it is ApiResponse.Success) {
                    openCustomerAppQr()
                }
            }
        }

        // Shares handleApproveRejectResponse with approval. A successful rejection does not open a
        // QR.
        loanViewModel.loanRejectData.observe(viewLifecycleOwner) {
            if (it != null) {
                handleApproveRejectResponse(it)
                loanViewModel.clearLoanRejectData()
            }
        }

        // Each action observer follows one pattern. Loading shows the dialog, Error closes it and
        // shows an error dialog, and Success closes it, toasts the message and refreshes. Both
        // Error and Success clear the value, so a view rebuilt on this activity-scoped ViewModel
        // does not react to the same response again.
        loanViewModel.activateProfileData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {

                    is ApiResponse.Error -> {
                        closeLoadingDialog()
                        context?.let { safeContext ->
                            safeContext.showErrorDialog(it.errorMessage.orEmpty(), false)
                        }
                        // Loading is not cleared, so a rebuilt view still shows the loading dialog
                        // while the request is in progress.
                        loanViewModel.clearActivateIPhoneProfileData()
                    }

                    is ApiResponse.Loading -> {
                        showLoadingDialog()
                    }

                    is ApiResponse.Success -> {
                        closeLoadingDialog()
                        it.data?.let { data ->
                            context?.let { safeContext ->
                                safeContext.showToast(data.message)
                            }
                        }
                        loanViewModel.clearActivateIPhoneProfileData()
                        // Refresh runs even when data is null, so the screen updates without a
                        // toast.
                        loanViewModel.shouldRefreshLoanInfoData(true)
                    }
                }
            }
        }

        // Same pattern as the profile activation observer, for the activation-lock request started
        // from the confirmation dialog.
        loanViewModel.enableActivationLockData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {

                    is ApiResponse.Error -> {
                        closeLoadingDialog()
                        context?.let { safeContext ->
                            safeContext.showErrorDialog(it.errorMessage.orEmpty(), false)
                        }
                        loanViewModel.clearEnableActivationLockData()
                    }

                    is ApiResponse.Loading -> {
                        showLoadingDialog()
                    }

                    is ApiResponse.Success -> {
                        closeLoadingDialog()
                        it.data?.let { data ->
                            context?.let { safeContext ->
                                safeContext.showToast(data.message)
                            }
                        }
                        loanViewModel.clearEnableActivationLockData()
                        loanViewModel.shouldRefreshLoanInfoData(true)
                    }
                }
            }
        }

        // On Error this handler clears first, before branching, because the update_bank_details
        // branch returns early and would otherwise leave the error in place.
        loanViewModel.createSubscriptionData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {

                    is ApiResponse.Error -> {
                        closeLoadingDialog()
                        loanViewModel.clearCreateSubscriptionData()

                        println("action: ${it.action}")

                        // Handle dedicated errors
                        if (it.action == "update_bank_details") {
                            context?.let { safeContext ->
                                safeContext.showLongToast(it.errorMessage.orEmpty())
                            }
                            startActivity(
                                Intent(
                                    context,
                                    UpdateBankDetailsActivity::class.java
                                )
                            )
                            return@observe
                        }

                        context?.let { safeContext ->
                            safeContext.showErrorDialog(it.errorMessage.orEmpty(), false)
                        }
                    }

                    is ApiResponse.Loading -> {
                        showLoadingDialog()
                    }

                    is ApiResponse.Success -> {
                        closeLoadingDialog()
                        it.data?.let { data ->
                            context?.let { safeContext ->
                                safeContext.showToast(data.message)
                            }
                        }
                        loanViewModel.clearCreateSubscriptionData()
                        loanViewModel.shouldRefreshLoanInfoData(true)
                    }
                }
            }
        }

        // Handles the cancel request started only after the checkbox confirmation dialog. Success
        // refreshes so the eMandate card can rebind.
        loanViewModel.cancelSubscriptionData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {

                    is ApiResponse.Error -> {
                        closeLoadingDialog()
                        context?.let { safeContext ->
                            safeContext.showErrorDialog(it.errorMessage.orEmpty(), false)
                        }
                        loanViewModel.clearCancelSubscriptionData()
                    }

                    is ApiResponse.Loading -> {
                        showLoadingDialog()
                    }

                    is ApiResponse.Success -> {
                        closeLoadingDialog()
                        it.data?.let { data ->
                            context?.let { safeContext ->
                                safeContext.showToast(data.message)
                            }
                        }
                        loanViewModel.clearCancelSubscriptionData()
                        loanViewModel.shouldRefreshLoanInfoData(true)
                    }
                }
            }
        }

        isActivationDetailsShown.observe(viewLifecycleOwner) {
            // iPhone installs never show the card, even with a non-null value. For other installs
            // a null value hides it, true expands the grid with an up arrow, and false collapses
            // it with a down arrow.
            if (it == null || loan.installation_on == InstallationType.IPHONE) {
                binding.cvActivationDetails.gone()
            } else {
                binding.cvActivationDetails.visible()
                if (it) {
                    binding.gridActivationDetails.visible()
                    binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                } else {
                    binding.gridActivationDetails.gone()
                    binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                }
            }
        }


    }

    /**
     * Shared by the approve and reject observers. The loading dialog opens on Loading and closes
     * on both terminal states.
     */
    private fun handleApproveRejectResponse(response: ApiResponse<BaseResponse>) {
        when (response) {
            is ApiResponse.Error -> {
                closeLoadingDialog()
                context?.let {
                    it.showToast(response.errorMessage.orEmpty())
                }
            }

            is ApiResponse.Loading -> {
                showLoadingDialog()
            }

            is ApiResponse.Success -> {
                closeLoadingDialog()
                // The toast and the refresh both sit inside the let, so a Success with null data
                // neither toasts nor refreshes.
                response.data?.let {
                    context?.let { safeContext ->
                        safeContext.showToast(it.message)
                    }
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        }
    }


    private fun openCustomerAppQr() {
        // No QR is shown for iPhone installs. Every other installation type opens AppQrActivity
        // for that type.
        if (loan.installation_on != InstallationType.IPHONE) {
            startActivity(
                AppQrActivity.getIntent(
                    context,
                    loan.installation_on
                )
            )
        }
    }

    /**
     * Binds every section from one Loan. Several views are set in more than one place, so order
     * matters. For example, btnForecloseLoan is first set from status and
     * is_payment_collection_enabled, and the customer-app block below can hide it again. For an
     * Active iPhone loan with collection enabled, an activated app and activation lock off,
     * foreclose ends hidden and Enable Activation Lock shows.
     */
    private fun setData(data: Loan) {
        val customer = data.customer

        binding.tvStatus.text = data.status.name
        // The status chip shows the enum name and is tinted per status. Without a context the tint
        // is left unchanged.
        context?.let {
            when (data.status) {
                LoanStatus.Pending -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(it.getColorFromId(R.color.pending_color))
                }

                LoanStatus.Active -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(it.getColorFromId(R.color.active_color))
                }

                LoanStatus.Closed -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(it.getColorFromId(R.color.closed_color))
                }

                LoanStatus.Rejected -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(it.getColorFromId(R.color.rejected_color))
                }
            }
        }

        context?.let {
            // A nullable flag is compared with true, so null counts as not activated. Activated
            // loans get a collapsed activation card (false), and others get none (null).
            if (data.is_customer_app_activated == true) {
                binding.tvDeviceStatus.text = getString(R.string.activated)
                binding.tvDeviceStatus.setTextColor(it.getColorFromId(R.color.active_color))
                isActivationDetailsShown.value = false
            } else {
                binding.tvDeviceStatus.text = getString(R.string.not_activated)
                binding.tvDeviceStatus.setTextColor(it.getColorFromId(R.color.pending_color))
                isActivationDetailsShown.value = null
            }
        }

        // Closed loans hide both the device status label and its value. Nothing else in this
        // method shows them again.
        if (data.status == LoanStatus.Closed) {
            binding.tvvDeviceStatus.visibility = View.GONE
            binding.tvDeviceStatus.visibility = View.GONE
        }

        binding.tvLoanId.text = getString(R.string.loan_id_colon_template, data.id.toString())
        binding.tvDeviceName.text = "%s %s".format(data.mobile_brand, data.mobile_model)

        // Edit is offered for Pending, Rejected and Active loans, so only Closed hides it.
        if (data.status == LoanStatus.Pending || data.status == LoanStatus.Rejected || data.status == LoanStatus.Active) {
            binding.btnEditLoan.visible()
            binding.btnEditLoan.setOnClickListener {
                context?.let {
                    // Editing is blocked while the loan has a non-blank subscription_id. The user
                    // sees a dialog asking them to cancel the eMandate first. With no
                    // subscription, the create activity opens in edit mode, passing true and this
                    // loan's id.
                    if (loan.subscription_id.isNullOrBlank()) {
                        loanEditResultLauncher.launch(
                            LoanCreateActivity.getIntent(
                                it,
                                customer.id,
                                customer.is_loan_form_mandatory,
                                customer.is_digital_signature_enabled,
                                true,
                                data.id
                            )
                        )
                    } else {
                        it.showErrorDialog(
                            "You cannot edit this loan while an eMandate is active. Please cancel the eMandate before editing the loan.",
                            false
                        )
                    }
                }
            }
        } else {
            binding.btnEditLoan.gone()
        }

        binding.tvImeiNo1.text = data.imei_number_1
        binding.tvImeiNo2.text = data.imei_number_2
        binding.tvSerialNo.text = data.serial_number
        // Each identifier row is hidden when its value is null or blank, so a loan with a serial
        // number but no IMEIs shows only the serial row.
        binding.llSerialNo.visibility = if (data.serial_number.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.llImei1.visibility = if (data.imei_number_1.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.llImei2.visibility = if (data.imei_number_2.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.tvMobilePrice.text = data.mobile_price
        binding.tvProcessingFees.text = data.processing_fees
        binding.tvDownPayment.text = data.down_payment
        binding.tvLoanAmount.text = data.loan_amount
        // Shows paid over total, for example "3/12". The EMI line joins the amount and the
        // collection frequency the same way.
        binding.tvInstallmentsPaid.text = "%s/%s".format(data.installments_paid, data.installments)
        binding.tvEmiAmount.text = "%s/%s".format(data.emi_amount, data.frequency_of_collection)

        // EMI start and end dates appear only for full loans.
        if (data.is_full_loan) {
            binding.tvEmiStartDate.text = data.emi_start_date
            binding.tvEmiEndDate.text = data.emi_end_date
            binding.llEmiDates.visible()
        } else {
            binding.llEmiDates.gone()
        }

        binding.tvAmountPaid.text = data.paid_amount
        binding.tvAmountLeft.text = data.left_amount

        // Next EMI details show only when next_emi_status is present and the loan is a full loan.
        // Otherwise the row is hidden. The count is wrapped in parentheses, for example "(5)".
        data.next_emi_status?.let {
            if (data.is_full_loan) {
                binding.tvNextEmiDate.text = it.date
                binding.tvNextEmiDayCount.text = "(${it.count})"
                // Color.parseColor throws on a string it cannot parse, so the color from the loan
                // must be a format it accepts, such as #RRGGBB. The customer status color below
                // has the same requirement.
                binding.tvNextEmiDayCount.setTextColor(Color.parseColor(it.color))
                binding.llNextEmiDate.visible()
            } else {
                binding.llNextEmiDate.gone()
            }
        } ?: binding.llNextEmiDate.gone()

        binding.tvInstallationType.text = data.installation_on.value

        // A null or blank description hides the section. The financier section below uses the same
        // rule.
        data.description?.let {
            if (it.isNotBlank()) {
                binding.llDesc.visible()
                binding.tvDesc.text = it
            } else {
                binding.llDesc.gone()
            }
        } ?: binding.llDesc.gone()

        // A non-blank bill switches the button label to view/update. Null or blank keeps the
        // upload label.
        data.loan_bill?.let {
            if (it.isNotBlank()) {
                binding.btnLoanBill.text = getString(R.string.view_update_bill)
            } else {
                binding.btnLoanBill.text = getString(R.string.upload_bill)
            }
        } ?: run {
            binding.btnLoanBill.text = getString(R.string.upload_bill)
        }

        binding.btnLoanBill.setOnClickListener {
            // Uses the string LoanBillDialog as the fragment tag, matching the result key that
            // onCreate listens on.
            LoanBillDialog.newInstance(loan.id, loan.loan_bill)
                .show(parentFragmentManager, "LoanBillDialog")
        }

        if (data.status == LoanStatus.Pending) {
            binding.llOtherActions.visible()
            // The KYC button is shown only when the customer's is_kyc_mandatory is false, and only
            // for Pending loans.
            binding.btnCompleteKyc.visibility = if (!customer.is_kyc_mandatory) View.VISIBLE else View.GONE

            binding.btnCompleteKyc.setOnClickListener {
                context?.let {
                    startActivity(
                        CustomerDetailsActivity.getIntent(
                            it,
                            customer.id,
                            false,
                            true
                        )
                    )
                }
            }
        } else {
            binding.btnCompleteKyc.gone()
        }

        // These visibility rules are what make the !! reads in the signature click listeners hold.
        binding.btnRetailerSign.visibility = if (data.retailer_digital_signature.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnCustomerSign.visibility = if (data.customer_digital_signature.isNullOrBlank()) View.GONE else View.VISIBLE

        data.financier?.let {
            if (it.isNotBlank()) {
                binding.llFinancier.visible()
                binding.tvFinancier.text = it
            } else {
                binding.llFinancier.gone()
            }
        } ?: binding.llFinancier.gone()

        // customer info
        binding.btnGoToProfile.setOnClickListener {
            context?.let {
                startActivity(
                    CustomerDetailsActivity.getIntent(
                        it,
                        customer.id
                    )
                )
            }
        }
        binding.tvCustomerName.text = customer.customer_name
        binding.tvCustomerMobileNo.text = customer.customer_mobile
        binding.tvCustomerAddress.text = customer.customer_full_address
        binding.tvCustomerStatus.text = customer.customer_status.display
        binding.tvCustomerStatus.setTextColor(Color.parseColor(customer.customer_status.color))


        // Pending loans show Approve and Reject only when show_loan_approval_btn is true.
        // Otherwise they show the waiting-for-approval button. Other statuses show neither.
        if (data.status == LoanStatus.Pending) {
            if (data.show_loan_approval_btn) {
                binding.llActions.visible()
                binding.btnWaitingForApproval.gone()
                binding.btnApprove.setOnClickListener {
                    showApproveDialog()
                }
                binding.btnReject.setOnClickListener {
                    showRejectDialog()
                }
            } else {
                binding.llActions.gone()
                binding.btnWaitingForApproval.visible()
            }
        } else {
            binding.llActions.gone()
            binding.btnWaitingForApproval.gone()
        }

        // The rejection reason row appears only for Rejected loans.
        if (data.status == LoanStatus.Rejected) {
            binding.llRejectedReason.visible()
            binding.tvRejectedReason.text = data.reject_reason
        } else {
            binding.llRejectedReason.gone()
        }

        // Foreclosure needs an Active loan with payment collection enabled. The customer-app block
        // below may still hide it for iPhone installs.
        if (data.status == LoanStatus.Active && data.is_payment_collection_enabled) {
            binding.btnForecloseLoan.visible()
        } else {
            binding.btnForecloseLoan.gone()
        }

        // The locking-app QR button and the customer app activation section appear only for Active
        // loans. The QR button is also excluded for iPhone installs.
        if (data.status == LoanStatus.Active) {
            if (data.installation_on != InstallationType.IPHONE) {
                binding.btnLockingAppQR.visibility = View.VISIBLE
            } else {
                binding.btnLockingAppQR.visibility = View.GONE
            }

            // customer app activation
            binding.llCustomerAppActivation.visible()
        } else {
            binding.btnLockingAppQR.gone()
            binding.llCustomerAppActivation.gone()
        }

        // customer app install info
        binding.tvDeviceModel.text = data.customer_device_model.naIfEmpty()
        binding.tvDeviceBrand.text = data.customer_device_brand.naIfEmpty()
        binding.tvDeviceAndroidVersion.text = data.customer_device_android_version.naIfEmpty()
        binding.tvDevicePhoneNo.text = data.customer_device_phone_number.naIfEmpty()
        binding.tvKeyActivationDate.text = data.customer_app_activated_at_formatted.naIfEmpty()

        // SMS and WhatsApp shortcuts appear only for a non-blank device phone number. Their
        // listeners capture that number.
        data.customer_device_phone_number?.let { phone ->
            if (phone.isNotBlank()) {
                binding.btnDevicePhoneNoSms.visible()
                binding.btnDevicePhoneNoWhatsapp.visible()
                binding.btnDevicePhoneNoSms.setOnClickListener {
                    context?.openSmsApp(phone)
                }
                binding.btnDevicePhoneNoWhatsapp.setOnClickListener {
                    context?.openWhatsApp(phone)
                }
            } else {
                binding.btnDevicePhoneNoSms.gone()
                binding.btnDevicePhoneNoWhatsapp.gone()
            }
        } ?: run {
            binding.btnDevicePhoneNoSms.gone()
            binding.btnDevicePhoneNoWhatsapp.gone()
        }

        context?.let {
            // When the app is activated, the profile button is hidden. Enable Activation Lock
            // shows only for an Active iPhone loan whose lock is still off, and foreclose is then
            // hidden.
            if (data.is_customer_app_activated == true) {
                binding.tvCustomerAppStatus.text = getString(R.string.activated)
                binding.tvCustomerAppStatus.setTextColor(it.getColorFromId(R.color.active_color))
                binding.btnActivateProfile.gone()
                if (data.installation_on == InstallationType.IPHONE && !data.is_activation_lock_enabled && data.status == LoanStatus.Active) {
                    binding.btnEnableActivationLock.visible()
                    binding.btnForecloseLoan.gone()
                } else {
                    binding.btnEnableActivationLock.gone()
                }
            } else {
                binding.tvCustomerAppStatus.text = getString(R.string.not_activated)
                binding.tvCustomerAppStatus.setTextColor(it.getColorFromId(R.color.pending_color))
                // When the app is not activated, Activate Profile shows only for Active iPhone
                // loans. iPhone loans also lose the foreclose button until activation, whatever
                // the earlier collection check decided.
                binding.btnActivateProfile.visibility = if (data.installation_on == InstallationType.IPHONE && data.status == LoanStatus.Active) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.btnEnableActivationLock.gone()
                if (data.installation_on == InstallationType.IPHONE) {
                    binding.btnForecloseLoan.gone()
                }
            }
        }

        // The download button is hidden on every bind. Its listener in setListeners stays
        // attached.
        binding.btnDownloadAgreement.gone()

        // The eMandate card needs is_emandate_enabled and a status other than Pending or Rejected.
        // With four statuses that leaves Active and Closed.
        binding.cvEMandate.visibility = if (data.is_emandate_enabled && data.status != LoanStatus.Pending && data.status != LoanStatus.Rejected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A non-blank subscription_id implies subscription_status is non-null, which the !! reads
        // rely on. Cancel is offered unless the status is completed, and the link row shows only
        // while it is created.
        if (!data.subscription_id.isNullOrBlank()) {
            binding.btnGenerateEMandateLink.gone()
            binding.btnCancelEMandate.visibility = if (data.subscription_status!! != EMandateSubscriptionStatus.completed) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvSubscriptionInstallments.visibility = if (data.subscription_installments != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The installments text is set even when the view was just hidden because
            // subscription_installments is null.
            binding.tvSubscriptionInstallments.text = getString(R.string.subscription_installments_template, data.subscription_installments)
            binding.tvEMandateLink.text = data.subscription_link
            binding.tvEMandateStatus.text = data.subscription_status!!.name.toCapitalizedLabel()
            binding.llEMandateLink.visibility = if (data.subscription_status != EMandateSubscriptionStatus.created) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvEMandateStatus.backgroundTintList = ColorStateList.valueOf(data.subscription_status!!.color)
        } else {
            // Without a subscription, Generate appears only for Active loans, so a Closed loan
            // shows the card with a Pending chip and no actions.
            binding.btnGenerateEMandateLink.visibility = if (data.status != LoanStatus.Active) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.btnCancelEMandate.gone()
            binding.llEMandateLink.gone()
            binding.tvSubscriptionInstallments.gone()
            binding.tvEMandateStatus.text = "Pending"
            context?.let {
                binding.tvEMandateStatus.backgroundTintList =
                    ColorStateList.valueOf(it.getColorFromId(R.color.pending_color))
            }
        }

        // Runs last, so the main layout is revealed only after every view is bound. The loading
        // and error views are hidden at the same time.
        mainLayoutVisible()
    }

    private fun setResultLaunchers() {
        // Both launchers refresh only when the returned intent has a refreshData extra. The result
        // code is not checked, and a result with no intent does nothing.
        loanEditResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let {
                    if (it.hasExtra("refreshData")) {
                        loanViewModel.shouldRefreshLoanInfoData(true)
                    }
                }
            }

        loanForecloseResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let {
                    if (it.hasExtra("refreshData")) {
                        loanViewModel.shouldRefreshLoanInfoData(true)
                    }
                }
            }
    }

    /**
     * The approve request runs only from the positive button. Its result reaches the
     * loanApproveData observer, which may then open the customer app QR.
     */
    private fun showApproveDialog() {
        context?.let { safeContext ->
            MaterialAlertDialogBuilder(safeContext).setTitle(R.string.are_you_sure)
                .setMessage(getString(R.string.are_you_sure_you_want_to_approve_this_loan))
                .setPositiveButton(getString(R.string.approve)) { _, _ ->
                    loanViewModel.approveLoan(loan.id)
                }.setNegativeButton(getString(R.string.no), null).show()
        }
    }

    private fun showRejectDialog() {
        if (context != null) {

            // Create a LinearLayout to add padding
            val layout = LinearLayout(requireContext()).apply {
                // setPadding takes pixels, so these are 30 raw pixels on every side, whatever the
                // screen density.
                setPadding(30, 30, 30, 30) // Set padding for the dialog content
            }

            // Create a text field for the reject reason
            val editText = PrimaryTextField(requireContext()).apply {
                hint = getString(R.string.enter_reason)
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            layout.addView(editText) // Add the text field to the layout

            editText.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.reject_loan))
                .setView(layout) // Set the layout with the text field
                .setPositiveButton(getString(R.string.reject)) { _, _ ->
                    val reason = editText.getText()
                    // A blank reason only shows a toast and sends nothing. The button still closes
                    // the dialog, so the user has to open it again to retry.
                    if (reason.isBlank()) {
                        context?.showToast(getString(R.string.reject_reason_is_required))
                        return@setPositiveButton
                    }
                    // Sends the loan id and the typed reason. The outcome arrives through the
                    // loanRejectData observer.
                    loanViewModel.rejectLoan(loan.id, reason)
                }.setNegativeButton(getString(R.string.no), null).show()

            // The keyboard is requested right after show() so the reason field can be typed into
            // at once.
            editText.showKeyboard()
        }
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(loan: Loan) = LoanDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("loan", loan)
            }
        }
    }
}
