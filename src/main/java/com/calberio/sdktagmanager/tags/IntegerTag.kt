/*
 * Tag holding an Int value under a string key.
 */
package com.calberio.sdktagmanager.tags

class IntegerTag(key: String, value: Int) : ISTag<Int>(key, value)
