/*
 * Drives the settings page end to end. The test reads the default ZIP and rejects malformed ones
 * without starting a lookup. It then applies a padded ZIP with metric units through the keyboard's
 * Done action and checks both the reload and that the two settings persist into a new activity.
 */
package org.fenrevan.weath

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {

    /**
     * JUnit creates a new instance for each test, and stop shuts the server down after each one,
     * because every server binds the same port.
     */
    private val services = Services(answers(listOf(period("Tonight", 50, "Clear")), """{"features":[]}"""))

    @After
    fun stop() = services.server.shutdown()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun checksTheZipThenSavesItAndTheUnitAndReloads() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_weather)
        idleUntil { list.visibility == View.VISIBLE }
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idleUntil { true }
        val zip = activity.findViewById<EditText>(R.id.et_zip)
        assertEquals("10001", zip.text.toString())

        // A four-digit ZIP and one containing a letter both fail with the same toast.
        for (wrong in listOf("1234", "12a45")) {
            zip.setText(wrong)
            activity.findViewById<View>(R.id.btn_apply).performClick()
            assertEquals("Enter a valid 5-digit ZIP", ShadowToast.getTextOfLatestToast())
        }
        // Only the initial load reached the search path, so neither rejected ZIP started a
        // request.
        assertEquals(1, services.paths.count { it.startsWith("/search") })

        // The spaces around the ZIP are accepted, as the later search ending in postalcode=10002
        // shows.
        zip.setText(" 10002 ")
        activity.findViewById<View>(R.id.rb_metric).performClick()
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Loading 10002…", ShadowToast.getTextOfLatestToast())
        // Waits for the converted row: 50°F becomes 10°C, and 10 mph becomes 16 km/h.
        idleUntil { list.visibility == View.VISIBLE && rows(list)[1].contains("°C") }
        assertEquals("Tonight | 10°C | Clear | 16 km/h | ↓ N", rows(list)[1])
        assertTrue(services.paths.last { it.startsWith("/search") }.endsWith("postalcode=10002"))

        // Saved: a new start shows the new ZIP and unit.
        val again = start()
        assertEquals("10002", again.findViewById<EditText>(R.id.et_zip).text.toString())
        assertTrue(again.findViewById<RadioButton>(R.id.rb_metric).isChecked)
    }
}
