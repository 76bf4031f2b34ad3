/*
 * Runs the whole weather page against the local services. A load for the saved ZIP fills the list
 * from the New York answers. A failed points call shows the error text with the HTTP status, and
 * Retry with the answers restored brings the list back.
 */
package org.fenrevan.weath

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherPageTest {

    /**
     * lateinit because each test builds the services with its own answers; stop expects every test
     * to have set it.
     */
    private lateinit var services: Services
    /**
     * Two periods are served: rain with a compass wind, then calm snow with no direction. One
     * alert with a headline is served as well.
     */
    private val newYork = answers(
        listOf(period("This Afternoon", 44, "Light Rain", "10 to 15 mph", "NW"), period("Tonight", 33, "Snow", "Calm", "")),
        """{"features":[{"properties":{"event":"Wind Advisory","headline":"Winds 20 to 30 mph","description":"d"}}]}""")

    @After
    fun stop() = services.server.shutdown()

    @Test
    fun showsTheForecastForTheSavedZip() {
        services = Services(newYork)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_weather)
        idleUntil { list.visibility == View.VISIBLE }
        // The first period becomes the current card, which adds a precipitation word; later
        // periods follow the 7-DAY FORECAST title.
        assertEquals(listOf(
            "New York, NY | Swipe left for settings →",
            "This Afternoon | 44°F | Light Rain | 10 to 15 mph | ↘ NW | Rain",
            "7-DAY FORECAST",
            "Tonight | 33°F | Calm | Snow",
            "ACTIVE ADVISORIES",
            "WIND ADVISORY | Winds 20 to 30 mph"), rows(list))
        // With nothing saved yet, the ZIP is 10001, as the first request shows.
        assertEquals("/search?country=us&format=json&postalcode=10001", services.paths[0])
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        // A later map entry with the same key replaces the earlier one, so only the points call
        // fails.
        services = Services(newYork + ("/points/40.7506,-73.9972" to MockResponse().setResponseCode(500)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.layout_error).visibility == View.VISIBLE }
        assertEquals("Could not load weather.\nHTTP 500 Server Error",
            activity.findViewById<TextView>(R.id.tv_error).text.toString())

        // answers is a var that the dispatcher reads on each request, so swapping it lets the
        // retried load succeed.
        services.answers = newYork
        activity.findViewById<View>(R.id.btn_retry).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_weather)
        idleUntil { list.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_error).visibility)
        assertEquals("New York, NY | Swipe left for settings →", rows(list)[0])
    }
}
