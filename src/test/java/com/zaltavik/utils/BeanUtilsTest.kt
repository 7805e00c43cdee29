package com.zaltavik.utils

import com.zaltavik.bean.JsonEchoBaseBean
import com.zaltavik.utils.gson.strategy.GsonInclude
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BeanUtils as a translating caller uses it: the marked texts go out as a list, come back changed, and merge into the bean. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BeanUtilsTest {

    class Notice : JsonEchoBaseBean() {
        @GsonInclude
        var title: String? = null
        @GsonInclude
        var body: String? = null
        var id: String? = null
    }

    @Test
    fun parsedTextsComeBackIntoTheirFields() {
        val notice = Notice().apply { title = "Hello"; body = "World"; id = "N1" }
        val texts = ArrayList<String>()
        BeanUtils.parseBean(notice, texts)
        assertEquals(listOf("Hello", "World"), texts)

        val merged = BeanUtils.mergeBean(notice, ArrayList(texts.map { it.uppercase() }))
        assertEquals("HELLO", merged.title)
        assertEquals("WORLD", merged.body)
        assertEquals("N1", merged.id)
    }
}
