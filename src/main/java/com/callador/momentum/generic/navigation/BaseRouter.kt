package com.callador.momentum.generic.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.callador.momentum.generic.enums.ArgumentsKeys

/**
 * Base of the navigation routers: the destinations they open show a back button, which
 * FragmentHandleToolbar reads from the IS_BACK_ENABLED argument.
 */
abstract class BaseRouter {

    protected fun bundleWithBackEnabled(): Bundle = bundleOf(ArgumentsKeys.IS_BACK_ENABLED.key to true)

    protected fun bundleWithBackEnabledAnd(bundle: Bundle): Bundle = bundleWithBackEnabled().apply { putAll(bundle) }
}
