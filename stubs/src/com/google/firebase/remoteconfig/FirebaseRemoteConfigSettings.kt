// Stand-in for com.google.firebase.remoteconfig (firebase-config), which is not served here.
package com.google.firebase.remoteconfig

/** How often the configuration may be fetched: at most once per [minimumFetchIntervalInSeconds]. */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
