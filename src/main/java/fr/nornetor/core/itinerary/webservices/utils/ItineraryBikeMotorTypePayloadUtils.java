/*
 * Maps a bike motor type between payload and internal strings: only BELT_DRIVE is kept, and every
 * other value, including null or empty, becomes MID_DRIVE.
 */
package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.utils.Strings;

public class ItineraryBikeMotorTypePayloadUtils
{
	public static String fromPayload(String value)
	{
		String motorType = "MID_DRIVE" ;

		if (!Strings.isNullOrEmpty(value) && value.compareToIgnoreCase("BELT_DRIVE") == 0)
			motorType = "BELT_DRIVE" ;

		return motorType;
	}

	public static String toPayload(String value)
	{
		String motorType = "MID_DRIVE" ;
		// Unlike fromPayload, this match is case-sensitive, so "belt_drive" becomes MID_DRIVE.
		if (value != null && value.equals("BELT_DRIVE"))
		{
			motorType = "BELT_DRIVE" ;
		}

		return motorType;
	}
}
