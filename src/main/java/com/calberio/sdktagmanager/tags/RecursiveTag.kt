/*
 * Tag whose value is a list of other tags, so tags can nest.
 */
package com.calberio.sdktagmanager.tags

class RecursiveTag(key: String, value: List<ISTag<*>>) : ISTag<List<ISTag<*>>>(key, value)
