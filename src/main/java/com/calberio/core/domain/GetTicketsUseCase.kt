package com.calberio.core.domain

/**
 * Ticket listing use case registered for the ticketing screens.
 */
class GetTicketsUseCase
