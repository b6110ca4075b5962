package com.linecorp.oaplus.account.createaccount.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import logging.Logger

/**
 * The create-account flow that the account list opens; it finishes with RESULT_OK once an account is
 * created and linked, RESULT_CANCELED when the seller leaves. Its screens (ui.CreateAccountMainFormScreen
 * on ui.CreateAccountViewModel) don't compile yet (README), so for now it leaves at once, cancelled, and
 * the account list stays as it was.
 */
class CreateAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("The create-account screens are not built yet")
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** Opens the flow; the result is the activity's result code. */
    class CreateAccountContract : ActivityResultContract<Unit?, Int>() {
        override fun createIntent(context: Context, input: Unit?) = Intent(context, CreateAccountActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }
}
