/*
 * Plays a splash animation, then routes either to the main screen or to login. onCreateView
 * inflates the layout, and onViewCreated calls setupUI, which starts animateLogo. The animations
 * chain through their listeners: after an 800 ms delay the line and circle slide in, the circle's
 * start drops the ball, and the ball's start animates the title and calls loading. loading waits
 * 3000 ms, then checkForLogin reads the stored login status and either opens MainActivity or
 * navigates to login. Both handlers post to the main looper, so all view and navigation work runs
 * on the UI thread.
 */
package com.bravador.bluegold.features.authentication.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentSplashBinding
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.utils.Helper.handleLanguage
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager

class SplashFragment : ParentFragment() {
    lateinit var binding: FragmentSplashBinding
    /**
     * Becomes true when loading() starts the final countdown.
     */
    var canGoToNextPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already assigned here, because onCreateView runs before onViewCreated.
        setupUI(binding.root)

        requireContext().handleLanguage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the root view to the fragment framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        return binding.root
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        animateLogo()
    }

    fun animateLogo() {
        val animationEnterFromRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
        val animationEnterFromLeft = AnimationUtils.loadAnimation(context, R.anim.enter_from_left)

        val animationDropFromTop = AnimationUtils.loadAnimation(context, R.anim.dowm_move)

        // All three animations last 800 ms, the same as the delay before the first pair starts.
        animationEnterFromLeft.duration = 800
        animationEnterFromRight.duration = 800
        animationDropFromTop.duration = 800


        // The line and circle are made visible only when their animations begin, 800 ms after this
        // call.
        Handler(
            Looper.getMainLooper()
        ).postDelayed(
            {

                binding.ivLine.run {
                    visibility = View.VISIBLE
                }
                binding.ivCircle.run {
                    visibility = View.VISIBLE
                }
                binding.ivLine.startAnimation(animationEnterFromLeft)
                binding.ivCircle.startAnimation(animationEnterFromRight)
            }, 800
        )

        // The ball is triggered by the start of the circle's entry, not its end, so the ball drops
        // while the circle is still sliding in.
        animationEnterFromRight.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.ivBall.run {
                    visibility = View.VISIBLE
                }
                binding.ivBall.startAnimation(animationDropFromTop)
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {
                // Do Nothing
            }
        })
        // The ball's start fires at the same moment as the circle's start, so the login check
        // comes about 800 + 3000 = 3800 ms after animateLogo is called.
        animationDropFromTop.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.tvTitle.run {
                    animateText("BLUE GOLD  GYM")
                    loading()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Animation just finished
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Do Nothing
            }
        })


    }


    private fun loading() {
        canGoToNextPage = true
        Handler(
            Looper.getMainLooper()
        ).postDelayed(
            {
                // This callback can run after the fragment is detached, which is why checkForLogin
                // checks context before using it.
                checkForLogin()
            },
            3000
        )
    }

    private fun choice() {
        // Navigates to login through the generated directions class; checkForLogin uses the raw
        // action id instead.
        navController!!.navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
    }

    /**
     * Does nothing when context is null. Otherwise, a stored login status of true opens
     * MainActivity and false navigates to the login fragment; the inner checks repeat the outer
     * ones.
     */
    private fun checkForLogin() {
        if (context != null) {
            if (SharedPrefManager.getLoginStatus(context!!)) {
                openMain()
            } else {
                if (context == null) return
                if (!SharedPrefManager.getLoginStatus(context!!)) {
                    navController!!.navigate(R.id.action_splashFragment_to_loginFragment)
                }
            }
        }

    }


    private fun openMain() {
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the host activity after starting MainActivity removes the splash from the back
        // stack, so pressing Back does not return to it.
        if (activity != null) activity!!.finish();
    }

}
