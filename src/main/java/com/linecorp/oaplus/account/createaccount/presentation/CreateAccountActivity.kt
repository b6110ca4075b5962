package com.linecorp.oaplus.account.createaccount.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import app.ui.setThemedContent
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.CreateAccountMainFormScreen
import ui.CreateAccountViewModel

/**
 * The create-account flow that the account list opens: its form screens on the form's view model. It
 * finishes with RESULT_OK once an account is created and linked, RESULT_CANCELED when the seller leaves.
 */
class CreateAccountActivity : AppCompatActivity() {

    private val viewModel by viewModel<CreateAccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            CreateAccountMainFormScreen(
                viewModel = viewModel,
                onCancel = { finishWith(Activity.RESULT_CANCELED) },
                onFinish = { finishWith(Activity.RESULT_OK) },
                // The form marks each field's error itself; the failure is only logged here.
                onError = { Logger.d("Create account form refused", it) },
            )
        }
    }

    private fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /** Opens the flow; the result is the activity's result code. */
    class CreateAccountContract : ActivityResultContract<Unit?, Int>() {
        override fun createIntent(context: Context, input: Unit?) = Intent(context, CreateAccountActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }
}
