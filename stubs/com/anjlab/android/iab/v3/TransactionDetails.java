/* Stand-in (see BillingProcessor): a purchase's details; none is made here. */
package com.anjlab.android.iab.v3;

/**
 * Has no fields here; the library's class holds the purchase's data.
 */
public class TransactionDetails {
}
