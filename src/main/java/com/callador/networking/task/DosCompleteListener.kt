package com.callador.networking.task

/**
 * Receives the end of a networking task: whether it succeeded, the HTTP status code and the
 * response body.
 */
interface DosCompleteListener {
    fun resultCallback(success: Boolean, code: Int, response: String?)
}
