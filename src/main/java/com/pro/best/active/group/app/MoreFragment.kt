/*
 * Shows a menu screen of six buttons, with two native ad slots filled after the view is built.
 * onCreateView binds the layout, stops the shared ad manager and queues the first ad;
 * onViewCreated creates the loading dialog, loads the second ad after a short delay and wires each
 * button. Two buttons open web pages, one opens a link through openLink, one shares install text,
 * and two run their work through setLoading, which locks the buttons while it runs. Both ad
 * holders release their ads when the fragment is destroyed.
 */
package com.pro.best.active.group.app

import app.group.ui.AdManagerHolder
import app.group.ui.MoreMenuAction
import app.group.ui.NativeAdHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import common.LoadingDialog
import databinding.FragmentMoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MoreFragment : Fragment() {
    /**
     * Created and set up in onViewCreated and null until then, so the share button's safe call
     * does nothing if the dialog was never made.
     */
    var adHelper: LoadingDialog? = null
    /**
     * Assigned in onCreateView; setLoading and every click listener read it, so none of them may
     * run before the view is created.
     */
    lateinit var binding: FragmentMoreBinding
    lateinit var nativeAdContainer: FrameLayout
    lateinit var nativeAdContainer2: FrameLayout

    /**
     * Shows the progress bar and makes all six action buttons unclickable before running the
     * action, then hides the progress bar and makes the buttons clickable again.
     */
    fun setLoading(action: () -> Unit) {
        binding.progressBar.visibility = View.VISIBLE
        binding.addGroupBtn.isClickable = false
        binding.rateUsBtn.isClickable = false
        binding.shareUsBtn.isClickable = false
        binding.promoteBtn.isClickable = false
        binding.contactUsBtn.isClickable = false
        binding.privacyPolicyBtn.isClickable = false

        // The action runs inside a coroutine on the view's lifecycle scope, so setLoading returns
        // before the action runs; the finally block restores the buttons even when the action
        // throws.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                action()
            } finally {
                binding.progressBar.visibility = View.GONE
                binding.addGroupBtn.isClickable = true
                binding.rateUsBtn.isClickable = true
                binding.shareUsBtn.isClickable = true
                binding.promoteBtn.isClickable = true
                binding.contactUsBtn.isClickable = true
                binding.privacyPolicyBtn.isClickable = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateButtonState(
            checkbox1: CheckBox,
            checkbox2: CheckBox,
            checkbox3: CheckBox,
            actionButton: Button
        ) {
            // Example: with the checkboxes checked, checked, unchecked, allChecked is false and
            // the button is disabled; only all three checked enables it.
            val allChecked = checkbox1.isChecked && checkbox2.isChecked && checkbox3.isChecked
            actionButton.isEnabled = allChecked
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more, container, false)

        binding = FragmentMoreBinding.bind(view)
        // Ads are stopped on the shared manager as soon as the layout is bound, before either
        // native slot is filled.
        AdManagerHolder.stopAds()

        nativeAdContainer = binding.nativeAdContainer
        nativeAdContainer2 = binding.nativeAdContainer2

        // post defers the load to the container's message queue, so it runs after onCreateView has
        // returned the view.
        nativeAdContainer.post { GeneralUtils.loadNativeAd(requireContext(), nativeAdContainer) }
        return view
    }

    override fun onDestroy() {
        // Ads from both holders are released before the superclass call.
        AdManagerHolder.destroyAds()
        NativeAdHolder.destroyAds()
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the dialog
        adHelper = LoadingDialog(requireActivity())
        adHelper?.setup()

        //Load ads
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Because this coroutine belongs to the view's lifecycle, the second ad is not loaded
            // if the view is destroyed during the 250 ms wait.
            delay(250)
            GeneralUtils.loadNativeAd(requireActivity(), nativeAdContainer2)
        }

        binding.addGroupBtn.setOnClickListener {
            val url = "https://site.example/#faq"
            WebViewHelper.openAppropriate(requireContext(), url)
        }

        binding.contactUsBtn.setOnClickListener {
            val url2 = "https://site.example/#privacy-policy"
            WebViewHelper.openAppropriate(requireContext(), url2)
        }

        binding.promoteBtn.setOnClickListener {
            val webUrl = "https://site.example/"
            val packageName = "com.example.promoted"
            openLink(context = requireContext(), webUrl, packageName, AdManagerHolder.adManager)
        }

        binding.rateUsBtn.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    setType("text/plain")
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name2) + " can be downloaded here:\n\n" + "https://site.example/post/install/")
                }
                this.startActivity(Intent.createChooser(intent, "choose one"))
            } catch(e: Exception) {
                // If building or showing the share chooser throws, this fallback opens this app's
                // own store page through the market scheme, using the running package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
            }
        }

        binding.privacyPolicyBtn.setOnClickListener {
            setLoading {
                AdManagerHolder.presentInter(requireActivity())
            }
        }

        binding.shareUsBtn.setOnClickListener {
            setLoading {
                // The outer setLoading re-enables the buttons as soon as startSaveActionThenFinish
                // returns, whenever its callback later runs.
                adHelper?.startSaveActionThenFinish {
                    // After the save action, setLoading runs again and opens the share screen; the
                    // buttons become clickable again once it returns.
                    setLoading(MoreMenuAction(this, 3) as () -> Unit)
                }
            }
        }
    }
}
