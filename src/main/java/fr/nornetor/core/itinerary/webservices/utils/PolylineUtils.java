package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for encoding/decoding a polyline
 */
public class PolylineUtils 
{
	/**
	 * Utility method to decode a {@link List} of {@link GeoPoint}s from an encoded {@link String}
	 * @param polylineHash the encoded polyline
	 * @return a {@link List} of {@link GeoPoint}s
	 */
	public static List<GeoPoint> decode(String polylineHash) 
	{
		// Returns null for an empty or null input, not an empty list.
		return PolylineUtils.decode(polylineHash, null);
	}
	
	/**
	 * Utility method to decode a {@link List} of {@link GeoPoint}s from an encoded {@link String} and add them to an existing {@link List}
	 * @param polylineHash the encoded polyline
	 * @param geoPoints a previously existing {@link List} of {@link GeoPoint}s to add new {@link GeoPoint}s to
	 * @return a {@link List} of {@link GeoPoint}s
	 */
	public static List<GeoPoint> decode(String polylineHash, List<GeoPoint> geoPoints)
	{
		List<GeoPoint> poly = null;
				
		if (Strings.isNullOrEmpty(polylineHash))
		{
			return null;
		}
		
		// Initialize values if they are null
		poly = (geoPoints == null) ? new ArrayList<GeoPoint>() : geoPoints;

		int index = 0;
		double lat = 0, lng = 0;
		int result = 0;
		int shift = 0;
		int b;

		int stringLength = polylineHash.length();

		while (index < stringLength)
		{
			shift = 0;
			result = 0;

			do
				{
				// Each character carries 5 bits plus a continuation bit (0x20) after subtracting
				// 63. A truncated string throws StringIndexOutOfBoundsException.
				b = polylineHash.charAt(index++) - 0x3f;
				result |= (b & 0x1f) << shift;
				shift += 5;
				}
			while (b >= 0x20);

			// Zigzag decoding uses the low bit as the sign. Precision is 1e6, not the 1e5 of the
			// common polyline format, so 1000000 units equals 1 degree.
			lat += ((result & 1) != 0 ? ~(result >> 1) : result >> 1) / 1e6;

			shift = 0;
			result = 0;

			do 
				{
				b = polylineHash.charAt(index++) - 0x3f;
				result |= (b & 0x1f) << shift;
				shift += 5;
				} 
			while (b >= 0x20);

			// Coordinates are stored as deltas and accumulated from the previous point.
			lng += ((result & 1) != 0 ? ~(result >> 1) : result >> 1) / 1e6;

			poly.add(new GeoPoint(lat, lng));
		}
		
		return poly;
	}

	/**
	 * Utility method to decode a {@link List} of {@link GeoPoint}s from an encoded geometry {@link String} and return a {@link GeoLineString}
	 * @param geometryPayload the encoded geometry
	 * @return a {@link GeoLineString}
	 */
	public static GeoLineString decodeGeometryToGeoPointList(String geometryPayload)
	{
		List<GeoPoint> geoPoints = PolylineUtils.decode(geometryPayload);
		GeoLineString geoLineString = new GeoLineString();
		
		if (geoPoints != null)
		{
			geoLineString.addAll(geoPoints);
		}
		
		return geoLineString;
	}
	
	/**
	 * Utility method to encode an {@link List} of {@link GeoPoint}s into a {@link String}
	 * @param geoPoints the {@link List} of {@link GeoPoint}s to encode
	 * @return the encoded geometry
	 */
	public static String encode(List<GeoPoint> geoPoints) 
	{
		StringBuffer strBuffer = new StringBuffer(); 
		
		long previousLat = 0, previousLng = 0;
		
		for (GeoPoint point : geoPoints) 
		{
			// Round the latitude and longitude
			long lat = Math.round(point.getLatitude()  * 1e6);
			long lng = Math.round(point.getLongitude() * 1e6);
			
			// Calculate the deltas from the previous point
			long dlat = lat - previousLat;
			long dlng = lng - previousLng;
			
			// Add the newly encoded point
			PolylineUtils.encode(dlat, strBuffer);
			PolylineUtils.encode(dlng, strBuffer);
			
			previousLat = lat;
			previousLng = lng;
		}
		
		return strBuffer.toString();
	}

	/**
	 * Utility method to encode a {@link GeoPoint} offset 
	 * @param geoPointOffset the {@link GeoPoint} offset (corresponding to lat and lng offset) to encode
	 * @param strBuffer the {@link String} to add the encoded value to
	 */
	private static void encode(long geoPointOffset, StringBuffer strBuffer) 
	{
		// Zigzag encoding: -3 becomes 5 and 3 becomes 6, so small magnitudes stay short.
		long value = geoPointOffset << 1;
		if (geoPointOffset < 0) 
		{
			value = ~ value;
		}
	
		// Emits 5-bit chunks, low bits first, with 0x20 marking that more chunks follow.
		while (value >= 0x20) 
		{
			strBuffer.append(Character.toChars((int) (63 + (0x20 | (0x1f & value)))));
			value >>= 5;
		}
		
		strBuffer.append(Character.toChars((int) (63 + value)));
	}
}
