/*
 * Declares the one method through which Hilt fills a LoanTermsConditionsFragment's injected
 * fields.
 */
package com.cyterex.retailer.fragments.loan;

public interface LoanTermsConditionsFragment_GeneratedInjector {
  void injectLoanTermsConditionsFragment(LoanTermsConditionsFragment loanTermsConditionsFragment);
}
