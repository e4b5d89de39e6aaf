/*
 * Serializes the bike details of an itinerary request into a JSON object; reading is not
 * supported. Bike and motor types are converted to payload strings by the payload utility classes,
 * and the other fields are written as they are.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestBikeDetails;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeMotorTypePayloadUtils;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeTypePayloadUtils;

import java.io.IOException;

public class ItineraryRequestBikeDetailsGsonAdapter extends TypeAdapter<ItineraryRequestBikeDetails> {

    private static ItineraryRequestBikeDetailsGsonAdapter instance;

    public static ItineraryRequestBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestBikeDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryRequestBikeDetails read(JsonReader reader) throws IOException {
        // Only writing is supported; reading throws a RuntimeException.
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter writer, ItineraryRequestBikeDetails itineraryRequestBikeDetails) throws IOException {

        // A null details object becomes JSON null, which keeps the enclosing object valid.
        if (itineraryRequestBikeDetails == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        // Keys differ from field names: bikeProfile is written as profile and bikeAverageSpeed as
        // averageSpeed, so the server's field names depend on these literals.
        writer.name("bikeType").value(ItineraryBikeTypePayloadUtils.toPayload(itineraryRequestBikeDetails.bikeType));
        writer.name("profile").value(itineraryRequestBikeDetails.bikeProfile);
        writer.name("averageSpeed").value(itineraryRequestBikeDetails.bikeAverageSpeed);
        writer.name("motorType").value(ItineraryBikeMotorTypePayloadUtils.toPayload(itineraryRequestBikeDetails.motorType));
        writer.name("batteryCapacity").value(itineraryRequestBikeDetails.batteryCapacity);
        writer.name("electricPower").value(itineraryRequestBikeDetails.electricPower);
        writer.name("eBike").value(itineraryRequestBikeDetails.eBike);
        writer.endObject();
    }
}
