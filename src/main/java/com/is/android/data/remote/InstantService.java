/*
 * Declares the Retrofit HTTP API used for transit data, journey planning, ride sharing, user
 * journeys and alert subscriptions. Retrofit turns each annotated method into a request whose
 * relative path is resolved against the base URL it was built with. It fills {placeholders} from
 * @Path arguments and appends @Query arguments. Many transit methods sit under
 * networks/{networkId}, while others such as GetJourneys or ManageRideSharingAd take all of their
 * inputs as query values. Methods share no state; each returns an unsent Call that the caller must
 * execute or enqueue, and one Call can run only once.
 */
package com.is.android.data.remote;

import com.calberio.instantbase.model.responses.JourneysReponse;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.trip.Journey;
import com.is.android.data.remote.request.CreateUserJourneyRequest;
import com.is.android.data.remote.request.NextDeparturesRequest;
import com.is.android.data.remote.request.QRCodeActionRequest;
import com.is.android.data.remote.request.ReplyToJourneyRequest;
import com.is.android.data.remote.request.RideSharingRequestRequest;
import com.is.android.data.remote.request.journey.JourneysParametersRequest;
import com.is.android.data.remote.response.QRCodeActionResponse;
import com.is.android.domain.AirportResponse;
import com.is.android.domain.BikeSharingStationsResponse;
import com.is.android.domain.CarSharingStationsResponse;
import com.is.android.domain.CreateAdResponse;
import com.is.android.domain.DestinationsResponse;
import com.is.android.domain.DisruptionsResponse;
import com.is.android.domain.EventsResponse;
import com.is.android.domain.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.domain.LinesDisruptionsResponse;
import com.is.android.domain.LinesResponse;
import com.is.android.domain.LinesWithDisruptionsResponse;
import com.is.android.domain.LocalitiesResponse;
import com.is.android.domain.NextDeparturesByStopAreasResponse;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.ParkAndRidesResponse;
import com.is.android.domain.ParksResponse;
import com.is.android.domain.PriceResponse;
import com.is.android.domain.ProximitiesResponse;
import com.is.android.domain.ScheduleDirectionResponse;
import com.is.android.domain.StopAreasResponse;
import com.is.android.domain.UserJourneyRatingRequest;
import com.is.android.domain.VehicleJourneyResponse;
import com.is.android.domain.WalkPathResponse;
import com.is.android.domain.accessiblity.AccessibilityInfo;
import com.is.android.domain.alerting.AlertingRequestBody;
import com.is.android.domain.alerting.AlertingSubscriberResponse;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.NotificationDisruption;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.domain.notification.Notification;
import com.is.android.domain.ridesharing.RideSharingParks;
import com.is.android.domain.ridesharing.RideSharingRequestAd;
import com.is.android.domain.ridesharing.RideSharingSearchMode;
import com.is.android.domain.ridesharing.ad.RideSharingAdCalendarDay;
import com.is.android.data.ridesharing.RidesharingAds;
import com.is.android.domain.ridesharing.ad.RideSharingManualRequestAd;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.domain.schedules.timesheet.TimesheetV2;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods share a name or a path and differ only in parameters or HTTP verb, so Java
 * overload resolution picks the endpoint; adding a parameter to one overload can change which one
 * an existing call site binds to. Boxed Double, Integer and String query arguments are left out of
 * the URL when null, while primitive int, double and boolean arguments are always written.
 */
public interface InstantService {
    /**
     * The trailing slash is part of the path, and context is dropped when null, e.g.
     * getGeneralDisruptions(3, null) requests networks/3/disruptions/ with no query string.
     */
    @GET("networks/{networkId}/disruptions/")
    Call<DisruptionsResponse> getGeneralDisruptions(@Path("networkId") int networkId, @Query("context") String context);

    /**
     * The id is URL-encoded into one path segment, so characters such as '/' are escaped rather
     * than adding segments.
     */
    @GET("networks/{networkId}/disruptions/{disruptionId}")
    Call<LinesDisruption> getDisruption(@Path("networkId") int networkId, @Path("disruptionId") String id);

    @GET("networks/{networkId}/parks")
    Call<ParksResponse> getParks(@Path("networkId") int networkId);

    /**
     * lat and lon are boxed so null drops them: getStopAreas(5, "ctx", 0, null, null) yields
     * networks/5/stopAreas?context=ctx&scholar=0, with scholar always present as an int.
     */
    @GET("networks/{networkId}/stopAreas")
    Call<StopAreasResponse> getStopAreas(@Path("networkId") int networkId, @Query("context") String context, @Query("scholar") int scholar, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * Same path as the shorter overload, but limit is a primitive and always sent, so callers
     * wanting no limit must use the other overload.
     */
    @GET("networks/{networkId}/stopAreas")
    Call<StopAreasResponse> getStopAreas(@Path("networkId") int networkId, @Query("context") String context, @Query("scholar") int scholar, @Query("limit") int limit, @Query("search") String search, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * The radius argument is sent under the key precision; all four numbers are primitives and
     * always appear, e.g. lat=45.1&lon=5.7&precision=300.0&scholar=0, with accessibility sent as
     * true or false.
     */
    @GET("networks/{networkId}/proximity")
    Call<ProximitiesResponse> getProximities(@Path("networkId") int networkId, @Query("accessibility") boolean accessibilityFilter, @Query("lat") double lat, @Query("lon") double lon, @Query("precision") double radius, @Query("scholar") int scholar);

    /**
     * direction, walkFrom and walkTo can be skipped only by passing null, which drops each key
     * from the query.
     */
    @GET("networks/{networkId}/stopAreas/{stopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedules(@Path("networkId") int networkId, @Path("stopAreaId") String id, @Query("direction") String direction, @Query("walkFrom") String from, @Query("walkTo") String to);

    /**
     * The second argument, though named stopAreaId, fills the stopPointId placeholder, so it must
     * hold a stop point id.
     */
    @GET("networks/{networkId}/stopPoints/{stopPointId}/schedules")
    Call<NextDeparturesResponse> getSchedulesStopPointWithoutLine(@Path("networkId") int networkId, @Path("stopPointId") String stopAreaId);

    /**
     * Scopes schedules to one line at a stop area; getSchedulesWithDisplayName reuses this exact
     * path with a different query.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedulesWithLine(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopAreaId") String stopAreaId, @Query("direction") String direction, @Query("walkFrom") String from, @Query("walkTo") String to);

    /**
     * Stop point counterpart of getSchedulesWithLine, again taking a stop point id through a
     * parameter named stopAreaId.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/schedules")
    Call<NextDeparturesResponse> getSchedulesStopPointDirection(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopPointId") String stopAreaId, @Query("direction") String direction, @Query("walkFrom") String from, @Query("walkTo") String to);

    /**
     * Puts a second stop area in the path; every path argument must be non-null, since Retrofit
     * refuses to build a request with a null path value.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/to/{toStopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedulesDirect(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopAreaId") String stopAreaId, @Path("toStopAreaId") String toStopAreaId, @Query("direction") String direction);

    /**
     * Shares the path of getSchedulesWithLine but sends only displayName, so it cannot be combined
     * with direction or walking filters.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules")
    Call<NextDeparturesResponse> getSchedulesWithDisplayName(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopAreaId") String stopAreaId, @Query("displayName") String displayName);

    /**
     * The trailing slash stays in the path, e.g. networks/2/walkPath/?from=a&to=b.
     */
    @GET("networks/{networkId}/walkPath/")
    Call<WalkPathResponse> getWalkPath(@Path("networkId") int networkId, @Query("from") String from, @Query("to") String to);

    /**
     * The query key is lineid in lower case, not the lineId used in path placeholders elsewhere.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLines(@Path("networkId") int networkId, @Query("lineid") String lineId, @Query("scholar") int scholar, @Query("context") String context);

    /**
     * The locality path segment comes from a parameter named stopAreaName; whatever string is
     * passed is used as the locality id.
     */
    @GET("networks/{networkId}/localities/{localityId}/lines")
    Call<LinesWithDisruptionsResponse> getLinesAndDisruptionsFromLocality(@Path("networkId") int networkId, @Path("localityId") String stopAreaName, @Query("context") String context);

    /**
     * Same pattern as the search overload of getStopAreas: limit is always sent, while null
     * search, lat and lon are dropped.
     */
    @GET("networks/{networkId}/localities")
    Call<LocalitiesResponse> getLocalities(@Path("networkId") int networkId, @Query("limit") int limit, @Query("search") String search, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * date is passed through as a raw string; no formatting happens here, so the caller must build
     * the value the server expects.
     */
    @GET("networks/{networkId}/stopAreas/{stopAreaId}/accessibilityInfo")
    Call<AccessibilityInfo> getStopAreaAccesibilityInfo(@Path("networkId") int networkId, @Path("stopAreaId") String stopAreaId, @Query("date") String date);

    @GET("networks/{networkId}/stopPoints/{stopPointId}/accessibilityInfo")
    Call<AccessibilityInfo> getStopPointAccesibilityInfo(@Path("networkId") int networkId, @Path("stopPointId") String stopPointId, @Query("date") String date);

    /**
     * Reads networks/{networkId}/lines as LinesWithDisruptionsResponse, whereas getLinesWithMode
     * reads the same path as LinesResponse.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesWithDisruptionsResponse> getLinesAndDisruptionsWithMode(@Path("networkId") int networkId, @Query("modes") String modes, @Query("search") String search);

    /**
     * networkId is a boxed Integer here; a null path argument makes Retrofit throw
     * IllegalArgumentException when building the request.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLinesWithMode(@Path("networkId") Integer networkId, @Query("modes") String modes, @Query("scholar") int scholar, @Query("search") String search);

    /**
     * Differs from the previous overload only by the extra context String before scholar, so the
     * argument count decides which overload runs.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLinesWithMode(@Path("networkId") Integer networkId, @Query("modes") String modes, @Query("context") String context, @Query("scholar") int scholar, @Query("search") String search);

    /**
     * Carries the full set of list filters: null modes, context, search, lat and lon are dropped,
     * while limit and scholar are always present.
     */
    @GET("networks/{networkId}/lines")
    Call<LinesResponse> getLinesWithModeAndLimit(@Path("networkId") Integer networkId, @Query("modes") String modes, @Query("limit") int limit, @Query("context") String context, @Query("scholar") int scholar, @Query("search") String search, @Query("lat") Double lat, @Query("lon") Double lon);

    @GET("networks/{networkId}/lines/{lineId}/stopAreas")
    Call<StopAreasResponse> getStopAreasByLine(@Path("networkId") int networkId, @Path("lineId") String lineId);

    /**
     * When from is null the directFrom key is dropped and the request becomes identical to
     * getStopAreasByLine.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas")
    Call<StopAreasResponse> getStopAreasByLineWithFrom(@Path("networkId") int networkId, @Path("lineId") String lineId, @Query("directFrom") String from);

    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopArea}/directions")
    Call<ScheduleDirectionResponse> getDirections(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopArea") String stopAreaId);

    /**
     * The boolean named sorted is sent as stopPoints=true or stopPoints=false and is never
     * omitted.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    Call<ScheduleDirectionResponse> getLineSortedStopPointsDirections(@Path("networkId") int networkId, @Path("lineId") String lineId, @Query("stopPoints") boolean sorted);

    /**
     * The single-stop timesheet sends its date under the key date, while getTwoStopsTimesheet
     * below uses the key day.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/timesheets")
    Call<TimesheetV2> getStopTimesheet(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopAreaId") String stopAreaId, @Query("date") String date);

    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/to/{toStopAreaId}/timesheets")
    Call<TimesheetV2> getTwoStopsTimesheet(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopAreaId") String stopAreaId, @Path("toStopAreaId") String toStopAreaId, @Query("day") String day);

    /**
     * The parameter named day is sent under the key date, like getStopTimesheet and unlike
     * getTwoStopsTimesheet.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/timesheets")
    Call<TimesheetV2> getStopDirectionTimesheet(@Path("networkId") int networkId, @Path("lineId") String lineId, @Path("stopPointId") String stopPointId, @Query("direction") String direction, @Query("date") String day);

    @kotlin.Deprecated(message = "New one in PlaceService")
    @GET("networks/{networkId}/parkAndRides")
    Call<ParkAndRidesResponse> getParkAndRides(@Path("networkId") int networkId);

    /**
     * Same path as getSpecificDisruptions; without lineIds the body is read as
     * LinesDisruptionsResponse rather than LineTimeSortedLinesDisruptionsResponse.
     */
    @GET("networks/{networkId}/lines/disruptions")
    Call<LinesDisruptionsResponse> getSortedLinesDisruptions(@Path("networkId") int networkId);

    @GET("networks/{networkId}/lines/{lineId}/disruptions")
    Call<LineTimeSortedLinesDisruptionsResponse> getLineSortedLinesDisruptions(@Path("networkId") int networkId, @Path("lineId") String lineId);

    /**
     * All line ids travel in one lineIds value, so the caller must join them into a single string;
     * null drops the key.
     */
    @GET("networks/{networkId}/lines/disruptions")
    Call<LineTimeSortedLinesDisruptionsResponse> getSpecificDisruptions(@Path("networkId") int networkId, @Query("lineIds") String lineIdsList);

    /**
     * The argument named disruptionId is sent under the key impactExtCode.
     */
    @GET("networks/{networkId}/monitoring/notificationDetails")
    Call<NotificationDisruption> monitoringDetail(@Path("networkId") int networkId, @Query("impactExtCode") String disruptionId);

    /**
     * Sends the search parameters as a serialized body; the other getJourneys overloads use GET,
     * one with an id in the path and one with query values.
     */
    @POST("journeys")
    Call<JourneysReponse> getJourneys(@Body JourneysParametersRequest body);

    /**
     * networkId is a query value here rather than a path segment, and it is always sent because it
     * is an int.
     */
    @GET("journeys/{journeyId}")
    Call<Journey> getJourneys(@Path("journeyId") String journeyId, @Query("networkId") int networkId);

    @POST("networks/{networkId}/qrcode/action")
    Call<QRCodeActionResponse> getQRCodeAction(@Path("networkId") int networkId, @Body QRCodeActionRequest request);

    /**
     * The fixed nbnextdepartures=2 is sent on every call, alongside the list of requests
     * serialized as a JSON array body.
     */
    @POST("timetables/nextdepartures?nbnextdepartures=2")
    Call<NextDeparturesByStopAreasResponse> nextDepartures(@Body List<NextDeparturesRequest> request);

    @GET("GetAirports")
    Call<AirportResponse> getAirports();

    /**
     * now=1 and realtime=1 are fixed in the annotation, and the method takes no arguments, so
     * every call sends the identical request.
     */
    @GET("GetVehicleJourneys?now=1&realtime=1")
    @kotlin.Deprecated(message = "Use vehicle journeys from the core repository")
    Call<LinesResponse> currentRealtimeVehicleJourneys();

    /**
     * Top-level search passed entirely as query values; scholar, max_results and
     * already_checked_in are primitives and always sent, and every null String is dropped, so with
     * all Strings null only those three keys remain.
     */
    @GET("GetJourneys")
    Call<JourneysReponse> getJourneys(@Query("userlatlon") String userlatlon,
                                      @Query("from") String from,
                                      @Query("to") String to,
                                      @Query("departure_date") String departureDate,
                                      @Query("arrival_date") String arrivalDate,
                                      @Query("authorized_mode") String authorizedMode,
                                      @Query("walk_speed") String walk_speed,
                                      @Query("debug") String debug,
                                      @Query("cache") String cache,
                                      @Query("scholar") int scholar,
                                      @Query("max_results") int max_results,
                                      @Query("already_checked_in") boolean already_checked_in,
                                      @Query("language") String language,
                                      @Query("criterion") String criterion
    );

    //CarShare
    @GET("GetCarSharingStations")
    Call<CarSharingStationsResponse> getCarSharingStations(@Query("carsharingstationid") String stationId);


    /**
     * This overload has no roadwaypoints; calling the four-argument overload with null waypoints
     * produces the same URL.
     */
    @Deprecated
    @GET("GetJourneysCar")
    Call<JourneysReponse> getJourneysCar(@Query("from") String originCoordinates, @Query("to") String destinationCoordinates, @Query("options") String optionFlags);

    @GET("GetJourneysCar")
    Call<JourneysReponse> getJourneysCar(@Query("from") String originCoordinates, @Query("to") String destinationCoordinates, @Query("roadwaypoints") String waypointCoordinatesList, @Query("options") String optionFlags);

    //RideSharing
    @GET("SendRideSharingRequest")
    Call<Object> sendRideSharingRequest(@Query("action") String action, @Query("fromujid") String fromujid, @Query("toujid") String toujid, @Query("from_address") String from_address, @Query("to_address") String to_address);

    /**
     * The three sendRideSharingRequest overloads reach different endpoints: a GET with query
     * values, this POST to ridesharingrequests with a body, and a POST under
     * ads/{ridesharingadid}/requests. Call<Object> leaves the reply as whatever untyped object the
     * converter produces.
     */
    @POST("ridesharingrequests")
    Call<Object> sendRideSharingRequest(@Query("action") String action, @Body RideSharingRequestRequest body);

    /**
     * rsSearchMode is an object used as a query value, so Retrofit writes its string form, by
     * default toString; for an enum that is the constant name unless toString is overridden.
     */
    @GET("GetJourneysRideSharing")
    Call<JourneysReponse> getJourneysRideSharing(@Query("ridesharingtype") String type, @Query("rssearchmode") RideSharingSearchMode rsSearchMode, @Query("userjourneyid") String userJourneyId);

    /**
     * Both coordinates are strings formatted by the caller; a null adId drops the ridesharingadid
     * key.
     */
    @GET("GetRideSharingPrice")
    Call<PriceResponse> calculatePrice(@Query("from") String fromLatLon, @Query("to") String toLatLon, @Query("ridesharingadid") String adId);

    /**
     * disableAds, addStepToExistingAd, updateAd and both create methods all call
     * ManageRideSharingAd and are told apart by the action value and the keys sent; key is an int
     * and always present.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> disableAds(@Query("key") int key, @Query("action") String action, @Query("ridesharingadid") String adId);

    /**
     * price=-1 is fixed in the annotation and sent on every call together with the step waypoints.
     */
    @GET("ManageRideSharingAd?price=-1")
    Call<CreateAdResponse> addStepToExistingAd(@Query("key") int key, @Query("action") String action, @Query("ridesharingadid") String adId, @Query("roadwaypoints") String stepPoint);

    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @GET("ads")
    Call<RidesharingAds> getAds(@Query("ridesharingadid") String id, @Query("userid") long userId, @Query("userlatlon") String latlon);

    /**
     * The trailing slash after the ad id is part of the path.
     */
    @DELETE("ads/{ridesharingadid}/")
    Call<Void> deleteAd(@Path("ridesharingadid") String adId);

    /**
     * action goes in the query while the manual request is serialized as the body; Call<Void>
     * discards any response body.
     */
    @POST("ads/{ridesharingadid}/manual_requests")
    Call<Void> sendRideSharingManualRequest(@Query("action") String action, @Path("ridesharingadid") String adId, @Body RideSharingManualRequestAd requestBody);

    @POST("ads/{ridesharingadid}/requests")
    Call<Void> sendRideSharingRequest(@Query("action") String action, @Path("ridesharingadid") String adId, @Body RideSharingRequestAd requestBody);

    /**
     * vehicleId is an int here but a String in the create methods; uid, vehicleId, price and
     * matchingnotifications are primitives and always sent, and only null Strings are dropped.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> updateAd(@Query("action") String action,
                                    @Query("ridesharingadid") String adId,
                                    @Query("userid") long uid,
                                    @Query("vehicleid") int vehicleId,
                                    @Query("outmindep") String outmindep,
                                    @Query("outmaxdep") String outmaxdep,
                                    @Query("retmindep") String retmindep,
                                    @Query("retmaxdep") String retmaxdep,
                                    @Query("calendar") String calendar,
                                    @Query("price") int price,
                                    @Query("paymodes") String paymodes,
                                    @Query("communityid") String communityid,
                                    @Query("comment") String comment,
                                    @Query("options") String options,
                                    @Query("matchingnotifications") boolean matchingnotifications);

    /**
     * A regular ad sends a calendar, while createPonctualAd sends outbound and return departure
     * windows instead; both always send price and matchingnotifications.
     */
    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> createRegularAd(@Query("action") String action,
                                           @Query("type") String type,
                                           @Query("userid") long userId,
                                           @Query("vehicleid") String vehicleId,
                                           @Query("triptype") String tripType,
                                           @Query("calendar") String calendar,
                                           @Query("from") String departure,
                                           @Query("to") String destination,
                                           @Query("price") int price,
                                           @Query("paymodes") String payModes,
                                           @Query("communityid") String communityId,
                                           @Query("comment") String comment,
                                           @Query("options") String options,
                                           @Query("matchingnotifications") boolean matchingnotifications);


    @GET("ManageRideSharingAd")
    Call<CreateAdResponse> createPonctualAd(@Query("action") String action,
                                            @Query("type") String type,
                                            @Query("userid") long userId,
                                            @Query("vehicleid") String vehicleId,
                                            @Query("triptype") String tripType,
                                            @Query("outmindep") String outMinDep,
                                            @Query("outmaxdep") String outMaxDep,
                                            @Query("retmindep") String retMinDep,
                                            @Query("retmaxdep") String retMaxDep,
                                            @Query("from") String departure,
                                            @Query("to") String destination,
                                            @Query("price") int price,
                                            @Query("paymodes") String payModes,
                                            @Query("communityid") String communityId,
                                            @Query("comment") String comment,
                                            @Query("options") String options,
                                            @Query("matchingnotifications") boolean matchingnotifications);


    /**
     * The long is written as text in the path, e.g. deleteUser(42) sends DELETE users/42.
     */
    @DELETE("users/{username}")
    Call<Void> deleteUser(@Path("username") long username);


    /**
     * mode and userid are primitives and always sent; the push token goes under the key
     * token_gcmuser.
     */
    @GET("ManageUserJourney")
    Call<UserJourney> manageUserJourney(@Query("action") String action,
                                        @Query("type") String notificationCategory,
                                        @Query("mode") int transportMode,
                                        @Query("userid") long userId,
                                        @Query("journey_id") String journeyId,
                                        @Query("from") String fromLatLon,
                                        @Query("to") String toLatLon,
                                        @Query("departure_date") String departureDate,
                                        @Query("token_gcmuser") String pushNotificationsToken);

    /**
     * The token is URL-encoded into a single path segment, so any '/' in it is escaped rather than
     * splitting the path.
     */
    @DELETE("gcm/{token}")
    Call<Object> unRegisterGcm(@Path("token") String token);

    @DELETE("userjourneys/{userJourneyId}")
    Call<Void> cancelUserJourney(@Path("userJourneyId") String userJourneyId);

    /**
     * The reason is an OkHttp RequestBody sent as given, with the media type the caller set,
     * without passing through the JSON converter.
     */
    @POST("userjourneys/{userJourneyId}/refund")
    Call<Void> refundUserJourney(@Path("userJourneyId") String userJourneyId, @Body RequestBody reason);

    /**
     * The response is a top-level list, so the converter must read a JSON array.
     */
    @GET("notifications/")
    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    Call<List<Notification>> getNotifications();

    @kotlin.Deprecated(message = "Use RidesharingService from ridesharing repository")
    @GET("userjourneys")
    Call<UserJourneys> getUserJourneys(@Query("userid") long userid, @Query("userjourneyid") String userJourneyId);

    /**
     * Same path as the overload above, without the userid query value.
     */
    @GET("userjourneys")
    Call<UserJourneys> getUserJourneys(@Query("userjourneyid") String userJourneyId);

    /**
     * Both POSTs share the userjourneys path: this one sends one object and reads one UserJourney,
     * while replyToJourney sends a list and reads a list.
     */
    @POST("userjourneys")
    Call<UserJourney> createUserJourneyFromSearch(@Body CreateUserJourneyRequest request);

    @POST("userjourneys")
    Call<List<UserJourney>> replyToJourney(@Body List<ReplyToJourneyRequest> requests);

    /**
     * Both ids fill path segments, and the rating itself is serialized as the body.
     */
    @POST("userjourneys/{userJourneyId}/ridesharingrequests/{rideSharingRequestId}/rating")
    Call<Void> rateRideSharing(@Path("userJourneyId") String userJourneyId, @Path("rideSharingRequestId") String rideSharingRequestId, @Body UserJourneyRatingRequest ratingRequestBody);

    /**
     * accuracy, speed and bearing are doubles and always sent, so a caller without a value still
     * transmits a number such as 0.0.
     */
    @GET("UpdateRide")
    Call<UserJourney> updateRide(@Query("action") String action,
                                 @Query("userjourneyid") String userJourneyId,
                                 @Query("position") String latlon,
                                 @Query("accuracy") double accuracy,
                                 @Query("speed") double speed,
                                 @Query("bearing") double bearing,
                                 @Query("updatedate") String updatedate);

    @GET("GetJourneyTimetable")
    Call<VehicleJourneyResponse> getJourneyTimetable(@Query("vehiclejourneyid") String id);

    @GET("GetJourney")
    Call<Journey> getJourney(@Query("id") String id);

    @GET("GetRideSharingParks")
    Call<RideSharingParks> getRideSharingParks();

    /**
     * Name search on the top-level GetStopAreas endpoint, separate from the network-scoped
     * stopAreas search above.
     */
    @GET("GetStopAreas")
    Call<StopAreasResponse> getStopAreasByName(@Query("searchname") String searchName);

    @GET("GetDestinations")
    @kotlin.Deprecated(message = "Use destinations from the core repository")
    Call<DestinationsResponse> destinations();

    /**
     * Both calendar methods read a JSON array of days; this one is keyed by ad id and sends a
     * position, the next by journey id alone.
     */
    @GET("ads/{ridesharingadid}/calendar")
    Call<List<RideSharingAdCalendarDay>> getAdCalendar(@Path("ridesharingadid") String rideSharingAdId, @Query("userlatlon") String latlon);

    @GET("journeys/{journeyid}/calendar")
    Call<List<RideSharingAdCalendarDay>> getRideSharingAdCalendar(@Path("journeyid") String journeyid);

    /**
     * Same GetDestinations endpoint as destinations(); when both arguments are null their keys are
     * dropped and the URL matches destinations().
     */
    @GET("GetDestinations")
    Call<DestinationsResponse> destinationsByStopAndLineId(@Query("lineid") String lineId, @Query("stopareaid") String stopAreaId);

    /**
     * A null station id drops the bikesharingstationid key.
     */
    @GET("GetBikeSharingStations")
    Call<BikeSharingStationsResponse> getBikeSharingStations(@Query("bikesharingstationid") String bikesharingstationid);

    @GET("events")
    Call<EventsResponse> getEvents(@Query("communityId") String communityId);

    /**
     * Both coordinates are primitives and always appear, e.g. places/reverse?lat=48.85&lon=2.35.
     */
    @GET("places/reverse")
    Call<ISAddress> reverseGeocode(@Query("lat") double lat, @Query("lon") double lon);

    // DELETE with a request body, which @DELETE does not allow
    @HTTP(method = "DELETE", path = "networks/{networkId}/alerting/subscribers/{subscriberId}", hasBody = true)
    Call<Void> deleteAlertingSubscriber(@Path("networkId") int networkId, @Path("subscriberId") String subscriberId, @Body AlertingRequestBody requestBody);

    /**
     * Same path as the update and delete methods; only the HTTP verb and the presence of a body
     * differ.
     */
    @GET("networks/{networkId}/alerting/subscribers/{subscriberId}")
    Call<AlertingSubscriberResponse> getAlertingSubscriber(@Path("networkId") int networkId, @Path("subscriberId") String subscriberId);

    /**
     * Creation posts to the collection path, with no subscriber id in the URL.
     */
    @POST("networks/{networkId}/alerting/subscribers")
    Call<AlertingSubscriberResponse> addAlertingSubscriber(@Path("networkId") int networkId, @Body AlertingRequestBody requestBody);

    /**
     * Updates use POST on the subscriber path, the same URL that getAlertingSubscriber reads and
     * deleteAlertingSubscriber removes.
     */
    @POST("networks/{networkId}/alerting/subscribers/{subscriberId}")
    Call<AlertingSubscriberResponse> updateAlertingSubscriber(@Path("networkId") int networkId, @Path("subscriberId") String subscriberId, @Body AlertingRequestBody requestBody);
}
