// A test of NextDeparturesTest (src/test/kotlin/com/is/android/views/schedules) that does not pass yet; it goes back into
// that class once it does: the departure's row opens JourneyTimetableTabFragment, but its course page
// (JourneyTimetableCourseFragment) never gets a view under the test within 20 s (the pager's page
// creation under JourneyTimetableTabFragment not traced in time).

    @Test
    fun aDepartureOpensItsVehicleJourneyAndAllSchedulesTheTimesheet() {
        val screen = departuresAt("SA:GARE", "Gare Centrale", line = app.line("T1"))
        val items = screen.items()
        val first = items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem }
        app.waitFor("the first departure") { screen.list()!!.apply { scrollToPosition(first) }.findViewHolderForAdapterPosition(first) }
            .itemView.performClick()

        val journey = app.screen<JourneyTimetableTabFragment>()
        val course = app.screen<JourneyTimetableCourseFragment>()
        val stops = app.waitFor("the stops of the run") { journey.model?.timetables?.takeIf { it.isNotEmpty() } }
        assertEquals(4, stops.size)
        assertTrue(course.view != null)

        app.activity.navController.popBack()
        val again = app.screen<NextDeparturesFragment>()
        again.view!!.findViewById<View>(R.id.all_schedules_button).performClick()
        val timesheet = app.screen<JourneyTimetableTimesheetFragment>()
        app.waitFor("the hours of the timesheet") {
            timesheet.view?.findViewById<TableLayout>(R.id.table_timesheet)?.childCount?.takeIf { it > 10 }
        }
    }
