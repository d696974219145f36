/*
 * Robolectric tests that drive AuthActivity through login, sign-up, code verification and password
 * reset against the backend server. Each test starts a new activity, moves through the screens by
 * filling the bound fields and clicking the buttons, and checks the nav destination, the toasts
 * and the stored session. waitUntil runs the main looper while the network calls finish on other
 * threads. The server lives for the whole run, so each test takes a fresh phone from newPhone.
 */
package com.bravador.bluegold.features.authentication

import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import com.bravador.bluegold.startHost
import com.bravador.bluegold.Backend
import com.bravador.bluegold.R
import com.bravador.bluegold.confirmedAccount
import com.bravador.bluegold.currentFragment
import com.bravador.bluegold.destinationName
import com.bravador.bluegold.features.authentication.confirmPassword.ConfirmPasswordFragment
import com.bravador.bluegold.features.authentication.forgetPassword.ForgetPasswordFragment
import com.bravador.bluegold.features.authentication.login.LoginFragment
import com.bravador.bluegold.features.authentication.sendVerificationCode.SendVerificationCodeFragment
import com.bravador.bluegold.features.authentication.signup.SignUpFragment
import com.bravador.bluegold.features.authentication.signup.SignUpViewModel
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.latestToast
import com.bravador.bluegold.navController
import com.bravador.bluegold.newPhone
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.signIn
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.SharedPrefManager
import com.bravador.bluegold.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @Before
    fun backend() {
        // Backend.server is lazy, so only the first test starts the server and sets
        // bluegold.api.url. Later tests reuse it.
        startHost()
    }

    @Test
    fun splashGoesToLoginWithoutSession() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The main looper is paused under Robolectric, so this five-second idle lets the splash's
        // delayed work run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("loginFragment", activity.destinationName())
    }

    @Test
    fun splashOpensMainWithStoredSession() {
        // The session is stored before the activity is built, so the splash finds it.
        signIn()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Finishing can happen after the start, so it is waited for rather than asserted.
        waitUntil { activity.isFinishing }
    }

    /** AuthActivity after the splash, on the login screen. */
    private fun loginScreen(): AuthActivity = loginHost().get()

    private fun loginHost(): ActivityController<AuthActivity> {
        val host = Robolectric.buildActivity(AuthActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return host
    }

    /**
     * reified lets the `is F` check run at runtime. The current fragment is the last child of the
     * nav host's fragment manager.
     */
    private inline fun <reified F> AuthActivity.screen(): F {
        waitUntil { currentFragment() is F }
        return currentFragment() as F
    }

    private fun SendVerificationCodeFragment.digits() = binding.run {
        listOf(firstDigitET, secondDigitET, thirdDigitET, forthDigitET, fifthDigitET, sixthDigitET)
    }

    private fun SendVerificationCodeFragment.submit(code: String) {
        // code must have at least six characters: character i goes into the i-th digit field.
        digits().forEachIndexed { i, et -> et.setText(code[i].toString()) }
        binding.btnActive.performClick()
    }

    private fun AuthActivity.login(phone: String, password: String) = screen<LoginFragment>().binding.run {
        editTextPhone.setText(phone)
        editTextPassword.setText(password)
        btnLogin.performClick()
    }

    /** MainActivity was started and the session is stored, as the app does after signing in. */
    private fun assertSignedIn(activity: AuthActivity) {
        // peekNextStartedActivity leaves the intent in place, so the nextStartedActivity below
        // still finds it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(SharedPrefManager.getLoginStatus(activity))
    }

    @Test
    fun signUpThenVerifyCodeLeadsToLogin() {
        val phone = newPhone()
        val host = loginHost()
        val activity = host.get()
        activity.screen<LoginFragment>().binding.relativeSignUp.performClick()
        activity.screen<SignUpFragment>().binding.run {
            editTextName.setText("New Member")
            editTextPhone.setText(phone)
            editTextMail.setText("$phone@mail.test")
            editTextPassword.setText("secret1")
            editTextConfirmPassword.setText("secret1")
            btnLogin.performClick()
        }
        // The dialog shown while the request runs proves it is in flight, and the screen has not
        // moved yet.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("signUpFragment", activity.destinationName())
        host.pause().stop() // the user leaves the app during the wait, and comes back after it
        // The request finishes while the activity is stopped. After the resume, the screen has to
        // move to verification and close the dialog, driven by the result that arrived while it
        // was away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        host.start().resume()
        val verify = activity.screen<SendVerificationCodeFragment>()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("signUp", verify.arguments?.getString("type"))
        assertEquals(phone, verify.binding.tvPhone.text.toString())

        val firstCode = Backend.lastCode(phone)
        // Asks for a new code. The log then holds two SMS lines for this phone, one from sign-up
        // and this one, and the latest code has changed.
        verify.binding.relativeCodeNotArrived.performClick()
        waitUntil { Backend.server.log().count { it.startsWith("SMS to $phone") } == 2 }
        waitUntil { latestToast() == "A confirmation code was sent to your phone." }
        assertTrue(firstCode != Backend.lastCode(phone))

        // Only the latest code is submitted, and the server accepts it.
        verify.submit(Backend.lastCode(phone))
        waitUntil { activity.destinationName() == "loginFragment" }
        assertEquals("Your account has been confirmed.", latestToast())
    }

    /** With a profile image the sign-up goes out as multipart, its fields as text parts. */
    @Test
    fun signUpWithImageRegisters() {
        val phone = newPhone()
        // Calls the view model directly, without a screen, to send the multipart form.
        val viewModel = SignUpViewModel()
        val image = MultipartBody.Part.createFormData("image", "me.png", "png".toByteArray().toRequestBody("image/png".toMediaType()))
        viewModel.signUp("en", "Pic Member", "$phone@mail.test", phone, "secret1", "secret1", "token", image)
        waitUntil { viewModel.signUpApiWrapper.value?.status == Status.Success }
        val user = viewModel.signUpApiWrapper.value!!.data!!.data
        assertEquals("Pic Member" to phone, user.name to user.phone)
        // The returned image path proves the server stored the uploaded part.
        assertTrue(user.image.contains("/uploads/user-"))
    }

    @Test
    fun confirmedAccountLogsInToMain() {
        val phone = newPhone()
        // The account is made and confirmed over the network. Only the login goes through the UI.
        confirmedAccount(phone)
        val activity = loginScreen()
        activity.login(phone, "secret1")
        assertSignedIn(activity)
        assertEquals(phone, SharedPrefManager.getUserData(activity)!!.phone)
    }

    @Test
    fun forgotPasswordResetsAndSignsIn() {
        val phone = newPhone()
        confirmedAccount(phone)
        val activity = loginScreen()
        activity.screen<LoginFragment>().binding.tvForgetPassword.performClick()
        activity.screen<ForgetPasswordFragment>().binding.run {
            editTextPhone.setText(phone)
            btnLogin.performClick()
        }
        val verify = activity.screen<SendVerificationCodeFragment>()
        assertEquals("A password reset code was sent to your phone.", latestToast())
        assertEquals("forgetPassword", verify.arguments?.getString("type"))
        verify.binding.relativeCodeNotArrived.performClick() // a new reset code, which the check accepts
        // Three SMS lines are expected: the sign-up confirmation from confirmedAccount, the reset
        // code and the resend.
        waitUntil { Backend.server.log().count { it.startsWith("SMS to $phone") } == 3 }
        verify.submit(Backend.lastCode(phone))
        activity.screen<ConfirmPasswordFragment>().binding.run {
            editTextPassword.setText("renewed1")
            editTextConfirmPassword.setText("renewed1")
            btnLogin.performClick()
        }
        assertSignedIn(activity)
        // Logging in again over the network with the new password confirms the server stored it.
        val relogin = runBlocking { ApiUtil.authNetwork.login("en", phone, "renewed1", "token").body()!! }
        assertTrue(relogin.status)
    }

    /** The server's refusals reach the user as its message; an unconfirmed login goes to verification. */
    @Test
    fun wrongPasswordAndWrongCodeShowServerMessage() {
        val phone = newPhone()
        // Signed up but never confirmed, so the right password leads to verification instead of
        // Main.
        runBlocking { ApiUtil.authNetwork.signup("en", "Late Member", "$phone@mail.test", phone, "secret1", "secret1", "token") }
        val activity = loginScreen()
        activity.login(phone, "wrong11")
        waitUntil { latestToast() == "These credentials do not match our records." }
        assertEquals("loginFragment", activity.destinationName())

        activity.login(phone, "secret1")
        val verify = activity.screen<SendVerificationCodeFragment>()
        assertEquals("signUp", verify.arguments?.getString("type"))
        assertEquals(phone, verify.binding.tvPhone.text.toString())
        // Each digit is raised by one, wrapping 9 to 0. For example, "123490" becomes "234501", so
        // no digit matches.
        val wrong = Backend.lastCode(phone).map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        verify.submit(wrong)
        waitUntil { latestToast() == "The code is invalid." }
        assertEquals("sendVerificationCodeFragment", activity.destinationName())
        // Going back lands on the login form without its last result sending it to verification
        // again.
        activity.onBackPressed() // the login form stays, its last result is not replayed
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("loginFragment", activity.destinationName())
    }

    /** Each form flags its first empty field (and a mismatched confirmation) in order and stays put. */
    @Test
    fun emptyFieldsAreFlaggedOnEveryForm() {
        val activity = loginScreen()
        // For each pair in order: submit, expect that field's error, then fill the field with "1"
        // so the next submit passes it. On login, for example, the first submit flags the phone
        // and the second flags the password.
        fun check(submit: () -> Unit, vararg fields: Pair<EditText, Int>) = fields.forEach { (field, error) ->
            submit()
            assertEquals(activity.getString(error), field.error?.toString())
            field.setText("1")
        }
        activity.screen<LoginFragment>().binding.run {
            check({ btnLogin.performClick() }, editTextPhone to R.string.enterPhone, editTextPassword to R.string.enterYourPassword)
        }
        activity.navController().navigate(R.id.signUpFragment)
        activity.screen<SignUpFragment>().binding.run {
            check({ btnLogin.performClick() }, editTextName to R.string.enterYourUsername, editTextPhone to R.string.enterPhone,
                editTextMail to R.string.enterEmailCorrectly, editTextPassword to R.string.enterYourPassword,
                editTextConfirmPassword to R.string.enterPasswordConfrimation)
            // Both password fields now hold "1", so setting "2" leaves only the mismatch to be
            // flagged on the confirmation.
            editTextConfirmPassword.setText("2")
            check({ btnLogin.performClick() }, editTextConfirmPassword to R.string.passwordsNotMatch)
        }
        activity.navController().navigate(R.id.forgetPasswordFragment)
        activity.screen<ForgetPasswordFragment>().binding.run {
            check({ btnLogin.performClick() }, editTextPhone to R.string.enterPhone)
        }
        // The verification screen is given type and phone as arguments.
        activity.navController().navigate(R.id.sendVerificationCodeFragment, bundleOf("type" to "signUp", "phone" to "0500000000"))
        activity.screen<SendVerificationCodeFragment>().run {
            val errors = listOf(R.string.enter1stDigit, R.string.enter2ndDigit, R.string.enter3rdDigit,
                R.string.enter4thDigit, R.string.enter5thDigit, R.string.enter6thDigit)
            // Pairs each digit field with its own error, so the six submits flag the digits from
            // first to last.
            check({ binding.btnActive.performClick() }, *digits().zip(errors).toTypedArray())
        }
        activity.navController().navigate(R.id.confirmPasswordFragment)
        activity.screen<ConfirmPasswordFragment>().binding.run {
            check({ btnLogin.performClick() }, editTextPassword to R.string.enterYourPassword,
                editTextConfirmPassword to R.string.enterPasswordConfrimation)
            editTextConfirmPassword.setText("2")
            check({ btnLogin.performClick() }, editTextConfirmPassword to R.string.passwordsNotMatch)
        }
        // Every submit failed its checks, so the last form is still the current screen.
        assertEquals("confirmPasswordFragment", activity.destinationName())
    }
}
