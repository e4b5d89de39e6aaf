/*
 * Typed form of KycResponse once its status string is parsed into StatusKyc.
 */
package com.`is`.android.data.user.model

@Deprecated("")
data class UserDocumentStatus(
    val statusKyc: StatusKyc,
    val needUpload: Boolean?,
    val uploadInfo: String?
)
