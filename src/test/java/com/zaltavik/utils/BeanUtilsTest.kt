/*
 * Exercises the BeanUtils round trip. parseBean gathers the text of the @GsonInclude fields into a
 * list, field by field in the order the class declares them. mergeBean writes a changed list back
 * by the same positions. updateMergeBean then lays a newer bean's values over an older one, field
 * by field and list by list.
 */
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

    /**
     * Only title and body are marked, so only they are collected; id has no mark and must come
     * through the merge unchanged.
     */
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

        // The list keeps its order after uppercasing, so index 0 returns to title and index 1 to
        // body.
        val merged = BeanUtils.mergeBean(notice, ArrayList(texts.map { it.uppercase() }))
        assertEquals("HELLO", merged.title)
        assertEquals("WORLD", merged.body)
        assertEquals("N1", merged.id)
    }

    /**
     * Room holds no marked fields; it mixes a nested bean, a string list, a bean list and a plain
     * string for updateMergeBean.
     */
    class Room {
        var info: Notice? = null
        var tags: List<String>? = null
        var items: List<Notice>? = null
        var name: String? = null
    }

    @Test
    fun mergeGoesOnPastMissingFieldsAndOverListsOfOtherLengths() {
        val new = Room().apply {
            info = Notice().apply { title = "T" }; tags = listOf("c"); name = "B"
            items = listOf(Notice().apply { title = "x" }, Notice().apply { title = "y" })
        }
        // The old Room has info, tags and items all null, yet the merge must still reach name and
        // copy "B".
        assertEquals("B", BeanUtils.updateMergeBean(Room().apply { name = "A" }, new).name)
        val old = Room().apply { tags = listOf("a", "b"); items = listOf(Notice().apply { title = "a" }); name = "A" }
        val merged = BeanUtils.updateMergeBean(old, new)
        // The new tags overwrite the old ones index by index, and the old tail beyond the new
        // length stays: ["a","b"] with ["c"] gives ["c","b"].
        assertEquals(listOf("c", "b"), merged.tags)
        // The old item list has one element, so only "x" is merged in and the newer second element
        // is dropped; the result keeps the old length.
        assertEquals(listOf("x"), merged.items!!.map { it.title })
        assertEquals("B", merged.name)
    }
}
