/*
 * Converts a list of waypoints to and from a JSON array by handing each element to the shared
 * WaypointGsonAdapter. That element adapter is fetched once, when the class initialises. The list
 * adapter itself is a lazily created shared instance. A JSON null reads as a null list and an
 * empty array reads as an empty list. A null list is written as a JSON null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WaypointListGsonAdapter extends TypeAdapter<List<Waypoint>>
{
	/* STATIC MEMBERS */
	private static WaypointListGsonAdapter instance = null;
	
	private static WaypointGsonAdapter waypointGsonAdapter = WaypointGsonAdapter.getInstance();
	
	/* STATIC METHODS */
	public static WaypointListGsonAdapter getInstance()
	{
		if (WaypointListGsonAdapter.instance == null)
		{
			WaypointListGsonAdapter.instance = new WaypointListGsonAdapter();
		}
		
		return WaypointListGsonAdapter.instance;
	}
	
	/**
	 * Default constructor, not accessible (singleton)
	 */
	private WaypointListGsonAdapter()
	{
		super();
	}

	@Override
	public List<Waypoint> read(JsonReader reader) throws IOException 
	{
        if (reader.peek() == JsonToken.NULL) 
        {
            reader.skipValue();
            
            return null;
        }
        
		List<Waypoint> waypoints = new ArrayList<Waypoint>();

        reader.beginArray();
        while (reader.hasNext()) 
        {
        	// Each call consumes exactly one array element, so a null element becomes a null entry
        	// in the list instead of being dropped.
        	Waypoint waypoint = WaypointListGsonAdapter.waypointGsonAdapter.read(reader);
        	waypoints.add(waypoint);
        }
        reader.endArray();
        
		return waypoints;
	}

	@Override
	public void write(JsonWriter writer, List<Waypoint> waypoints) throws IOException 
	{
		if (waypoints == null)
		{
			writer.nullValue();
			return;
		}
		
		writer.beginArray();
		for (Waypoint waypoint : waypoints)
		{
			// The element adapter writes a null entry as a JSON null, so list positions survive a
			// round trip.
			WaypointListGsonAdapter.waypointGsonAdapter.write(writer, waypoint);
		}
		writer.endArray();
	}
	
}
