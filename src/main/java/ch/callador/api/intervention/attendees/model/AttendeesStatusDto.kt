package ch.callador.api.intervention.attendees.model

/**
 * One status of an event. type is the id of a ResolverStatusTypeEnum.
 */
data class AttendeesStatusDto(val id: Int,
                              val name: String,
                              val type: Int,
                              val color: String?,
                              val labelWhenCurrent: AttendeesStatusLabelDto,
                              val labelWhenNext: AttendeesStatusLabelDto,
                              val transportRequired: Boolean,
                              val showAttendeeList: Boolean)
