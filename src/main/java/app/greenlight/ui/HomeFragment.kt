/*
 * Builds the home screen's view binding by hand, polls Wi-Fi connectivity from the fragment's
 * lifecycle scope, and while Wi-Fi is connected fills three text views with random numbers
 * refreshed every ten seconds. The polling loop owns the nullable scope field: it creates a
 * main-thread scope on the first connected tick, and on any disconnected tick it cancels that
 * scope and resets the texts to zero. This keeps at most one set of generators per connection.
 * Taps on the three icons go to separate listener classes that receive this fragment.
 */
package app.greenlight.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentHomeBinding
import com.chicanabhor.abject.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class HomeFragment : ViewBindingFragment<FragmentHomeBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Null while no generators run; non-null marks that the three random-number coroutines are
     * active, which stops the poller from launching duplicates on every connected tick.
     */
    private var scope: CoroutineScope? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        // Inflated with a null parent, so no container layout params are applied and the container
        // argument goes unused.
        val view = inflater.inflate(R.layout.greenlight_fragment_home, null, false)
        // Tracks the view id that failed to resolve, for the error message
        var id = R.id.iv_arm
        // Each lookup sets id just before it runs, so when a view is missing the nesting falls
        // through with id naming exactly that view; e.g. a missing tv_title leaves id equal to
        // R.id.tv_title.
        val ivArm = view.findViewById<ImageView>(R.id.iv_arm)
        if (ivArm != null) {
            id = R.id.iv_guard
            val ivGuard = view.findViewById<ImageView>(R.id.iv_guard)
            if (ivGuard != null) {
                id = R.id.iv_speed
                val ivSpeed = view.findViewById<ImageView>(R.id.iv_speed)
                if (ivSpeed != null) {
                    id = R.id.ll_wifi_info
                    val llWifiInfo = view.findViewById<LinearLayout>(R.id.ll_wifi_info)
                    if (llWifiInfo != null) {
                        id = R.id.tv_delay_desc
                        val tvDelayDesc = view.findViewById<TextView>(R.id.tv_delay_desc)
                        if (tvDelayDesc != null) {
                            id = R.id.tv_optimise_desc
                            val tvOptimiseDesc = view.findViewById<TextView>(R.id.tv_optimise_desc)
                            if (tvOptimiseDesc != null) {
                                id = R.id.tv_stable_desc
                                val tvStableDesc = view.findViewById<TextView>(R.id.tv_stable_desc)
                                if (tvStableDesc != null) {
                                    id = R.id.tv_title
                                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                                    if (tvTitle != null) {
                                        id = R.id.tv_wifi_status
                                        val tvWifiStatus = view.findViewById<TextView>(R.id.tv_wifi_status)
                                        if (tvWifiStatus != null) {
                                            // The root is cast to NestedScrollView, so the
                                            // layout's top element must be one or this throws
                                            // ClassCastException.
                                            return FragmentHomeBinding(
                                                view as NestedScrollView, ivArm, ivGuard, ivSpeed, llWifiInfo,
                                                tvDelayDesc, tvOptimiseDesc, tvStableDesc, tvTitle, tvWifiStatus
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the findViewById calls returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // Runs on lifecycleScope, so this endless loop ends when the fragment's lifecycle is
        // destroyed; the first check comes after a one-second wait.
        lifecycleScope.launch {
            delay(1000)
            // Poll the Wi-Fi state once a second while the fragment is resumed
            while (true) {
                // Ticks while paused or stopped skip the check but keep looping, and generators
                // started earlier keep running in their own scope.
                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    if (wifiInfo != null && wifiInfo.isConnected) {
                        // Only the first connected tick after a disconnect starts generators;
                        // later connected ticks see a non-null scope and do nothing.
                        if (scope == null) {
                            binding.tvWifiStatus.text = "WiFi已连接"
                            // This scope is separate from lifecycleScope, so its coroutines end
                            // only through the cancel in the disconnected branch.
                            scope = CoroutineScope(Dispatchers.Main)
                            startRandomNumberGeneration(scope!!, binding.tvDelayDesc)
                            startRandomNumberGeneration(scope!!, binding.tvOptimiseDesc)
                            startRandomNumberGeneration(scope!!, binding.tvStableDesc)
                        }
                    } else {
                        // Cancelling stops all three generator loops at their next suspension, and
                        // resetting to null lets the next connected tick start fresh ones.
                        scope?.cancel()
                        scope = null
                        // Status and all three values are rewritten on every resumed disconnected
                        // tick, not only on the change from connected.
                        binding.tvWifiStatus.text = "WiFi未连接"
                        binding.tvDelayDesc.text = "0"
                        binding.tvOptimiseDesc.text = "0"
                        binding.tvStableDesc.text = "0"
                    }
                }
                delay(1000)
            }
        }
    }

    override fun bindListeners() {
        binding.ivGuard.setOnClickListener(HomeGuardClickListener(this))
        binding.ivSpeed.setOnClickListener(HomeSpeedClickListener(this))
        binding.ivArm.setOnClickListener(ArmClickListener(this))
    }

    /**
     * Launches an endless loop on the given scope that writes a new value to textView at once and
     * then every ten seconds until the scope is cancelled.
     */
    fun startRandomNumberGeneration(scope: CoroutineScope, textView: TextView) {
        scope.launch {
            while (true) {
                val minNumber = 10
                val maxNumber = 1027
                // nextInt(1017) yields 0..1016, so shown values range from 10 to 1026; e.g. a draw
                // of 0 shows 10 and a draw of 1016 shows 1026.
                val randomNumber = Random.nextInt(maxNumber - minNumber) + minNumber
                // Keeps the view write on the main thread whatever dispatcher the passed scope
                // uses.
                withContext(Dispatchers.Main) {
                    textView.text = randomNumber.toString()
                }
                delay(10000)
            }
        }
    }
}
