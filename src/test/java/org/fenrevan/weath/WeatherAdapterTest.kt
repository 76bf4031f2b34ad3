/*
 * Binds WeatherAdapter into a bare RecyclerView with no activity and reads its rows back as text.
 * The tests check the header, current, forecast and advisory rows, the cap on forecast rows,
 * shortened period names, wind arrows and the trimming of alert text.
 */
package org.fenrevan.weath

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.fenrevan.weath.adapter.WeatherAdapter
import org.fenrevan.weath.model.AlertProperties
import org.fenrevan.weath.model.ForecastPeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherAdapterTest {

    /**
     * The false flag selects imperial units, so temperatures stay at the 60°F that every period
     * carries.
     */
    private val adapter = WeatherAdapter(WeatherViewModel(RuntimeEnvironment.getApplication()), false)
    private val list = RecyclerView(RuntimeEnvironment.getApplication()).also {
        it.layoutManager = LinearLayoutManager(it.context)
        it.adapter = adapter
    }

    /**
     * Each period has 60°F and 5 mph of wind; only the name, wind direction and short forecast
     * vary.
     */
    private fun period(name: String, dir: String = "N", short: String = "Sunny") =
        ForecastPeriod(name, 60, "F", "5 mph", dir, short, "")

    @Test
    fun submitDataBuildsTheRows() {
        adapter.submitData("Here, ST", listOf(period("Today")), emptyList())
        assertEquals(listOf("Here, ST | Swipe left for settings →", "Today | 60°F | Sunny | 5 mph | ↓ N",
            "ACTIVE ADVISORIES", "No active advisories"), rows(list).map { it.trim() })

        // From twenty periods, P0 becomes the current card and only P1 to P13 appear as forecast
        // rows. Row 15 is therefore P13, after the header, P0, a section title and P1 to P12.
        adapter.submitData("Here, ST", List(20) { period("P$it") }, emptyList())
        assertEquals(13, rows(list).count { it.startsWith("P") && !it.startsWith("P0") })
        assertEquals("P13 | 60°F | 5 mph | ↓N | —", rows(list)[15])
    }

    @Test
    fun rowsShowShortNamesArrowsAndAdvisories() {
        val alert = AlertProperties("Wind Advisory", null, "one\ntwo\nthree\nfour\nfive")
        // Directions match regardless of case and surrounding spaces, while an unknown direction
        // such as XYZ is shown bare, with no arrow.
        adapter.submitData("Here, ST", listOf(period("Now", "N", "Rain"), period("This Afternoon", "ne"),
            period("Monday Night", " sw "), period("Overnight", "XYZ")), listOf(alert))
        // drop(3) skips the header, the Now card and the forecast title. The null headline falls
        // back to the description, cut to three lines and ended with an ellipsis.
        assertEquals(listOf(
            "Aftn | 60°F | 5 mph | ↙ne | —",
            "Mon Night | 60°F | 5 mph | ↗ sw  | —",
            "O'night | 60°F | 5 mph | XYZ | —",
            "ACTIVE ADVISORIES",
            "WIND ADVISORY | one\ntwo\nthree…"), rows(list).drop(3))

        // The current card hides an empty precipitation line.
        adapter.submitData("Here, ST", listOf(period("Now")), emptyList())
        // Row 1 is the current card. Binding it by hand reaches its precipitation view, which is
        // GONE because a plain Sunny period yields no precipitation text.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_cur_precip).visibility)
    }
}
