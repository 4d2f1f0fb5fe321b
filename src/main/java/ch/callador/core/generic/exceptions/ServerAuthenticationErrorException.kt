/*
 * Marker exception with no message or cause, recognized by type only.
 */
package ch.callador.core.generic.exceptions

class ServerAuthenticationErrorException : Exception()
