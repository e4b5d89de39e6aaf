/*
 * Flat polyline end cap, passing type 0 to Cap.
 */
package com.calberio.maps.model

class ButtCap : Cap(0)
