package com.calberio.webservice.core.data.msp

/**
 * Body of the purchase history endpoint. The ticketing screens that read it are not part of this
 * application, so no field of it is read.
 */
class PurchaseHistoryMspResponse
