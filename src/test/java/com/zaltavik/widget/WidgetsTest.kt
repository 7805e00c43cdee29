/*
 * Robolectric tests for the custom widgets, hosted in a plain AppCompatActivity. host runs before
 * each test: it initialises the module app, sets the static ErrorConfig icon ids, creates the
 * router provider, and gives the activity an empty FrameLayout as its content. Each widget is then
 * added to that frame at 600 by 200 pixels and laid out by running the looper. After that it is
 * driven by clicks, coordinate taps or setters, and checked through its child views, its padding,
 * its paint or the shadowed canvas and web view.
 */
package com.zaltavik.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltavik.BaseApplication
import com.zaltavik.R
import com.zaltavik.contextprovider.HRouterAppContentProvider
import com.zaltavik.constant.config.ErrorConfig
import com.zaltavik.utils.ErrorUtil
import com.zaltavik.widget.verificationcode.InsertComplete
import com.zaltavik.widget.verificationcode.VerificationCodeEditText
import com.zaltavik.widget.verificationcode.VerificationCodeEditTextGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {
    /**
     * Both are rebuilt in host for each test, so no widget carries over between tests.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var root: FrameLayout

    @Before
    fun host() {
        BaseApplication().initModuleApp(RuntimeEnvironment.getApplication())
        // The ErrorConfig icon ids are static and are assigned here, before any ErrorPage is
        // built.
        ErrorConfig.ICON_ERR_NET_ID = R.drawable.ic_net_error
        ErrorConfig.ICON_EMPTY_ID = R.drawable.ic_empty
        ErrorConfig.ICON_ERR_500_ID = R.drawable.ic_net_error
        Robolectric.setupContentProvider(HRouterAppContentProvider::class.java, "com.soldanix.oxygenspace.hrouter.provider")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    private fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun attrs() = Robolectric.buildAttributeSet()
    /**
     * The fixed layout size plus one looper pass give the view a real width and height, which
     * coordinate taps and size checks depend on.
     */
    private fun <V : View> shown(v: V): V {
        root.addView(v, FrameLayout.LayoutParams(600, 200)); idle(); return v
    }
    /**
     * A down and an up at the same point, 50 ms apart with no move between them, so the view
     * handles it as a tap.
     */
    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun titleBarPersonalItemAndEdits() {
        // The title, the shown right action and its text all come from the attribute set, as they
        // would from a layout file.
        val bar = shown(TitleBar(activity, attrs().addAttribute(R.attr.title_text, "Orders")
            .addAttribute(R.attr.show_right, "true").addAttribute(R.attr.ictext_text, "Edit").build()))
        assertEquals("Orders", bar.findViewById<TextView>(R.id.tv_titlebar_title).text.toString())
        var right = 0
        bar.setOnRightClickListener { right++ }
        bar.findViewById<View>(R.id.tv_title_right).performClick()
        assertEquals(1, right)
        // An empty title hides the whole title container, not just the text.
        bar.setTitleText("")
        assertEquals(View.GONE, bar.findViewById<View>(R.id.rl_titlebar_title).visibility)

        // built with a defStyleAttr, as a styled row is
        val row = shown(PersonalItemView(activity, attrs().addAttribute(R.attr.title, "Phone").build(), 0))
        row.setData("13800000001")
        row.setTitle("Mobile")
        assertEquals("13800000001", row.findViewById<TextView>(R.id.tv_data).text.toString())
        assertEquals("Mobile", row.findViewById<TextView>(R.id.tv_title_start).text.toString())
        // setTitle writes to the start-aligned title, and the top title stays GONE.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_title_top).visibility)

        // the clear icon shows while focused with text, and a tap on it empties the field
        val edit = shown(FuncEditText(activity, attrs().addAttribute(R.attr.fet_text_prefix, "¥")
            .addAttribute(R.attr.fet_clean_src, "@drawable/ic_close").build()))
        edit.requestFocus()
        edit.setText("12.50")
        // Index 2 of compoundDrawables is the right-hand drawable, where the clear icon sits.
        assertNotNull(edit.compoundDrawables[2])
        // A tap 5 px in from the right edge lands on the clear icon; the field empties and the
        // icon goes away with the text.
        tap(edit, edit.width - 5f, 100f)
        assertEquals("", edit.text.toString())
        assertNull(edit.compoundDrawables[2])

        val itv = shown(ImageTextView(activity))
        // Only a left drawable is set, and idle lays the view out again before the taps.
        itv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close, 0, 0, 0)
        idle()
        val sides = ArrayList<Int>()
        itv.setOnDrawableClickListener { sides.add(it); true }
        tap(itv, 2f, 100f)
        tap(itv, 500f, 100f)
        // The tap at x=2 hits the left drawable and is reported. The tap at x=500 lands on the
        // text and reports nothing.
        assertEquals(listOf(ImageTextView.DRAWABLE_LEFT), sides)
    }

    @Test
    fun errorPageCodesToastAndProgress() {
        val page = shown(ErrorPage(activity))
        val retries = ArrayList<Int>()
        // With code "-2" and extra "503", the page shows the err500 title instead of the message
        // that was passed in.
        ErrorUtil.showErrView(page, "-2", "Server busy", { retries.add(it) }, "503")
        assertEquals(com.zaltavik.BaseLanguageConfig.err500, page.findViewById<TextView>(R.id.tv_err_title).text.toString())
        ErrorUtil.showErrView(page, "1001", "No network", null, null)
        assertEquals("No network", page.findViewById<TextView>(R.id.tv_err_title).text.toString())
        // The "TIMEOUT" extra keeps the passed message and hides the retry button, while a tap on
        // the whole page still retries.
        ErrorUtil.showErrView(page, "-2", "Timed out", null, "TIMEOUT")
        assertEquals("Timed out", page.findViewById<TextView>(R.id.tv_err_title).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_try).visibility)
        page.findViewById<View>(R.id.ll_error_page).performClick()
        assertEquals(listOf(1), retries)
        // showEmptyView puts its own text on btn_try and routes that button's click to the second
        // retry lambda.
        ErrorUtil.showEmptyView(page, "No orders", null, "Refresh", R.drawable.ic_empty) { retries.add(it) }
        assertEquals("Refresh", page.findViewById<TextView>(R.id.btn_try).text.toString())
        // The looper clock moves 1100 ms before the button click, which must add 2 to the retries.
        idle(1100)
        page.findViewById<View>(R.id.btn_try).performClick()
        assertEquals(listOf(1, 2), retries)

        ToastManager.showToast(activity, tipsID = R.string.text_hint_input_base, tipsIcon = R.drawable.ic_close)
        val toast = ShadowToast.getLatestToast()
        // The toast uses a custom view, and its tv_title holds the string resource's text.
        assertEquals(activity.getString(R.string.text_hint_input_base),
            toast.view!!.findViewById<TextView>(R.id.tv_title).text.toString())

        // four boxes typed one by one report the code once, as does a paste
        val codes = ArrayList<String>()
        val boxes = (1..4).map {
            // Only the fourth box has vc_input_callback set to true.
            shown(VerificationCodeEditText(activity, attrs().addAttribute(R.attr.vc_input_callback, (it == 4).toString()).build()))
        }
        VerificationCodeEditTextGroup().addEditTextByOrder(boxes).apply {
            link()
            setOnInsertComplete(object : InsertComplete { override fun startNetRequest(result: String) { codes.add(result) } })
        }.also { group ->
            "1234".forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
            // A pasted string is spread over the linked boxes and reported once as "5678".
            group.pasteEditText("5678")
        }
        assertEquals(listOf("1234", "5678"), codes)

        val progress = shown(CircleProgressView(activity, attrs().addAttribute(R.attr.progress, "20").build()))
        // Progress moves from 20 to 80 over 300 ms; after 400 ms of looper time it reads 80. The
        // draw must not fail.
        progress.setProgress(80, 300)
        idle(400)
        assertEquals(80, progress.getProgress())
        progress.draw(Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)))

        val time = shown(TimeTextView(activity, attrs().addAttribute(R.attr.time_format_pattern, "HH:mm:ss").build()))
        time.text = "01:02:03"
        // A time is given in HH:mm:ss text and then as 61 through update, and the view is drawn
        // after both.
        time.update(61L)
        time.draw(Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)))

        val web = shown(GoodsDetailsWebView(activity))
        web.loadData("<p>Goods</p>")
        // loadData goes through loadDataWithBaseURL, and the shadow keeps the last data, which
        // must contain the fragment.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>Goods</p>"))
    }

    @Test
    fun solidProgressPrefixTimeModeAndRightIcon() {
        val ring = shown(CircleProgressView(activity))
        ring.setProgColor(R.color.transparent)
        ring.draw(Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)))
        val paint = CircleProgressView::class.java.getDeclaredField("mProgPaint").apply { isAccessible = true }
        // After a single colour is set and the view drawn, the private mProgPaint (read by
        // reflection) carries no shader.
        assertNull((paint.get(ring) as Paint).shader)

        val edit = shown(FuncEditText(activity))
        val pad = edit.paddingLeft
        edit.setPrefixText("¥")
        idle()
        // A prefix pushes the left padding out so the text starts after it; the check runs after a
        // layout pass.
        assertTrue(edit.paddingLeft > pad)

        // time mode: a placeholder is drawn as plain text; a time given later sizes the view to it
        val type = { attrs().addAttribute(R.attr.time_bg_type, "1").build() }
        val dash = shown(TimeTextView(activity, type()).apply { text = "--:--" })
        val canvas = Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888))
        dash.draw(canvas)
        // A non-zero text history on the shadow canvas shows the placeholder was drawn with
        // drawText.
        assertTrue(shadowOf(canvas).textHistoryCount > 0)
        val time = shown(TimeTextView(activity, type()))
        time.update("01:02:03")
        idle()
        // Width is the rounded measured width of the time string, and height is the rounded
        // descent minus ascent of the paint.
        assertEquals(Math.round(time.paint.measureText("01:02:03")), time.width)
        assertEquals(Math.round(time.paint.descent() - time.paint.ascent()), time.height)
        // A null text is stored as an empty string.
        time.setText(null)
        assertEquals("", time.text.toString())

        val bar = shown(TitleBar(activity, attrs().addAttribute(R.attr.show_right, "true").addAttribute(R.attr.ictext_text, "Share")
            .addAttribute(R.attr.ictext_icon_src, "@drawable/ic_close").build()))
        // With an icon given, the right action shows it as the left compound drawable of
        // tv_title_right.
        assertNotNull(bar.findViewById<TextView>(R.id.tv_title_right).compoundDrawables[0])
    }
}
