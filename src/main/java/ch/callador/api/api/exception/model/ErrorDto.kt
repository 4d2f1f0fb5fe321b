package ch.callador.api.api.exception.model

/**
 * The body of an error answer, {"message": ...}; message is null when the server sent none.
 */
data class ErrorDto(
    val message: String?
)
