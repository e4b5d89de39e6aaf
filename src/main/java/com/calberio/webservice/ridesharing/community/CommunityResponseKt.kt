/*
 * Maps a parsed community response onto the Community model.
 */
@file:JvmName("CommunityResponseKt")

package com.calberio.webservice.ridesharing.community

import com.calberio.model.ridesharing.data.community.Community

fun CommunityResponse.toCommunityModel(): Community {
    return Community(
        id = this.id!!,
        name = this.name!!,
        // Force image links onto https
        imageUrl = this.imageUrl!!.let { if (it.contains("http://")) it.replace("http://", "https://") else it },
        membershipRule = this.membershipRule!!
    )
}
