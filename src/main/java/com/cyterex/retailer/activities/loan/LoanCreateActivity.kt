/*
 * Collects and validates the details of a device-financed loan, then submits it for creation or,
 * when opened in editing mode, for update. Loading runs as a chain: the loan configuration enables
 * the installation-type options and the e-mandate card, then brands are fetched, and in editing
 * mode the existing loan is fetched last and copied into the form, with the loading or error view
 * shown until then. Text watchers on the price, fees, down payment, interest, EMI count, frequency
 * and retailer commission fields all rerun calculateLoanAmount, which then recomputes the EMI
 * amount. The create button checks fields in a fixed order and stops at the first failure with a
 * toast; on success the activity returns RESULT_OK and finishes.
 */
package com.cyterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.datepicker.MaterialDatePicker
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityLoanCreateBinding
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.fragments.loan.LoanTermsConditionsFragment
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.models.loan.MobileBrand
import com.cyterex.retailer.models.loan.MobileModel
import com.cyterex.retailer.models.loan.TvBrand
import com.cyterex.retailer.models.loan.TvModel
import com.cyterex.retailer.models.loan.configuration.LoanConfigurationData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.formatMillisToDate
import com.cyterex.retailer.utils.formatMillisToServerDate
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.isDouble
import com.cyterex.retailer.utils.isNotNumeric
import com.cyterex.retailer.utils.isNumeric
import com.cyterex.retailer.utils.saveToFile
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.LoanViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements TermsDialogListener so the terms dialog can report acceptance through
 * onTermsAccepted, which is how the checkbox stays ticked after the user taps it.
 */
class LoanCreateActivity : BaseActivity(), LoanTermsConditionsFragment.TermsDialogListener {

    companion object {
        /**
         * The extra keys written here must match the ones read in onCreate. A null loanId is
         * stored as a null extra and read back as -1, which getLoanConfiguration and getLoanInfo
         * treat as meaning no existing loan.
         */
        fun getIntent(
            context: Context,
            customerId: Int,
            isLoanFormMandatory: Boolean,
            isDigitalSignatureEnabled: Boolean,
            isEditing: Boolean,
            loanId: Int? = null
        ): Intent {
            return Intent(context, LoanCreateActivity::class.java).apply {
                putExtra("customerId", customerId)
                putExtra("isLoanFormMandatory", isLoanFormMandatory)
                putExtra("isDigitalSignatureEnabled", isDigitalSignatureEnabled)
                putExtra("isEditing", isEditing)
                putExtra("loanId", loanId)
            }
        }
    }

    private lateinit var binding: ActivityLoanCreateBinding
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Holds whether e-mandate charges apply. The switch writes it, setLoanInfoData seeds it from
     * the loan, and its observer syncs the switch, shows the charges info and recalculates.
     * Because it starts at false, the first observer delivery runs calculateLoanAmount once the
     * activity starts.
     */
    private val eMandateEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    private var customerId = 0
    /**
     * Epoch millis of the chosen first EMI date. 0 means none chosen: validation rejects it where
     * a date is required, the picker then defaults to a month from now, and the request sends a
     * null emiStartDate.
     */
    private var selectedFirstEmiDateInMillis = 0L
    /**
     * Null until the configuration request succeeds; until then calculateLoanAmount uses 0 for the
     * admin e-mandate commission.
     */
    private var loanConfiguration: LoanConfigurationData.Data? = null
    private var isEditing = false
    private var isLoanFormMandatory = false
    private var isDigitalSignatureEnabled = false
    /**
     * Checked by the checkbox listener. True means a tick came from the user, so it is reverted
     * and routed through the terms dialog. onTermsAccepted sets it to false only while it ticks
     * the box itself.
     */
    private var isTermsCheckedByUser = true
    /**
     * -1 means no existing loan; both the configuration request and the loan info request branch
     * on it.
     */
    private var loanId = -1

    // Activity result launchers
    private lateinit var firstImeiBarcodeLauncher: ActivityResultLauncher<ScanOptions>
    /**
     * Both launchers are registered from onCreate, because registerForActivityResult may only be
     * called before the activity is started.
     */
    private lateinit var secondImeiBarcodeLauncher: ActivityResultLauncher<ScanOptions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Retrieve intent extras
        customerId = intent.getIntExtra("customerId", 0)
        isEditing = intent.getBooleanExtra("isEditing", false)
        isLoanFormMandatory = intent.getBooleanExtra("isLoanFormMandatory", false)
        isDigitalSignatureEnabled = intent.getBooleanExtra("isDigitalSignatureEnabled", false)
        loanId = intent.getIntExtra("loanId", -1)

        // This default is set before setListeners attaches the watchers, so it does not trigger a
        // recalculation. calculateLoanAmount needs the rate to parse as a double.
        binding.etInterestRate.setText("0")

        // init sets visibility first. Observers are attached before any request is sent, and the
        // launchers are registered while still in onCreate. Listeners are in place before
        // configuration data can fill fields, and the configuration request then starts the
        // loading chain.
        init()
        setObservers()
        setResultLaunchers()
        setListeners()
        getLoanConfiguration()
    }

    /**
     * Initialize the view based on the editing mode and configuration.
     */
    private fun init() {
        // Editing hides the terms checkbox, and the submit validation only requires the box when
        // creating.
        if (isEditing) {
            binding.toolbar.title = getString(R.string.edit_loan_details)
            binding.btnCreate.setText(getString(R.string.update))
            binding.checkBoxTc.gone()
        } else {
            binding.toolbar.title = getString(R.string.create_new_loan)
            binding.btnCreate.setText(getString(R.string.create))
            binding.checkBoxTc.visible()
        }

        // By default, hide IMEI/serial fields
        binding.llImei2.gone()
        // These rows stay hidden until an installation type is picked, because the radio group
        // listener is what reveals the rows each type needs.
        binding.llImei1.gone()
        binding.etSerialNo.gone()

        // For digital signature and device lockers visibility
        binding.llSignature.visibility =
            if (isDigitalSignatureEnabled && !isEditing) View.VISIBLE else View.GONE
        // The locker options appear only when the session enables them. setLoanConfigurationData
        // may still disable a visible option when no keys remain.
        binding.radioTvLocker.visibility =
            if (SessionData.isTvLockerSystemEnabled) View.VISIBLE else View.GONE
        binding.radioIPhoneLocker.visibility =
            if (!SessionData.isIPhoneSystemEnabled) View.GONE else View.VISIBLE


        // Marks the financial fields required. The matching strict checks are in the create
        // button's isLoanFormMandatory branch; with the flag off, those fields are only checked
        // when filled.
        if (isLoanFormMandatory) {
            binding.etProcessingFees.setRequired(true)
            binding.etDownPayment.setRequired(true)
            binding.etLoanAmount.setRequired(true)
            binding.etNumberOfEMIs.setRequired(true)
            binding.etEmiAmount.setRequired(true)
            binding.btnFirstEmiDate.setRequired(true)
            binding.dropdownFrequency.setHint(getString(R.string.frequency_of_collection_asterisk))
        }
    }

    /**
     * Get loan configuration settings.
     */
    private fun getLoanConfiguration() {
        // With a loan id, the configuration is requested for that loan; otherwise the general
        // configuration is fetched. Either result arrives in the loanConfigurationData observer.
        if (loanId != -1) {
            loanViewModel.getLoanConfiguration(loanId)
        } else {
            loanViewModel.getLoanConfiguration()
        }
    }

    /**
     * Get loan details when a loan id was passed in.
     */
    private fun getLoanInfo() {
        // Called from the brand handlers only in editing mode, and as the retry action when the
        // loan info request fails.
        if (loanId != -1) {
            loanViewModel.getLoanInfo(loanId)
        }
    }

    /**
     * Also used as the retry action when the brand request fails, so a retry restarts from the
     * brands step.
     */
    private fun getMobileBrands() {
        loanViewModel.getMobileBrands()
    }

    private fun getTvBrands() {
        loanViewModel.getTvBrands()
    }

    /**
     * Setup LiveData observers.
     */
    private fun setObservers() {
        // LiveData delivers the current value when the activity starts, so this runs once with
        // false at startup. It also runs on every assignment, including an assignment of the same
        // value.
        eMandateEnabled.observe(this) { isEMandateEnabled ->
            binding.llEMandateChargesInfo.visibility =
                if (isEMandateEnabled) View.VISIBLE else View.GONE
            binding.switchEnableEMandate.isChecked(isEMandateEnabled)
            calculateLoanAmount()
        }

        // A success continues the loading chain through setLoanConfigurationData. A success with
        // null data does nothing, so the loading view stays up.
        loanViewModel.loanConfigurationData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { setLoanConfigurationData(it.data) }
                is ApiResponse.Error   -> errorViewVisible(response.errorMessage) { getLoanConfiguration() }
                is ApiResponse.Loading -> loadingViewVisible()
            }
        }

        loanViewModel.loanInfoData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { setLoanInfoData(it.data) }
                is ApiResponse.Error   -> errorViewVisible(response.errorMessage) { getLoanInfo() }
                is ApiResponse.Loading -> loadingViewVisible()
            }
        }

        // Both the mobile and the TV brand handlers call getLoanInfo in editing mode, so whichever
        // brand list loads drives the fetch of the existing loan.
        loanViewModel.mobileBrandsData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { setMobileBrandsData(it.data) }
                is ApiResponse.Error   -> errorViewVisible(response.errorMessage) { getMobileBrands() }
                is ApiResponse.Loading -> loadingViewVisible()
            }
        }

        // Model responses ignore Loading and Error, so picking a brand never hides the form; after
        // a failed model request the model list is simply not refilled.
        loanViewModel.mobileModelsData.observe(this) { response ->
            if (response is ApiResponse.Success) {
                response.data?.let { setMobileModelsData(it.data) }
            }
        }

        // TV brands go through the same loading and error views as the mobile list and retry
        // through getTvBrands.
        loanViewModel.tvBrandsData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { setTvBrandsData(it.data) }
                is ApiResponse.Error   -> errorViewVisible(response.errorMessage) { getTvBrands() }
                is ApiResponse.Loading -> loadingViewVisible()
            }
        }

        loanViewModel.tvModelsData.observe(this) { response ->
            if (response is ApiResponse.Success) {
                response.data?.let { setTvModelsData(it.data) }
            }
        }

        // Creation and update share this stream. It uses a modal loading dialog rather than the
        // loading view, so the form stays on screen while the request runs.
        loanViewModel.loanCreateData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success with null data only closes the dialog; the activity stays open.
                    response.data?.let {
                        showToast(it.message)
                        // Set activity result to refresh data and return loan ID
                        val resultIntent = Intent().apply {
                            putExtra("refreshData", true)
                            putExtra("loanId", it.data?.loan_id)
                        }
                        // The caller receives RESULT_OK with refreshData set and the loan id under
                        // the "loanId" key.
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                }
                is ApiResponse.Error -> {
                    // The form keeps what was entered, so the user can correct it and submit
                    // again.
                    closeLoadingDialog()
                    showToast(response.errorMessage ?: "")
                }
                is ApiResponse.Loading -> showLoadingDialog()
            }
        }
    }

    /**
     * Set loan configuration data in UI.
     */
    private fun setLoanConfigurationData(data: LoanConfigurationData.Data) {
        // Stored first so that calculateLoanAmount can read the admin commission from here on.
        loanConfiguration = data

        // Key counts gate the radios only when creating; when editing, the loan already has its
        // installation type, so the radios are left alone.
        if (!isEditing) {
            binding.apply {
                // Handling Android/Iphone/TV Locker keys
                if (data.android_keys > 0) {
                    radioNewPhone.isEnabled = true
                    radioOldPhone.isEnabled = true
                } else {
                    radioNewPhone.isEnabled = false
                    radioOldPhone.isEnabled = false
                }

                if (data.tv_locker_keys > 0) {
                    radioTvLocker.isEnabled = true
                } else {
                    radioTvLocker.isEnabled = false
                }

                if (data.iphone_keys > 0) {
                    radioIPhoneLocker.isEnabled = true
                } else {
                    radioIPhoneLocker.isEnabled = false
                }
            }
        }

        // E-Mandate configuration
        if (!data.emandate_service_enabled && data.is_emandate_enabled != true) {
            // The card hides only when the service is off and the loan does not already have
            // e-mandate enabled, so a loan that has it keeps the card visible.
            binding.cvEMandate.gone()
        } else {
            binding.cvEMandate.visible()
            binding.tvAdminChargesPercent.setText("${data.admin_emandate_commission}%")
            // BigDecimal drops trailing zeros: 2.0 becomes "2" and 2.50 becomes "2.5". Setting
            // this field fires its watcher and so recalculates the loan amount.
            binding.etRetailerChargesPercent.setText(
                BigDecimal(data.retailer_emandate_commission.toString())
                    .stripTrailingZeros()
                    .toPlainString()
            )
        }

        // Mobile brands load next, whatever the installation type; setMobileBrandsData then
        // continues the chain.
        getMobileBrands()
    }

    /**
     * Set mobile brands data in UI.
     */
    private fun setMobileBrandsData(data: List<MobileBrand>) {
        // The returned dropdown is kept so an item can be selected by text. Picking a brand
        // requests its models, which arrive through mobileModelsData.
        val dropdown = binding.etMobileBrand.setCustomItems(
            items = data,
            itemText = { it.name },
            onItemSelected = { selectedItem ->
                loanViewModel.getMobileModels(selectedItem.id)
            }
        )

        // If IPhone is chosen then select "Apple"
        if (binding.radioIPhoneLocker.isChecked) {
            // Relies on a brand whose text is "Apple". This is why the iPhone branch of the radio
            // listener fetches mobile brands rather than a separate list.
            dropdown.selectItemByText("Apple")
        }

        // When creating, the form first becomes visible here. When editing, the loan fetch
        // follows, and setLoanInfoData shows the form instead.
        if (!isEditing) {
            mainLayoutVisible()
        } else {
            getLoanInfo()
        }
    }

    /**
     * Set mobile models data in UI.
     */
    private fun setMobileModelsData(data: List<MobileModel>) {
        // Selecting a model does nothing else; the chosen text is read from the field at submit
        // time.
        binding.etMobileModel.setCustomItems(
            items = data,
            itemText = { it.name },
            onItemSelected = { }
        )
    }

    /**
     * Set TV brands data in UI.
     */
    private fun setTvBrandsData(data: List<TvBrand>) {
        // TV brands reuse the mobile brand and model fields, so the submit reads a TV choice
        // through the same mobileBrand and mobileModel values. Picking a brand requests its TV
        // models.
        binding.etMobileBrand.setCustomItems(
            items = data,
            itemText = { it.name },
            onItemSelected = { selectedItem ->
                loanViewModel.getTvModels(selectedItem.id)
            }
        )

        if (!isEditing) {
            mainLayoutVisible()
        } else {
            getLoanInfo()
        }
    }

    /**
     * Set TV models data in UI.
     */
    private fun setTvModelsData(data: List<TvModel>) {
        binding.etMobileModel.setCustomItems(
            items = data,
            itemText = { it.name },
            onItemSelected = { }
        )
    }

    /**
     * Set loan details in the UI for editing.
     */
    private fun setLoanInfoData(data: Loan) {
        // Set installation type radio and adjust visibilities
        when (data.installation_on) {
            // check() fires the radio group listener, which for phone types only changes
            // visibility here, because isEditing is true.
            InstallationType.NEW_DEVICE -> {
                binding.rgInstallationType.check(R.id.radioNewPhone)
                // Hide TV locker and iPhone locker options
                binding.radioTvLocker.gone()
                binding.radioIPhoneLocker.gone()
                binding.etSerialNo.gone()
                binding.etMobileBrand.visible()
            }
            InstallationType.OLD_DEVICE -> {
                binding.rgInstallationType.check(R.id.radioOldPhone)
                binding.radioTvLocker.gone()
                binding.radioIPhoneLocker.gone()
                binding.etSerialNo.gone()
                binding.etMobileBrand.visible()
            }
            // For TV locker, the radio listener clears brand and model and requests TV brands even
            // when editing. The brand and model are written back from the loan further down in
            // this method.
            InstallationType.TV_LOCKER -> {
                binding.rgInstallationType.check(R.id.radioTvLocker)
                binding.cvInstallationType.gone()
                binding.llImei1.gone()
                binding.llImei2.gone()
                binding.etSerialNo.gone()
                binding.etMobileBrand.visible()
            }
            // iPhone loans use a serial number instead of IMEIs, and the brand field is hidden.
            InstallationType.IPHONE -> {
                binding.rgInstallationType.check(R.id.radioIPhoneLocker)
                binding.cvInstallationType.gone()
                binding.llImei1.gone()
                binding.llImei2.gone()
                binding.etSerialNo.visible()
                binding.etMobileBrand.gone()
            }
        }

        // Populate fields
        binding.etMobileBrand.setText(data.mobile_brand)
        binding.etMobileModel.setText(data.mobile_model)
        binding.etImei1.setText(data.imei_number_1)
        binding.etImei2.setText(data.imei_number_2)
        binding.etSerialNo.setText(data.serial_number)

        // Financial details
        binding.etMobilePrice.setText(data.mobile_price)
        binding.etProcessingFees.setText(data.processing_fees)
        binding.etDownPayment.setText(data.down_payment)
        // Each setText on a watched field below reruns calculateLoanAmount. When all inputs parse,
        // the loan and EMI amounts shown end up recomputed from the loan's inputs rather than
        // taken from loan_amount and emi_amount.
        binding.etLoanAmount.setText(data.loan_amount)
        binding.etNumberOfEMIs.setText(data.installments.toString())
        binding.etEmiAmount.setText(data.emi_amount)
        binding.etInterestRate.setText(data.interest_rate.toString())

        // Convert EMI start date string to epoch millis for DatePicker default
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Parses the server's day-month-year text. A null result leaves the stored date unchanged.
        val date = dateFormat.parse(data.emi_start_date)
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // The parsed time is moved forward 5 hours 30 minutes before it is kept. It is kept
            // only when is_full_loan is true; otherwise it stays 0, the button text is not set,
            // and the picker defaults to a month from now.
            calendar.add(Calendar.HOUR_OF_DAY, 5)
            calendar.add(Calendar.MINUTE, 30)
            selectedFirstEmiDateInMillis = if (data.is_full_loan) calendar.time.time else 0L
        }
        if (selectedFirstEmiDateInMillis != 0L) {
            binding.btnFirstEmiDate.setText(selectedFirstEmiDateInMillis.formatMillisToDate())
        }

        binding.dropdownFrequency.setText(data.frequency_of_collection)
        binding.dropdownFinancier.setText(data.financier)
        binding.etFinancierLoanId.setText(data.financier_loan_id)
        data.description?.let { binding.etDesc.setText(it) }

        binding.switchAutoLock.isChecked(data.autolock_device)

        // Once the customer app is activated, the installation type and device identifiers are
        // hidden, overriding the per-type visibility set above.
        if (data.is_customer_app_activated == true) {
            binding.cvInstallationType.gone()
            binding.llImei1.gone()
            binding.llImei2.gone()
            binding.etSerialNo.gone()
        }

        // Once any instalment is paid, the inputs that drive the schedule are locked. The loan
        // amount and EMI fields are not disabled here.
        if (data.installments_paid > 0) {
            binding.etMobilePrice.isEnabled = false
            binding.etProcessingFees.isEnabled = false
            binding.etDownPayment.isEnabled = false
            binding.dropdownFrequency.isEnabled = false
            binding.etNumberOfEMIs.isEnabled = false
            binding.etInterestRate.isEnabled = false
            binding.btnFirstEmiDate.isEnabled = false
        }

        // Assigning the loan's flag runs the observer, which sets the switch and recalculates.
        // This comes after the fields are filled, so the last calculation uses them.
        eMandateEnabled.value = data.is_emandate_enabled
        mainLayoutVisible()
    }

    /**
     * Set activity result launchers for scanning barcodes.
     */
    private fun setResultLaunchers() {
        // Launcher for the first IMEI barcode scan
        firstImeiBarcodeLauncher =
            registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
                if (result.contents != null) {
                    // A cancelled scan returns null contents, leaving the field as it was.
                    binding.etImei1.setText(result.contents)
                }
            }
        // Launcher for the second IMEI barcode scan
        secondImeiBarcodeLauncher =
            registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
                if (result.contents != null) {
                    binding.etImei2.setText(result.contents)
                }
            }
    }

    /**
     * Setup click/change listeners for various UI elements.
     */
    private fun setListeners() {
        // Toolbar navigation
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Scan IMEI #1
        binding.btnScanImei1.setOnClickListener {
            firstImeiBarcodeLauncher.launch(ScanOptions())
        }

        // Scan IMEI #2
        binding.btnScanImei2.setOnClickListener {
            secondImeiBarcodeLauncher.launch(ScanOptions())
        }

        // Select First EMI Date
        binding.btnFirstEmiDate.setOnClickListener {
            // Launch date picker starting from (now + 1 month) or from previously selected date
            val defaultTimeInMillis = if (selectedFirstEmiDateInMillis == 0L) {
                // For example, when opened on 15 March with no date chosen, the picker starts on
                // 15 April. Once a date is picked or loaded, the picker reopens on that date.
                Calendar.getInstance().apply {
                    add(Calendar.MONTH, 1)
                }.timeInMillis
            } else {
                selectedFirstEmiDateInMillis
            }

            // The picker's preset selection is only a starting point; nothing is stored until the
            // user confirms.
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_first_emi_date))
                .setSelection(defaultTimeInMillis)
                .build()

            // Only a confirmed selection updates the stored millis; dismissing the picker keeps
            // the earlier date.
            picker.addOnPositiveButtonClickListener {
                picker.selection?.let { millis ->
                    selectedFirstEmiDateInMillis = millis
                    binding.btnFirstEmiDate.setText(millis.formatMillisToDate())
                }
            }
            picker.show(supportFragmentManager, "FirstEmiDatePicker")
        }

        // Recalculate Loan Amount when processing fees change
        binding.etProcessingFees.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every watched field reruns the whole calculation on each edit, so partial input,
                // such as an empty field while typing, goes through the validity checks in
                // calculateLoanAmount.
                calculateLoanAmount()
            }
        })

        // Recalculate Loan Amount when mobile price changes
        binding.etMobilePrice.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // Enable/Disable E-Mandate
        binding.switchEnableEMandate.setOnCheckedChangeListener { _, isChecked ->
            eMandateEnabled.value = isChecked
        }

        // Recalculate Loan Amount when retailer E-Mandate charges change
        binding.etRetailerChargesPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This watcher is on the view itself rather than on an inner editText, matching how
            // calculateLoanAmount reads this field through text.
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // Recalculate Loan Amount when down payment changes
        binding.etDownPayment.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // Recalculate Loan Amount when interest rate changes
        binding.etInterestRate.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // Recalculate Loan Amount when frequency changes
        binding.dropdownFrequency.autoCompleteTxtView.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Changing the frequency changes the divisor from getFrequencyDivisor, and with it
                // the interest.
                calculateLoanAmount()
            }
        })

        // Recalculate Loan Amount when number of EMIs change
        binding.etNumberOfEMIs.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // Terms and Conditions
        binding.checkBoxTc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isTermsCheckedByUser) {
                // Reverse the state if triggered by UI interaction instead of logic
                binding.checkBoxTc.post { binding.checkBoxTc.isChecked = false }
                // A user tick is undone on the next frame and the terms dialog opens instead, so
                // the box ends up ticked only through onTermsAccepted. The posted uncheck fires
                // this listener with false, which does nothing.
                LoanTermsConditionsFragment.newInstance().show(
                    supportFragmentManager,
                    "LoanTermsConditionsFragment"
                )
            }
        }

        // A cleared pad is empty, so the submit sends no signature file for it.
        binding.btnClearRetailerSign.setOnClickListener { binding.spRetailer.clear() }
        binding.btnClearCustomerSign.setOnClickListener { binding.spCustomer.clear() }

        // Installation Type Change Listener
        binding.rgInstallationType.setOnCheckedChangeListener { _, _ ->
            val selectedId = binding.rgInstallationType.checkedRadioButtonId
            // Runs on user taps and also on rgInstallationType.check() in setLoanInfoData.
            // isEditing stops that second path from wiping the loaded brand and model, except for
            // TV locker.
            when (selectedId) {
                R.id.radioNewPhone -> {
                    binding.llImei1.visible()
                    binding.llImei2.visible()
                    binding.etSerialNo.gone()
                    binding.etMobileBrand.visible()

                    if (!isEditing) {
                        // The brand and model are cleared because the brand list is fetched again
                        // for the new type.
                        binding.etMobileBrand.setText("")
                        binding.etMobileModel.setText("")
                        getMobileBrands()
                    }
                }
                R.id.radioOldPhone -> {
                    binding.llImei1.visible()
                    binding.llImei2.visible()
                    binding.etSerialNo.gone()
                    binding.etMobileBrand.visible()

                    if (!isEditing) {
                        binding.etMobileBrand.setText("")
                        binding.etMobileModel.setText("")
                        getMobileBrands()
                    }
                }
                R.id.radioTvLocker -> {
                    binding.llImei1.gone()
                    binding.llImei2.gone()
                    binding.etSerialNo.gone()
                    binding.etMobileBrand.visible()

                    binding.etMobileBrand.setText("")
                    binding.etMobileModel.setText("")
                    getTvBrands()
                }
                R.id.radioIPhoneLocker -> {
                    binding.llImei1.gone()
                    binding.llImei2.gone()
                    binding.etSerialNo.visible()
                    binding.etMobileBrand.gone()

                    // iPhone still loads mobile brands; when they arrive, setMobileBrandsData
                    // selects "Apple" because this radio is checked by then.
                    if (!isEditing) {
                        binding.etMobileBrand.setText("")
                        binding.etMobileModel.setText("")
                        getMobileBrands()
                    }
                }
            }
        }

        // CREATE (or UPDATE) BUTTON
        binding.btnCreate.setOnClickListener {
            // Every field is read once here, and the same strings are used for validation and for
            // the request.
            val mobileBrand = binding.etMobileBrand.getText()
            val mobileModel = binding.etMobileModel.getText()
            val imeiNumber1 = binding.etImei1.getText()
            val imeiNumber2 = binding.etImei2.getText()
            val serialNumber = binding.etSerialNo.getText()
            val mobilePrice = binding.etMobilePrice.getText()
            val processingFees = binding.etProcessingFees.getText()
            val interestRate = binding.etInterestRate.getText()
            val downPayment = binding.etDownPayment.getText()
            val loanAmount = binding.etLoanAmount.getText()
            val numberOfEMIs = binding.etNumberOfEMIs.getText()
            val frequencyOfCollection = binding.dropdownFrequency.getText()
            val financierName = binding.dropdownFinancier.getText()
            val description = binding.etDesc.getText()

            // Determine installation type
            val installationType = when (binding.rgInstallationType.checkedRadioButtonId) {
                R.id.radioNewPhone -> InstallationType.NEW_DEVICE
                R.id.radioOldPhone -> InstallationType.OLD_DEVICE
                R.id.radioTvLocker -> InstallationType.TV_LOCKER
                R.id.radioIPhoneLocker -> InstallationType.IPHONE
                else -> null
            }

            // Validation
            if (installationType == null) {
                // From here the checks run in a fixed order, and the first failure shows its toast
                // and stops the submit.
                showToast(getString(R.string.installation_type_is_required))
                return@setOnClickListener
            }
            if (mobileBrand.isBlank()) {
                showToast(getString(R.string.mobile_brand_is_required))
                return@setOnClickListener
            }
            if (mobileModel.isBlank()) {
                showToast(getString(R.string.mobile_model_is_required))
                return@setOnClickListener
            }

            // Only phone installations check IMEIs. Both are required, and each must be numeric
            // and exactly 15 characters long.
            if (installationType == InstallationType.NEW_DEVICE || installationType == InstallationType.OLD_DEVICE) {
                if (imeiNumber1.isNotNumeric() || imeiNumber1.length != 15) {
                    showToast(getString(R.string.imei_number_1_should_be_15_digits_long))
                    return@setOnClickListener
                }
                if (imeiNumber2.isNotNumeric() || imeiNumber2.length != 15) {
                    showToast(getString(R.string.imei_number_2_should_be_15_digits_long))
                    return@setOnClickListener
                }
            }

            // A serial number is required only for iPhone; other types send whatever text the
            // serial field holds.
            if (installationType == InstallationType.IPHONE && serialNumber.isBlank()) {
                showToast(getString(R.string.serial_number_is_required))
                return@setOnClickListener
            }

            // The price must always be numeric, which the down payment comparisons below rely on
            // before calling toInt.
            if (mobilePrice.isNotNumeric()) {
                showToast(getString(R.string.mobile_price_is_not_valid))
                return@setOnClickListener
            }

            // Additional financial checks if loan form is mandatory
            if (isLoanFormMandatory) {
                // In this branch, fees, down payment, EMI count, first EMI date and frequency must
                // all be present and valid.
                if (processingFees.isNotNumeric()) {
                    showToast(getString(R.string.processing_fees_is_not_valid))
                    return@setOnClickListener
                }
                if (downPayment.isNotNumeric()) {
                    showToast(getString(R.string.down_payment_is_not_valid))
                    return@setOnClickListener
                }
                // For example, a price of 20000 with a down payment of 20000 is rejected, while
                // 19999 passes.
                if (downPayment.toInt() >= mobilePrice.toInt()) {
                    showToast(getString(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price))
                    return@setOnClickListener
                }
                if (numberOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }
                if (selectedFirstEmiDateInMillis == 0L) {
                    showToast(getString(R.string.first_emi_date_selection_is_required))
                    return@setOnClickListener
                }
                if (frequencyOfCollection.isBlank()) {
                    showToast(getString(R.string.frequency_of_collection_is_required))
                    return@setOnClickListener
                }
            } else {
                // If not mandatory, only validate if fields are filled
                if (processingFees.isNotBlank() && processingFees.isNotNumeric()) {
                    showToast(getString(R.string.processing_fees_is_not_valid))
                    return@setOnClickListener
                }
                if (downPayment.isNotBlank() && downPayment.isNotNumeric()) {
                    showToast(getString(R.string.down_payment_is_not_valid))
                    return@setOnClickListener
                }
                // The down payment is compared only when it is filled; the price was already
                // checked to be numeric.
                if (downPayment.isNotBlank() && downPayment.toInt() >= mobilePrice.toInt()) {
                    showToast(getString(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price))
                    return@setOnClickListener
                }
                if (numberOfEMIs.isNotBlank() && numberOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }
            }

            // E-mandate checks
            if (eMandateEnabled.value == true) {
                // E-mandate needs a collection schedule, so the EMI count, first date and
                // frequency are required here even when the loan form is optional.
                if (numberOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }
                if (selectedFirstEmiDateInMillis == 0L) {
                    showToast(getString(R.string.first_emi_date_selection_is_required))
                    return@setOnClickListener
                }
                if (frequencyOfCollection.isBlank()) {
                    showToast(getString(R.string.frequency_of_collection_is_required))
                    return@setOnClickListener
                }
            }

            // Validate Terms and Conditions
            if (!isEditing && !binding.checkBoxTc.isChecked) {
                showToast(getString(R.string.accept_loan_terms_conditions))
                return@setOnClickListener
            }

            // Convert signatures to files if provided
            val imageRetailerFile = if (!binding.spRetailer.isEmpty) {
                // A signature is saved only when creating and only when its pad has strokes. Any
                // failure while saving yields null, so the request goes out without that
                // signature.
                try {
                    if (!isEditing) binding.spRetailer.getSignatureBitmap().saveToFile(this) else null
                } catch (e: Exception) {
                    null
                }
            } else null

            // The same createLoan call below serves both modes; isEditing and loanId tell the view
            // model which, and the outcome arrives on loanCreateData. emiStartDate is null when no
            // date is set, and the retailer commission is sent as raw text.
            val imageCustomerFile = if (!binding.spCustomer.isEmpty) {
                try {
                    if (isEditing) null else binding.spCustomer.getSignatureBitmap().saveToFile(this)
                } catch (e: Exception) {
                    null
                }
            } else null

            // Call ViewModel to Create/Update Loan
            loanViewModel.createLoan(
                customerId = customerId,
                installationType = installationType,
                mobileBrand = mobileBrand,
                mobileModel = mobileModel,
                mobilePrice = mobilePrice,
                processingFees = processingFees,
                interestRate = interestRate,
                downPayment = downPayment,
                imeiNumber1 = imeiNumber1,
                imeiNumber2 = imeiNumber2,
                serialNo = serialNumber,
                loanAmount = loanAmount,
                description = description,
                installments = numberOfEMIs,
                frequency = frequencyOfCollection,
                financier = financierName,
                financierLoanId = binding.etFinancierLoanId.getText(),
                retailerDigitalSignature = imageRetailerFile?.absolutePath,
                customerDigitalSignature = imageCustomerFile?.absolutePath,
                emiStartDate = if (selectedFirstEmiDateInMillis == 0L) null else selectedFirstEmiDateInMillis.formatMillisToServerDate(),
                autoLockDevice = binding.switchAutoLock.isChecked,
                isEMandateEnabled = eMandateEnabled.value ?: false,
                eMandateRetailerCommission = binding.etRetailerChargesPercent.text.toString(),
                isEditing = isEditing,
                loanId = loanId
            )
        }
    }

    /**
     * Returns the frequency divisor for EMI calculations.
     */
    private fun getFrequencyDivisor(): Int {
        // Matching ignores case, and any other text falls back to 12. For example, weekly with 26
        // EMIs gives 26 / 52, so half a year of interest.
        return when (binding.dropdownFrequency.getText().lowercase()) {
            "daily" -> 365
            "weekly" -> 52
            "monthly" -> 12
            "yearly" -> 1
            else -> 12
        }
    }

    /**
     * Recalculate loan amount based on input data, down payment, interest rate, etc.
     */
    private fun calculateLoanAmount() {
        // Empty fields read as "0" through defaultValue, except the price, which must be filled
        // for a result.
        val downPayment = binding.etDownPayment.getText(defaultValue = "0")
        val interestRate = binding.etInterestRate.getText(defaultValue = "0")
        val numberOfEMIs = binding.etNumberOfEMIs.getText(defaultValue = "0")
        val adminEMandateCommission = loanConfiguration?.admin_emandate_commission ?: 0.0f
        val retailerEMandateCommissionPer = binding.etRetailerChargesPercent.text.toString().let {
            if (it.isBlank() || it == ".") "0" else it
        }

        // If down payment is invalid or empty => set loan amount to empty
        if (downPayment.isBlank() || !downPayment.isNumeric()) {
            // Only an unusable down payment clears the loan amount. If another input is invalid,
            // the previous amount stays as it was.
            binding.etLoanAmount.setText("")
        } else {
            // Validate other fields
            val mobilePrice = binding.etMobilePrice.getText()
            val processingFees = binding.etProcessingFees.getText(defaultValue = "0")

            if (mobilePrice.isNotBlank() && mobilePrice.isNumeric() &&
                processingFees.isNotBlank() && processingFees.isNumeric() &&
                interestRate.isDouble() &&
                numberOfEMIs.isNumeric()
            ) {
                // For example, price 20000, down payment 5000 and fees 500 give 15500. With admin
                // 1% and retailer 0.5%, the charges are 155 and 77.5. Interest uses only price
                // minus down payment: 15000 × 12% × 12/12 = 1800.
                val loanAmountWithoutInterest = mobilePrice.toInt() - downPayment.toInt() + processingFees.toInt()

                val eMandateChargesAmount = (loanAmountWithoutInterest * (adminEMandateCommission / 100))
                val retailerEMandateChargesAmount =
                    ((mobilePrice.toInt() - downPayment.toInt() + processingFees.toInt()) *
                            (retailerEMandateCommissionPer.toDouble() / 100)
                            )

                val interestAmount = (mobilePrice.toInt() - downPayment.toInt()) *
                        (interestRate.toDouble() / 100) *
                        (numberOfEMIs.toDouble() / getFrequencyDivisor())

                // Calculate total loan amount
                val loanAmount = if (eMandateEnabled.value == true) {
                    (loanAmountWithoutInterest + interestAmount + eMandateChargesAmount + retailerEMandateChargesAmount).roundToInt()
                } else {
                    (loanAmountWithoutInterest + interestAmount).roundToInt()
                }
                // Continuing the example, with e-mandate the total is 15500 + 1800 + 155 + 77.5 =
                // 17532.5, which roundToInt makes 17533. Without e-mandate the total is 17300.
                binding.etLoanAmount.setText(loanAmount.toString())
            }
        }

        // Called on every path because the loan amount field has no watcher, so setting it above
        // would not update the EMI by itself.
        calculateEmiAmount()
    }

    /**
     * Recalculate EMI amount when total loan amount changes.
     */
    private fun calculateEmiAmount() {
        val numberOfEMIs = binding.etNumberOfEMIs.getText()

        // A zero, blank or non-numeric EMI count clears the EMI amount, which also keeps the
        // division below from running with a zero divisor.
        if (numberOfEMIs.isBlank() || !numberOfEMIs.isNumeric() || numberOfEMIs.toInt() <= 0) {
            binding.etEmiAmount.setText("")
        } else {
            val loanAmount = binding.etLoanAmount.getText()
            if (loanAmount.isNotBlank() && loanAmount.isNumeric()) {
                // Integer division drops the remainder: 17300 over 12 EMIs gives 1441, with 8 left
                // over.
                val emiAmount = loanAmount.toInt() / numberOfEMIs.toInt()
                binding.etEmiAmount.setText(emiAmount.toString())
            }
        }
    }

    /**
     * UI visibility management helpers
     */
    private fun mainLayoutVisible() {
        // After each of these helpers, exactly one of the form, the loading view and the error
        // view is visible.
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String?, retry: () -> Unit) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE

        // The listener is replaced on every error, so Try again reruns only the latest failed
        // request.
        binding.errorView.tvError.text = errorMsg
        // Try again repeats the request that failed.
        binding.errorView.btnTryAgain.setOnClickListener { retry() }
    }

    /**
     * Callback from LoanTermsConditionsFragment when user accepts terms.
     */
    override fun onTermsAccepted() {
        // Clearing the flag makes the checkbox listener ignore this tick, so it is neither
        // reverted nor shown the dialog again. The flag is restored for later user taps.
        isTermsCheckedByUser = false
        binding.checkBoxTc.isChecked = true
        isTermsCheckedByUser = true
    }
}
