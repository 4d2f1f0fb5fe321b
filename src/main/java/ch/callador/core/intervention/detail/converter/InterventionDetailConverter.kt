/*
 * Merges two `InterventionDetail` snapshots field by field and returns a new instance each time.
 * `addNewFieldsFrom` fills the receiver's null fields from the argument. `removeNotUsedFieldsFrom`
 * nulls receiver fields that are null in the argument. `updateViewedFields` takes argument values
 * only for item types listed as viewed. The additional info lists are merged by `key` through the
 * two private helpers.
 */
package ch.callador.core.intervention.detail.converter

import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.core.intervention.detail.model.InterventionAdditionalInfo
import ch.callador.core.intervention.detail.model.InterventionDetail

/**
 * Receiver values win, and the argument only fills nulls. For example, a receiver title of null
 * and an argument title of "A" gives "A". `id` and `roughCoordinates` always come from the
 * receiver, even when null.
 */
fun InterventionDetail.addNewFieldsFrom(interventionDetail: InterventionDetail) =
    InterventionDetail(
        id = id,
        title = title ?: interventionDetail.title,
        creationTime = creationTime ?: interventionDetail.creationTime,
        estimatedTime = estimatedTime ?: interventionDetail.estimatedTime,
        name = name ?: interventionDetail.name,
        status = status ?: interventionDetail.status,
        location = location ?: interventionDetail.location,
        area = area ?: interventionDetail.area,
        groups = groups ?: interventionDetail.groups,
        latitude = latitude ?: interventionDetail.latitude,
        longitude = longitude ?: interventionDetail.longitude,
        roughCoordinates = roughCoordinates,
        shortDescription = shortDescription ?: interventionDetail.shortDescription,
        observation = observation ?: interventionDetail.observation,
        userRoles = userRoles ?: interventionDetail.userRoles,
        userStatus = userStatus ?: interventionDetail.userStatus,
        contact = contact ?: interventionDetail.contact,
        additionalInfo = addNewAdditionalInfo(additionalInfo, interventionDetail.additionalInfo)
    )


/**
 * A null old list returns the new list as it is. Otherwise old entries keep their order and
 * values, and new entries whose key is not already present are appended. For example, old keys [a,
 * b] and new keys [b, c] give [a, b, c], with b taken from the old list.
 */
private fun addNewAdditionalInfo(oldList: List<InterventionAdditionalInfo>?,
                                 newList: List<InterventionAdditionalInfo>?): List<InterventionAdditionalInfo>? {
    if (oldList == null) return newList
    val result = ArrayList(oldList)
    newList?.forEach {
        // Keys are checked against `oldList`, not `result`, so two new entries that share a key
        // missing from the old list are both appended.
        if (oldList.firstOrNull { oldInfo -> oldInfo.key == it.key } == null) {
            result.add(it)
        }
    }
    return result
}

/**
 * Each field keeps the receiver's value only when the argument's same field is non-null, otherwise
 * it becomes null. `status`, `userRoles` and `roughCoordinates` are kept from the receiver
 * unconditionally.
 */
fun InterventionDetail.removeNotUsedFieldsFrom(interventionDetail: InterventionDetail) =
    InterventionDetail(
        id = id,
        title = if (interventionDetail.title == null) null else title,
        creationTime = if (interventionDetail.creationTime == null) null else creationTime,
        estimatedTime = if (interventionDetail.estimatedTime == null) null else estimatedTime,
        name = if (interventionDetail.name == null) null else name,
        status = status,
        location = if (interventionDetail.location == null) null else location,
        area = if (interventionDetail.area == null) null else area,
        groups = if (interventionDetail.groups == null) null else groups,
        latitude = if (interventionDetail.latitude == null) null else latitude,
        longitude = if (interventionDetail.longitude == null) null else longitude,
        roughCoordinates = roughCoordinates,
        shortDescription = if (interventionDetail.shortDescription == null) null else shortDescription,
        observation = if (interventionDetail.observation == null) null else observation,
        userRoles = userRoles,
        userStatus = if (interventionDetail.userStatus == null) null else userStatus,
        contact = if (interventionDetail.contact == null) null else contact,
        additionalInfo = removeNotUsedAdditionalInfo(additionalInfo, interventionDetail.additionalInfo)
    )

private fun removeNotUsedAdditionalInfo(oldList: List<InterventionAdditionalInfo>?,
                                        newList: List<InterventionAdditionalInfo>?): List<InterventionAdditionalInfo>? {
    // A null or empty argument list yields null, not an empty list, even when the old list has
    // entries.
    if (newList == null || newList.isEmpty()) return null
    val result = ArrayList<InterventionAdditionalInfo>()
    // Keeps old entries whose key appears in the new list, in old order. For example, old [a, b]
    // and new [b, c] give [b]. A null old list with a non-empty new list gives an empty list.
    oldList?.forEach {
        if (newList.firstOrNull { newInfo -> newInfo.key == it.key } != null) {
            result.add(it)
        }
    }
    return result
}

/**
 * `id`, `title`, `creationTime`, `status`, `userRoles` and `userStatus` always come from the
 * argument. The other fields come from the argument only when their item type is in `viewedItems`,
 * otherwise from the receiver. `COORDINATES` switches latitude, longitude and roughCoordinates
 * together.
 */
fun InterventionDetail.updateViewedFields(interventionDetail: InterventionDetail,
                                          viewedItems: List<InterventionDetailItemType>,
                                          additionalInfoViewedItems: List<String>) =
    InterventionDetail(
        id = interventionDetail.id,
        title = interventionDetail.title,
        creationTime = interventionDetail.creationTime,
        estimatedTime = if (viewedItems.contains(InterventionDetailItemType.ESTIMATED_TIME)) interventionDetail.estimatedTime else estimatedTime,
        name = if (viewedItems.contains(InterventionDetailItemType.PATIENT_NAME)) interventionDetail.name else name,
        status = interventionDetail.status,
        location = if (viewedItems.contains(InterventionDetailItemType.LOCATION)) interventionDetail.location else location,
        area = if (viewedItems.contains(InterventionDetailItemType.AREA)) interventionDetail.area else area,
        groups = if (viewedItems.contains(InterventionDetailItemType.GROUPS)) interventionDetail.groups else groups,
        latitude = if (viewedItems.contains(InterventionDetailItemType.COORDINATES)) interventionDetail.latitude else latitude,
        longitude = if (viewedItems.contains(InterventionDetailItemType.COORDINATES)) interventionDetail.longitude else longitude,
        roughCoordinates = if (viewedItems.contains(InterventionDetailItemType.COORDINATES)) interventionDetail.roughCoordinates else roughCoordinates,
        shortDescription = if (viewedItems.contains(InterventionDetailItemType.SHORT_DESCRIPTION)) interventionDetail.shortDescription else shortDescription,
        observation = if (viewedItems.contains(InterventionDetailItemType.OBSERVATIONS)) interventionDetail.observation else observation,
        userRoles = interventionDetail.userRoles,
        userStatus = interventionDetail.userStatus,
        contact = if (viewedItems.contains(InterventionDetailItemType.CONTACT)) interventionDetail.contact else contact,
        additionalInfo = additionalInfo?.map {
            // Entries are built only from the receiver's keys, so keys present only in the
            // argument are dropped. A null receiver list stays null.
            InterventionAdditionalInfo(
                key = it.key,
                value = if (additionalInfoViewedItems.contains(it.key)) {
                    // A viewed key that is missing from the argument, or whose value is null
                    // there, becomes an empty string rather than keeping the old value.
                    interventionDetail.additionalInfo?.firstOrNull { newInfo -> newInfo.key == it.key }?.value ?: ""
                } else it.value
            )
        }
    )
