/*
 * Shows a paged list of loans that can be narrowed by a status chip, a device-type toggle and an
 * installment date, optionally limited to one customer and a search query taken from the fragment
 * arguments. onCreate copies the arguments into fields. onViewCreated hides the controls that do
 * not apply, sets up the launcher, adapter, observers and listeners in that order, then loads the
 * starting status. getData starts every new query: it syncs both chip groups to the filter fields,
 * clears the list, cancels the previous collection and collects a fresh paging flow from the
 * activity-scoped LoanViewModel. The adapter's refresh state then chooses which of the list,
 * loading, error or empty views is shown.
 */
package com.cyterex.retailer.fragments.loan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.loan.LoanCreateActivity
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.adapters.loans.LoansListAdapter
import com.cyterex.retailer.databinding.FragmentLoansBinding
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.enums.loan.InstallationTypeFilter
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.recyclerview.LastItemMarginItemDecoration
import com.cyterex.retailer.utils.formatMillisToDate
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.view_models.LoanSelectionViewModel
import com.cyterex.retailer.view_models.LoanViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoansFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every view helper below reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: FragmentLoansBinding

    /**
     * Registered in setResultLaunchers from onViewCreated; only the new-loan button launches it.
     */
    private lateinit var loanCreateResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    private val loanSelectionViewModel: LoanSelectionViewModel by activityViewModels()
    private val loanViewModel: LoanViewModel by activityViewModels()

    /**
     * Current status filter. It starts as all, is replaced by ARG_STATUS when that key is present,
     * and is rewritten by each getData call so the date picker, refresh and device-type changes
     * reuse it.
     */
    private var lastStatus: Status = Status.all
    private var sQuery: String? = null
    /**
     * Null means no customer: the new-loan button is hidden and the adapter is built with its
     * customer flag set to true.
     */
    private var customerId: Int? = null
    private var enableMultiselect: Boolean = false
    private var hideFilters: Boolean = false
    /**
     * Null means all device types; a non-null value from the arguments also hides the device-type
     * toggles.
     */
    private var installationType: InstallationTypeFilter? = null
    /**
     * Millis chosen in the date picker, or null for no date filter. It is read once per getData
     * call and observed to relabel the date chip.
     */
    private val selectedInstallmentDateFilter: MutableLiveData<Long?> = MutableLiveData()
    /**
     * Coroutine collecting the current paging flow, kept so the next getData can cancel it.
     */
    private var loansJob: Job? = null

    /**
     * Created in setAdapter; getData and the load-state collector both use it, so setAdapter must
     * run first.
     */
    private lateinit var loansListAdapter: LoansListAdapter

    /**
     * With null arguments every field keeps its default, which gives all statuses, no customer and
     * no fixed device type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments hold -1 for no customer because a Bundle int cannot be null; it is turned
            // back into null below.
            customerId = it.getInt(ARG_CUSTOMER_ID, -1)
            sQuery = it.getString(ARG_QUERY)
            enableMultiselect = it.getBoolean(ARG_ENABLE_MULTISELECT, false)
            hideFilters = it.getBoolean(ARG_HIDE_FILTERS, false)
            installationType = it.getSerializable(ARG_INSTALLATION_TYPE) as InstallationTypeFilter?
            if (it.containsKey(ARG_STATUS)) {
                // valueOf throws if the stored string is not a Status name. The status overload of
                // newInstance writes status.name, so its value round-trips. The customer overload
                // never writes this key, so lastStatus stays all.
                lastStatus = Status.valueOf(it.getString(ARG_STATUS)!!)
            }

            // After this, -1 always means no customer.
            if (customerId == -1) {
                customerId = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (customerId == null) {
            binding.btnNewLoan.hide()
        }

        // Hiding the status chips does not drop the status filter; getData still uses lastStatus.
        if (enableMultiselect || hideFilters) {
            binding.chipGroup.gone()
        }

        // A device type fixed by the arguments hides its toggles so the user cannot change it.
        if (installationType != null) {
            binding.deviceTypeChipGroup.gone()
        }

        // The TV locker, iPhone and e-mandate chips appear only when the session reports that
        // feature is available.
        binding.chipTvLocker.visibility = if (SessionData.isTvLockerSystemEnabled) View.VISIBLE else View.GONE
        binding.chipIPhone.visibility = if (SessionData.isIPhoneSystemEnabled) View.VISIBLE else View.GONE
        binding.chipEMandateEnabled.visibility = if (SessionData.isEMandateServiceAvailable) View.VISIBLE else View.GONE

        // setAdapter must come before setObservers and getData, which both use loansListAdapter.
        setResultLaunchers()
        setAdapter()
        setObservers()
        setListeners()

        getData(lastStatus)

        // The flag is cleared before the click so the create form opens only once, not again each
        // time the view is recreated. A list without a customer has no form to open.
        if (SessionData.showCreateLoanFormOnApprove) {
            SessionData.showCreateLoanFormOnApprove = false
            if (customerId != null) binding.btnNewLoan.performClick()
        }
    }

    /**
     * Example: tapping Overdue clears the date, then getData(overdue_emi) checks chipOverdue,
     * shows the Android mobile toggle if installationType is NEW_DEVICE, clears the list and
     * collects getLoans(overdue_emi, customerId, sQuery, NEW_DEVICE, null).
     */
    private fun getData(status: Status) {
        lastStatus = status

        // Checking the chips here keeps the UI in step with the filter when getData is called from
        // code, such as after a create result. devices_at_risk has no chip and falls into else, so
        // the checked chip is left unchanged.
        when (status) {
            Status.all -> {
                binding.chipGroup.check(R.id.chipAll)
            }

            Status.today_activated -> {
                binding.chipGroup.check(R.id.chipToday)
            }

            Status.upcoming_emi -> {
                binding.chipGroup.check(R.id.chipUpcoming)
            }

            Status.overdue_emi -> {
                binding.chipGroup.check(R.id.chipOverdue)
            }

            Status.emandate_enabled -> {
                binding.chipGroup.check(R.id.chipEMandateEnabled)
            }

            Status.active -> {
                binding.chipGroup.check(R.id.chipActive)
            }

            Status.pending -> {
                binding.chipGroup.check(R.id.chipPending)
            }

            Status.closed -> {
                binding.chipGroup.check(R.id.chipClosed)
            }

            Status.active_devices -> {
                binding.chipGroup.check(R.id.chipActiveDevices)
            }

            Status.locked_devices -> {
                binding.chipGroup.check(R.id.chipLockedDevices)
            }

            Status.not_active_devices -> {
                binding.chipGroup.check(R.id.chipNotActiveDevices)
            }

            Status.deactivated_devices -> {
                binding.chipGroup.check(R.id.chipDeactivatedDevices)
            }

            else -> {}
        }

        // NEW_DEVICE, OLD_DEVICE and ANDROID_MOBILE all map to the single Android mobile toggle;
        // null maps to All.
        when (installationType) {
            InstallationTypeFilter.TV_LOCKER -> {
                binding.deviceTypeChipGroup.check(R.id.chipTvLocker)
            }

            InstallationTypeFilter.IPHONE -> {
                binding.deviceTypeChipGroup.check(R.id.chipIPhone)
            }

            InstallationTypeFilter.NEW_DEVICE, InstallationTypeFilter.OLD_DEVICE, InstallationTypeFilter.ANDROID_MOBILE -> {
                binding.deviceTypeChipGroup.check(R.id.chipAndroidMobile)
            }

            else -> {
                binding.deviceTypeChipGroup.check(R.id.chipDeviceTypeAll)
            }
        }

        // The empty PagingData clears the previous filter's rows at once, before the new query
        // returns anything.
        loansListAdapter.submitData(lifecycle, PagingData.empty())
        // The previous filter's collector is cancelled, so only the current one submits rows.
        loansJob?.cancel()
        loansJob = lifecycleScope.launch {
            // The date filter is read when the query starts; a later date change reaches the list
            // only through another getData call. collectLatest drops an older PagingData as soon
            // as a newer one is emitted.
            loanViewModel.getLoans(status, customerId, sQuery, installationType, selectedInstallmentDateFilter.value).collectLatest {
                loansListAdapter.submitData(lifecycle, it)
            }
        }

        // Only the swipe spinner stops here; the loading view is driven by the adapter's load
        // state.
        binding.refreshLayout.isRefreshing = false
    }

    private fun setListeners() {
        binding.btnSelectInstallmentDateFilter.setOnClickListener {
            // The picker opens on the current filter date, or on now when no date is set.
            val currentSelectionTimestamp = selectedInstallmentDateFilter.value ?: System.currentTimeMillis()

            val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .setSelection(currentSelectionTimestamp)

            // Under upcoming_emi only days from today forward can be picked. Under any other
            // status only days before today can be picked, so a future day is disabled while
            // Overdue is selected.
            val todayInUtcMilliseconds = MaterialDatePicker.todayInUtcMilliseconds()
            val constraintsBuilderRange = CalendarConstraints.Builder()
                .setValidator(
                    if (lastStatus == Status.upcoming_emi) DateValidatorPointForward.from(
                        todayInUtcMilliseconds
                    )
                    else DateValidatorPointBackward.before(todayInUtcMilliseconds)
                )

            datePickerBuilder.setCalendarConstraints(constraintsBuilderRange.build())

            val datePicker = datePickerBuilder.build()

            // A confirmed date replaces the filter and reloads with the same status.
            datePicker.addOnPositiveButtonClickListener { selection ->
                if (selection != null) {
                    this.selectedInstallmentDateFilter.value = selection
                    getData(status = lastStatus)
                }
            }

            datePicker.show(childFragmentManager, "InstallmentFilterDatePicker")
        }

        // The chip's close icon removes the date filter and reloads.
        binding.btnSelectInstallmentDateFilter.setOnCloseIconClickListener {
            this.selectedInstallmentDateFilter.value = null
            getData(status = lastStatus)
        }

        // Only the first checked id is used, and an empty list is ignored. Switching to Upcoming
        // or Overdue drops any date first, so a date picked under one picker range is not carried
        // into the other.
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                when (checkedIds[0]) {
                    R.id.chipAll -> {
                        getData(status = Status.all)
                    }

                    R.id.chipToday -> {
                        getData(status = Status.today_activated)
                    }

                    R.id.chipUpcoming -> {
                        selectedInstallmentDateFilter.value = null
                        getData(status = Status.upcoming_emi)
                    }

                    R.id.chipOverdue -> {
                        selectedInstallmentDateFilter.value = null
                        getData(status = Status.overdue_emi)
                    }

                    R.id.chipEMandateEnabled -> {
                        getData(status = Status.emandate_enabled)
                    }

                    R.id.chipActive -> {
                        getData(status = Status.active)
                    }

                    R.id.chipPending -> {
                        getData(status = Status.pending)
                    }

                    R.id.chipClosed -> {
                        getData(status = Status.closed)
                    }

                    R.id.chipLockedDevices -> {
                        getData(status = Status.locked_devices)
                    }

                    R.id.chipActiveDevices -> {
                        getData(status = Status.active_devices)
                    }

                    R.id.chipNotActiveDevices -> {
                        getData(status = Status.not_active_devices)
                    }

                    R.id.chipDeactivatedDevices -> {
                        getData(status = Status.deactivated_devices)
                    }
                }
            }
        }

        // Uncheck events are ignored, so each switch reloads once, for the newly checked toggle.
        binding.deviceTypeChipGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.chipDeviceTypeAll -> {
                        installationType = null
                        getData(status = lastStatus)
                    }

                    R.id.chipAndroidMobile -> {
                        // The new and old device filters share this chip; checking it for them
                        // keeps the narrower filter.
                        if (installationType != InstallationTypeFilter.NEW_DEVICE && installationType != InstallationTypeFilter.OLD_DEVICE) {
                            installationType = InstallationTypeFilter.ANDROID_MOBILE
                            getData(status = lastStatus)
                        }
                    }

                    R.id.chipTvLocker -> {
                        installationType = InstallationTypeFilter.TV_LOCKER
                        getData(status = lastStatus)
                    }

                    R.id.chipIPhone -> {
                        installationType = InstallationTypeFilter.IPHONE
                        getData(status = lastStatus)
                    }
                }
            }
        }

        // Pull-to-refresh restarts the query with the current filters instead of refreshing the
        // existing flow.
        binding.refreshLayout.setOnRefreshListener {
            getData(status = lastStatus)
        }

        // This needs a non-null customerId. The button is hidden without one, and the automatic
        // click in onViewCreated is guarded the same way.
        binding.btnNewLoan.setOnClickListener {
            loanCreateResultLauncher.launch(LoanCreateActivity.getIntent(requireContext(), customerId!!, SessionData.isLoanFormMandatory, SessionData.isDigitalSignatureEnabled, false))
        }
    }

    private fun setObservers() {
        // With a date set, the chip shows the formatted date and a close icon; with none, it shows
        // the default label and no icon.
        this.selectedInstallmentDateFilter.observe(viewLifecycleOwner) { date ->
            this.binding.btnSelectInstallmentDateFilter.text = date?.formatMillisToDate() ?: getString(R.string.filter_by_date)
            this.binding.btnSelectInstallmentDateFilter.isCloseIconVisible = date != null
        }

        // The refresh state decides which one of the four views is shown. The collector lives as
        // long as the view, so a recreated view does not add another.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state is checked, so errors while appending later pages do not
            // replace the list. A finished load with zero rows shows the empty view.
            loansListAdapter.loadStateFlow.collectLatest {
                when (it.refresh) {
                    is LoadState.Loading -> { loadingViewVisible() }
                    is LoadState.Error -> { errorViewVisible(getString(R.string.error_msg)) }
                    is LoadState.NotLoading -> {
                        if (loansListAdapter.itemCount == 0) {
                            noDataFoundViewVisible()
                        }
                        else {
                            mainLayoutVisible()
                        }
                    }
                }
            }
        }

        // Selection changes are observed only in multiselect mode, the only mode in which the
        // adapter receives the selection view model.
        if (enableMultiselect) {
            loanSelectionViewModel.selectedItems.observe(viewLifecycleOwner) {
                //notifyDataSetChanged redraws the whole list so the selection flags are updated
                loansListAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setAdapter() {
        // The adapter gets the no-customer flag, the multiselect flag, and the selection view
        // model only when multiselect is on.
        loansListAdapter = LoansListAdapter(requireContext(), customerId == null, enableMultiselect, if (enableMultiselect) loanSelectionViewModel else null)
        binding.rvMain.adapter = loansListAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        // A spacing of 20 goes between rows and a margin of 200 goes after the last row, in the
        // units those decorations use.
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(20, isVerticalSpacing = true))
        binding.rvMain.addItemDecoration(LastItemMarginItemDecoration(200))
    }

    private fun setResultLaunchers() {
        // Any result that carries data is handled, whatever its result code.
        loanCreateResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                val data = it.data
                if (data != null) {
                    // The "refreshData" extra switches to the pending filter; getData also checks
                    // the pending chip.
                    if (data.hasExtra("refreshData")) {
                        getData(Status.pending)
                    }

                    // The created loan's id comes back under the "loanId" key and opens its detail
                    // screen; -1 is passed if the extra holds no int.
                    if (data.hasExtra("loanId")) {
                        // The detail screen is opened only while the fragment still has a context.
                        context?.let { ctx ->
                            startActivity(LoanInfoActivity.getIntent(ctx, data.getIntExtra("loanId", -1)))
                        }
                    }
                }
            },
        )
    }

    /**
     * Each of these four helpers shows one of the list, loading, error and empty views and hides
     * the other three, so exactly one is visible after any call.
     */
    internal fun mainLayoutVisible() {
        binding.rvMain.visibility =  View.VISIBLE
        binding.loadingView.root.visibility =  View.GONE
        binding.errorView.root.visibility =  View.GONE
        binding.noDataFoundView.root.visibility =  View.GONE
    }

    internal fun loadingViewVisible() {
        binding.rvMain.visibility =  View.GONE
        binding.loadingView.root.visibility =  View.VISIBLE
        binding.errorView.root.visibility =  View.GONE
        binding.noDataFoundView.root.visibility =  View.GONE
    }

    internal fun noDataFoundViewVisible() {
        binding.rvMain.visibility =  View.GONE
        binding.loadingView.root.visibility =  View.GONE
        binding.errorView.root.visibility =  View.GONE
        binding.noDataFoundView.root.visibility =  View.VISIBLE
    }

    /**
     * The retry listener is set again on each error. retry() asks the adapter to repeat its failed
     * load on the current flow, without calling getData.
     */
    internal fun errorViewVisible(errorMsg: String) {
        binding.rvMain.visibility =  View.GONE
        binding.loadingView.root.visibility =  View.GONE
        binding.errorView.root.visibility =  View.VISIBLE
        binding.noDataFoundView.root.visibility =  View.GONE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener {
            loansListAdapter.retry()
        }
    }

    /**
     * Status names are stored in the arguments through name and read back with valueOf, so
     * renaming a constant breaks saved arguments. devices_at_risk has no chip in either listener
     * or in getData.
     */
    enum class Status {
        all,
        today_activated,
        upcoming_emi,
        overdue_emi,
        emandate_enabled,
        active,
        pending,
        closed,
        active_devices,
        not_active_devices,
        deactivated_devices,
        locked_devices,
        devices_at_risk,
    }

    companion object {
        private const val ARG_STATUS = "status"
        private const val ARG_QUERY = "query"
        private const val ARG_CUSTOMER_ID = "customerId"
        private const val ARG_ENABLE_MULTISELECT = "enableMultiselect"
        private const val ARG_HIDE_FILTERS = "hideFilters"
        private const val ARG_INSTALLATION_TYPE = "installationType"

        /**
         * This overload writes no customer id and no query, so onCreate's -1 default leaves
         * customerId null.
         */
        @JvmStatic
        fun newInstance(status: Status, enableMultiselect: Boolean = false, hideFilters: Boolean = false, installationType: InstallationTypeFilter? = null) =
            LoansFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STATUS, status.name)
                    putBoolean(ARG_ENABLE_MULTISELECT, enableMultiselect)
                    putBoolean(ARG_HIDE_FILTERS, hideFilters)
                    putSerializable(ARG_INSTALLATION_TYPE, installationType)
                }
            }

        /**
         * A null customerId is stored as -1. No status is written, so the list starts on all.
         */
        @JvmStatic
        fun newInstance(customerId: Int? = null, query: String? = null, enableMultiselect: Boolean = false, hideFilters: Boolean = false, installationType: InstallationTypeFilter? = null) =
            LoansFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CUSTOMER_ID, customerId ?: -1)
                    putString(ARG_QUERY, query)
                    putBoolean(ARG_ENABLE_MULTISELECT, enableMultiselect)
                    putBoolean(ARG_HIDE_FILTERS, hideFilters)
                    putSerializable(ARG_INSTALLATION_TYPE, installationType)
                }
            }
    }

}
