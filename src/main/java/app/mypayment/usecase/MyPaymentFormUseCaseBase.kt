/*
 * Declares a class that privately holds the payment repository and channel preferences but has no
 * members.
 */
package app.mypayment.usecase

import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository

class MyPaymentFormUseCaseBase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
)
