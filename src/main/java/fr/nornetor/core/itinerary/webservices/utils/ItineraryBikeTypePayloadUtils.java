/*
 * Maps bike types between payload and internal names: payload BSS in any case becomes SHARED, and
 * SHARED goes back to BSS, while anything else becomes REGULAR on read but TRADITIONAL on write.
 */
package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.utils.Strings;

public class ItineraryBikeTypePayloadUtils
{
	public static String fromPayload(String value)
	{
		String bikeType = "REGULAR" ;

		if (!Strings.isNullOrEmpty(value) && value.compareToIgnoreCase("BSS") == 0)
			bikeType = "SHARED" ;

		return bikeType;
	}

	public static String toPayload(String value)
	{
		String bikeType = "TRADITIONAL" ;
		if (value != null && value.equals("SHARED"))
		{
			bikeType = "BSS" ;
		}

		return bikeType;
	}
}
