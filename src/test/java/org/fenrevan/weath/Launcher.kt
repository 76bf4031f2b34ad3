package org.fenrevan.weath

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The start command (see README.md): launches MainActivity with Robolectric as the host, waits
 * for the weather page and prints both pages. With -Dweath.zip (and -Dweath.units=metric or
 * imperial) it then swipes to the settings page, types the ZIP, picks the unit and taps Apply.
 * Kept out of the default test run: surefire runs it only when named with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val weather = activity.findViewById<View>(R.id.layout_loading).parent as View
        printWeather(weather)
        println("== Settings page")
        println(texts(activity.findViewById<View>(R.id.btn_apply).parent as View).joinToString("\n"))
        val checked = activity.findViewById<android.widget.RadioGroup>(R.id.rg_units).checkedRadioButtonId
        println("Checked: " + texts(activity.findViewById(checked)).single())

        val zip = System.getProperty("weath.zip") ?: return
        println("== Swipe to settings, type $zip, pick ${System.getProperty("weath.units") ?: "the unit as it is"}, tap Apply")
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idleUntil { true }
        activity.findViewById<EditText>(R.id.et_zip).setText(zip)
        when (System.getProperty("weath.units")) {
            "metric" -> activity.findViewById<View>(R.id.rb_metric).performClick()
            "imperial" -> activity.findViewById<View>(R.id.rb_imperial).performClick()
        }
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btn_apply).performClick()
        idleUntil { true }
        println("Toast: " + ShadowToast.getTextOfLatestToast())
        printWeather(weather)
    }

    private fun printWeather(page: View) {
        idleUntil { page.findViewById<View>(R.id.layout_loading).visibility != View.VISIBLE }
        println("== Weather page")
        val list = page.findViewById<RecyclerView>(R.id.recycler_weather)
        if (list.visibility == View.VISIBLE) rows(list).forEach(::println)
        else texts(page.findViewById(R.id.layout_error)).forEach { println(it) }
    }
}
