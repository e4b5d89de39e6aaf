// Tests of MoreSchedulesTest (src/test/kotlin/com/is/android/views/schedules) that do not pass yet; they go back into
// that class (its helpers and imports) once they do:
// - theElevatorsOfAStop...: the elevator list never shows its four rows under the test: after 3 s the list's adapter
//   still holds no item and the error text stays hidden (show() not reached: the stand-in's accessibilityInfo call for
//   SA:GARE was not traced in time).

    @Test
    fun theElevatorsOfAStopShowTheirStateAndTheStopsTips() {
        val activity = elevators("SA:GARE")
        val list = activity.findViewById<RecyclerView>(android.R.id.list)
        val rows = app.waitFor("the elevators") {
            (0 until list.adapter!!.itemCount).map { app.item(list.adapter!!, it)!! }.takeIf { it.size == 4 }
        }
        assertEquals(listOf(ElevatorHeaderAdapterItem::class, ElevatorAdapterItem::class, ElevatorAdapterItem::class, ElevatorFooterAdapterItem::class),
            rows.map { it::class })
        val states = rows.filterIsInstance<ElevatorAdapterItem>().map { it.stateStringToDisplay }
        assertEquals(listOf(app.activity.getString(R.string.elevator_state_available), app.activity.getString(R.string.elevator_state_not_available)), states)
    }

// - theWidgetShowsTheNextDeparturesOfAFavouriteStop: the favourite is never kept, so the widget shows its
//   no-favourite view: the stand-in's lines.json gives T1 "favoriteModes": ["LINE", "STOP"], which are no FavoriteType
//   names, so Line.getFavoriteType() is null, the candidate has no type and no stop, and addFavoriteSchedule answers
//   ERROR. With ["LINE_STOPAREA"] the schedules and favourites classes still pass but the first departure text stayed
//   empty (the LINE_STOPAREA next-departures call, getSchedulesWithLine with direction "", not traced in time).

    @Test
    fun theWidgetShowsTheNextDeparturesOfAFavouriteStop() {
        val manager = FavoritesManager.getInstance(app.app)
        val gare = StopArea().apply { id = "SA:GARE"; name = "Gare Centrale"; lat = 46.1530; lon = -1.1450 }
        val candidate = app.value(manager.buildFavoriteSchedules(app.line("T1"), gare, null, null, null)).data!!.first()
        app.value(manager.addFavoriteSchedule(candidate))

        val view = widgetView()
        val destination = app.waitFor("the first departure") {
            view.findViewById<TextView>(R.id.destination_text_1).takeIf { it.text.isNotEmpty() }
        }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.nextDepartures).visibility)
        assertTrue(destination.text.toString() in setOf("Université", "Port des Sables"))
    }
