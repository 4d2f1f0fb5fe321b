/*
 * Marker exception without message or cause, distinguished only by its type.
 */
package ch.callador.core.generic.exceptions

class ServerErrorException : Exception()
