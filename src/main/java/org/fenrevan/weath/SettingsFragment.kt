/*
 * Lets the user edit the ZIP code and unit choice held in the activity-scoped WeatherViewModel,
 * which it shares with the activity's other screens. When the view is created, its fields are
 * filled from the view model. The Apply button or the keyboard's Done action checks the ZIP,
 * writes both values back and starts a reload. The binding exists only between onCreateView and
 * onDestroyView.
 */
package org.fenrevan.weath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.fenrevan.weath.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val vm: WeatherViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etZip.setText(vm.zipCode)
        if (vm.useMetric) binding.rgUnits.check(R.id.rb_metric)
        else binding.rgUnits.check(R.id.rb_imperial)

        binding.btnApply.setOnClickListener { applySettings() }

        binding.etZip.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applySettings()
                // Returning true consumes the Done action.
                true
            } else false
        }
    }

    private fun applySettings() {
        val zip = binding.etZip.text?.toString()?.trim() ?: ""
        // Accepts only exactly five digits, so "1234" or "12a45" shows a toast and leaves the view
        // model unchanged.
        if (zip.length != 5 || !zip.all { it.isDigit() }) {
            Toast.makeText(requireContext(), "Enter a valid 5-digit ZIP", Toast.LENGTH_SHORT).show()
            return
        }
        val metric = binding.rgUnits.checkedRadioButtonId == R.id.rb_metric
        // Both values are set before loadWeather so the request uses the new ZIP and units.
        vm.zipCode = zip
        vm.useMetric = metric
        vm.loadWeather()
        Toast.makeText(requireContext(), "Loading $zip…", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed views.
        _binding = null
    }
}
