/*
 * Runs the regular login screen: it inflates the binding, wires the input fields and buttons, and
 * passes authentication to a LoginViewModel whose one-shot events it turns into dialogs or
 * navigation. onCreateView sets up the router, the views and the view model in that order, and
 * only then asks the view model to auto-login, because the listeners and the event observer read
 * binding.loginViewModel and the router. The password field's GO action triggers the login button,
 * which calls authenticate(). The resulting AuthenticationEvent decides what the screen shows
 * next. After a successful login, a value from the fragment arguments chooses whether to open
 * another activity or pop this fragment.
 */
package com.callador.momentum.login.regular

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import ch.callador.core.user.authentication.events.AuthenticationEvent
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentLoginBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.ErrorAlertDialog
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.finishActivity
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.generic.extensions.pop
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.legacy.utils.network.NetworkUtils
import com.callador.momentum.login.regular.actions.LoginSuccessActionsEnum
import com.callador.momentum.login.regular.router.LoginRouter
import com.callador.momentum.login.regular.view_model.LoginViewModel
import com.callador.momentum.login.shared.SharedCustomersBottomDialogFragment
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.configuration.ConfigurationActivity

class LoginFragment : FragmentHandleToolbar() {

    /**
     * Both lateinit fields are assigned in onCreateView, so touching them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginRouter: LoginRouter
    private lateinit var binding: FragmentLoginBinding

    override fun getAnalyticsViewType() = ScreenViewType.LOGIN

    override fun getToolbarTitle(): String {
        return getString(R.string.login)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Tying the binding to viewLifecycleOwner lets LiveData bound in the layout update views
        // only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        loginRouter = LoginRouter(findNavController())
        initViews()
        initLoginViewModel()
        // This runs after initLoginViewModel, so the observer is already attached; before that,
        // loginViewModel is null and the safe call would silently skip the auto-login.
        binding.loginViewModel?.doAutoLoginIfLogged()
        return binding.root
    }

    private fun initViews() {
        initPrivacyMessage()
        initEditTexts()
        initListeners()
    }

    private fun initPrivacyMessage() {
        val termsAndConditionsUrl = getString(R.string.url_terms_and_conditions)
        val privacyPolicyUrl = getString(R.string.url_privacy_policy)
        // The resource is flattened with toString(), so any styled spans are dropped and the
        // markup must be literal text; the url_terms and url_privacy placeholders are swapped for
        // the URL resources before HTML parsing.
        val termsAndPrivacyPolicyHtmlString = getText(R.string.terms_privacy_long_message).toString()
            .replace("url_terms", termsAndConditionsUrl)
            .replace("url_privacy", privacyPolicyUrl)
        binding.btnPrivacyPolicy.text = HtmlCompat.fromHtml(
            termsAndPrivacyPolicyHtmlString,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Without LinkMovementMethod the parsed links would render but would not respond to taps.
        binding.btnPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initEditTexts() {
        binding.layoutLogin.edtUser.imeOptions = IME_ACTION_NEXT
        binding.layoutLogin.edtPassword.imeOptions = IME_ACTION_GO
        // The listener returns true for every action, so the default keyboard handling is consumed
        // even when the action is not GO.
        binding.layoutLogin.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == IME_ACTION_GO) {
                binding.layoutLogin.btnLogin.performClick()
            }
            true
        }
    }

    private fun initListeners() {
        binding.layoutLogin.btnLogin.setOnClickListener {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden through each field's window token separately, because either
            // field may hold focus when the button is pressed.
            inputMethodManager.hideSoftInputFromWindow(binding.layoutLogin.edtUser.windowToken, 0)
            inputMethodManager.hideSoftInputFromWindow(
                binding.layoutLogin.edtPassword.windowToken,
                0
            )

            // When no network is available, the click only closes the keyboard; no event or dialog
            // is produced here.
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                binding.loginViewModel?.authenticate()
            }
        }
        binding.layoutLogin.btnPasswordRecover.setOnClickListener {
            loginRouter.navigateToPasswordRecovery()
        }
        binding.layoutLogin.btnRegister.setOnClickListener {
            loginRouter.navigateToRegister()
        }
        binding.layoutLogin.btnUserManual.setOnClickListener {
            loginRouter.openUserManual(requireContext())
        }
    }

    private fun initLoginViewModel() {
        // The fragment and the production service locator go into LoginViewModel.create, and the
        // result is stored on the binding so the layout and this code share one instance.
        binding.loginViewModel = LoginViewModel.create(
            this,
            ServiceLocatorProduction
        )
        binding.loginViewModel?.event()?.observe(viewLifecycleOwner) { event ->
            when (event.getIfNotHandled()) {
                AuthenticationEvent.GENERIC_ERROR -> GenericErrorAlertDialog.show(requireContext())
                AuthenticationEvent.ENTER_EMAIL_PASSWORD -> ErrorAlertDialog.show(
                    requireContext(),
                    R.string.error_enter_email_password
                )
                AuthenticationEvent.WRONG_LOGIN -> ErrorAlertDialog.show(
                    requireContext(),
                    R.string.error_email_password_wrong
                )
                AuthenticationEvent.SERVER_ERROR -> {
                    // A server error is only reported to a user who is already logged in
                    if (binding.loginViewModel!!.isLoggedIn()) {
                        GenericErrorAlertDialog.show(requireContext())
                    }
                }
                AuthenticationEvent.AUTHENTICATED_WITH_SUCCESS -> {
                    navigateAfterSuccess()
                }
                AuthenticationEvent.SELECT_CUSTOMER -> openSharedCustomersSelection(parentFragmentManager)
                null -> Unit
            }
        }
    }

    private fun navigateAfterSuccess() {
        // When the argument is missing, the result is null and the user stays on this screen after
        // a successful login; a stored value of another type makes the cast throw
        // ClassCastException.
        when (
            getSerializableFromArguments(
                ArgumentsKeys.LOGIN_SUCCESS_ACTION
            ) as LoginSuccessActionsEnum?
        ) {
            LoginSuccessActionsEnum.FINISH_ACTIVITY_OPEN_MAIN_ACTIVITY -> {
                // Each activity branch starts the next activity first and then calls
                // finishActivity, so the login screen does not stay beneath it.
                startActivity(Intent(requireContext(), MainActivity::class.java))
                finishActivity()
            }
            LoginSuccessActionsEnum.FINISH_ACTIVITY_OPEN_CONFIGURATION -> {
                startActivity(Intent(requireContext(), ConfigurationActivity::class.java))
                finishActivity()
            }
            LoginSuccessActionsEnum.POP_FRAGMENT -> {
                pop()
            }
            null -> Unit
        }
    }

    private fun openSharedCustomersSelection(fragmentManager: FragmentManager) {
        // The callback tells the view model through onCustomerSelected once the sheet reports a
        // choice; the sheet is shown on the parent fragment manager with no tag.
        SharedCustomersBottomDialogFragment.newInstance({
            binding.loginViewModel?.onCustomerSelected()
        }).show(fragmentManager, null)
    }
}
