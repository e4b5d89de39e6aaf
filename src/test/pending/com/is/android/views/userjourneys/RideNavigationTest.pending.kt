// Pending piece of RideNavigationTest (not compiled): back into that class, with its imports
// (Service, Bundle, FirebaseMessagingService, RemoteMessage, ShadowChoreographer), once it passes
// every time. It passed alone and in one full run, and in another full run timed out waiting for
// the pop-up (20 s); the cause was not traced.

    @Test
    fun aNewRequestDuringTheRidePopsUpAndTheDriverAcceptsIt() {
        val app = RidesharingApp().signIn()
        app.open(MapNavigationActivity::class.java, navigationIntent(app))
        // the pop-up's 30 s ring then moves the clock only as far as the test does, not past its auto-refusal
        ShadowChoreographer.setPaused(true)
        try {
            deliverPush("type" to "NEWREQUEST", "userid" to "42", "userjourneyid" to "UJ:ALEX:1", "userjourneyidfrom" to "UJ:CLAIRE:1")
            val popup = app.waitFor("the new request's pop-up") { windowViews().lastOrNull { it.findViewById<View>(R.id.modal_request_status) != null } }
            assertTrue("Claire" in popup.findViewById<TextView>(R.id.text).text)
            popup.findViewById<View>(R.id.modal_request_status).findViewById<View>(R.id.okButton).performClick()

            app.waitFor("the acceptance on the server") { requestStatus("RQ:CLAIRE").takeIf { it == "ACCEPTED" } }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** A push as FCM hands it to the app's messaging service, which broadcasts it to the open screens. */
    private fun deliverPush(vararg data: Pair<String, String>) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.calberio.messaging.google.FcmListenerService") as Class<out Service>
        val service = Robolectric.buildService(type).create().get() as FirebaseMessagingService
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    /** The root views of the app's windows (the activities', dialogs' and pop-ups'). */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

