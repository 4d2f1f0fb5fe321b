package com.callador.momentum.legacy.type

/**
 * The login the legacy pages are opened with: the user's email and access token, both null when
 * logged out.
 */
data class TypeLoginData(
    val email: String? = null,
    val token: String? = null
) {
    val isLoggedIn: Boolean get() = token != null
}
