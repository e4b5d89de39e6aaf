/*
 * Maps the document response to the domain status, passing needUpload and uploadInfo through
 * unchanged.
 */
package com.calberio.authentication.webservice.data.profile

import com.calberio.model.authentication.data.profile.StatusKyc
import com.calberio.model.authentication.data.profile.UserDocumentStatus

internal fun UserDocumentResponse.toUserDocumentStatusModel() = UserDocumentStatus(
    statusKyc = StatusKyc.valueOf(statusKyc!!),
    needUpload = needUpload,
    uploadInfo = uploadInfo
)
