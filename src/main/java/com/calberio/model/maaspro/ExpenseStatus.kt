/*
 * Lists expense states; parcels store constant names, so renaming a constant breaks reading.
 */
package com.calberio.model.maaspro

enum class ExpenseStatus {
    Pending,
    Accepted,
    Rejected,
    Failed,
    InsufficientBalance
}
