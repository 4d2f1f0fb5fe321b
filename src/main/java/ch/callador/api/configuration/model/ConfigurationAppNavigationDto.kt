package ch.callador.api.configuration.model

/**
 * The navigation structure of the App.
 *
 * @param primary Lists primary navigation items
 * @param secondary The elements inside the hamburger menu, grouped in lists.
 */
data class ConfigurationAppNavigationDto(
    val primary: List<ConfigurationAppNavigationItemDto>,
    val secondary: List<List<ConfigurationAppNavigationItemDto>>
)
