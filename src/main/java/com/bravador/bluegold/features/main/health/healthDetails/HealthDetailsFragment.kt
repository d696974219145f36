/*
 * Displays one blog item received in the fragment arguments under the key "blog". onCreateView
 * inflates the binding. onViewCreated then wires the back button through setupUI and fills the
 * image, title and description through getDetails. Both of those steps read the binding, so they
 * only work after onCreateView has assigned it.
 */
package com.bravador.bluegold.features.main.health.healthDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravador.bluegold.databinding.FragmentHealthDetailsBinding
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.utils.ParentFragment
import com.squareup.picasso.Picasso

class HealthDetailsFragment : ParentFragment(){
    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    private lateinit var binding: FragmentHealthDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun initSettings() {
        super.initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentHealthDetailsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        getDetails()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        handelClick()
    }

    fun handelClick(){
        binding.ivBack.setOnClickListener {
            // Uses a safe call, so the click does nothing when getNavController returns null.
            getNavController()?.navigateUp()
        }
    }

    fun getDetails(){
        // The cast is to a non-null type, so missing arguments or a missing "blog" entry throw
        // here instead of producing null.
        val item=arguments?.getSerializable("blog") as BlogsResponse.Data.Item
        // With an empty image string, Picasso is skipped and ivHealth keeps whatever the layout
        // gives it.
        if(item.image.isNotEmpty()){
            Picasso.get()
                .load(item.image).into(binding.ivHealth)
        }
        binding.tvArticalTitle.text=item.title
        binding.tvArticalDetails.text=item.description
    }

}
