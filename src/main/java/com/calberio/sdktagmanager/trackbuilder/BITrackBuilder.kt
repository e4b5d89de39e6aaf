/*
 * Carries an event name and tags and passes both to a delegate's track call, with null as its
 * second argument.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag

class BITrackBuilder(var event: String, val tags: List<ISTag<*>>) {
    internal fun executeTracking(delegate: SDKTagDelegate) {
        delegate.track(event, null, tags)
    }
}
