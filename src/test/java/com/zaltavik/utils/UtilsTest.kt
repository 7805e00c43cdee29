/*
 * Robolectric tests for the shared helpers: number parsing and money formatting, spannable text,
 * colour parsing, resource lookups, the dial intent, the pager adapter, a lifecycle-aware
 * countdown, the sound pool, notifications, ViewLoader and the tap and fly animations.
 * processStart creates HRouterAppContentProvider before each test. Work that is delayed or posted
 * runs only when idle moves the paused main looper forward, so each test interleaves its calls
 * with idle steps before it asserts.
 */
package com.zaltavik.utils

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.media.SoundPool
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.entity.LocalMedia
import com.soldanix.app.kpi.lite.global.ext.color
import com.soldanix.app.kpi.lite.global.ext.dp
import com.soldanix.app.kpi.lite.global.ext.imageUrl
import com.soldanix.app.kpi.lite.global.ext.numFormat
import com.zaltavik.R
import com.zaltavik.contextprovider.HRouterAppContentProvider
import com.zaltavik.internal.base.BasePagerAdapter
import com.zaltavik.internal.base.StateActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {
    /**
     * The getter reads the current Robolectric application on each access instead of keeping one
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    @Before
    fun processStart() {
        // setupContentProvider creates the provider and runs its onCreate before any helper in the
        // test is called.
        Robolectric.setupContentProvider(HRouterAppContentProvider::class.java, "com.soldanix.oxygenspace.hrouter.provider")
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; timers and
     * posted work fire only through this.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun numbersAndMoney() {
        // the string checked is the string parsed: grouped digits parse, a decimal is no int
        assertEquals(1234f, NumberUtil.parseFloat("1,234", -1f), 0f)
        assertEquals(12.5f, NumberUtil.parseFloat("12.5", -1f), 0f)
        assertEquals(1234, NumberUtil.parseInt("1,234", -1))
        // "12.5" is not an integer, so parseInt returns the -1 default rather than truncating it.
        assertEquals(-1, NumberUtil.parseInt("12.5", -1))
        assertEquals(-1, NumberUtil.parseInt("abc", -1))
        assertEquals(-1f, NumberUtil.parseFloat("null", -1f), 0f)
        assertEquals(-1f, NumberUtil.parseFloat("1.2.3", -1f), 0f)
        // The sum keeps the larger scale of its operands: 1.50 + 2 gives "3.50", not "3.5".
        assertEquals("3.50", NumberUtil.add("1.50", "2"))
        // The third argument is the number of decimal places: 10 / 3 becomes "3.33".
        assertEquals("3.33", NumberUtil.div("10", "3", 2))
        // 12.345 times 100 is 1234.5, and the expected 1234 shows that the half is not rounded up.
        assertEquals(1234, NumberUtil.convertPoints("12.345"))
        // The comparison is numeric, so "2.0" and "2" are equal, and isBig is strict, so equal
        // values are not bigger.
        assertTrue(NumberUtil.compare("2.0", "2"))
        assertFalse(NumberUtil.isBig("2.0", "2"))
        // Trailing zeros are dropped ("5.00" becomes "5"), and empty input becomes "0".
        assertEquals("5", DecimalFormatUtils.formatMoney("5.00"))
        assertEquals("0", DecimalFormatUtils.formatMoney(""))
        // Metres become kilometres with one decimal: 1234 gives "1.2 km". The negative value -1
        // gives the ">500km" text.
        assertEquals("1.2 km", DecimalFormatUtils.formatDistance(1234))
        assertEquals(">500km", DecimalFormatUtils.formatDistance(-1))
        assertEquals("3.1", "3.10".numFormat)
    }

    @Test
    fun textsColoursAndResources() {
        // "12" starts at index 6, right after "Total ". The true flag adds exactly one StyleSpan
        // next to the colour span.
        val sb = SpannableStringUtils.getTextSpannables(app, "Total 12 yuan", "12", R.color.basem_text_deep, 0, true)
        val colour = sb.getSpans(0, sb.length, ForegroundColorSpan::class.java).single()
        assertEquals(6, sb.getSpanStart(colour))
        assertEquals(ContextCompat.getColor(app, R.color.basem_text_deep), colour.foregroundColor)
        assertEquals(1, sb.getSpans(0, sb.length, StyleSpan::class.java).size)
        // These four arguments produce no span of any type over the text.
        assertEquals(0, SpannableStringUtils.getTextSpannables(app, "x", "x", 1).getSpans(0, 1, Any::class.java).size)
        // The fragment is wrapped inside the body of an HTML page.
        assertTrue(RichStringUtils.fillRichText("<p>a</p>").contains("<body><p>a</p></body>"))

        // Six hex digits without '#' parse as opaque red. Malformed or blank input yields
        // TRANSPARENT instead of throwing.
        assertEquals(Color.RED, ColorParser.parseColor("ff0000"))
        assertEquals(Color.TRANSPARENT, ColorParser.parseColor("red-ish"))
        assertEquals(Color.TRANSPARENT, ColorParser.parseColor("  "))
        // colour 0 is no colour, a target not in the text is skipped, a click span keeps its range
        assertEquals(0, SpannableStringUtils.getTextSB(app, null, "Total 12", "12", 0, -1, false).getSpans(0, 8, ForegroundColorSpan::class.java).size)
        assertEquals(0, SpannableStringUtils.orderInfoSpn("Paid 12", "yuan", "12", Color.RED, 20).getSpans(0, 7, ForegroundColorSpan::class.java).size)
        val click = object : ClickableSpan() { override fun onClick(widget: View) {} }
        // The click span covers the "a" that was just appended. Calling create() early and then
        // appending "b" must not move its start away from 0.
        val spans = SpannableStringUtils.getBuilder("a b").append("a").setClickSpan(click).apply { create() }
        assertEquals(0, spans.append("b").create().getSpanStart(click))
        assertEquals(ContextCompat.getColor(app, R.color.basem_text_deep), R.color.basem_text_deep.color)
        // Pixels are 8 times the density plus 0.5, truncated, which rounds to the nearest pixel.
        assertEquals((8 * app.resources.displayMetrics.density + 0.5f).toInt(), 8.dp)
        assertEquals(R.string.text_hint_input_base, ResourcesUtil.getStringId(app, "text_hint_input_base"))
        // The default zone's current offset is given in whole minutes as a string; an offset of
        // UTC+8, for example, gives "480".
        assertEquals((java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000).toString(), I18NUtils.getCurrentTimeZone())

        val media = LocalMedia().apply { path = "/a.jpg"; compressPath = "/c.jpg" }
        // imageUrl gives path until isCompressed is set, and compressPath from then on.
        assertEquals("/a.jpg", media.imageUrl)
        media.isCompressed = true
        assertEquals("/c.jpg", media.imageUrl)

        // The number and the extension are joined by a comma into one tel: URI, and an ACTION_DIAL
        // activity is started, which the shadow records.
        PhoneUtils.callPhone("10086", "12")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086,12", dial.data.toString())

        val pages = listOf(View(app), View(app))
        val adapter = BasePagerAdapter(app, pages)
        val pager = FrameLayout(app)
        // instantiateItem returns the view for position 1 and puts it in the container, since
        // destroyItem then leaves the container empty.
        assertEquals(pages[1], adapter.instantiateItem(pager, 1))
        adapter.destroyItem(pager, 1, pages[1])
        assertEquals(0, pager.childCount)
    }

    @Test
    fun timersSoundsAndNotifications() {
        val ticks = ArrayList<Long>()
        var done = false
        // The countdown lasts 3000 ms. The first lambda sets done and the second receives a
        // millisecond value that the test stores in whole seconds.
        val timer = TimeCountHelper(3000, { done = true }, { ticks.add(it / 1000) })
        // A minimal owner whose registry the test moves from state to state by hand.
        val owner = object : LifecycleOwner { val reg = LifecycleRegistry(this); override fun getLifecycle(): Lifecycle = reg }
        owner.reg.currentState = Lifecycle.State.RESUMED
        // The timer observes the owner's lifecycle, so the owner's state can stop it.
        owner.lifecycle.addObserver(timer)
        timer.start()
        idle(1500)
        assertTrue(timer.isCountDown)
        // Destroying the owner halts the countdown: another 3000 ms later it is not counting, and
        // the finish lambda has not run.
        owner.reg.currentState = Lifecycle.State.DESTROYED
        idle(3000)
        assertFalse(timer.isCountDown)
        assertFalse(done)
        // With no owner attached, a 1000 ms countdown finishes within 1500 ms of looper time.
        TimeCountHelper(1000, { done = true }, {}).start()
        idle(1500)
        assertTrue(done)

        // a second init (a new pool) loads the sound again, so play has something to play
        val music = MusicUtils.getInstance()
        val tone = R.drawable.ic_close // any resource id: the shadowed pool only records it
        music.init(app, tone, 0, null)
        music.init(app, tone, 0, null)
        music.play(0)
        // MusicUtils has no public accessor for its pool, so the private mSoundPool field is read
        // by reflection; renaming that field breaks this line.
        val pool = MusicUtils::class.java.getDeclaredField("mSoundPool").apply { isAccessible = true }.get(music) as SoundPool
        assertTrue(shadowOf(pool).wasResourcePlayed(tone))
        // Releases the pool after the check.
        music.release()

        // NotificationBuilder needs an initRemoteViews override; an empty one is enough here,
        // because no custom layout is checked.
        val builder = object : NotificationBuildUtils.NotificationBuilder() {
            override fun initRemoteViews(remoteViews: RemoteViews) {}
        }.setContext(app).setSmallIcon(R.drawable.ic_close).setTitle("Order paid").setContent("12 yuan").setTime(1000L)
        // builder() and then createBuild() produce a platform builder. The built notification must
        // carry channel "tgth", and that channel must now be registered with NotificationManager.
        val n = builder.builder().createBuild().build()
        assertEquals("tgth", n.channelId)
        assertEquals("Order paid", n.extras.getString("android.title"))
        assertTrue((app.getSystemService(NotificationManager::class.java)).getNotificationChannel("tgth") != null)
    }

    /** A caller's loader: joins the empty-page layout into a parent, shown or hidden. */
    class EmptyPageLoader(a: StateActivity, private val show: Boolean) : ViewLoader(a) {
        var page: View? = null
        /**
         * join inflates the empty-page layout into the first parent given and returns the view
         * with id ll_error_page, VISIBLE when show is true and GONE otherwise.
         */
        override fun load(vararg parentView: ViewGroup) = apply { page = join(show, parentView[0], R.layout.base_module_layout_page_empty, R.id.ll_error_page) }
    }

    @Test
    fun viewLoaderAndAnimations() {
        // ViewLoader takes a StateActivity, so a real one is built and taken through setup.
        val a = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val parent = FrameLayout(a)
        val shown = EmptyPageLoader(a, true).load(parent)
        assertSame(parent, shown.page!!.parent)
        assertEquals(View.VISIBLE, shown.page!!.visibility)
        // findViewById looks inside the given page for the retry button, whose text comes from
        // basem_text_retry.
        assertEquals(app.getString(R.string.basem_text_retry), shown.findViewById<android.widget.TextView>(shown.page, R.id.btn_try)!!.text.toString())
        val hidden = EmptyPageLoader(a, false).load(parent)
        assertEquals(View.GONE, hidden.page!!.visibility)
        // Each load appends its page to the parent, so both the shown and the hidden page stay
        // there as two children.
        assertEquals(2, parent.childCount)
        // once destroyed, the loader inflates nothing and finds nothing
        hidden.onDestory()
        hidden.load(parent)
        assertNull(hidden.page)
        assertEquals(2, parent.childCount)
        assertNull(hidden.findViewById<View>(R.id.fl_container))
        // After onDestory, getString returns an empty string instead of the resource text.
        assertEquals("", hidden.getString(R.string.basem_text_retry))

        // the tap effect plays and springs back
        val target = View(a)
        AnimationUtils.startAmplification(target)
        // The scale is not kept after it ends, so the view returns to its own size.
        assertTrue(target.animation is ScaleAnimation)
        assertFalse(target.animation.fillAfter)
        // at the end of a flying animation the target hides, its bitmap is freed and the mask layer goes
        val decor = a.window.decorView as ViewGroup
        val mask = FrameLayout(a).also { decor.addView(it) }
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The bitmap in the view's tag is what the end listener recycles.
        target.tag = bitmap
        // The listener is built and its end callback invoked directly, without running any
        // animation.
        AnimationUtils.CustomerAnimationListener(a, target, mask).onAnimationEnd(target.animation)
        assertEquals(View.GONE, target.visibility)
        // Cleanup after hiding is posted, so the looper must run before recycled, the cleared tag
        // and the removed mask can be seen.
        idle(10)
        assertTrue(bitmap.isRecycled)
        assertNull(target.tag)
        assertEquals(-1, decor.indexOfChild(mask))
    }

    @Test
    fun pagerAdapter_shorterNewList_replacesShownPages() {
        val a = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val adapter = BasePagerAdapter(a, listOf(View(a), View(a), View(a)))
        val pager = ViewPager(a).apply { id = View.generateViewId() }
        a.setContentView(pager)
        pager.adapter = adapter
        idle(10)
        // With three pages, ViewPager lays out the current page plus one neighbour, so it has two
        // children.
        assertEquals(2, pager.childCount)
        val page = View(a)
        // Setting a shorter dataList must make the pager drop both old pages and show only the new
        // one.
        adapter.dataList = listOf(page)
        idle(10)
        assertEquals(1, pager.childCount)
        assertSame(page, pager.getChildAt(0))
    }
}
