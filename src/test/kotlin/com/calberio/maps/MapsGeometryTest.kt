/*
 * Checks the geometry helpers and the bounds model against known values. It covers great-circle
 * distance, heading and offset between two fixed coordinates, the corners a bounds builder grows
 * to, and decoding an encoded polyline into points. Every test uses only the two shared points or
 * literal data. The tolerance in each assertion absorbs floating-point rounding.
 */
package com.calberio.maps

import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapsGeometryTest {

    private val paris = LatLng(48.8566, 2.3522)
    private val london = LatLng(51.5074, -0.1278)

    @Test
    fun distanceHeadingAndOffsetFollowTheGreatCircle() {
        assertEquals(343_556.0, SphericalUtil.computeDistanceBetween(paris, london), 50.0)
        // Heading is in degrees from north, and west of north is negative: the second point lies
        // north and a little west of the first, which gives about -30.
        assertEquals(-29.98, SphericalUtil.computeHeading(paris, london), 0.05)

        // A 1000 m offset at heading 90 goes due east, so over so short a distance the latitude
        // barely moves, and measuring back must give 1000 m within half a metre.
        val east = SphericalUtil.computeOffset(paris, 1_000.0, 90.0)
        assertEquals(paris.latitude, east.latitude, 1e-3)
        assertEquals(1_000.0, SphericalUtil.computeDistanceBetween(paris, east), 0.5)
    }

    @Test
    fun boundsGrowAroundIncludedPointsAndTellWhatTheyContain() {
        val bounds = LatLngBounds.Builder().include(paris).include(london).build()

        // The southwest corner takes the smaller latitude and the smaller longitude of the
        // included points, here one from each city.
        assertEquals(LatLng(48.8566, -0.1278), bounds.southwest)
        assertEquals(LatLng(51.5074, 2.3522), bounds.northeast)
        assertTrue(LatLng(50.0, 1.0) in bounds)
        assertFalse(LatLng(45.0, 1.0) in bounds)
        // The centre latitude is the midpoint of the two latitudes: (48.8566 + 51.5074) / 2 =
        // 50.182.
        assertEquals(50.182, bounds.center.latitude, 1e-3)
    }

    @Test(expected = IllegalStateException::class)
    fun boundsWithoutAnyPointCannotBeBuilt() {
        // A builder that never got a point throws on build, which the expected exception above
        // requires.
        LatLngBounds.Builder().build()
    }

    @Test
    fun encodedPolylineDecodesToItsPoints() {
        val points = PolyUtil.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@")

        // Only the first and third points are checked, to five decimals, the precision the
        // encoding keeps.
        assertEquals(3, points.size)
        assertEquals(38.5, points[0].latitude, 1e-5)
        assertEquals(-120.2, points[0].longitude, 1e-5)
        assertEquals(43.252, points[2].latitude, 1e-5)
        assertEquals(-126.453, points[2].longitude, 1e-5)
    }
}
