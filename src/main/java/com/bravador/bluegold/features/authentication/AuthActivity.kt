/*
 * Prepares the authentication screens by starting Firebase, applying the language setting and
 * binding the layout that holds the navigation host. When the launching intent carries extras, the
 * navigation graph is set again with those extras as its start arguments. Activity results and
 * permission results that reach this activity are passed on to the last fragment held by the
 * navigation host.
 */
package com.bravador.bluegold.features.authentication

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ActivityAuthBinding
import com.bravador.bluegold.utils.Helper.handleLanguage

class AuthActivity : AppCompatActivity() {
    lateinit var binding: ActivityAuthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // inflates.
        handleLanguage(this)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_auth)

        // setGraph is called only when the intent has extras; otherwise the nav host keeps the
        // graph it already has.
        if (intent!!.extras!=null){
            findNavController(R.id.fragmentContainer).setGraph(R.navigation.auth_navigation , intent!!.extras!!)
        }
    }

    // Forwards the result to the fragment currently shown in the nav host
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The last entry in the child fragment list is taken as the fragment on screen; with one
        // fragment the size is 1, so index 0 is used, and an empty list would give index -1 and
        // throw IndexOutOfBoundsException.
        val size = navHostFragment.childFragmentManager.fragments.size
        val fragment: Fragment = navHostFragment.childFragmentManager.fragments[size-1]
        fragment.onActivityResult(requestCode,resultCode,data)
    }
    /**
     * Uses the same last-fragment lookup as onActivityResult to pass permission answers on to the
     * visible screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val size = navHostFragment.childFragmentManager.fragments.size
        val fragment: Fragment = navHostFragment.childFragmentManager.fragments[size-1]
        fragment.onRequestPermissionsResult(requestCode,permissions, grantResults)
    }
}
