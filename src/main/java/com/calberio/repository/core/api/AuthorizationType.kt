package com.calberio.repository.core.api

import okhttp3.Request

enum class AuthorizationType {
    /**
     * request that needs the token authorization
     */
    TOKEN,

    /**
     * request sent without authorization
     */
    NONE;

    companion object {
        /**
         * Requests carrying no AuthorizationType tag default to TOKEN, so only explicitly tagged
         * calls skip authorization.
         */
        fun fromRequest(request: Request): AuthorizationType = request.tag(AuthorizationType::class.java) ?: TOKEN
    }

}
