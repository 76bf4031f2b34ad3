/*
 * Tests WeatherViewModel's formatting helpers and its load. The helpers cover temperature and wind
 * conversion between units and the precipitation summary picked from a period's text. The load
 * tests cover an unknown ZIP, a failed alerts call and a newer load overtaking a slower earlier
 * one.
 */
package org.fenrevan.weath

import okhttp3.mockwebserver.MockResponse
import org.fenrevan.weath.model.ForecastPeriod
import org.fenrevan.weath.model.WeatherState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {

    private val vm = WeatherViewModel(RuntimeEnvironment.getApplication())

    /**
     * Builds a 50°F period in which only the short and detailed forecasts vary.
     */
    private fun precip(short: String, detail: String = "", metric: Boolean = false) =
        vm.parsePrecip(ForecastPeriod("Today", 50, "F", "5 mph", "N", short, detail), metric)

    @Test
    fun formatTempConvertsOnlyAcrossUnits() {
        // 50°F converts to 10°C and 10°C to 50°F, while a value already in the wanted unit passes
        // through unchanged.
        assertEquals("10°C", vm.formatTemp(50, "F", true))
        assertEquals("50°F", vm.formatTemp(10, "C", false))
        assertEquals("50°F", vm.formatTemp(50, "F", false))
    }

    @Test
    fun formatWindKeepsCalmAndConvertsEveryNumber() {
        // Blank wind text, or calm in any letter case, is reported as Calm in either unit.
        assertEquals("Calm", vm.formatWind(" ", true))
        assertEquals("Calm", vm.formatWind("CALM", true))
        assertEquals("10 to 15 mph", vm.formatWind("10 to 15 mph", false))
        // Each number converts on its own: 10 mph is about 16.09 km/h and 15 mph about 24.14 km/h,
        // shown as 16 and 24.
        assertEquals("16 to 24 km/h", vm.formatWind("10 to 15 mph", true))
    }

    @Test
    fun parsePrecipSummarisesEachKind() {
        assertEquals("", precip("Mostly Sunny"))
        // Thunderstorms with showers read T-Storm; thunderstorms alone read Thunder.
        assertEquals("T-Storm", precip("Showers And Thunderstorms"))
        assertEquals("Thunder", precip("Isolated Thunderstorms"))
        assertEquals("Rain", precip("Chance Rain Showers"))
        assertEquals("Drizzle", precip("Patchy Drizzle"))
        assertEquals("Frzg Rain", precip("Freezing Rain"))
        assertEquals("Sleet", precip("Chance Sleet", "sleet and ice pellets"))
        assertEquals("Ice", precip("Ice Likely"))
        // A stated accumulation is appended to Snow, a range as 2-4 and a single 1.0 inch as 1.
        assertEquals("Snow 2-4 in", precip("Snow", "New snow accumulation of 2 to 4 inches possible."))
        assertEquals("Snow 1 in", precip("Snow", "Snow accumulation of around 1.0 inch."))
        assertEquals("Snow", precip("Snow Likely"))
        assertEquals("Snow", precip("Chance Snow Showers", "A chance of snow showers."))
        // In metric, 2 to 4 inches (5.08 to 10.16 cm) becomes 5-10 cm.
        assertEquals("Snow 5-10 cm", precip("Snow", "2 to 4 inches", metric = true))
    }

    /**
     * Starts the services, runs one load and returns the first state that is not Loading; the
     * server is shut down even if the wait times out.
     */
    private fun load(answers: Map<String, MockResponse>): WeatherState {
        val services = Services(answers)
        try {
            vm.loadWeather()
            idleUntil { vm.state.value !is WeatherState.Loading }
            return vm.state.value
        } finally {
            services.server.shutdown()
        }
    }

    @Test
    fun loadWeatherReportsAnUnknownZipAndLoadsWithoutAlerts() {
        val newYork = answers(listOf(period("Tonight", 50, "Clear")), "")
        // An empty search result gives an Error that names the default ZIP.
        assertEquals(WeatherState.Error("ZIP code '10001' not found.\nCheck your settings."),
            load(newYork + ("/search?country=us&format=json&postalcode=" to json("[]"))))

        // A failing alerts call still yields Success, with an empty alert list.
        val alertsFail = load(newYork + ("/alerts/active?point=40.7506%2C-73.9972" to MockResponse().setResponseCode(503)))
        assertEquals(WeatherState.Success("New York, NY", listOf(
            ForecastPeriod("Tonight", 50, "F", "10 mph", "N", "Clear", "Clear.")), emptyList(), false), alertsFail)
    }

    @Test
    fun aNewerLoadReplacesTheOneInProgress() {
        // The 99999 search answers after a one-second header delay. It is listed first, so it
        // matches before the shared search prefix, which any postal code matches.
        val slowUnknownZip = "/search?country=us&format=json&postalcode=99999" to
            json("[]").setHeadersDelay(1, TimeUnit.SECONDS)
        val services = Services(mapOf(slowUnknownZip) + answers(listOf(period("Tonight", 50, "Clear")), ""))
        try {
            // zipCode is set directly before each load, bypassing the settings page.
            vm.zipCode = "99999"
            vm.loadWeather()
            vm.zipCode = "10001"
            vm.loadWeather()
            // Waits past the one-second delay so that the slow first answer has arrived; a New
            // York Success shows that it did not overwrite the second load.
            val end = System.currentTimeMillis() + 2_000
            idleUntil { System.currentTimeMillis() > end }
            assertEquals("New York, NY", (vm.state.value as WeatherState.Success).location)
        } finally {
            services.server.shutdown()
        }
    }
}
