/*
 * Checks how BaseModel.launch reports a request's life on mStateLiveData. A failing HTTP call
 * should post StartState and then a page-type ErrorState. A job cancelled by its caller should
 * post only StartState, with no error. Each test observes the live data forever into a list, so
 * every posted state is kept in the order it was posted.
 */
package com.zaltavik.network

import android.app.Application
import android.os.Looper
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StartState
import com.zaltavik.internal.base.state.StateActionEvent
import kotlinx.coroutines.awaitCancellation
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseModelLaunchTest {
    /**
     * Routes launch through RequestManager.onPost, so the state posting is exercised by a real
     * HTTP round trip to the mock server.
     */
    class RoomModel : BaseModel() {
        fun load() = launch({ RequestManager.onPost<Any>("/api/room") })
    }

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun launch_postsStartThenErrorPage_onHttpFailure() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        // Url.baseUrl is global; pointing it at this server's root makes the relative path
        // "/api/room" resolve to the mock.
        Url.baseUrl = server.url("/").toString()
        val states = ArrayList<StateActionEvent>()
        val model = RoomModel()
        model.mStateLiveData.observeForever { states.add(it) }

        model.load()
        // The request finishes on another thread and posts back through the paused main looper, so
        // the loop drains that looper until two states arrive or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(2, states.size)
        assertSame(StartState, states[0])
        val error = states[1] as ErrorState
        // originalCode keeps the HTTP status as text, while code carries the value the model maps
        // this failure to.
        assertEquals("500", error.originalCode)
        assertEquals("-2", error.code)
        assertEquals(ErrorState.errorTypePage, error.type)
    }

    @Test
    fun launch_cancelledByCaller_postsNoErrorToast() {
        val model = object : BaseModel() { fun hang() = launch({ awaitCancellation() }, isJustShowToast = true) }
        val states = ArrayList<StateActionEvent>()
        model.mStateLiveData.observeForever { states.add(it) }
        val job = model.hang()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling only after the first idle means StartState is already posted; the second idle
        // would deliver any error post, and the list shows there is none.
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<StateActionEvent>(StartState), states)
    }
}
