package com.calberio.core.domain

/**
 * E-mail sending use case registered for the screens that offer it.
 */
class SendEmailUseCase
