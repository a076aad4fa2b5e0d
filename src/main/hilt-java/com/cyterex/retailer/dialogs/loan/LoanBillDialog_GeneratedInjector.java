/*
 * Declares the one method through which Hilt fills a LoanBillDialog's injected fields.
 */
package com.cyterex.retailer.dialogs.loan;

public interface LoanBillDialog_GeneratedInjector {
  void injectLoanBillDialog(LoanBillDialog loanBillDialog);
}
