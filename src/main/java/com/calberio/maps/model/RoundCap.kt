/*
 * A Cap subclass that passes the fixed value 2 to its parent constructor.
 */
package com.calberio.maps.model

class RoundCap : Cap(2)
