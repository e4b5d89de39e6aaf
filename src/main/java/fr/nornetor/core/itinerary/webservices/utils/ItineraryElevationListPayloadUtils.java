/*
 * Turns a table of elevation rows into ItineraryElevation objects tied to the given section. Each
 * row holds a distance, an elevation and a geometry index as strings, and a null table gives an
 * empty list.
 */
package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.ArrayList;
import java.util.List;

public class ItineraryElevationListPayloadUtils
{
	public static List<ItineraryElevation> parse(String[][] payload, ItinerarySection section)
	{
		List<ItineraryElevation> itineraryElevations = new ArrayList<ItineraryElevation>();
		
		if (payload == null)
		{
			return itineraryElevations;
		}
		
		for (int i = 1; i < payload.length; i++)
		{
			String[] elevationPayload = payload[i];
			
			ItineraryElevation itineraryElevation = new ItineraryElevation();
			
			// Row 0 is skipped as the header, and any later row whose first cell still contains
			// the header name is dropped here.
			if (elevationPayload[0].contains("distanceFromSectionStart"))
				continue;
			
			// A non-numeric cell, or a row with fewer than three cells, throws an exception and
			// aborts the whole parse.
			itineraryElevation.distanceFromSectionStart = Integer.parseInt(elevationPayload[0]);
			itineraryElevation.elevation = Double.parseDouble(elevationPayload[1]);
			itineraryElevation.indexInGeometry = Integer.parseInt(elevationPayload[2]);
			itineraryElevation.section = section;
			
			itineraryElevations.add(itineraryElevation);
		}

		return itineraryElevations;
	}
}
