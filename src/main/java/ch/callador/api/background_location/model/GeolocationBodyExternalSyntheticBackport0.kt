/*
 * Declares an empty class that has no members and no behavior.
 */
package ch.callador.api.background_location.model

class `GeolocationBody$$ExternalSyntheticBackport0` { }
