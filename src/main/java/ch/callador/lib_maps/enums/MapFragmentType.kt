/*
 * The map kinds MapFragmentFactory can build a fragment of.
 */
package ch.callador.lib_maps.enums

enum class MapFragmentType {
    GOOGLE_MAPS,
    SWISSTOPO
}
