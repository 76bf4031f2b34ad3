/*
 * Turns a location name, a list of forecast periods and a list of alerts into one ordered list of
 * display rows, and shows them in a RecyclerView with one view holder kind per row kind.
 * submitData rebuilds the whole list and asks for a full redraw. getItemViewType maps each row to
 * an integer type, onCreateViewHolder inflates a layout for that type, and onBindViewHolder casts
 * the holder back and fills its text views. The view model formats temperature, wind and
 * precipitation, with the useMetric flag set once at construction and passed to every such call.
 */
package org.fenrevan.weath.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.fenrevan.weath.R
import org.fenrevan.weath.WeatherViewModel
import org.fenrevan.weath.model.AlertProperties
import org.fenrevan.weath.model.ForecastPeriod

class WeatherAdapter(
    private val vm : WeatherViewModel,
    private val useMetric : Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; submitData replaces them all, and the three adapter callbacks read
     * them by position.
     */
    private val items = mutableListOf<WeatherItem>()

    fun submitData(
        location : String,
        periods : List<ForecastPeriod>,
        alerts : List<AlertProperties>
    ) {
        items.clear()
        items += WeatherItem.LocationHeader(location)
        // The first period is treated as current conditions, so an empty list gives neither a
        // current row nor a forecast section.
        if (periods.isNotEmpty()) items += WeatherItem.Current(periods[0])

        // For example, 20 periods give rows from indices 1 through 13, while a single period gives
        // an empty list, so the forecast label is left out.
        val forecastPeriods = periods.drop(1).take(13)  // up to 13 periods after the current one
        if (forecastPeriods.isNotEmpty()) {
            items += WeatherItem.SectionLabel("7-DAY FORECAST")
            forecastPeriods.forEach { items += WeatherItem.Forecast(it) }
        }

        // This label is always added, so the list always ends with either one placeholder row or
        // one row per alert.
        items += WeatherItem.SectionLabel("ACTIVE ADVISORIES")
        if (alerts.isEmpty()) {
            items += WeatherItem.NoAdvisory
        } else {
            alerts.forEach { items += WeatherItem.Advisory(it) }
        }

        // A whole-list notification is used because the list is rebuilt rather than edited item by
        // item.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position : Int) = when (items[position]) {
        is WeatherItem.LocationHeader -> TYPE_HEADER
        is WeatherItem.Current        -> TYPE_CURRENT
        is WeatherItem.SectionLabel   -> TYPE_LABEL
        is WeatherItem.Forecast       -> TYPE_FORECAST
        is WeatherItem.Advisory       -> TYPE_ADVISORY
        is WeatherItem.NoAdvisory     -> TYPE_NO_ADVISORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        // Any unmatched type, including TYPE_NO_ADVISORY, reaches the else branch and reuses the
        // section-label layout, which NoAdvisoryVH reads by the same view id.
        return when (viewType) {
            TYPE_HEADER      -> HeaderVH(inf.inflate(R.layout.item_location_header, parent, false))
            TYPE_CURRENT     -> CurrentVH(inf.inflate(R.layout.item_current_conditions, parent, false))
            TYPE_LABEL       -> LabelVH(inf.inflate(R.layout.item_section_label, parent, false))
            TYPE_FORECAST    -> ForecastVH(inf.inflate(R.layout.item_forecast_row, parent, false))
            TYPE_ADVISORY    -> AdvisoryVH(inf.inflate(R.layout.item_advisory, parent, false))
            else             -> NoAdvisoryVH(inf.inflate(R.layout.item_section_label, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because RecyclerView created this holder for the type that
        // getItemViewType returns for the same position; if the two mappings disagree, the cast
        // throws ClassCastException.
        when (val item = items[position]) {
            is WeatherItem.LocationHeader -> (holder as HeaderVH).bind(item.location)
            is WeatherItem.Current        -> (holder as CurrentVH).bind(item.period)
            is WeatherItem.SectionLabel   -> (holder as LabelVH).bind(item.text)
            is WeatherItem.Forecast       -> (holder as ForecastVH).bind(item.period)
            is WeatherItem.Advisory       -> (holder as AdvisoryVH).bind(item.alert)
            is WeatherItem.NoAdvisory     -> (holder as NoAdvisoryVH).bind()
        }
    }

    // ── ViewHolders ──────────────────────────────────────────────────

    inner class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvLocation = view.findViewById<TextView>(R.id.tv_location)
        fun bind(location: String) {
            tvLocation.text = location
        }
    }

    inner class CurrentVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvName    = view.findViewById<TextView>(R.id.tv_cur_name)
        private val tvShort   = view.findViewById<TextView>(R.id.tv_cur_short)
        private val tvTemp    = view.findViewById<TextView>(R.id.tv_cur_temp)
        private val tvWind    = view.findViewById<TextView>(R.id.tv_cur_wind)
        private val tvDir     = view.findViewById<TextView>(R.id.tv_cur_dir)
        private val tvPrecip  = view.findViewById<TextView>(R.id.tv_cur_precip)

        fun bind(p: ForecastPeriod) {
            tvName.text  = p.name
            tvShort.text = p.shortForecast
            tvTemp.text  = vm.formatTemp(p.temperature, p.temperatureUnit, useMetric)
            tvWind.text  = vm.formatWind(p.windSpeed, useMetric)
            // An unknown direction gives an empty arrow, which leaves a leading space before the
            // abbreviation.
            tvDir.text   = "${dirArrow(p.windDirection)} ${p.windDirection}"
            val precip   = vm.parsePrecip(p, useMetric)
            tvPrecip.text = precip
            // Visibility is set on both branches because holders are recycled, and a row hidden
            // earlier would otherwise stay hidden.
            tvPrecip.visibility = if (precip.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    inner class LabelVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tv = view.findViewById<TextView>(R.id.tv_section_label)
        fun bind(text: String) { tv.text = text }
    }

    inner class ForecastVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvDay     = view.findViewById<TextView>(R.id.tv_day)
        private val tvTemp    = view.findViewById<TextView>(R.id.tv_temp)
        private val tvWindSpd = view.findViewById<TextView>(R.id.tv_wind_speed)
        private val tvWindDir = view.findViewById<TextView>(R.id.tv_wind_dir)
        private val tvPrecip  = view.findViewById<TextView>(R.id.tv_precip)

        fun bind(p: ForecastPeriod) {
            tvDay.text     = shortenPeriodName(p.name)
            tvTemp.text    = vm.formatTemp(p.temperature, p.temperatureUnit, useMetric)
            tvWindSpd.text = vm.formatWind(p.windSpeed, useMetric)
            // Unlike the current-conditions row, this row puts no space between the arrow and the
            // abbreviation.
            tvWindDir.text = "${dirArrow(p.windDirection)}${p.windDirection}"
            val precip     = vm.parsePrecip(p, useMetric)
            // A dash fills the column when there is no precipitation text, so the rows stay
            // aligned.
            tvPrecip.text  = precip.ifEmpty { "—" }
        }
    }

    inner class AdvisoryVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvEvent    = view.findViewById<TextView>(R.id.tv_advisory_event)
        private val tvHeadline = view.findViewById<TextView>(R.id.tv_advisory_headline)

        fun bind(alert: AlertProperties) {
            tvEvent.text    = alert.event.uppercase()
            // The headline is used when it is non-null; otherwise the description is shown. Either
            // way the text is cut to three lines.
            tvHeadline.text = alert.headline?.let { trimLines(it, 3) }
                                ?: trimLines(alert.description, 3)
        }
    }

    inner class NoAdvisoryVH(view : View) : RecyclerView.ViewHolder(view) {
        private val tv = view.findViewById<TextView>(R.id.tv_section_label)
        fun bind() { tv.text = "  No active advisories" }
    }

    // ── Helpers ───────────────────────────────────────────────────────

    private fun shortenPeriodName(name: String): String {
        // This map is built again on every call.
        val days = mapOf(
            "Monday" to "Mon", "Tuesday" to "Tue", "Wednesday" to "Wed",
            "Thursday" to "Thu", "Friday" to "Fri", "Saturday" to "Sat", "Sunday" to "Sun"
        )
        var result = name
        // Names are replaced as substrings, so "Monday Night" becomes "Mon Night" while "Tonight"
        // passes through unchanged.
        days.forEach { (full, short) -> result = result.replace(full, short) }
        return result
            .replace("This Afternoon", "Aftn")
            .replace("This Morning", "Morn")
            .replace("Overnight", "O'night")
    }

    /**
     * The input is trimmed and upper-cased first, so " sw" matches "SW". For the eight main
     * points, the arrow points opposite the named direction, so "N" gives ↓. The in-between points
     * reuse nearby arrows, and any value not listed gives an empty string.
     */
    private fun dirArrow(dir: String) = when (dir.uppercase().trim()) {
        "N"   -> "↓"; "S"   -> "↑"; "E"   -> "←"; "W"   -> "→"
        "NE"  -> "↙"; "NW"  -> "↘"; "SE"  -> "↖"; "SW"  -> "↗"
        "NNE" -> "↙"; "ENE" -> "←"; "ESE" -> "↖"; "NNW" -> "↓"
        "WNW" -> "↘"; "WSW" -> "→"; "SSE" -> "↑"; "SSW" -> "↗"
        "VAR", "CALM" -> "·"
        else  -> ""
    }

    /**
     * For example, five lines with max 3 give the first three lines joined by newlines plus "…".
     * Text with three or fewer lines is returned unchanged.
     */
    private fun trimLines(text: String, max: Int): String {
        val lines = text.lines()
        return if (lines.size <= max) text
        else lines.take(max).joinToString("\n") + "…"
    }

    /**
     * The view-type codes only need to be distinct, because getItemViewType and onCreateViewHolder
     * match on them.
     */
    companion object {
        private const val TYPE_HEADER      = 0
        private const val TYPE_CURRENT     = 1
        private const val TYPE_LABEL       = 2
        private const val TYPE_FORECAST    = 3
        private const val TYPE_ADVISORY    = 4
        private const val TYPE_NO_ADVISORY = 5
    }
}
