/*
 * The ids of the resolvers to alert, sent as the request body.
 */
package ch.callador.api.intervention.resolvers.model

data class ResolversAlertBodyDto(
    val resolversIds: List<Int>
)
