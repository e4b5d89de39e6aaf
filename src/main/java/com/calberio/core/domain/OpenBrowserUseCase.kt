package com.calberio.core.domain

/**
 * Browser opening use case handed to the screens that link to web pages.
 */
class OpenBrowserUseCase
