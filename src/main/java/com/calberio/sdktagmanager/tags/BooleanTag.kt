/*
 * Tag holding a Boolean value under a string key.
 */
package com.calberio.sdktagmanager.tags

class BooleanTag(key: String, value: Boolean) : ISTag<Boolean>(key, value)
