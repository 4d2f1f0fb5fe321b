package ch.callador.core.user.profile.repository

import ch.callador.core.user.profile.model.User

/**
 * Keeps the last fetched profile on the device, so the profile is known before the next fetch.
 */
interface UserProfileStoreRepository {

    fun save(user: User)

    /**
     * Null when no profile has been saved yet.
     */
    fun load(): User?
}
