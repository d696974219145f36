/*
 * Hosts the main screen's fragment navigation. On creation it calls handleLanguage, inflates the
 * data-bound layout and then ties the bottom navigation bar to the NavController of the
 * NavHostFragment in mainFragmentContainer. A destination listener hides the bar on a fixed set of
 * screens and shows it everywhere else. Activity results and permission results that reach this
 * activity are passed on to the last fragment held by the nav host's child fragment manager.
 */
package com.bravador.bluegold.features.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ActivityMainBinding
import com.bravador.bluegold.utils.Helper.handleLanguage

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView, so it comes before any view of the layout is inflated.
        handleLanguage(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)


        setupBottomNavigation()
    }


    private fun setupBottomNavigation() {

        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment?
        navController = navHostFragment!!.navController
        NavigationUI.setupWithNavController(
            binding.bottomNav, navController
        )

        // navigate only when the selected item differs from the current one
        binding.bottomNav.setOnNavigationItemSelectedListener { menuItem ->
            if (menuItem.itemId != binding.bottomNav.selectedItemId) {
                // This listener replaces the one that setupWithNavController installed, so this
                // check is the only guard against navigating again to the current item.
                NavigationUI.onNavDestinationSelected(menuItem, navController)
            }
            // Returning true keeps the tapped item shown as selected even when navigation was
            // skipped.
            true
        }

        // this for handle active destination fragment and then show or hide bottom navigation on this fragments
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {

                // Only destinations named in this list hide the bar, so a new full-screen
                // destination must be added here or the bar stays visible on it.
                R.id.confirmReservationFragment,
                R.id.contactUsFragment,
                R.id.editProfileFragment,
                R.id.messagesFragment,
                R.id.profileFragment,
                R.id.serviceDetailsFragment,
                R.id.servicesFragment,
                R.id.staticPagesFragment,
                R.id.walletFragment -> findViewById<BottomNavigationView>(R.id.bottomNav).visibility =
                    View.GONE
                else -> findViewById<BottomNavigationView>(R.id.bottomNav).visibility =
                    View.VISIBLE
            }
        }

        // Because a reselected listener is set, tapping the already selected item calls this
        // listener instead of the selected listener.
        binding.bottomNav.setOnNavigationItemReselectedListener { _ ->
            binding.bottomNav.selectedItemId
        }

    }

    private fun hideBottomNavigation() {
        binding.bottomNav.visibility = View.GONE

    }

    private fun showBottomNavigation() {
        binding.bottomNav.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment?

        val child_size = navHostFragment!!.childFragmentManager.fragments.size
        // The newest fragment in the child list is taken as the current screen. When that list is
        // empty the index is -1 and the lookup throws.
        val frag = navHostFragment.childFragmentManager.fragments[child_size - 1]
        frag.onActivityResult(requestCode, resultCode, data)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment?

        val child_size = navHostFragment!!.childFragmentManager.fragments.size
        val frag = navHostFragment.childFragmentManager.fragments[child_size - 1]
        // The request code is forwarded unchanged, so the fragment must match it against the code
        // it used when it asked for the permission.
        frag.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
