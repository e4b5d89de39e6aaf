package com.`is`.android.views.communities

/**
 * A community joined with a code: the community and the token its code check gave, kept until
 * the join is sent.
 */
data class CommunityCodeRequest(val id: String, val token: String)
