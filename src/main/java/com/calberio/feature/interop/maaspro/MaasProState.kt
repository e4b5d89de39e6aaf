/*
 * Snapshot of the current profile, whether several profiles exist, and the optional sources of
 * payment.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.option.Option
import com.calberio.model.maaspro.SourceOfPayment

data class MaasProState(val hasMultipleProfiles: Boolean, val profile: String, val sops: Option<List<SourceOfPayment>>)
