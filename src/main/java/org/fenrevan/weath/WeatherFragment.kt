/*
 * Shows the view model's weather state on the weather page as one of three panes: a loading pane,
 * an error pane with a retry button, or a list of forecast rows. The view binding exists only
 * between onCreateView and onDestroyView. onViewCreated starts collecting the state, and show
 * turns each value into exactly one visible pane.
 */
package org.fenrevan.weath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import org.fenrevan.weath.adapter.WeatherAdapter
import org.fenrevan.weath.databinding.FragmentWeatherBinding
import org.fenrevan.weath.model.WeatherState

class WeatherFragment : Fragment() {

    private var _binding: FragmentWeatherBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's views and
     * survives their re-creation.
     */
    private val vm: WeatherViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWeatherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set here: the checked-in recyclerview R's attrs do not resolve.
        binding.recyclerWeather.layoutManager = LinearLayoutManager(requireContext())
        // Retry only asks for a new load; the collector below then shows the resulting states.
        binding.btnRetry.setOnClickListener { vm.loadWeather() }
        // Collection pauses while the view is below STARTED and is cancelled with the view's
        // lifecycle, so show never runs once the binding has been cleared.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vm.state.collect { show(it) }
        }
    }

    /**
     * Visibilities are set from the state's type before any pane is filled, so a Success that
     * follows an Error also hides the error pane.
     */
    private fun show(state: WeatherState) {
        binding.layoutLoading.visibility = if (state is WeatherState.Loading) View.VISIBLE else View.GONE
        binding.layoutError.visibility = if (state is WeatherState.Error) View.VISIBLE else View.GONE
        binding.recyclerWeather.visibility = if (state is WeatherState.Success) View.VISIBLE else View.GONE
        // Each Success builds a fresh adapter, carrying the unit choice, which replaces the
        // previous one; Loading changes only the visibilities.
        when (state) {
            is WeatherState.Loading -> Unit
            is WeatherState.Error -> binding.tvError.text = state.message
            is WeatherState.Success -> binding.recyclerWeather.adapter =
                WeatherAdapter(vm, state.useMetric).apply {
                    submitData(state.location, state.periods, state.alerts)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
