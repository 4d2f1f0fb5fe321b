package com.callador.momentum.login

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The login flavour of a build whose bools [on] (R.bool.use_shared_login, use_blocking_login) are set:
 * with @Config(shadows = [LoginFlavour::class]) the app reads them as true.
 */
@Implements(Resources::class)
class LoginFlavour : ShadowResources() {

    @RealObject
    private lateinit var real: Resources

    @Implementation
    protected fun getBoolean(id: Int): Boolean = id in on || reflector(Real::class.java, real).getBoolean(id)

    @ForType(Resources::class)
    private interface Real {
        @Direct
        fun getBoolean(id: Int): Boolean
    }

    companion object {
        val on = mutableSetOf<Int>()
    }
}
