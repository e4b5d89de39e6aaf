/*
 * Reads turn-by-turn instructions, sent as an array of rows, into a list of ItineraryInstruction.
 * The first row is discarded, and each later row is read by column position. The type, road-type
 * and cardinal-direction columns are mapped through their utility classes, with fixed fallback
 * values when mapping fails. A post-pass derives each instruction's distance from the previous one
 * and gives a final arrival instruction the road name before it.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionCardinalDirectionUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionRoadTypeUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionTypeUtils;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryInstructionListGsonAdapter extends TypeAdapter<List<ItineraryInstruction>> {

    private static ItineraryInstructionListGsonAdapter instance;

    public static ItineraryInstructionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryInstructionListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItineraryInstruction> read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        List<ItineraryInstruction> result = new ArrayList<>();
        // i counts rows and j counts columns in the current row, the reverse of the naming in the
        // elevation adapter.
        int i = 0;
        int j = 0;

        reader.beginArray();
        while (reader.hasNext()) {
            ItineraryInstruction itineraryInstruction = new ItineraryInstruction();
            // index is i - 1 so the first kept row gets 0; the -1 of the discarded row is never
            // stored.
            itineraryInstruction.index = i - 1;
            j = 0;

            reader.beginArray();
            while (reader.hasNext()) {
                if (i != 0) {
                    switch (j) {
                        case 0:
                            // Type
                            try {
                                // Any exception while reading or mapping sets type to UNKNOWN
                                // instead of aborting the whole list.
                                itineraryInstruction.type = ItineraryInstructionTypeUtils.fromString(GsonTypeAdapterUtils.getString(reader));
                            } catch (Exception e) {
                                itineraryInstruction.type = "UNKNOWN";
                            }
                            break;
                        case 1:
                            // RoadName
                            itineraryInstruction.roadName = GsonTypeAdapterUtils.getString(reader);
                            break;
                        case 2:
                            // DistanceToNextInstruction
                            itineraryInstruction.distanceToNextInstruction = GsonTypeAdapterUtils.getInt(reader);
                            break;
                        case 3:
                            // RoadType
                            try {
                                itineraryInstruction.roadType = ItineraryInstructionRoadTypeUtils.fromString(GsonTypeAdapterUtils.getString(reader));
                            } catch (Exception e) {
                                // An unmappable road type falls back to NONE.
                                itineraryInstruction.roadType = "NONE";
                            }
                            break;
                        // Column 4 has no case and is skipped by default; column 5 holds the index
                        // into the section geometry.
                        case 5:
                            // IndexInSectionGeometry
                            itineraryInstruction.indexInGeometry = GsonTypeAdapterUtils.getInt(reader);
                            break;
                        case 6:
                            // CardinalDirection
                            try {
                                itineraryInstruction.cardinalDirection = ItineraryInstructionCardinalDirectionUtils.fromString(GsonTypeAdapterUtils.getString(reader));
                            } catch (Exception e) {
                                // An unmappable direction falls back to North.
                                itineraryInstruction.cardinalDirection = "North";
                            }
                            break;
                        case 7:
                            // CityNames
                            itineraryInstruction.cityNames = new ArrayList<>();
                            // The names come as one string separated by semicolons and empty
                            // pieces are dropped, so "A;;B" gives [A, B]; the list is set to empty
                            // even when the string is null or empty.
                            String cityNames = GsonTypeAdapterUtils.getString(reader);
                            if (!Strings.isNullOrEmpty(cityNames)) {
                                for (String cityName : cityNames.split(";")) {
                                    if (!Strings.isNullOrEmpty(cityName)) {
                                        itineraryInstruction.cityNames.add(cityName);
                                    }
                                }
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                    ++j;
                } else {
                    reader.skipValue();
                }
            }
            reader.endArray();

            if (i != 0) {
                result.add(itineraryInstruction);
            }
            ++i;
        }
        reader.endArray();

        // Shifts distances by one position: distances to next of [100, 250, 0] give distances from
        // previous of [0, 100, 250].
        for (i = 0; i < result.size(); ++i) {
            if (i == 0) {
                result.get(i).distanceFromPreviousInstruction = 0;
            } else {
                result.get(i).distanceFromPreviousInstruction = result.get(i - 1).distanceToNextInstruction;
            }
        }

        if (!result.isEmpty()) {
            final ItineraryInstruction lastItineraryInstruction = result.get(result.size() - 1);
            // A last REACHED_YOUR_DESTINATION instruction with no road name takes the previous
            // instruction's road name; this needs at least two instructions.
            if (Strings.isNullOrEmpty(lastItineraryInstruction.roadName) && lastItineraryInstruction.type.equals("REACHED_YOUR_DESTINATION") && result.size() > 1) {
                lastItineraryInstruction.roadName = result.get(result.size() - 2).roadName;
            }
        }

        return result;
    }

    @Override
    public void write(JsonWriter writer, List<ItineraryInstruction> value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
