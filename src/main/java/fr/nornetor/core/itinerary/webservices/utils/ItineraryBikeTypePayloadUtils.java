package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.utils.Strings;

/**
 * The payload calls shared bikes BSS and the app calls them SHARED, and the fallbacks differ by
 * direction.
 */
public class ItineraryBikeTypePayloadUtils
{
	public static String fromPayload(String value)
	{
		String bT = "REGULAR" ;

		if (!Strings.isNullOrEmpty(value) && value.compareToIgnoreCase("BSS") == 0)
			bT = "SHARED" ;

		return bT;
	}

	public static String toPayload(String value)
	{
		// Writing falls back to TRADITIONAL, while reading falls back to REGULAR.
		String bT = "TRADITIONAL" ;
		if (value != null && value.equals("SHARED"))
		{
			bT = "BSS" ;
		}

		return bT;
	}
}
