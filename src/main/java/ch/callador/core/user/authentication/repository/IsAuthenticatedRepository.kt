/*
 * Exposes login state as a current value and as LiveData.
 */
package ch.callador.core.user.authentication.repository

import androidx.lifecycle.LiveData

interface IsAuthenticatedRepository {

    fun isAuthenticated(): Boolean

    fun isAuthenticatedLiveData(): LiveData<Boolean>

}
