/*
 * Holds one detected card's number, with optional validity text and their bounding boxes.
 */
package com.calberio.vision.creditcard

import android.graphics.Rect

data class CreditCardInfo(
  val number: String,
  val validity: String? = null,
  val numberBoundingBox: Rect? = null,
  val validityBoundingBox: Rect? = null
)
