/*
 * Shows either the terms text or the about text from a settings object passed in the fragment
 * arguments, rendered from HTML, and sets the toolbar title to match. onCreateView inflates the
 * binding that every later step uses. onViewCreated then reads the "settings" and "type"
 * arguments, calls setupUI to wire the back button, and fills in the content.
 */
package com.bravador.bluegold.features.main.more.staticPages

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentStaticPagesBinding
import com.bravador.bluegold.models.SettingsResponse
import com.bravador.bluegold.utils.ParentFragment

class StaticPagesFragment : ParentFragment() {

    private lateinit var binding: FragmentStaticPagesBinding
    var settingsResponse: SettingsResponse.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStaticPagesBinding.inflate(inflater, container, false)
        return binding.getRoot()

    }

    override fun initSettings() {
        super.initSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "settings" argument is read as a serialized object, and the cast to a nullable type
        // leaves this null when the argument is absent.
        settingsResponse = arguments?.getSerializable("settings") as SettingsResponse.Data?
        setupUI(view)
        // Any "type" other than exactly "terms", including a missing one, falls through to the
        // about branch.
        if (arguments?.getString("type") == "terms") {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N),
            // so older devices take the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvContent.text = Html.fromHtml(settingsResponse?.terms, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.tvContent.text = Html.fromHtml(settingsResponse?.terms)
            }
            binding.toolbar.tvTitle.text = getString(R.string.termsAndCondition)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvContent.text = Html.fromHtml(settingsResponse?.about, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.tvContent.text = Html.fromHtml(settingsResponse?.about)
            }
            binding.toolbar.tvTitle.text = getString(R.string.aboutUs)
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // This runs from onViewCreated, after onCreateView has set binding, so the toolbar view
        // exists.
        handelClick()

    }

    fun handelClick(){
        // Because of the safe call, a null navController makes the back tap do nothing.
        binding.toolbar.ivBack.setOnClickListener { navController?.navigateUp() }

    }
}
