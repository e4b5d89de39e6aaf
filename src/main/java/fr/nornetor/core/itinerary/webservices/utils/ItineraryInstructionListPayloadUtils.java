/*
 * Builds the ordered instructions of one section from a table of string rows whose first row is a
 * header. Each data row yields one instruction whose index is its row number minus one. The type,
 * road type and cardinal direction columns go through converters that fall back to a fixed value
 * if they throw. A second pass copies each instruction's distance to the next onto the following
 * instruction. A last step fills an empty road name on a final REACHED_YOUR_DESTINATION
 * instruction from the instruction before it.
 */
package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionCardinalDirectionUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionRoadTypeUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionTypeUtils;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class ItineraryInstructionListPayloadUtils
{
	public static List<ItineraryInstruction> parse(String[][] payload, ItinerarySection section)
	{
		List<ItineraryInstruction> instructions = new ArrayList<ItineraryInstruction>();
		
		if (payload == null)
		{
			return instructions;
		}
		
		// N.B.: i = 1 to ignore header
		for (int i = 1; i < payload.length; i++)
		{
			String[] instructionPayload = payload[i];
			
			ItineraryInstruction itineraryInstruction = new ItineraryInstruction();
			
			itineraryInstruction.index = i-1;
			itineraryInstruction.section = section;
			
			try
			{
				itineraryInstruction.type = ItineraryInstructionTypeUtils.fromString(instructionPayload[0]);
			}
			catch(Exception e)
			{
				itineraryInstruction.type = "UNKNOWN";
			}
			itineraryInstruction.roadName = instructionPayload[1];
			// A null cell counts as 0, but a non-numeric value throws NumberFormatException and
			// stops the whole parse.
			itineraryInstruction.distanceToNextInstruction = Integer.parseInt((instructionPayload[2] == null) ? "0" : instructionPayload[2]);
			
			try
			{
				itineraryInstruction.roadType = ItineraryInstructionRoadTypeUtils.fromString(instructionPayload[3]);
			}
			catch(Exception e)
			{
				itineraryInstruction.roadType = "NONE";
			}
			// Column 4 is not read; the geometry index comes from column 5.
			itineraryInstruction.indexInGeometry = Integer.parseInt((instructionPayload[5] == null) ? "0" : instructionPayload[5]);
			try
			{
				itineraryInstruction.cardinalDirection = ItineraryInstructionCardinalDirectionUtils.fromString(instructionPayload[6]);
			}
			catch(Exception e)
			{
				itineraryInstruction.cardinalDirection = "North";
			}
			itineraryInstruction.cityNames = new ArrayList<String>();
					
			// The city column is optional: a row with fewer than eight cells, or an empty cell,
			// gets an empty list. For "A;;B" the empty piece is dropped, giving [A, B].
			if (instructionPayload.length >= 8 && !Strings.isNullOrEmpty(instructionPayload[7]))
			{
				String[] cityNames = instructionPayload[7].split(";");
				for (String cityName : cityNames)
				{
					if (!Strings.isNullOrEmpty(cityName))
					{
						itineraryInstruction.cityNames.add(cityName);
					}
				}
			}
			
			instructions.add(itineraryInstruction);
		}
		
		for (int i = 0; i < instructions.size(); i++)
		{
			if (i == 0)
			{
				instructions.get(i).distanceFromPreviousInstruction = 0;
			}
			else
			{
				// Example: three instructions with distances to next of 120, 80 and 0 get
				// distances from previous of 0, 120 and 80.
				instructions.get(i).distanceFromPreviousInstruction = instructions.get(i - 1).distanceToNextInstruction;
			}
		}
		

		// N.B. Handle missing road names for last instruction
		if (!instructions.isEmpty())
		{
			ItineraryInstruction lastInstruction = instructions.get(instructions.size() - 1);
			if (Strings.isNullOrEmpty(lastInstruction.roadName) && lastInstruction.type.equals("REACHED_YOUR_DESTINATION"))
			{
				if (instructions.size() > 1)
				{
					lastInstruction.roadName = instructions.get(instructions.size() - 2).roadName;
				}
			}
		}
		
		return instructions;
	}
}
