package com.callador.momentum.startup.on_boarding.model

/**
 * Told by an onboarding page when the user has done what the page asks.
 */
interface OnboardingCompletionCallback {
    fun onPageCompleted()
}
