/*
 * Finds every layout the generated data binding mapper knows and inflates each one through
 * DataBindingUtil in a fresh themed activity. It checks that a generated binding implementation
 * comes back for each, then pins the number of such layouts.
 */
package com.callador.momentum.databinding

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.callador.momentum.DataBinderMapperImpl
import com.callador.momentum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoundLayoutsTest {

    /** Every layout the data binding mapper names inflates through DataBindingUtil into its binding. */
    @Test
    fun everyBoundLayoutInflatesIntoItsBinding() {
        val mapper = DataBinderMapperImpl()
        // The mapper is asked for each R.layout field by the key layout/<name>_0; a result of 0
        // means it has no binding for that layout.
        val bound = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }

        for (field in bound) {
            // a new activity each time: layouts holding a fragment container by the same id
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            controller.get().setTheme(R.style.Theme_Momentum)
            val activity = controller.setup().get()
            val parent = FrameLayout(activity)
            // Each field is a static int, so getInt(null) reads the layout id.
            val binding: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, field.getInt(null), parent, false)
            binding.executePendingBindings()
            assertTrue(field.name, binding.javaClass.simpleName.endsWith("BindingImpl"))
        }
        // An exact count, so adding or removing a bound layout fails here until the number is
        // changed.
        assertEquals(117, bound.size)
    }
}
