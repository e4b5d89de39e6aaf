/*
 * Drives each Room database of the data layer through the DAOs it exposes, resolving every
 * database and the BI local data source from the global Koin context the running app started.
 * Every test body runs inside io, a blocking coroutine on Dispatchers.IO. Most checks write rows,
 * change or delete some, then read them back both through plain queries and through the first
 * emission of flow queries. The results show conflict handling, ordering and filtering. One check
 * writes the transport file in its version 5 layout with raw SQL and reads a network plan back
 * through Room to see that it survives the upgrade.
 */
package com.calberio.repository

import com.calberio.maps.model.LatLng
import com.calberio.repository.aroundme.v2.database.AroundMeDatabase
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.repository.aroundme.v2.database.DbMapLayers
import com.calberio.repository.aroundme.v2.database.DbMapStyles
import com.calberio.repository.aroundme.v2.database.DbOperatorLayers
import com.calberio.repository.authentication.data.AuthenticationDatabase
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAddressEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.repository.core.data.token.TokenDatabase
import com.calberio.repository.core.data.token.model.TokenEntity
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.banners.IgnoredBanner
import com.calberio.repository.core.data.transport.disruptions.SeenDisruption
import com.calberio.repository.core.data.transport.home.HomeCard
import com.calberio.repository.core.data.transport.networkplans.PlanEntity
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.FavoriteJourneyDb
import com.calberio.repository.journey.data.dao.JourneyDatabase
import com.calberio.repository.journey.data.dao.RecentJourneyDb
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.repository.searchplace.util.SearchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each Room database of the data layer, as the app's Koin graph builds it, with its DAOs writing
 * and reading rows (their _Impl classes are written by hand).
 */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    /**
     * Fetches T from the Koin context already started, so each database is the instance the app's
     * graph holds.
     */
    private inline fun <reified T : Any> db(): T = GlobalContext.get().get()

    /** Room refuses the main thread for its blocking calls. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun searchHistoryKeepsEachPlaceWithItsPositionAndForgetsIt() = io {
        // Each test gets its DAO from the database as the graph built it.
        val dao = db<SearchDatabase>().placeDao()
        // A stop with all twelve fields filled; the museum below leaves its last field to the
        // default and its nullable fields null.
        val stop = PlaceEntity("SA:1", "gis-1", "Gare Centrale", "Lyon", "69000", LatLng(45.75, 4.85), "STOP_AREA", "stopArea", "brand-1", 10L, "BUS|TRAM", "sub-1")
        val poi = PlaceEntity("POI:2", null, "Musée", null, null, LatLng(45.76, 4.83), "POI", "poi", null, 20L, "")
        dao.insert(stop)
        dao.insert(poi)
        // Inserting the same place id again replaces the row: only the renamed museum is read
        // back, with no duplicate and no failure.
        dao.insert(poi.copy(name = "Musée des Arts"))

        assertEquals(setOf(stop, poi.copy(name = "Musée des Arts")), dao.selectAll().toSet())
        // deleteByPlaceId returns the number of rows it removed, 1 for the single stop.
        assertEquals(1, dao.deleteByPlaceId("SA:1"))
        // The flow's first emission already reflects the delete.
        assertEquals(listOf("POI:2"), dao.selectAllAsFlow().first().map { it.id })
        dao.deleteAll()
        assertTrue(dao.selectAll().isEmpty())
    }

    @Test
    fun journeysKeepAvoidedLinesAndStopsFavouritesAndRecents() = io {
        val db = db<JourneyDatabase>()
        val line = AvoidLineDb("L:1", "op", "Ligne 1", "123", "l1.png", "BUS", "#FF0000", "#FFFFFF")
        db.avoidLineDao().insert(line)
        // Inserting a second line with its nullable fields set to null shows the insert accepts
        // them; that line is removed again right after, by id.
        db.avoidLineDao().insert(line.copy(id = "L:2", operatorId = null, imageTimestamp = null, imageName = null))
        db.avoidLineDao().deleteAvoidItemById("L:2")
        // Only the first line is left, equal field by field to what was inserted.
        assertEquals(listOf(line), db.avoidLineDao().selectAll())

        db.avoidStopDao().insert(AvoidStopDb("SP:1", "Bellecour"))
        db.avoidStopDao().insert(AvoidStopDb("SP:2", "Perrache"))
        db.avoidStopDao().deleteAvoidItemById("SP:1")
        // Deleting SP:1 by id leaves only Perrache.
        assertEquals(listOf(AvoidStopDb("SP:2", "Perrache")), db.avoidStopDao().selectAll())

        val favourites = db.favoriteJourneyDao()
        // A favourite with every field filled; f2 below gives only uuid and journey, and its other
        // fields take their defaults.
        val favourite = FavoriteJourneyDb("f1", "{}", "from", "to", "2024-01-01T08:00", "2024-01-01T09:00")
        favourites.insert(favourite)
        favourites.insert(FavoriteJourneyDb("f2", "{\"a\":1}"))
        // updateJourney changes only the journey JSON of f1, as the copy compared below shows;
        // every other field stays as inserted.
        favourites.updateJourney("f1", "{\"b\":2}")
        assertEquals(favourite.copy(journey = "{\"b\":2}"), favourites.selectByUUID("f1"))
        favourites.deleteFavoriteJourneyItemByUuid("f2")
        // After f2 is deleted, the flow lists only f1.
        assertEquals(listOf("f1"), favourites.selectAllAsFlow().first().map { it.uuid })
        favourites.deleteAll()
        assertTrue(favourites.selectAll().isEmpty())

        val recents = db.recentJourneyDao()
        // Recent journeys follow the same pattern as favourites but use their own delete methods.
        val recent = RecentJourneyDb("r1", "{}", "from", "to", "dep", "arr")
        recents.insert(recent)
        recents.insert(RecentJourneyDb("r2", "{}"))
        assertEquals(recent, recents.selectByUUID("r1"))
        recents.deleteRecentJourneyItemByUuid("r1")
        assertEquals(listOf("r2"), recents.selectAllAsFlow().first().map { it.uuid })
        // deleteRecentJourneys takes no id and empties the table.
        recents.deleteRecentJourneys()
        assertTrue(recents.selectAll().isEmpty())
    }

    @Test
    fun accountKeepsTheUserWithRideSharingAndVehiclesUntilDeleted() = io {
        val dao = db<AuthenticationDatabase>().userDao()
        val address = UserAddressEntity("1 rue A", "2e", "69001", "Lyon", "FR")
        // The entity is written with databaseId 0, so the comparison below copies the id from the
        // row that is read back.
        val user = UserEntity(0, 42, "Durand", "Camille", "c@d.fr", "0600000000", null, "1990-01-01", listOf("P1", "P2"), address)
        dao.write(user)
        // The ride sharing row shares the same address and holds the alias, flags, counts and
        // rating checked below.
        dao.writeWithRideSharing(RideSharingEntity(0, 42, "cam", "1990-01-01", true, false, true, false, 9, 2, 4.5f, null, null, address))
        val vehicle = RideSharingVehicleEntity(7, 1, "Renault", "Clio", "blue", null, 4)
        dao.writeWithRideSharingVehicles(listOf(vehicle))
        // The community id lands on the ride sharing row, as the assertion on rideSharingEntity
        // shows, not on the user.
        dao.updateCommunityId("community-1")
        dao.updateImage("https://img/1.png")
        dao.updatePhoneNumber("0611111111")
        // A single string replaces the passes: the user read back holds listOf("P3") in place of
        // P1 and P2.
        dao.updateTransitPasses("P3")

        val read = dao.read().first()!!
        // Phone, image and passes show the updates, and every other field matches what write
        // stored.
        assertEquals(user.copy(databaseId = read.databaseId, phone = "0611111111", imageUrl = "https://img/1.png", registeredTransitPassesIds = listOf("P3")), read)
        val withRideSharing = dao.readWithRideSharing().first()!!
        val rideSharing = withRideSharing.rideSharingAndVehicleEntity!!
        assertEquals("cam", rideSharing.rideSharingEntity.alias)
        assertEquals("community-1", rideSharing.rideSharingEntity.community_id)
        assertEquals(4.5f, rideSharing.rideSharingEntity.rating_rate)
        assertEquals(address, rideSharing.rideSharingEntity.address)
        assertEquals(listOf(vehicle), rideSharing.vehicleEntity)

        dao.deleteRideSharingVehicle()
        // After the vehicles are deleted the list may come back null or empty; orEmpty lets the
        // check accept both.
        assertEquals(emptyList<RideSharingVehicleEntity>(), dao.readWithRideSharing().first()!!.rideSharingAndVehicleEntity!!.vehicleEntity.orEmpty())
        dao.deleteRideSharing()
        // The ride sharing row goes first, then the user; once the user is deleted, read emits
        // null.
        dao.delete()
        assertNull(dao.read().first())
    }

    @Test
    fun aroundMeKeepsStylesLayersFiltersAndOperatorsWithTheirStates() = io {
        val dao = db<AroundMeDatabase>().enabledProximityDao()
        // Three styles are inserted, of which only "old" is enabled.
        dao.insertMapStyles(arrayOf(DbMapStyles("plan", false, "base"), DbMapStyles("satellite", false, "base"), DbMapStyles("old", true, "base")))
        // deleteMapStyles is given plan and satellite, and after the next call the read list holds
        // exactly those two; "old" is gone.
        dao.deleteMapStyles(arrayOf("plan", "satellite"))
        // The defaults call then leaves plan enabled and satellite disabled.
        dao.ensureDefaultLayersAndStyle()
        assertEquals(listOf(DbMapStyles("plan", true, "base"), DbMapStyles("satellite", false, "base")), dao.getMapStyles().first())

        dao.insertMapLayers(arrayOf(DbMapLayers("bikes", false, "BIKE"), DbMapLayers("stops", true, "TRANSPORT")))
        // Layer states are set by layer name; each category stays as inserted.
        dao.setLayerState("bikes", true)
        dao.setLayerState("stops", false)
        assertEquals(listOf(DbMapLayers("bikes", true, "BIKE"), DbMapLayers("stops", false, "TRANSPORT")), dao.getMapLayers().first())

        // Every filter is passed with id 0, and all three are read back later as separate rows.
        dao.insertMapFilter(arrayOf(
            DbMapFilters(0, "TRANSPORT", "STOP", "BUS", null, true, true),
            DbMapFilters(0, "TRANSPORT", "STOP", "TRAM", null, true, true),
            DbMapFilters(0, "BIKE", "STATION", null, "velo", true, true),
        ))
        // Sets BUS stops off, selected by category, type and mode.
        dao.setMapFilterStateWithType("TRANSPORT", "STOP", "BUS", false)
        // The bike filter has no mode, so it is selected by operator instead.
        dao.setMapFilterStateWithOperator("BIKE", "STATION", "velo", false)
        // getMapFilter returns only the rows of the given category: here BUS off and TRAM
        // untouched.
        assertEquals(mapOf("BUS" to false, "TRAM" to true), dao.getMapFilter("TRANSPORT").first().associate { it.mode to it.enabled })
        assertEquals(listOf(false), dao.getMapFilter("BIKE").first().map { it.enabled })
        // The object passed carries id 0, yet the TRAM row is the one removed.
        dao.deleteMapFilter(arrayOf(DbMapFilters(0, "TRANSPORT", "STOP", "TRAM", null, true, true)))
        // The remaining rows in order: the BUS filter, then the bike filter, whose mode is null.
        assertEquals(listOf("BUS", null), dao.getMapFilters().first().map { it.mode })

        dao.insertOperatorLayer(arrayOf(DbOperatorLayers("op1", false), DbOperatorLayers("op2", true), DbOperatorLayers("op3", true)))
        // As the assertion shows, op3 is gone afterwards while op1 and op2 remain, so the names
        // passed are the ones kept.
        dao.deleteOperatorLayers(arrayOf("op1", "op2"))
        // The states are then set by name: op1 turns on and op2 turns off.
        dao.setOperatorLayerState("op1", true)
        dao.setOperatorLayerState("op2", false)
        assertEquals(listOf(DbOperatorLayers("op1", true), DbOperatorLayers("op2", false)), dao.getOperatorLayers().first())
    }

    @Test
    fun aroundMeForgetsFiltersThatHaveAModeOrAnOperatorButNoType() = io {
        val dao = db<AroundMeDatabase>().enabledProximityDao()
        // Both bike filters have a mode or an operator but a null type; the TRANSPORT filter has
        // all three.
        dao.insertMapFilter(arrayOf(
            DbMapFilters(0, "BIKE", null, "BIKE", null, true, true),
            DbMapFilters(0, "BIKE", null, null, "velo", true, true),
            DbMapFilters(0, "TRANSPORT", "STOP", "BUS", null, true, true),
        ))
        // The bike rows are passed back as read, each with its stored id.
        dao.deleteMapFilter(dao.getMapFilter("BIKE").first().toTypedArray())
        assertEquals(listOf("TRANSPORT"), dao.getMapFilters().first().map { it.category })
    }

    @Test
    fun tokensAreKeptOnePerKindAndClearedByKind() = io {
        val dao = db<TokenDatabase>().dao()
        // The kind is the first field: "keycloak" for the user, "keycloak_app" for the app and
        // "app" for the legacy token.
        val user = TokenEntity("keycloak", "user-access", "user-refresh", 100, "user", "Bearer")
        val app = TokenEntity("keycloak_app", "app-access", null, 200, "public", "Bearer")
        val legacy = TokenEntity("app", "legacy-access", null, 300, "public", "Bearer")
        // An older user token is inserted first; find returns the later one, so each kind keeps a
        // single row that a new insert replaces.
        dao.insert(user.copy(accessToken = "older"))
        dao.insert(user)
        dao.insert(app)
        dao.insert(legacy)
        assertEquals(user, dao.findUserToken().first())
        assertEquals(app, dao.findAppToken().first())
        assertEquals(legacy, dao.findLegacyAppToken().first())

        // Clearing one kind leaves the other kinds in place, as the app token checks after each
        // clear show.
        dao.clearUserToken()
        assertNull(dao.findUserToken().first())
        assertEquals(app, dao.findAppToken().first())
        dao.clearLegacyAppToken()
        assertNull(dao.findLegacyAppToken().first())
        assertEquals(app, dao.findAppToken().first())
        dao.clearAppToken()
        assertNull(dao.findAppToken().first())
    }

    @Test
    fun transportKeepsBannersPlansSeenDisruptionsHomeCardsAndTripPreferences() = io {
        val db = db<TransportDatabase>()
        db.ignoredBannersDao().insert(IgnoredBanner("b1"))
        // The duplicate id is not kept twice and does not fail: two distinct ids are read back.
        db.ignoredBannersDao().insert(IgnoredBanner("b1"))
        db.ignoredBannersDao().insert(IgnoredBanner("b2"))
        // The ids are sorted before comparing, so the check does not rest on read order.
        assertEquals(listOf("b1", "b2"), db.ignoredBannersDao().ignored.sorted())
        db.ignoredBannersDao().clear()
        assertTrue(db.ignoredBannersDao().ignored.isEmpty())

        val plans = db.networkPlanDao()
        // A plan with every field filled; the night plan below gives only id, label and link.
        val plan = PlanEntity(1, "Plan", "https://maps/plan.pdf", 11L, 2.5, "net", "Cat", 3)
        plans.insert(plan)
        plans.insert(PlanEntity(2, "Night", "https://maps/night.pdf"))
        // Plans are looked up and updated by link; only lastSavedTimestamp changes, from 11 to 99.
        plans.updateLastSaved("https://maps/plan.pdf", 99L)
        assertEquals(plan.copy(lastSavedTimestamp = 99L), plans.get("https://maps/plan.pdf"))
        // delete takes the entity as read back through get.
        plans.delete(plans.get("https://maps/night.pdf")!!)
        assertEquals(listOf(plan.copy(lastSavedTimestamp = 99L)), plans.allStream().first())
        plans.deleteAll()
        assertTrue(plans.all().isEmpty())

        val disruptions = db.disruptionDao()
        disruptions.markDisruptionAsSeen(SeenDisruption("d1", 100))
        disruptions.markDisruptionAsSeen(SeenDisruption("d2", 300))
        // Of the ids asked about, only d2 has been seen; d1 was not asked about, so it is not
        // returned.
        assertEquals(listOf("d2"), disruptions.getSeenDisruptionsFromSet(listOf("d2", "d3")))
        // Removes seen entries with a time below 200: d1 at 100 goes and d2 at 300 stays.
        disruptions.clearDisruptionsBefore(200)
        assertEquals(listOf("d2"), disruptions.getSeenDisruptionIds().first())

        val home = db.homeSettingsDao()
        // With no cards stored, the max order is null rather than 0.
        assertNull(home.getMaxOrder())
        home.insert(HomeCard("favorites", true, 2))
        home.insert(HomeCard("disruptions", false, 1))
        home.insert(HomeCard("nextDepartures", true, 5))
        // Cards come back ordered by their order field, 1, 2, then 5, not in the order they were
        // inserted.
        assertEquals(listOf("disruptions", "favorites", "nextDepartures"), home.getHomeCards().map { it.id })
        assertEquals(HomeCard("disruptions", false, 1), home.getHomeCards().first())
        assertEquals(5, home.getMaxOrder())

        val trips = db.tripPlannerDao()
        // Trip preferences form a single record: written, read back equal with its mode list, then
        // deleted.
        val preferences = TripPlannerEntity(0, "FAST", "SLOW", listOf("BUS", "TRAM"), true, false)
        trips.write(preferences)
        assertEquals(preferences, trips.read().first())
        trips.delete()
        assertNull(trips.read().first())
    }

    @Test
    fun transportKeepsItsNetworkPlansThroughTheUpgradeFromVersion5() = io {
        // the transport file as version 5 left it: network plans keyed by their link
        RuntimeEnvironment.getApplication().openOrCreateDatabase("transport", 0, null).use { old ->
            old.execSQL("CREATE TABLE ignored_banners (id TEXT NOT NULL, PRIMARY KEY(id))")
            // The trip planner table as version 5 had it, next to the banners table, so that only
            // the plans need upgrading.
            old.execSQL("CREATE TABLE trip_planner (database_id INTEGER NOT NULL, bike_profile TEXT NOT NULL, walk_profile TEXT NOT NULL, excluded_modes TEXT NOT NULL, show_accessibility INTEGER NOT NULL, wheelchair_accessible INTEGER NOT NULL, PRIMARY KEY(database_id))")
            // Plans have a text primary key, the link, and no numeric id column.
            old.execSQL("CREATE TABLE network_plans (label TEXT NOT NULL, lastSavedTimestamp INTEGER, link TEXT NOT NULL PRIMARY KEY, lastModifiedAt INTEGER, sizeInMb REAL, source TEXT, categoryLabel TEXT, categoryCode INTEGER)")
            old.execSQL("INSERT INTO network_plans (label, link, lastSavedTimestamp) VALUES ('Plan', 'https://maps/plan.pdf', 99)")
            // The stored version is 5, so Room runs its upgrade from 5 the next time it opens the
            // file.
            old.version = 5
        }
        // After the upgrade the plan comes back with id 1, its label, link and saved time 99, and
        // PlanEntity's defaults everywhere else.
        assertEquals(PlanEntity(1, "Plan", "https://maps/plan.pdf", lastSavedTimestamp = 99L), db<TransportDatabase>().networkPlanDao().get("https://maps/plan.pdf"))
    }

    @Test
    fun biTagsAreKeptWithTheirContentUntilSent() = io {
        // the app opens this database inside its local data source
        val local = db<BiLocalDataSource>()
        // Two tags are saved in order, each with its own content pairs.
        local.save(BITag("search", listOf(BIContent("q", "gare"), BIContent("n", "3"))))
        local.save(BITag("journey", listOf(BIContent("mode", "BUS"))))

        // A limit of 1 returns only the oldest tag, wrapped in Result.Success.
        val oldest = (local.getAll(1) as Result.Success).data
        assertEquals(listOf("search"), oldest.map { it.biTag.tag })
        // The content pairs come back attached to their own tag.
        assertEquals(mapOf("q" to "gare", "n" to "3"), oldest.single().biContents.associate { it.key to it.value })
        // deleteBITag takes the list getAll returned, as a sender would after sending it.
        local.deleteBITag(oldest)
        // A limit larger than the number of rows returns the one tag that is left.
        val left = (local.getAll(10) as Result.Success).data.single()
        assertEquals("journey", left.biTag.tag)
        assertEquals(listOf("mode" to "BUS"), left.biContents.map { it.key to it.value })
    }
}
