package com.callador.momentum.intervention.attendees.realert

import android.app.Activity
import com.callador.momentum.generic.utils.PhoneUtils

/**
 * Row callback that opens the dialer on the given number.
 */
class CallPhoneNumber(private val activity: Activity) : (String) -> Unit {
    override fun invoke(phone: String) {
        PhoneUtils.dial(activity, phone)
    }
}
