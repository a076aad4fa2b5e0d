/*
 * Reads its setup from the Intent extras written by getIntent and puts a LoansFragment in
 * frag_container, plus a second one in searchResultsFragContainer for each search. In the locking
 * workflow, the selection held by LoanSelectionViewModel drives the toolbar subtitle and the
 * floating toolbar. Confirming a lock or unlock fills pendingLoanIds, sets bulkCommand and sends
 * the first command. Each answer on DeviceViewModel.commandData then calls sendNextCommand until
 * the queue is empty. bulkCommand acts as the shared flag: while it is empty, command answers are
 * ignored.
 */
package com.cyterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityAllLoansBinding
import com.cyterex.retailer.enums.loan.InstallationTypeFilter
import com.cyterex.retailer.fragments.loan.LoansFragment
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.hideKeyboard
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.DeviceViewModel
import com.cyterex.retailer.view_models.LoanSelectionViewModel

/**
 * Hosts LoansFragment for one status, with a search view whose results open in a second
 * LoansFragment. In the locking workflow the rows are selectable and the floating toolbar sends a
 * lock or unlock command to every selected loan's device, one loan after the other.
 */
class AllLoansActivity : BaseActivity() {

    private lateinit var binding: ActivityAllLoansBinding
    private val loanSelectionViewModel: LoanSelectionViewModel by viewModels()
    private val deviceViewModel: DeviceViewModel by viewModels()

    private var status: LoansFragment.Status = LoansFragment.Status.all
    /**
     * onCreate turns this on whenever the locking workflow is on, because the bulk buttons act
     * only on selected rows.
     */
    private var enableMultiselect = false
    private var hideFilters = false
    private var installationTypeFilter: InstallationTypeFilter? = null
    private var isLockingWorkflow = false

    /**
     * Loan ids still waiting for the current bulk command; the next one is sent only after the
     * previous one has answered.
     */
    private val pendingLoanIds = ArrayDeque<Int>()
    /**
     * Holds COMMAND_LOCK or COMMAND_UNLOCK while a bulk run is in progress. The empty string means
     * no run, and sendNextCommand resets it to empty once the queue is drained.
     */
    private var bulkCommand = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllLoansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // A plain Intent without extras lists all loans.
        status = LoansFragment.Status.valueOf(intent.getStringExtra(KEY_STATUS) ?: LoansFragment.Status.all.name)
        isLockingWorkflow = intent.getBooleanExtra(KEY_IS_LOCKING_WORKFLOW, false)
        // Example: an Intent with enableMultiselect false but isLockingWorkflow true still gets
        // selectable rows.
        enableMultiselect = intent.getBooleanExtra(KEY_ENABLE_MULTISELECT, false) || isLockingWorkflow
        hideFilters = intent.getBooleanExtra(KEY_HIDE_FILTERS, false)
        // A missing extra reads back as null, which means no installation-type filter. getIntent
        // stores the enum as a Serializable, and this cast reads it back.
        installationTypeFilter = intent.getSerializableExtra(KEY_INSTALLATION_TYPE_FILTER) as InstallationTypeFilter?

        binding.toolbar.title = intent.getStringExtra(KEY_TITLE) ?: getDefaultTitle()
        // Stays hidden until the selection observer sees at least one selected loan.
        binding.floatingToolbar.gone()

        // On recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frag_container,
                    LoansFragment.newInstance(status, enableMultiselect, hideFilters, installationTypeFilter)
                )
                .commit()
        }

        setListeners()
        setObservers()
    }

    private fun getDefaultTitle(): String {
        // The first matching branch wins, so the locking workflow beats status and status beats
        // the installation type. For example, status overdue_emi with filter TV_LOCKER gives
        // overdue_installments.
        return getString(
            when {
                isLockingWorkflow -> R.string.bulk_lock_unlock
                status == LoansFragment.Status.upcoming_emi -> R.string.due_installments
                status == LoansFragment.Status.overdue_emi -> R.string.overdue_installments
                installationTypeFilter == InstallationTypeFilter.NEW_DEVICE -> R.string.loans_new_device
                installationTypeFilter == InstallationTypeFilter.OLD_DEVICE -> R.string.loans_running_device
                installationTypeFilter == InstallationTypeFilter.TV_LOCKER -> R.string.loans_tv
                installationTypeFilter == InstallationTypeFilter.IPHONE -> R.string.loans_iphone
                else -> R.string.all_loans
            }
        )
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Links the expanding search view to the collapsed search bar, so tapping the bar opens
        // the view.
        binding.searchView.setupWithSearchBar(binding.searchBar)
        binding.searchView.editText.setOnEditorActionListener { _, _, _ ->
            val query = binding.searchView.text.toString().trim()
            // Blank submissions are ignored; every editor action is consumed.
            if (query.isNotBlank()) {
                // Copies the trimmed query onto the bar, so the collapsed state shows what was
                // searched.
                binding.searchBar.setText(query)
                binding.searchView.editText.hideKeyboard()
                // Each submission replaces the previous results fragment. The search list always
                // hides its filters but keeps the main list's multiselect setting and installation
                // type.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.searchResultsFragContainer,
                        LoansFragment.newInstance(
                            customerId = null,
                            query = query,
                            enableMultiselect = enableMultiselect,
                            hideFilters = true,
                            installationType = installationTypeFilter
                        )
                    )
                    .commit()
            }
            true
        }

        // Both buttons go through the confirmation dialog, and nothing is sent until the user
        // confirms.
        binding.btnLockSelected.setOnClickListener { confirmBulkCommand(COMMAND_LOCK) }
        binding.btnUnlockSelected.setOnClickListener { confirmBulkCommand(COMMAND_UNLOCK) }
    }

    private fun setObservers() {
        if (isLockingWorkflow) {
            // Example: with three loans selected, the subtitle is selected_count_template filled
            // with 3 and the floating toolbar shows. An empty selection hides both again.
            loanSelectionViewModel.selectedItems.observe(this) { selectedItems ->
                if (selectedItems.isEmpty()) {
                    binding.toolbar.subtitle = null
                    binding.floatingToolbar.gone()
                } else {
                    binding.toolbar.subtitle = getString(R.string.selected_count_template, selectedItems.size)
                    binding.floatingToolbar.visible()
                }
            }
        }

        // Every non-loading answer, success or error alike, moves the queue on, so one failed loan
        // does not stop the rest.
        deviceViewModel.commandData.observe(this) {
            // Answers only matter while a bulk command is running.
            if (bulkCommand.isEmpty()) return@observe
            // The loading dialog is closed only in sendNextCommand once the queue is empty, so it
            // stays up across all the loans.
            when (it) {
                is ApiResponse.Loading -> showLoadingDialog()
                // A Success carries the message in its data, an Error in errorMessage.
                else -> sendNextCommand(it.data?.message ?: it.errorMessage)
            }
        }
    }

    private fun confirmBulkCommand(command: String) {
        // The selection is read when the button is tapped, and a null value counts as empty. With
        // nothing selected, no dialog is shown.
        val selectedItems = loanSelectionViewModel.selectedItems.value.orEmpty()
        if (selectedItems.isEmpty()) return
        val isLock = command == COMMAND_LOCK
        MaterialAlertDialogBuilder(this)
            .setTitle(
                getString(
                    if (isLock) R.string.confirm_locking_devices_template else R.string.confirm_unlocking_devices_template,
                    selectedItems.size
                )
            )
            .setMessage(
                if (isLock) R.string.this_action_will_send_lock_command_to_all_the_selected_devices
                else R.string.this_action_will_send_unlock_command_to_all_the_selected_devices
            )
            .setPositiveButton(if (isLock) R.string.lock else R.string.unlock) { _, _ ->
                pendingLoanIds.clear()
                // The queue is filled from the list captured when the dialog was built, in
                // selection order. The clear just before drops anything left from an earlier run.
                pendingLoanIds.addAll(selectedItems.map { it.id })
                bulkCommand = command
                // Passing null starts the chain by sending to the first queued loan. Later calls
                // come from the commandData observer, each with the message of the answer just
                // received.
                sendNextCommand(null)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Sends the command to the next pending loan, or, when none is left, shows the last answer,
     * clears the selection and reloads the list so the lock badges are current.
     */
    private fun sendNextCommand(lastMessage: String?) {
        // Example: with ids [4, 9] queued, the first call sends to 4. The answer for 4 sends to 9,
        // and the answer for 9 finds the queue empty and runs the finish path.
        val loanId = pendingLoanIds.removeFirstOrNull()
        if (loanId != null) {
            deviceViewModel.sendCommand(loanId, bulkCommand)
            return
        }
        // This is cleared before anything else, so any later commandData answer is dropped by the
        // observer.
        bulkCommand = ""
        closeLoadingDialog()
        // Only the last answer's message is shown, not one toast per loan.
        lastMessage?.let { showToast(it) }
        loanSelectionViewModel.clearSelection()
        // The new fragment is built from the same settings as the one in onCreate.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frag_container,
                LoansFragment.newInstance(status, enableMultiselect, hideFilters, installationTypeFilter)
            )
            .commit()
    }

    companion object {
        /**
         * getIntent and onCreate share these keys, so the two must stay in step.
         */
        private const val KEY_STATUS = "status"
        private const val KEY_ENABLE_MULTISELECT = "enableMultiselect"
        private const val KEY_HIDE_FILTERS = "hideFilters"
        private const val KEY_TITLE = "title"
        private const val KEY_INSTALLATION_TYPE_FILTER = "installationTypeFilter"
        private const val KEY_IS_LOCKING_WORKFLOW = "isLockingWorkflow"
        /**
         * Passed as the command to DeviceViewModel.sendCommand. confirmBulkCommand also compares
         * against it to pick the lock or unlock texts.
         */
        private const val COMMAND_LOCK = "lock"
        private const val COMMAND_UNLOCK = "unlock"

        /**
         * enableMultiselect and hideFilters are handed to LoansFragment.newInstance. A null title
         * gives a title that follows the status or the installation type. The locking workflow
         * always lists selectable rows.
         */
        fun getIntent(
            context: Context,
            status: LoansFragment.Status,
            enableMultiselect: Boolean = false,
            hideFilters: Boolean = false,
            title: String? = null,
            installationTypeFilter: InstallationTypeFilter? = null,
            isLockingWorkflow: Boolean = false
        ): Intent {
            return Intent(context, AllLoansActivity::class.java).apply {
                // The status travels as its enum name and is read back with Status.valueOf, which
                // throws for a name that is not one of the constants.
                putExtra(KEY_STATUS, status.name)
                putExtra(KEY_ENABLE_MULTISELECT, enableMultiselect)
                putExtra(KEY_HIDE_FILTERS, hideFilters)
                putExtra(KEY_TITLE, title)
                // Stored as a Serializable extra. A null value is allowed and reads back as no
                // filter.
                putExtra(KEY_INSTALLATION_TYPE_FILTER, installationTypeFilter)
                putExtra(KEY_IS_LOCKING_WORKFLOW, isLockingWorkflow)
            }
        }
    }
}
