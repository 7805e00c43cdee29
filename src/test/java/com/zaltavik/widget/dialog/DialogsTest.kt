/*
 * Robolectric tests for the dialogs, dialog fragments and popups. host creates a fresh
 * AppCompatActivity before each test. Each dialog is built through its builder, its constructor or
 * a fragment show, then driven by button clicks, back key events, raw touches or activity
 * lifecycle moves. The main looper is advanced between steps, because fragment transactions, timed
 * dismissals and the minimum progress display time only complete as looper time passes.
 */
package com.zaltavik.widget.dialog

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.soldanix.app.kpi.lite.global.ext.showPop
import com.zaltavik.BaseApplication
import com.zaltavik.R
import com.zaltavik.internal.base.BaseDialogFragment
import com.zaltavik.utils.DialogUtil
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun host() {
        BaseApplication().initModuleApp(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * A back press is a down and then an up of KEYCODE_BACK; idle runs any dismissal that the key
     * posts.
     */
    private fun back(d: android.app.Dialog) {
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    @Test
    fun buttonDialogTipDialogAndIDialog() {
        val events = ArrayList<String>()
        val dialog = ButtonDialog.builder(activity).setTitle("Delete?").setContent("It cannot be undone")
            .setSureBtnText("Delete").setCancelBtnText("Keep")
            .setSureClickListener { events.add("sure") }.build()
        dialog.show()
        val root = dialog.rootView
        assertEquals("Delete?", root.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("It cannot be undone", root.findViewById<TextView>(R.id.txt_msg).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_single).visibility)
        // Clicking the positive button runs the sure listener and also closes the dialog.
        root.findViewById<View>(R.id.btn_pos).performClick()
        assertEquals(listOf("sure"), events)
        assertFalse(dialog.isShowing)

        // the tip closes itself after its duration in seconds
        val tip = TipDialog.builder(activity).setContent("Saved").setIcon(R.drawable.ic_empty).setShowDuration(2).build()
        tip.show()
        assertEquals("Saved", tip.rootView.findViewById<TextView>(R.id.tv_content).text.toString())
        idle(1500)
        assertTrue(tip.isShowing)
        idle(600)
        assertFalse(tip.isShowing)

        // IDialog: not cancelable and back swallowed
        val i = IDialog(activity)
        i.setContentView(TextView(activity))
        // Bottom gravity, full width, wrap height; the false flag goes in as the fourth setting.
        i.setWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        i.backNoDismiss()
        i.show()
        assertFalse(shadowOf(i).isCancelable)
        assertEquals(Gravity.BOTTOM, i.window!!.attributes.gravity)
        back(i)
        assertTrue(i.isShowing)
    }

    /**
     * The dismiss type must be set before show. show commits a fragment transaction, so the looper
     * runs before the dialog can be read. The listener records the id of the view that was
     * clicked.
     */
    private fun showTip(type: Int, clicks: ArrayList<Int>): android.app.Dialog {
        val f = TipFuncDialogFragment("Leave?", "Yes", "No", View.OnClickListener { clicks.add(it.id) })
        f.dismissType = type
        f.show(activity.supportFragmentManager)
        idle()
        return f.dialog!!
    }

    @Test
    fun dialogFragmentsDismissTypes() {
        val clicks = ArrayList<Int>()
        // TYPE_DISMISS_NO: the cancel button still reports its click, but back leaves the dialog
        // showing, so it is dismissed by hand.
        val no = showTip(BaseDialogFragment.TYPE_DISMISS_NO, clicks)
        assertEquals("Leave?", no.findViewById<TextView>(R.id.tv_tip_func).text.toString())
        no.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(listOf(R.id.tv_cancel), clicks)
        back(no)
        assertTrue(no.isShowing)
        no.dismiss()
        idle()

        // blocks outside taps only: back still closes it
        val outside = showTip(BaseDialogFragment.TYPE_DISMISS_NO_OUTSIDE, clicks)
        assertFalse(shadowOf(outside).isCancelableOnTouchOutside)
        back(outside)
        assertFalse(outside.isShowing)

        // The arguments are title, initial content, hint, submit text and maximum length; the
        // empty hint falls back to text_hint_input_base.
        val input = InputDialogFragment().inputInfos("Remark", "abc", "", "Send", 20)
        var sent = ""
        input.submitClickListener(View.OnClickListener { sent = input.getContent() })
        input.show(activity.supportFragmentManager)
        idle(300)
        val d = input.dialog!!
        assertEquals("Remark", d.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.text_hint_input_base), d.findViewById<EditText>(R.id.edit).hint.toString())
        d.findViewById<EditText>(R.id.edit).setText(" hello ")
        // The counter shows the current length over the maximum: " hello " is 7 characters, so it
        // reads "7/20".
        assertEquals("7/20", d.findViewById<TextView>(R.id.number).text.toString())
        d.findViewById<View>(R.id.submit).performClick()
        // getContent trims the text, so the submit listener receives "hello".
        assertEquals("hello", sent)
    }

    @Test
    fun popupsAndProgressDialog() {
        // A maximum of 0 hides the character counter.
        val pop = InputBottomPop(activity).inputInfos("Name", "Ann", "Your name", "OK", 0)
        var shown = false
        pop.showPop(activity, onShowHandler = { shown = true })
        idle()
        assertTrue(shown)
        assertEquals("Name", pop.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Ann", pop.getContent())
        assertEquals(View.GONE, pop.findViewById<View>(R.id.number).visibility)

        var picked: Date? = null
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 10, 30, 0) }
        val picker = TimePickPopup.build(activity, object : TimePickPopup.OnTimeSelectListener {
            override fun onTimeSelect(date: Date) { picked = date }
        }) { date = day; strTitle = "Pick" }
        var closed = false
        picker.showPop(activity, onDismissHandler = { closed = true })
        idle()
        assertEquals("Pick", picker.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Submitting without touching the wheels must return the preset day, hour and minute, and
        // closing the popup then runs the dismiss handler.
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        idle(1000)
        val got = Calendar.getInstance().apply { time = picked!! }
        assertEquals(listOf(2024, Calendar.MARCH, 5, 10, 30), listOf(got[Calendar.YEAR], got[Calendar.MONTH],
            got[Calendar.DAY_OF_MONTH], got[Calendar.HOUR_OF_DAY], got[Calendar.MINUTE]))
        assertTrue(closed)

        // progress dialog: one shared dialog, shown at least 600 ms
        val p = DialogUtil.showProgressDialog(activity, false)!!
        // A second call returns the same dialog, whatever the flag.
        assertTrue(p === DialogUtil.showProgressDialog(activity, true))
        // Dismissal waits until the dialog has been shown for at least 600 ms, so it still shows
        // right away and has gone by 700 ms.
        DialogUtil.dismissProgressDialog()
        assertTrue(p.isShowing)
        idle(700)
        assertFalse(p.isShowing)
        activity.finish()
        // Once the activity is finishing, no progress dialog is created and null comes back.
        assertNull(DialogUtil.showProgressDialog(activity, false))
    }

    @Test
    fun dialogFragmentOpaqueBackgroundColor() {
        val f = TipFuncDialogFragment("Leave?", "Yes", "No", View.OnClickListener { })
        // mBgColor is private, so it is set by reflection before show; the window background must
        // be a ColorDrawable of that colour.
        BaseDialogFragment::class.java.getDeclaredField("mBgColor").apply { isAccessible = true }.setInt(f, Color.WHITE)
        f.show(activity.supportFragmentManager)
        idle()
        assertEquals(Color.WHITE, (shadowOf(f.dialog!!.window!!).backgroundDrawable as ColorDrawable).color)
    }

    @Test
    fun outsideTapOnceInputKeptOverRestartTipRecreated() {
        val types = ArrayList<Int>()
        // Outside taps do not close this dialog, yet one down, move and up sequence outside it
        // must report TYPE_OUTSIDE exactly once.
        val d = ButtonDialog.builder(activity).setContent("Hi").setOutsideCanceled(false).setCallback(object : OnDialogCallback {
            override fun onDismiss(type: Int) { types.add(type) }
            override fun onShowToSetData() {}
            override fun getContentView(view: View, dialog: BaseDialogs<*>) = false
        }).build()
        d.show()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            d.onTouchEvent(MotionEvent.obtain(0, 0, action, -100f, -100f, 0))
        }
        assertEquals(listOf(OnDialogCallback.TYPE_OUTSIDE), types)
        d.dismiss()

        // The controller is kept so the test can move this second activity through its lifecycle
        // and recreate it.
        val c = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val keys = DigitsKeyListener.getInstance("0123456789")
        val input = InputDialogFragment().inputInfos("Code", "12", "", "OK", 20).setContentEtKeyListener(keys)
        input.show(c.get().supportFragmentManager)
        idle(300)
        val edit = input.dialog!!.findViewById<EditText>(R.id.edit)
        // The key listener passed to setContentEtKeyListener must be the exact instance set on the
        // edit field.
        assertTrue(edit.keyListener === keys)
        edit.setText("12345")
        // Pausing, stopping, starting and resuming must keep the typed text.
        c.pause().stop().start().resume()
        idle(300)
        assertEquals("12345", edit.text.toString())

        TipFuncDialogFragment("Leave?", "Yes", "No", View.OnClickListener { }).show(c.get().supportFragmentManager)
        idle()
        c.recreate()
        idle()
        // After recreate, the fragment manager restores a TipFuncDialogFragment under its
        // class-name tag.
        assertTrue(c.get().supportFragmentManager.findFragmentByTag("TipFuncDialogFragment") is TipFuncDialogFragment)
    }
}
