package com.calberio.sdktagmanager.tags

/**
 * Tag carrying a String value under its key.
 */
class BaseTag(key: String, value: String) : ISTag<String>(key, value)
