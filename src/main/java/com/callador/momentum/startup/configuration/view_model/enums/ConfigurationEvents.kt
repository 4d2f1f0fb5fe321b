package com.callador.momentum.startup.configuration.view_model.enums

/**
 * One-shot outcomes of a configuration fetch, delivered to the screen wrapped in an Event.
 */
enum class ConfigurationEvents {
    CONFIGURATION_UPDATED,
    CONFIGURATION_FAILED
}
