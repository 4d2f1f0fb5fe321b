/*
 * Maps a resolver status type to the icon shown for it, loaded through the given Context. Several
 * status values share one icon, and any status not listed in the branches gets null.
 */
package com.callador.momentum.intervention.user_status.extensions

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.*

import com.callador.momentum.R

fun ResolverStatusTypeEnum.iconDrawable(context: Context): Drawable? {
    return when (this) {
        AVAILABLE,
        AVAILABLE_RESOLVER,
        IMMEDIATELY_AVAILABLE,
        IMMEDIATELY_AVAILABLE_RESOLVER ->
            ContextCompat.getDrawable(context, R.drawable.ic_status_waiting)
        REFUSED,
        REFUSED_RESOLVER ->
            ContextCompat.getDrawable(context, R.drawable.ic_status_refused)
        // MISSION_CREATED and ACCEPTED share one icon, so the icon alone cannot tell these two
        // states apart.
        MISSION_CREATED,
        ACCEPTED ->
            ContextCompat.getDrawable(context, R.drawable.ic_status_mission_created)
        IN_CHARGE ->
            ContextCompat.getDrawable(context, R.drawable.ic_elup_in_charge)
        else -> null
    }
}
