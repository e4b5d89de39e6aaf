/*
 * Converts a Waypoint to and from a JSON object with title, latitude and longitude fields, using
 * Gson's streaming reader and writer. getInstance lazily creates one shared adapter and returns it
 * on every later call. read and write mirror each other, and a JSON null maps to a null waypoint
 * in both directions.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;

public class WaypointGsonAdapter extends TypeAdapter<Waypoint>
{
	/* STATIC MEMBERS */
	private static WaypointGsonAdapter instance = null;
	
	/* STATIC METHODS */
	public static WaypointGsonAdapter getInstance()
	{
		if (WaypointGsonAdapter.instance == null)
		{
			WaypointGsonAdapter.instance = new WaypointGsonAdapter();
		}
		
		return WaypointGsonAdapter.instance;
	}
	
	@Override
	public Waypoint read(JsonReader reader) throws IOException 
	{
		// A JSON null is consumed so the reader moves past it, and it yields null rather than an
		// empty Waypoint.
		if (reader.peek() == JsonToken.NULL)
		{
			reader.skipValue();
			
			return null;
		}
		
		Waypoint waypoint = new Waypoint();
		
		reader.beginObject();
		while (reader.hasNext())
		{
			String name = reader.nextName();
			
			switch (name)
			{
			case "title":
				waypoint.title = GsonTypeAdapterUtils.getString(reader);
		        break;
		        
		    case "latitude":
		    	waypoint.latitude = GsonTypeAdapterUtils.getDouble(reader);
		        break;

			case "longitude":
				waypoint.longitude = GsonTypeAdapterUtils.getDouble(reader);
				break;

			// skipValue also skips nested objects or arrays, so extra fields in the input don't
			// break parsing. Fields absent from the object keep the Waypoint's default values.
			default:
				reader.skipValue();
		        break;
			}
		}
		reader.endObject();
		
		return waypoint;
	}

	@Override
	public void write(JsonWriter writer, Waypoint waypoint) throws IOException 
	{
		if (waypoint == null)
		{
			writer.nullValue();
			return;
		}
		
		writer.beginObject();
		writer.name("title").value(waypoint.title);
		writer.name("latitude").value(waypoint.latitude);
		writer.name("longitude").value(waypoint.longitude);
		writer.endObject();
	}
}
