/*
 * Shows a wallet screen that only sets its title and makes the back icon navigate up. onCreateView
 * inflates the binding, and onViewCreated then calls setupUI to set the title and handelClick to
 * wire the back button. Both of those read binding, so they must only run after onCreateView.
 */
package com.bravador.bluegold.features.main.more.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentWalletBinding
import com.bravador.bluegold.utils.ParentFragment

class WalletFragment : ParentFragment() {

    private lateinit var binding: FragmentWalletBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.getRoot()

    }

    override fun initSettings() {
        super.initSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI and handelClick need the binding that onCreateView inflated, which is why they
        // run here and not in onCreate.
        setupUI(view)
        handelClick()
    }


    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.tvTitle.text = getString(R.string.wallet)
    }
    fun handelClick() {
        binding.ivBack.setOnClickListener { navController?.navigateUp() }
    }
}
