package ch.callador.api.configuration.model

/**
 * One element inside the Navigation of the App.
 *
 * @param type Indicates what kind of navigation element should be used.
 * @param hideWhenNotLoggedIn Indicates if this element should be hidden when the user is not logged in.
 */
data class ConfigurationAppNavigationItemDto(
    val type: String,
    val hideWhenNotLoggedIn: Boolean
)
