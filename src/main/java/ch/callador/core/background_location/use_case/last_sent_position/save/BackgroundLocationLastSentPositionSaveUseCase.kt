package ch.callador.core.background_location.use_case.last_sent_position.save

interface BackgroundLocationLastSentPositionSaveUseCase {
    /**
     * Records that a position has just been sent.
     */
    fun save()
}
