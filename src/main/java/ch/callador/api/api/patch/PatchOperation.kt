package ch.callador.api.api.patch

/**
 * One JSON-Patch (RFC 6902) operation, serialized by Gson as {"op": ..., "path": ..., "value": ...}.
 * path is one of the Endpoints.PATCH_PATH_ constants.
 */
data class PatchOperation<T>(
    val op: String,
    val path: String,
    val value: T
) {
    companion object {
        const val REPLACE = "replace"
    }
}
