/*
 * Exception whose errorMessage property also serves as its standard message.
 */
package ch.callador.core.generic.exceptions

class BadRequestException(val errorMessage: String) : Exception(errorMessage)
