/*
 * Checks that the main activity has a two-page pager, that its page dots follow the current page,
 * and that restoring from saved state with a new view model loads the weather again.
 */
package org.fenrevan.weath

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Reads back which drawable resource a dot's background was created from, so the tests can
     * tell the active dot from the inactive one.
     */
    private fun dotOf(dot: View) = shadowOf(dot.background).createdFromResId

    @Test
    fun startsWithTwoPagesAndTheDotsFollowThePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(R.drawable.dot_active, dotOf(activity.findViewById(R.id.dot0)))
        assertEquals(R.drawable.dot_inactive, dotOf(activity.findViewById(R.id.dot1)))

        // Idling the main looper after changing the page lets pending work run before the dots are
        // checked again.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.dot_inactive, dotOf(activity.findViewById(R.id.dot0)))
        assertEquals(R.drawable.dot_active, dotOf(activity.findViewById(R.id.dot1)))
        // Both pages are attached: the weather page's list and the settings page's Apply button.
        activity.findViewById<View>(R.id.recycler_weather)!!
        activity.findViewById<View>(R.id.btn_apply)!!
    }

    @Test
    fun aRestoreWithAFreshViewModelLoadsAgain() {
        // Serves a one-period forecast and no alerts, so the list can only become visible once a
        // load against these services succeeds.
        val services = Services(answers(listOf(period("Tonight", 50, "Clear")), """{"features":[]}"""))
        try {
            // As after the process was killed in the background: saved state, but a new ViewModel.
            val saved = Bundle()
            // The second activity is built from the first one's saved Bundle, so only that Bundle
            // carries over between them.
            Robolectric.buildActivity(MainActivity::class.java).setup().saveInstanceState(saved)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_weather)
            idleUntil { list.visibility == View.VISIBLE }
        } finally {
            // Shut down in finally so that the fixed service port is freed for the next test, even
            // if the wait times out.
            services.server.shutdown()
        }
    }
}
