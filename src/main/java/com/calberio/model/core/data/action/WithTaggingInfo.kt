/*
 * Types implementing this carry TaggingInfo, which may be null.
 */
package com.calberio.model.core.data.action

interface WithTaggingInfo {
    val taggingInfo: TaggingInfo?
}
