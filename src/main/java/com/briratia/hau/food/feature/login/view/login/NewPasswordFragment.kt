/*
 * Shows two password fields with Save and Cancel buttons, and hands every edit, the submit and the
 * cancel to a NewPasswordViewModel built with the action code from the navigation arguments. Each
 * edit in either field sends the current pair of texts, so the view model always compares the
 * latest values. The view model replies with a state whose two flags switch the fields' error
 * messages on and off. The view binding exists only between onCreateView and onDestroyView, and
 * every view callback relies on that.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.InputFieldLoginComponent
import com.briratia.hau.food.feature.login.business.login.NewPasswordViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentNewPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Sets a new password with the action code of a reset-password link. The outcome is announced
 * by [com.briratia.hau.food.feature.login.business.login.ResetPasswordService] to its listeners.
 */
internal class NewPasswordFragment : BaseFragment() {

    private val args: NewPasswordFragmentArgs by navArgs()

    /**
     * Koin passes the action code as the view model's parameter. args is read lazily, the first
     * time viewModel is touched.
     */
    private val viewModel: NewPasswordViewModel by viewModel { parametersOf(args.actionCode) }

    override val title: String = "New Password"

    override var isBackButtonCallbackEnabled: Boolean = true

    private var _binding: FragmentNewPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only callbacks that run while
     * the view exists may use it.
     */
    private val binding: FragmentNewPasswordBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewPasswordBinding.inflate(inflater, container, false)
        // The navigation controller is handed to the view model only when it is non-null.
        navController?.let(viewModel::setNavController)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InputFieldLoginComponent(binding.password).setInputTypePassword().textInput {
            setHint(R.string.login_email_password_placeholder)
            imeOptions = EditorInfo.IME_ACTION_NEXT
            // Sends both texts, not just this field's, so a change in either field rechecks the
            // pair.
            doAfterTextChanged { viewModel.onPasswordChanged(password, repeatedPassword) }
        }
        InputFieldLoginComponent(binding.repeatedPassword).setInputTypePassword().textInput {
            setHint(R.string.login_email_password_repeat_placeholder)
            imeOptions = EditorInfo.IME_ACTION_DONE
            doAfterTextChanged { viewModel.onPasswordChanged(password, repeatedPassword) }
        }
        binding.submitButton.button.setText(R.string.login_new_password_save_button)
        binding.submitButton.root.setOnClickListener { viewModel.onSubmit(password, repeatedPassword) }
        binding.cancelButton.setOnClickListener { viewModel.onCancel() }

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // never reach a cleared binding.
        viewModel.bindUi().observe(viewLifecycleOwner) { state ->
            InputFieldLoginComponent(binding.password)
                .setErrorShown(R.string.login_email_password_invalid_error, state.isPasswordErrorShown)
            InputFieldLoginComponent(binding.repeatedPassword)
                .setErrorShown(R.string.login_email_password_repeat_invalid_error, state.isRepeatedPasswordErrorShown)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back behaves like the Cancel button.
     */
    override fun onBackButtonPressed() {
        viewModel.onCancel()
    }

    /**
     * Read from the field on each access, so callers always get the current text.
     */
    private val password: String get() = binding.password.textInput.text.toString()

    private val repeatedPassword: String get() = binding.repeatedPassword.textInput.text.toString()
}
