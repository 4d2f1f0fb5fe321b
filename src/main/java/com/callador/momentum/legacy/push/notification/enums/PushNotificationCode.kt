/*
 * Maps push codes received as strings to notification kinds, where UNKNOWN and DEFAULT share id 1.
 */
package com.callador.momentum.legacy.push.notification.enums

enum class PushNotificationCode(val id: Int, val code: String) {

    UNKNOWN(1, ""),
    DEFAULT(1, "0"),
    EMERGENCY_NEW(2, "1"),
    EMERGENCY_UPDATE(3, "2"),
    EMERGENCY_CANCELLED(4, "3"),
    NEWS(5, "4"),
    DOCUMENTS(6, "7"),
    ENGAGEMENT_MANAGEMENT_SERVICE_START(7, "8");

    companion object {

        @JvmStatic
        fun fromCode(code: String): PushNotificationCode {
            // Scans in declaration order and returns the first match. A code with no match, such
            // as "5", yields UNKNOWN.
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
