/*
 * Tests AlertableResolversSelectionImpl, which wraps the resolvers state from
 * GetAlertableResolversUseCase and marks resolvers as selected by id or by group. A fake use case
 * exposes a MutableLiveData that the test pushes states into. setUp creates the selection and
 * keeps its LiveData observed. Results are read only after the main looper has been idled, so work
 * queued there has run.
 */
package ch.callador.core.intervention.resolvers.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.resolvers.use_case.GetAlertableResolversUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlertableResolversSelectionImplTest {

    private class FakeGetAlertableResolversUseCase : GetAlertableResolversUseCase {
        val state = MutableLiveData<StateData<List<Resolver>>>()
        override fun resolversStateLiveData(): LiveData<StateData<List<Resolver>>> = state
        override suspend fun fetch() {}
    }

    private val fire = ResolverGroup(1, "fire")
    private val medical = ResolverGroup(2, "medical")

    /**
     * areaGroups lists the groups through which a resolver is reached; resolver 3 belongs to both
     * fire and medical.
     */
    private fun resolver(id: Int, vararg areaGroups: ResolverGroup) =
        Resolver(id, "First$id", "Last$id", null, false, emptyList(), areaGroups.toList())

    private val useCase = FakeGetAlertableResolversUseCase()
    private lateinit var selection: AlertableResolversSelectionImpl

    @Before
    fun setUp() {
        selection = AlertableResolversSelectionImpl.newInstance(useCase)
        // Observing forever keeps the LiveData active so that later pushes from the fake reach it.
        selection.resolversStateLiveData().observeForever { }
    }

    private fun selectedIds(): List<Int> {
        // Runs the queued main-looper tasks before reading, so recent selection changes appear in
        // the value.
        ShadowLooper.idleMainLooper()
        return selection.resolversStateLiveData().value!!.data!!.filter { it.selected }.map { it.id }
    }

    @Test
    fun groupSelection_selectsAndDeselectsEveryResolverAlertableThroughTheGroup() {
        useCase.state.value = StateData.success(listOf(resolver(1, fire), resolver(2, medical), resolver(3, fire, medical)))

        selection.selectGroup(fire.id)
        // fire covers resolvers 1 and 3; resolver 2 is in medical only.
        assertEquals(listOf(1, 3), selectedIds())

        selection.selectResolver(2)
        // Trace: after selectResolver(2) the selected ids are 1, 2 and 3. Deselecting medical
        // removes 2 and also 3, although 3 was selected through fire, which leaves only 1.
        selection.deselectGroup(medical.id)
        assertEquals(listOf(1), selectedIds())
        assertEquals(listOf(1), selection.getSelectedResolversIds())
    }

    @Test
    fun selection_isKeptWhenTheResolversAreLoadedAgain() {
        useCase.state.value = StateData.success(listOf(resolver(1, fire)))
        selection.selectResolver(1)

        // The new list adds resolver 2 unselected, and the selection of resolver 1 carries over by
        // id.
        useCase.state.value = StateData.success(listOf(resolver(1, fire), resolver(2, fire)))

        assertEquals(listOf(1), selectedIds())
    }

    @Test
    fun errorState_passesThroughWithoutData() {
        val error = IllegalStateException("no resolvers")
        useCase.state.value = StateData.error(error)
        ShadowLooper.idleMainLooper()

        val state = selection.resolversStateLiveData().value!!
        assertEquals(StateData.StateDataStatus.ERROR, state.status)
        assertSame(error, state.error)
        // The error state carries the same exception instance and no data.
        assertNull(state.data)
    }
}
