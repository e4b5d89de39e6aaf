/*
 * Keeps a per-network history of trip searches in the SQLite history table and mirrors the rows
 * last read into an in-memory list. fetchTripSearches rebuilds that list from the table, newest
 * _ID first, turning each row's from, to and optional via columns back into POI objects.
 * saveTripSearch first uses the list to find and delete a matching older row, then inserts the new
 * one. The list also serves reads (getLastSearches, getAllPoi) and majPlaces, which rewrites
 * stored places flagged as changed. Calling fetchTripSearches first is what gives the other
 * methods data to work on.
 */
package com.is.android.domain.trip.lastsearch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.instantbase.model.trip.lastsearch.LastTripSearchTable;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LastTripSearchManager {

	/**
	 * Cache of the rows read by the last fetchTripSearches, in query order. saveTripSearch and
	 * deleteTripSearch change only the table, so this list stays stale until the next fetch.
	 */
	private ArrayList<TripParameter> lastTripSearches = new ArrayList<>();
    public static final String PREF_HISTORIC_RIDESHARING_MODE_ADDED = "pref_historic_ridesharing_added";

    /**
     * Returns a new list holding the first entries of the cache, which after a fetch are the
     * highest _ID rows.
     */
    public ArrayList<TripParameter> getLastSearches(int numberSearch) {

		ArrayList<TripParameter> result = new ArrayList<>();
		// With 7 cached searches, numberSearch 5 gives 5 and numberSearch 10 gives 7. A zero or
		// negative numberSearch makes the loop run zero times, so the result is empty.
		int nbResult = (lastTripSearches.size() > numberSearch) ? numberSearch : lastTripSearches.size(); // on prend le premier X résultats, où X = numberSearch
		if (!lastTripSearches.isEmpty()) {
			for (int i = 0; i < nbResult; i++) {
				result.add(lastTripSearches.get(i));
			}
		}
		return result;
	}

	/**
	 * Reads every history row for the current network and replaces the cache with the
	 * TripParameter objects built from them.
	 */
	public void fetchTripSearches(Context context) {
		SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
		// With no database the method returns here and the previous cache is kept.
		if(db == null) return;

		String[] colToGet = new String[]{"_ID", "COL_TRIP_NETWORK", "COL_ID_FROM", "COL_FROM_NAME", "COL_FROM_LAT",
				"COL_FROM_LNG", "COL_FROM_TYPE", "COL_FROM_EXTID", 
				"COL_FROM_EXT_TYPE", "COL_FROM_CITY", 
				"COL_ID_TO", "COLTO_NAME", "COL_TO_LAT", "COL_TO_LNG", 
				"COL_TO_EXTID", "COL_TO_TYPE", 
				"COL_TO_EXT_TYPE", "COL_TO_CITY",
                "COL_ID_VIA", "COL_VIA_NAME", "COL_VIA_LAT", "COL_VIA_LNG",
                "COL_VIA_EXTID", "COL_VIA_TYPE", "COL_VIA_EXT_TYPE", "COL_VIA_CITY",
                "COL_WALK_SPEED", "COL_BIKE_SPEED",
                "COL_ACCESSIBILITY_DISPLAY", "COL_WHEEL_CHAIR_BOARDING", "COL_USE_SCHOOL" };

		String where = "COL_TRIP_NETWORK=?";
		// Filtering on COL_TRIP_NETWORK keeps histories of different networks apart. The
		// descending _ID order puts the highest _ID rows first in the cache.
		Cursor c = db.query(LastTripSearchTable.TABLE_HISTORY, colToGet, where, new String[] { String.valueOf(Parameters.getNetwork(context)) }, "", null, "_ID DESC");

		ArrayList<TripParameter> result = new ArrayList<>();
		if(c != null && !c.isClosed() && db.isOpen()) {
			while(c.moveToNext()) {
				TripParameter param = new TripParameter(context, ((!NetworkIds.isStivo())),Contents.get().getNetwork().getModes());

				// From and to types are parsed without a guard, so a row must hold a numeric type
				// in both columns. An unknown code makes getPlace return null and the POI is built
				// with no place.
				int fromType = Integer.parseInt(getStringValue(c, "COL_FROM_TYPE"));				
				Place place = getPlace(fromType, getStringValue(c, "COL_ID_FROM"), getStringValue(c, "COL_FROM_NAME"), getStringValue(c, "COL_FROM_EXTID"), 
						getStringValue(c, "COL_FROM_EXT_TYPE"), getDoubleValue(c, "COL_FROM_LAT"), getDoubleValue(c, "COL_FROM_LNG"), getStringValue(c, "COL_FROM_CITY"));

				param.setFrom(new POI(fromType,place));

				int toType = Integer.parseInt(getStringValue(c, "COL_TO_TYPE"));
				place = getPlace(toType, getStringValue(c, "COL_ID_TO"), getStringValue(c, "COLTO_NAME"), getStringValue(c, "COL_TO_EXTID"), 
						getStringValue(c, "COL_TO_EXT_TYPE"), getDoubleValue(c, "COL_TO_LAT"), getDoubleValue(c, "COL_TO_LNG"), getStringValue(c, "COL_TO_CITY"));

				param.setTo(new POI(toType, place));

                // -1 : pas d'étape
                int viaType = -1;
                // An empty or unparsable via type leaves -1. getPlace has no case for -1 and
                // returns null, so no via is set.
                try {
                    String viaTypeSt = getStringValue(c, "COL_VIA_TYPE");
                    if (!TextUtils.isEmpty(viaTypeSt)) {
                        viaType = Integer.parseInt(viaTypeSt);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

				place = getPlace(viaType, getStringValue(c, "COL_ID_VIA"), getStringValue(c, "COL_VIA_NAME"), getStringValue(c, "COL_VIA_EXTID"), 
						getStringValue(c, "COL_VIA_EXT_TYPE"), getDoubleValue(c, "COL_VIA_LAT"), getDoubleValue(c, "COL_VIA_LNG"), getStringValue(c, "COL_VIA_CITY"));
                if (place != null) {
                    param.setVia(new POI(viaType, place));
                }

                // Each option reads its own columns from the cursor's current row, so those column
                // names have to be in colToGet and the cursor must still sit on this row.
                param.getOptionWalkSpeed().retrieveFromStorage(c);
				param.getOptionBikeSpeed().retrieveFromStorage(c);
				param.getOptionAccessibilityDisplay().retrieveFromStorage(c);
				param.getOptionWheelchairBoarding().retrieveFromStorage(c);
				param.getUseSchool().retrieveFromStorage(c);
				// Links the parameter to its row, so deleteTripSearch and updatePlace can target
				// that row by _ID.
				param.setIdDatabase(c.getInt(c.getColumnIndex("_ID")));
				result.add(param);
			}
		}
		if(c!=null) c.close();

		// The cache is replaced only after the whole cursor has been read.
		lastTripSearches = result;

	}

	/**
	 * Removes one row by _ID. The cache is not touched.
	 */
	public void deleteTripSearch(Context context, int idDatabase) {

		SQLiteDatabase db =  Tools.getWritableSQLiteDatabase();
		if(db == null) return;

		String WHERE = "_ID=?";
		db.delete(LastTripSearchTable.TABLE_HISTORY, WHERE, new String[]{Long.toString(idDatabase)});

	}

	/**
	 * Stores a trip as the newest history row for the current network, replacing any earlier row
	 * that matches it.
	 */
	public void saveTripSearch(Context context, TripParameter trip) {

		final SQLiteDatabase db = Tools.getWritableSQLiteDatabase();
		if(db == null) return;

		long code = -1;

		POI from = trip.getFrom();
		POI to = trip.getTo();
		POI via = trip.getVia();

        // The match is checked against the cache, so it only sees rows loaded by the last
        // fetchTripSearches.
        TripParameter tripToDelete = isTripExists(from, to, via);
        if (tripToDelete != null) {
            deleteTripSearch(context, tripToDelete.getIdDatabase());
        }

		ContentValues values = new ContentValues();
		// Tags the row with the network so that fetchTripSearches for the same network can find
		// it.
		values.put("COL_TRIP_NETWORK", Parameters.getNetwork(context));

        setOriginValues(from, values);

		setDestValues(to, values);

        setViaValues(via, values);

        values.putAll(trip.getOptionWalkSpeed().getContentValuesForStorage());
		values.putAll(trip.getOptionBikeSpeed().getContentValuesForStorage());
		values.putAll(trip.getOptionAccessibilityDisplay().getContentValuesForStorage());
		values.putAll(trip.getOptionWheelchairBoarding().getContentValuesForStorage());
		values.putAll(trip.getUseSchool().getContentValuesForStorage());

		// Si un des deux est null, on ne sauvegarde pas
		if((!values.containsKey("COL_ID_FROM") && !values.containsKey("COL_FROM_EXTID")) 
				|| (!values.containsKey("COL_ID_TO")  && !values.containsKey("COL_TO_EXTID"))) {
			// Every handled mode puts its id key, even with a null or empty value, so this return
			// is reached only when the from or to mode falls to a default branch. An example is
			// mode 7, which writes no id key.
			return;
		}

		// SQLiteDatabase.insert returns -1 on failure, and in that case only a warning is logged.
		code = db.insert(LastTripSearchTable.TABLE_HISTORY, null, values);
		if(code==-1) {
			Timber.w(new Exception("Insert Error"));
		}

	}

	/**
	 * Writes the destination columns. The id, name and type come from the mode, and coordinates
	 * and city are added whenever the POI holds data.
	 */
	private void setDestValues(POI to, ContentValues values) {
		switch (to.getMode()) {
		case 12: //Cas du GPS
			// Mode 12 stores the position id, or an empty string when there is no data, along with
			// the localized "my position" label instead of a place name.
			setValues(values, "COL_ID_TO" , (to.getData() != null ? to.getData().getPositionId() : ""), "COLTO_NAME" , ISApp.getAppContext().getString(R.string.mypos),  "COL_TO_TYPE", 12);
			break;
		case 1: // Cas d'un arrêt
		case 2: // Cas d'une adresse 			
		case 3: // Cas d'une Station Vls
			setValues(values, "COL_ID_TO" , to.getData().getId(), "COLTO_NAME" , to.getData().getName(),  "COL_TO_TYPE", to.getMode());
			break;
		case 6: // Cas d'une Station Auto
		case 4: // Cas d'une Station P+R
        case 5: // Cas d'un parking
			setValues(values, "COL_ID_TO" , to.getData().getId(), "COLTO_NAME" , to.getData().getName(),  "COL_TO_TYPE", to.getMode());
			break;
		case 8: // Cas d'un SearchPlace
			values.put("COL_ID_TO", to.getData().getId());
			// For a SearchPlace both the place id and the external position id are kept, with its
			// type in COL_TO_EXT_TYPE. getPlace needs all three to rebuild it.
			setValues(values, "COL_TO_EXTID", to.getData().getPositionId(), "COLTO_NAME", to.getData().getName(),  "COL_TO_TYPE", 8);
			values.put("COL_TO_EXT_TYPE", to.getData().getType());
			break;
		default:
			break;
		}

        // Coordinates and city are written for every mode, the default one included, as long as
        // data is present.
        if (to.getData() != null) {
            values.put("COL_TO_LNG", to.getData().getLon());
            values.put("COL_TO_LAT", to.getData().getLat());
            values.put("COL_TO_CITY", to.getData().getCity());
        }
	}

    /**
     * Writes nothing when there is no via or it has no data. On reload the via type column is then
     * empty and the trip has no via.
     */
    private void setViaValues(POI via, ContentValues values) {
        if (via == null || via.getData() == null) {
            return;
        }
        // There is no case for mode 12 here. A GPS via gets only coordinates and city, no type, so
        // fetchTripSearches reads it back as having no via.
        switch (via.getMode()) {
            case 6: // Cas d'une Station Auto
            case 4: // Cas d'une Station P+R
            case 5: // Cas d'un parking
            case 1: // Cas d'un arrêt
            case 2: // Cas d'une adresse
            case 3: // Cas d'une Station Vls
                setValues(values, "COL_ID_VIA", via.getData().getId(), "COL_VIA_NAME", via.getData().getName(), "COL_VIA_TYPE", via.getMode());
                break;
            case 8: // Cas d'un SearchPlace
                values.put("COL_ID_VIA", via.getData().getId());
                setValues(values, "COL_VIA_EXTID", via.getData().getPositionId(), "COL_VIA_NAME", via.getData().getName(), "COL_VIA_TYPE", 8);
                values.put("COL_VIA_EXT_TYPE", via.getData().getType());
                break;
            default:
                break;
        }
        values.put("COL_VIA_LNG", via.getData().getLon());
        values.put("COL_VIA_LAT", via.getData().getLat());
        values.put("COL_VIA_CITY", via.getData().getCity());
    }

	/**
	 * Fills the same origin columns as setDestValues fills for the destination. For mode 8 the ext
	 * type goes through the first setValues slot, but the columns written end up the same.
	 */
	private void setOriginValues(POI from, ContentValues values) {
        switch (from.getMode()) {
            case 12: //Cas du GPS
                setValues(values, "COL_ID_FROM", (from.getData() != null ? from.getData().getPositionId() : ""), "COL_FROM_NAME", ISApp.getAppContext().getString(R.string.mypos), "COL_FROM_TYPE", 12);
                break;
            case 1: // Cas d'un arrêt
            case 2: // Cas d'une adresse
            case 3: // Cas d'une Station Vls
                setValues(values, "COL_ID_FROM", from.getData().getId(), "COL_FROM_NAME", from.getData().getName(), "COL_FROM_TYPE", from.getMode());
                break;
            case 4: // Cas d'une Station P+R
            case 5: // Cas d'un parking
            case 6: // Cas d'une Station Auto
                setValues(values, "COL_ID_FROM", from.getData().getId(), "COL_FROM_NAME", from.getData().getName(), "COL_FROM_TYPE", from.getMode());
                break;
            case 8: // Cas d'un SearchPlace
                values.put("COL_ID_FROM", from.getData().getId());
                values.put("COL_FROM_EXTID", from.getData().getPositionId());
                setValues(values, "COL_FROM_EXT_TYPE", from.getData().getType(), "COL_FROM_NAME", from.getData().getName(), "COL_FROM_TYPE", 8);
                break;
            default:
                break;
        }
        if (from.getData() != null) {
            values.put("COL_FROM_LNG", from.getData().getLon());
            values.put("COL_FROM_LAT", from.getData().getLat());
            values.put("COL_FROM_CITY", from.getData().getCity());
        }
	}

	/**
	 * Puts one id, one name and one integer type column. The column names chosen by the caller
	 * decide which endpoint they belong to.
	 */
	private void setValues(ContentValues values, String idColumn, String posId, String nameColumn, String name, String typeColumn, int mode) {
		values.put(idColumn, posId);
		values.put(nameColumn, name);
		values.put(typeColumn, mode);
	}

    /**
     * Returns the first cached trip that counts as the same search, or null. Because && binds
     * tighter than ||, a match is either equal from and to, or both from points at mode 12, or
     * both to points at mode 12. For example, a stored GPS→A trip and a new GPS→B trip match on
     * the GPS origins, so saving GPS→B deletes GPS→A when neither has a via.
     */
    public TripParameter isTripExists(POI newFrom, POI newTo, POI newVia) {
        TripParameter tripToDelete = null;

        for (TripParameter trip : lastTripSearches) {
            // idem si les deux points sont égaux (dans le bon ordre)
            if (trip.getFrom().equals(newFrom) && trip.getTo().equals(newTo) ||
                            // idem si un des deux points est à la position actuelle
                    ((trip.getFrom().getMode() == 12 && newFrom.getMode() == 12)
                            || (trip.getTo().getMode() == 12 && newTo.getMode() == 12))) {
                // The via must be missing on both sides or be equal. A trip with a via never
                // matches one without.
                if( (trip.getVia() == null && newVia == null) || (trip.getVia() !=null && newVia != null && trip.getVia().equals(newVia))) {
                    tripToDelete = trip;
                    break;
                }
            }
        }
        return tripToDelete;
    }

    /**
     * Returns the first cached trip whose from, to or via place equals the given place, checked in
     * that order, or null.
     */
    private TripParameter isExists(Place data) {
        TripParameter fTripFound = null;
        Iterator<TripParameter> iterator = lastTripSearches.iterator();
        while (iterator.hasNext()) {
            TripParameter trip = iterator.next();
            Place currentFrom = trip.getFrom().getData();
            Place currentTo = trip.getTo().getData();
            Place currentVia = (trip.getVia()!=null) ? trip.getVia().getData() : null;

            if ((currentFrom != null && currentFrom.equals(data))
                    || ((currentTo != null && currentTo.equals(data)))
                    || ((currentVia != null && currentVia.equals(data)))) {
                fTripFound = trip;
                break;
            }
        }

        return fTripFound;
    }

    /**
     * Flattens the cache into from, to and via POIs, in trip order. A place used by several trips
     * appears once per use, and each POI goes through POI.setPlaceType before it is added.
     */
    public ArrayList<POI> getAllPoi() {
        ArrayList<POI> result = new ArrayList<>();
        for (TripParameter trip : lastTripSearches) {
            if (trip.getFrom() != null) {
                POI.setPlaceType(trip.getFrom());
                result.add(trip.getFrom());
            }
            if (trip.getTo() != null) {
                POI.setPlaceType(trip.getTo());
                result.add(trip.getTo());
            }
            if (trip.getVia() != null) {
                POI.setPlaceType(trip.getVia());
                result.add(trip.getVia());
            }
        }
        return result;
    }

	/**
	 * getColumnIndex returns -1 for a column the cursor lacks, so every name read here must be in
	 * the query's projection.
	 */
	private String getStringValue(Cursor c, String column) {
		return c.getString(c.getColumnIndex(column));
	}
	
	private double getDoubleValue(Cursor c, String column) {
		return c.getDouble(c.getColumnIndex(column));
	}
	
	private int getIntValue(Cursor c, String column) {
		return c.getInt(c.getColumnIndex(column));
	}
	
	private boolean isColumnNull(Cursor c, String column) {
		return c.isNull(c.getColumnIndex(column));
	}

	/**
	 * Rebuilds a Place subclass from a stored type code and its columns. Codes 12 and -1, and any
	 * other code with no case, return null, so a reloaded GPS endpoint is a mode-12 POI with no
	 * place.
	 */
	private Place getPlace(int type, String id, String name, String posId, String posType, double lat, double lng, String city) {
		Place place = null;

		switch (type) {
		case 1: // arrêt
			place = new StopArea();
			place.setId(id);
			place.setName(name);
			place.setLon(lng);
			place.setLat(lat);
            place.setCity(city);
			break;

		case 2: // adresse
			place = new Place();
			place.setId(id);
			place.setLat(lat);
			place.setLon(lng);
			place.setName(name);
            place.setCity(city);
			break;

		case 3: // station Vls
			place = new BikeSharingStation();
			place.setId(id);
			place.setName(name);
			place.setLon(lng);
			place.setLat(lat);
            place.setCity(city);
			break;

		case 4: // station P+R
			place = new ParkAndRide();
			place.setId(id);
			place.setName(name);
			place.setLon(lng);
			place.setLat(lat);
            place.setCity(city);
			break;

		case 5: // parking
			place = new Park<>();
			place.setId(id);
			place.setName(name);
			place.setLon(lng);
			place.setLat(lat);
            place.setCity(city);
			break;

		case 6: // station Auto
			place = new CarSharingStation();
			place.setId(id);
			place.setName(name);
			place.setLon(lng);
			place.setLat(lat);
            place.setCity(city);
			break;

		case 8: // SearchPlace
			place = new SearchPlace();
			place.setId(id);
			((SearchPlace)place).setOriginExtId(posId);
			place.setName(name);
			((SearchPlace)place).setType(posType);
			place.setLon(lng);
			place.setLat(lat);
            place.setCity(city);
			break;

        default:
            break;
        }
        return place;
    }

	/**
	 * For each place, rewrites the stored trip that references it, but only when the place is
	 * flagged as changed.
	 */
	public void majPlaces(List<Place> places) {
		for (Place data : places) {
			TripParameter tripTromount = isExists(data);

			// isExists stops at the first trip, so only one cached trip per place is updated.
			// Within it only the first of from, to and via that equals the place is rewritten.
			if (tripTromount != null && data.getHaschanged() == 1) {
				// On teste si c'est le from, le to ou le via qui pose problème
				if (tripTromount.getFrom() != null && tripTromount.getFrom().getData() != null && tripTromount.getFrom().getData().equals(data)) {
					updatePlace(0,tripTromount.getFrom() , data, tripTromount.getIdDatabase());
				} else if (tripTromount.getTo() != null && tripTromount.getTo().getData() != null && tripTromount.getTo().getData().equals(data)) {
					updatePlace(1,tripTromount.getTo() , data, tripTromount.getIdDatabase());
				} else if (tripTromount.getVia() != null && tripTromount.getVia().getData() != null && tripTromount.getVia().getData().equals(data)) {
					updatePlace(2,tripTromount.getVia() , data, tripTromount.getIdDatabase());
				}
			} 

		}
	}

	/**
	 * Copies the new values of a changed place into the POI, rebuilds the columns of the endpoint
	 * given by fromToVia (0 from, 1 to, 2 via) and updates that row by _ID.
	 */
	private int updatePlace(int fromToVia, POI poi, Place data, int idDb) {
		SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
		// Returns -1 without changes when there is no database or the new type is empty.
		if (db != null && !StringTools.isEmpty(data.getNewtype())) {

			switch (fromToVia) {
			case 0: // 0 =  from
			case 1: // 1 =  to
			case 2: // 2 =  via
				// "ADDRESS" turns the POI into mode 2 and "STOPAREA" into mode 1. Any other new
				// type keeps the current mode, which then picks the columns written below.
				if ("ADDRESS".equals(data.getNewtype())) {
					poi.setMode(2);
				} else if ("STOPAREA".equals(data.getNewtype())) {
					poi.setMode(1);
				} 
				poi.getData().setType(data.getNewtype());
				poi.getData().setId(data.getNewid());
				poi.getData().setName(data.getNewname());
				poi.getData().setLat(data.getNewlat());
				poi.getData().setLon(data.getNewlon());
				break;
			default:
				break;
			}
			// Only the columns of the affected endpoint go into values, so the other endpoints in
			// the row keep their stored data.
			ContentValues values = new ContentValues();
			switch (fromToVia) {
			case 0: // 0 =  from
				setOriginValues(poi ,values);
				break;
			case 1: // 1 =  to
				setDestValues(poi ,values);
				break;
			case 2: // 2 =  via
                setViaValues(poi, values);
                break;
			default:
				break;
			}
			// Returns the number of rows changed by SQLiteDatabase.update, which is 0 when no row
			// has that _ID.
			return db.update(LastTripSearchTable.TABLE_HISTORY, values, "_ID=" + idDb, null);
		}
		return -1;
	}
}
