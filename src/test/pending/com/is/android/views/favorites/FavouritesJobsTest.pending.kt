// Tests of FavouritesJobsTest (src/test/kotlin/com/is/android/views/favorites) that do not pass yet; they go back into
// that class once they do: a row's menu is ReorderPopupMenu, an androidx.appcompat PopupMenu, which Robolectric's
// ShadowPopupMenu (android.widget.PopupMenu only) does not record, so ShadowPopupMenu.getLatestPopupMenu() is null;
// the tests must reach the shown menu another way.

    @Test
    fun placesAddedShowInTheHubAndAreMovedAndRemovedFromTheirMenu() {
        val hub = openHub()
        val list = tab<FavoriteDestinationListFragment>(hub).requireView()
        waitFor("the empty view") { list.findViewById<View>(R.id.favoritePlaceHolder).takeIf { it.visibility == View.VISIBLE } }

        add(place("Home", 46.1591, -1.1520, FavoritePlace.Icon.HOME))
        add(place("Work", 46.1470, -1.1690, FavoritePlace.Icon.WORK))
        // a second home is refused as a place that already is a favourite
        val twice = runBlocking { manager.addFavoritePlaceAsync(place("Other home", 46.16, -1.15, FavoritePlace.Icon.HOME)) }
        assertEquals(409, (twice as Result.Error).code)

        val recycler = list.findViewById<RecyclerView>(R.id.container_favorite)
        // the list follows the stored places, the last added first
        waitFor("the two places") { rows(recycler).takeIf { it.size == 2 } }
        val before = labels()
        assertEquals(listOf(app.getString(FavoriteDestination.getDefaultName(FavoritePlace.Icon.WORK))), before.take(1))

        // the first row moves down
        menu(recycler, 0, R.id.reorder_down)
        waitFor("the places swapped") { labels().takeIf { it == before.reversed() } }

        // and is removed
        menu(recycler, 1, R.id.remove)
        waitFor("one place left") { labels().takeIf { it == listOf(before[1]) } }
        waitFor("one row left") { rows(recycler).takeIf { it.size == 1 } }
    }

    @Test
    fun favouriteLineShowsInItsListAndIsRemovedFromItsMenu() {
        assertEquals(Status.SUCCESS, manager.addFavoriteLine(FavoriteLineRequest<Line>().apply { id = t1.id; data = t1 }).await().status)

        // the hub's lines tab (shown when line alerts are on) holds this screen
        activity.findNavController().navigate(FavoriteLinesListFragment.newInstance())
        val screen = waitFor("the favourite lines") { (activity.findNavController().currentFragment as? FavoriteLinesListFragment)?.view }
        val lines = screen.findViewById<RecyclerView>(R.id.results_list)
        val row = waitFor("the line's row") { lines.getChildAt(0) }
        row.findViewById<View>(R.id.menu).performClick()
        idle()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.remove, 0)

        waitFor("no favourite line left") { manager.favoriteLines.await().data?.takeIf { it.isEmpty() } }
        waitFor("the empty view") { screen.findViewById<View>(R.id.emptyView).takeIf { it.visibility == View.VISIBLE } }
    }
