/*
 * Reads the array of itinerary sections and then post-processes the list as a whole. Each element
 * is parsed by ItinerarySectionGsonAdapter. The list is then numbered and checked for a
 * shared-bike leg; when one is found, destination instructions around bike legs are relabelled as
 * station arrivals. Finally, each section and each of its elevations gets a cumulative distance
 * from the itinerary start. This distance pass compares the index values set by the numbering
 * pass, so the numbering must run first.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItinerarySectionListGsonAdapter extends TypeAdapter<List<ItinerarySection>> {

    private static ItinerarySectionListGsonAdapter instance = null;

    public static ItinerarySectionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionListGsonAdapter();
        }
        return instance;
    }

    private static final ItinerarySectionGsonAdapter itinerarySectionGsonAdapter = ItinerarySectionGsonAdapter.getInstance();

    private ItinerarySectionListGsonAdapter() {}

    @Override
    public List<ItinerarySection> read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        // réalisation de la liste des sections
        List<ItinerarySection> sections = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            sections.add(itinerarySectionGsonAdapter.read(reader));
        }
        reader.endArray();

        // vérification si itinéraire en vélo partagé
        boolean isBikeSharingItinerary = false;
        // numérotation des sections
        int index = 0;
        // Indexes follow list order starting at 0. A single BIKE section whose bikeType equals
        // SHARED marks the whole itinerary as bike sharing.
        for (ItinerarySection section : sections) {
            section.index = index;
            index++;
            if (section.transportMode.equals("BIKE") && section.bikeDetails.bikeType.equals("SHARED")) {
                isBikeSharingItinerary = true;
            }
        }

        if (isBikeSharingItinerary) {
            for (int i = 0; i < sections.size(); i++) {
                ItinerarySection section = sections.get(i);
                ItinerarySection nextSection = null;
                if (i < sections.size() - 1) {
                    nextSection = sections.get(i + 1);
                }

                // A BIKE section, or a PEDESTRIAN section directly followed by a BIKE section, has
                // its REACHED_YOUR_DESTINATION instructions renamed REACHED_THE_STATION. The last
                // section has no next section, so it is renamed only when it is itself BIKE.
                if (section.transportMode.equals("BIKE") || (section.transportMode.equals("PEDESTRIAN") && nextSection != null && nextSection.transportMode.equals("BIKE"))) {
                    for (ItineraryInstruction itineraryInstruction : section.getInstructions()) {
                        if (itineraryInstruction.type.equals("REACHED_YOUR_DESTINATION")) {
                            itineraryInstruction.type = "REACHED_THE_STATION";
                        }
                    }
                }
            }
        }

        // On calcule la distance entre l'origine de l'itinéraire et l'origine de la section itérée
        for(ItinerarySection currentSection : sections) {
            // Calcul de la distance entre l'origine de la section i et l'origine de l'itinéraire
            for(ItinerarySection previousSection : sections) {
                // Adds up the total distance of every section with a smaller index; a section
                // whose getDistances is null adds nothing. Example: totals of 300, 1200 and 500
                // give offsets of 0, 300 and 1500.
                if(previousSection.index < currentSection.index && previousSection.getDistances() != null) {
                    currentSection.distanceFromItineraryStart += previousSection.getDistances().total;
                }
            }

            //On ajoute à chaque élévations la distance que l'on cumul depuis le début de l'itinéraire.
            if (currentSection.getElevations() != null) {
                for(ItineraryElevation itineraryElevation : currentSection.getElevations()) {
                    // An elevation 250 into the third section of that example ends up 1750 from
                    // the itinerary start.
                    itineraryElevation.distanceFromItineraryStart = currentSection.distanceFromItineraryStart + itineraryElevation.distanceFromSectionStart;
                }
            }
        }

        return sections;
    }

    @Override
    public void write(JsonWriter writer, List<ItinerarySection> sections) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

}
