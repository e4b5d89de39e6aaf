/*
 * Maps a response to UsefulLink with label as its title; a null label or url throws
 * NullPointerException.
 */
@file:JvmName("UsefulLinkResponseKt")

package com.calberio.ktulu.core.usefullink.response

import com.calberio.ktulu.core.usefullink.model.UsefulLink

internal fun UsefulLinkResponse.toUsefulLink() = UsefulLink(label!!, url!!, description, openMethod)
