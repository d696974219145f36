/*
 * Shows the user record stored through SharedPrefManager and routes this screen's buttons. Each
 * time the view is created, setUserData fills the image, name, email and phone from that record,
 * and handelClick wires the back, edit and change-password taps to the navigation controller.
 */
package com.bravador.bluegold.features.main.more.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentProfileBinding
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager
import com.squareup.picasso.Picasso

class ProfileFragment : ParentFragment() {
    private lateinit var binding : FragmentProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun initSettings() {
        super.initSettings()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        setUserData()
        handelClick()
    }

    fun handelClick() {
        // The safe call makes this tap do nothing if no navigation controller is found.
        binding.ivBack.setOnClickListener {
            getNavController()?.navigateUp()

        }
        binding.ivEdit.setOnClickListener {
            // Both targets are navigation-graph actions, so they resolve only while this fragment
            // is the current destination.
            getNavController()?.navigate(R.id.action_profileFragment_to_editProfileFragment)

        }
        binding.tvChangePassword.setOnClickListener {
            getNavController()?.navigate(R.id.action_profileFragment_to_changePasswordBottomSheetFragment)

        }
    }

    fun setUserData(){
        // context!! throws if the fragment is detached; here it runs from onViewCreated, where the
        // fragment is attached. The image loads only when a user is stored and its image string is
        // non-null and non-empty; Picasso then fills ivProfile asynchronously.
        if (SharedPrefManager.getUserData(context!!)?.image?.isNotEmpty() == true){
            Picasso.get().load(SharedPrefManager.getUserData(context!!)?.image).into(binding.ivProfile)
        }
        // If no user is stored, the safe calls yield null and these fields show no text.
        binding.tvName.text = SharedPrefManager.getUserData(context!!)?.name
        binding.tvEmail.text = SharedPrefManager.getUserData(context!!)?.email
        binding.etPhone.setText(SharedPrefManager.getUserData(context!!)?.phone);
    }
}
