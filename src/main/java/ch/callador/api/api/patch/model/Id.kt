package ch.callador.api.api.patch.model

/**
 * A patch value that refers to an entity by its id, serialized as {"id": ...}.
 */
data class Id(
    val id: Int
)
