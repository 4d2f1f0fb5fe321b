/*
 * Names two event kinds: a status change and a completed status selection.
 */
package com.callador.momentum.intervention.user_status.change_status.multiple_status.enums

enum class MultipleStatusEvents {
    STATUS_CHANGED,
    SELECTION_COMPLETED
}
