package org.fenrevan.weath

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import org.fenrevan.weath.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val vm: WeatherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.apply {
            adapter = WeatherPagerAdapter(this@MainActivity)
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateDots(position)
                }
            })
        }

        // Dots are set for page 0 here because no page selection has been reported yet.
        updateDots(0)

        // Fetches on first creation, and when a restore after the process was killed brings a
        // fresh ViewModel; after a configuration change the ViewModel survives with its data,
        // so no repeat request is made.
        if (savedInstanceState == null || vm.loadJob == null) {
            vm.loadWeather()
        }
    }

    /**
     * Only two dots exist, so any other position leaves both inactive.
     */
    private fun updateDots(selectedPage: Int) {
        binding.dot0.setBackgroundResource(
            if (selectedPage == 0) R.drawable.dot_active else R.drawable.dot_inactive
        )
        binding.dot1.setBackgroundResource(
            if (selectedPage == 1) R.drawable.dot_active else R.drawable.dot_inactive
        )
    }
}
