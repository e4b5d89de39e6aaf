/*
 * Checks that a MultimodalFlowLayout built from one item carrying a user shows that user's image
 * in its first child. The test writes a real PNG into a temporary folder and points the user's
 * imageUrl at it as a file URI. It hosts the layout in a bare Activity, then polls the main looper
 * until the ImageView gets a drawable or ten seconds pass.
 */
package com.`is`.android.components.layouts.modeline

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import com.calberio.instantbase.model.user.User
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/**
 * The row of a multimodal journey's chips: a ridesharing leg shows the other user's avatar.
 */
@RunWith(RobolectricTestRunner::class)
class MultimodalFlowLayoutTest {
    @get:Rule val backend = BackendRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun aRideSharingUsersChipShowsTheirAvatar() {
        val avatar = folder.newFile("avatar.png").also { ImageIO.write(BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        val layout = MultimodalFlowLayout(activity).also(activity::setContentView)

        layout.build(listOf(MultimodalItem.Builder().user(User().apply { imageUrl = Uri.fromFile(avatar).toString() }).build()))

        val chip = layout.getChildAt(0) as ImageView
        val end = System.currentTimeMillis() + 10_000
        // The image arrives asynchronously, so the loop runs queued main-looper tasks and sleeps
        // 20 ms between checks. The test passes only by leaving this loop with a drawable set,
        // since no assertion follows it.
        while (chip.drawable == null) {
            if (System.currentTimeMillis() > end) fail("the avatar never showed")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
