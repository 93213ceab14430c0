/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel and its resetCredentials form,
 * then follows resetResult. Loading shows the loader. Success dismisses it and shows the server's
 * message under the screen's title, with a callback that finishes the activity. An error dismisses
 * it and shows the message.
 */
package com.almevik.trainnr.member.view.loginregistration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseActivity
import app.model.GenericResponseModel
import app.ui.binding.ForgotPasswordBaseBinding
import app.viewmodel.ForgotPasswordViewModel
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.R

/**
 * Forgot password: the member enters the e-mail of the account; the form (ForgotPasswordBinding)
 * checks it and asks the server to send a new password. The server's answer is shown, and after a
 * success the screen closes.
 */
class ForgetPasswordActivity : BaseActivity() {
    lateinit var binding: ForgotPasswordBaseBinding
    lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.forgot_password)
        // Lets the layout's LiveData bindings update while this activity is active.
        binding.lifecycleOwner = this
        // Obtained from ViewModelProvider, so the same view model and its pending result survive a
        // rotation.
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setFormModel(viewModel.resetCredentials)
        viewModel.resetResult.observe(this, Observer<Resource<GenericResponseModel>> { result ->
            when (result.status) {
                Status.LOADING -> showLoader()
                Status.SUCCESS -> {
                    dismissLoader()
                    // The screen closes only through this callback; an error leaves it open for
                    // another try.
                    showMessageDialog(result.message, getString(R.string.forgot_password_title)) { finish() }
                }
                Status.ERROR -> {
                    dismissLoader()
                    showErrorMessage(result.message)
                }
            }
        })
    }
}
