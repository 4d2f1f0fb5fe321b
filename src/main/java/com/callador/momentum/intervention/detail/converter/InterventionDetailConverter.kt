/*
 * Turns a core InterventionDetail into the display models used by the detail screen and its user
 * status controls. Most text, number and coordinate fields are paired with the same field of an
 * optional origin intervention, so the view can show both values side by side. A null origin
 * leaves the second value of each pair null. The user status mappers and the button label function
 * count a status as visible only when its own label is marked visible and the intervention's
 * status id, as a string, equals ACTIVE's id.
 */
package com.callador.momentum.intervention.detail.converter

import android.content.Context

import ch.callador.core.generic.data_class.DoublePair
import ch.callador.core.generic.data_class.IntPair
import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.intervention.detail.model.InterventionContact
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.InterventionGroup
import ch.callador.core.intervention.status.enums.InterventionStatusEnum

import com.callador.momentum.intervention.detail.display_model.InterventionDetailContactDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailDAEDisplayModel
import com.callador.momentum.intervention.detail.display_model.InterventionDetailDisplayModel
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel
import com.callador.momentum.intervention.user_status.extensions.iconDrawable

/**
 * Some parts are built only when their data exists. The area pair needs a non-null area label, the
 * groups pair needs a non-null groups list, the coordinates model needs both latitude and
 * longitude, and the contact model needs a contact. Otherwise each of these is null. The origin's
 * values never decide whether a part is built.
 */
fun InterventionDetail.toInterventionDisplayModel(
    originIntervention: InterventionDetail?,
    showDAE: Boolean,
    showDistance: Boolean
) =

    InterventionDetailDisplayModel(
        id,
        status.label,
        StringPair(creationTime, originIntervention?.creationTime),
        IntPair(estimatedTime, originIntervention?.estimatedTime),
        StringPair(name, originIntervention?.name),
        StringPair(title, originIntervention?.title),
        StringPair(location, originIntervention?.location),
        showDistance,
        area,
        if (area?.label != null) StringPair(area?.label, originIntervention?.area?.label) else null,
        groups,
        if (groups != null) StringPair(
            groups?.toConcatString(),
            originIntervention?.groups?.toConcatString()
        ) else null,
        if (latitude != null && longitude != null) InterventionDetailCoordinatesDisplayModel(
            DoublePair(latitude, originIntervention?.latitude),
            DoublePair(longitude, originIntervention?.longitude),
            roughCoordinates
        ) else null,
        StringPair(shortDescription, originIntervention?.shortDescription),
        StringPair(observation, originIntervention?.observation),
        contact?.toContactDisplayModel(originIntervention?.contact),
        InterventionDetailDAEDisplayModel(showDAE)
    )

/**
 * Joins the labels of groups that have one, separated by ", ". For example, labels "A", null and
 * "B" give "A, B". An empty list, or one with no labels, gives "".
 */
private fun List<InterventionGroup>.toConcatString(): String {
    val onlyLabeledGroups = this.filter { it.label != null }
    return onlyLabeledGroups.joinToString(separator = ", ", transform = { it.label ?: "" })
}

/**
 * Returns null when either userStatus or its current entry is null. A missing label text becomes
 * an empty string, not null.
 */
fun InterventionDetail.toCurrentUserStatusDisplayModel(context: Context):
        UserStatusDisplayModel? {

    return userStatus?.current?.let { controlAttendeesStatus ->
        UserStatusDisplayModel(
            id = controlAttendeesStatus.id,
            label = controlAttendeesStatus.labelWhenCurrent.text ?: "",
            type = controlAttendeesStatus.type,
            isVisible = controlAttendeesStatus.labelWhenCurrent.visible &&
                    status.id.toString() == InterventionStatusEnum.ACTIVE.id,
            color = controlAttendeesStatus.color,
            icon = controlAttendeesStatus.type.iconDrawable(context),
            transportRequired = controlAttendeesStatus.transportRequired
        )
    }
}

/**
 * Returns an empty list when next is null or empty. Otherwise it returns one model per next
 * status, in the same order, using the labelWhenNext fields in place of labelWhenCurrent.
 */
fun InterventionDetail.toMultipleNextUserStatusDisplayModel(context: Context): List<UserStatusDisplayModel> {
    val next = userStatus?.next
    return if (next.isNullOrEmpty()) {
        emptyList()
    } else {
        userStatus?.next?.map { controlAttendeesStatus ->
            UserStatusDisplayModel(
                id = controlAttendeesStatus.id,
                label = controlAttendeesStatus.labelWhenNext.text ?: "",
                type = controlAttendeesStatus.type,
                isVisible = controlAttendeesStatus.labelWhenNext.visible &&
                        status.id.toString() == InterventionStatusEnum.ACTIVE.id,
                color = controlAttendeesStatus.color,
                icon = controlAttendeesStatus.type.iconDrawable(context),
                transportRequired = controlAttendeesStatus.transportRequired,
            )
        } ?: emptyList()
    }
}

/**
 * Returns null when userStatus or its next list is null. Otherwise the result depends on how many
 * next statuses count as visible. Exactly one gives that status's own label text. Two or more give
 * the shared nextButtonLabel. None gives null. For example, three next statuses with two visible
 * on an active intervention yield nextButtonLabel.
 */
fun InterventionDetail.toNextUserStatusButtonLabel(): String? {
    return userStatus?.next?.let {
        // The ACTIVE check does not depend on the element, so on a non-active intervention every
        // entry is filtered out and the result is null.
        it.filter { next ->
            next.labelWhenNext.visible && this.status.id.toString() == InterventionStatusEnum.ACTIVE.id
        }.let { filteredList ->
            if (filteredList.size == 1) filteredList[0].labelWhenNext.text
            else if (filteredList.size > 1) userStatus?.nextButtonLabel
            else null
        }
    }
}

/**
 * Pairs each contact field with the matching field of the origin contact. With a null origin,
 * every second value is null.
 */
private fun InterventionContact.toContactDisplayModel(originInterventionContact: InterventionContact?): InterventionDetailContactDisplayModel {
    return InterventionDetailContactDisplayModel(
        StringPair(name, originInterventionContact?.name),
        StringPair(address, originInterventionContact?.address),
        StringPair(phone, originInterventionContact?.phone)
    )
}
