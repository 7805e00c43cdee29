/*
 * Tests the base screen classes under Robolectric with a bare Application. StateModel posts load
 * states, and StateActivity and StateFragment host them in a LoadLayout around fl_container. The
 * tests read which callback is shown through the layout's private currentCallback field. The
 * @Before setup registers the callbacks and error icons as the app does at start, so loading,
 * error and empty pages can be drawn. The tests cover the activity's loading, error, retry,
 * toast-only and empty states, then the lazy fragment calls under hide/show, in a ViewPager and in
 * a NavHost, where the view rebuilt after a pop must bind to the new view lifecycle.
 */
package com.zaltavik.internal.base

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.kingja.loadsir.core.LoadLayout
import com.soldanix.app.kpi.lite.global.ext.nav
import com.soldanix.app.kpi.lite.global.ext.navSkip
import com.zaltavik.BaseApplication
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.R
import com.zaltavik.constant.config.ErrorConfig
import com.zaltavik.databinding.BaseModuleActivityContainerBinding
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.status.LoadingCallback
import com.zaltavik.status.SpecialLoadingCallBack
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Test-only callers: a model, an activity and fragments standing for the app's screens. */
class StateModel : BaseModel() {
    /**
     * Starts true so load fails; the activity test sets it false before the retry tap so the
     * retried load succeeds.
     */
    var fail = true
    /**
     * Through launch, the thrown IOException becomes the toast and error page the tests check, and
     * the success path posts SuccessState.
     */
    fun load() = launch({ if (fail) throw IOException("boom") else mStateLiveData.postValue(SuccessState) })
    /**
     * isJustShowToast keeps this failure to a toast with no error page, which the tests assert.
     */
    fun toastOnly() = launch({ throw IOException("boom") }, isJustShowToast = true)
    /**
     * awaitCancellation never returns, so the request stays in its loading state for as long as
     * the test looks.
     */
    fun hang() = launch({ awaitCancellation() })
    /**
     * Posted directly, not through launch, with type errorTypeEmpty, so the page shows this title
     * and button text instead of the network wording.
     */
    fun empty() = mStateLiveData.postValue(ErrorState(code = "0", message = null, errorTitle = "No orders",
        retryBtnStr = "Refresh", type = ErrorState.errorTypeEmpty))
}

class StateActivity : BaseMVActivity<StateModel>() {
    /**
     * Records the argument each retry callback receives; the test expects 1 and then 2.
     */
    val retries = ArrayList<Int?>()
    val model get() = getMModel()
    fun binding() = getBinding<BaseModuleActivityContainerBinding>()
    /**
     * Set before a request to switch the loading page to SpecialLoadingCallBack.
     */
    fun special(on: Boolean) { isShowSpecialLoading = on }
    /**
     * The LoadLayout wraps this container, which is why shown() reads fl_container's parent.
     */
    override fun bindStatusViewId() = R.id.fl_container
    override fun initViewModel() = StateModel()
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.base_module_activity_container, getMModel(), 0)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Each retry records its argument and reruns load, so once fail is false the error page
        // gives way to the content.
        setRetry { retries.add(it); getMModel().load() }
    }
}

class StateFragment : BaseLazyFragment<StateModel>() {
    val calls = ArrayList<String>()
    val model get() = getMModel()
    fun binding() = getBinding<BaseModuleActivityContainerBinding>()
    override fun bindStatusViewId() = R.id.fl_container
    override fun initViewModel() = StateModel()
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.base_module_activity_container, getMModel(), 0)
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only records the argument and does not reload, so the page stays until another state is
        // posted.
        setRetry { calls.add("retry $it") }
    }
    /**
     * The three lazy hooks only record their names, so the order in calls is the order in which
     * the base class invokes them.
     */
    override fun loadInitData() { calls.add("init") }
    override fun onFragmentFirstVisible() { calls.add("first") }
    override fun onFragmentResume() { calls.add("resume") }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenStatesTest {
    @Before
    fun registerStates() {
        // as the app does at start: BaseApplication's LoadSir callbacks, ModuleConfig's error page icons
        BaseApplication().initModuleApp(RuntimeEnvironment.getApplication())
        ErrorConfig.ICON_ERR_NET_ID = R.drawable.ic_net_error
        ErrorConfig.ICON_EMPTY_ID = R.drawable.ic_empty
    }

    /**
     * Advances fake time on the main looper so posted LiveData values and main-thread coroutine
     * work run.
     */
    private fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * currentCallback is private, so it is read by reflection. It holds the callback's class,
     * which is why the tests compare it with Class objects using assertSame.
     */
    private fun shown(root: View): Any? = (root.findViewById<View>(R.id.fl_container).parent as LoadLayout).let { l ->
        LoadLayout::class.java.getDeclaredField("currentCallback").apply { isAccessible = true }.get(l)
    }

    /**
     * The toast uses a custom view, so its text is read from tv_title; if the latest toast has no
     * view, the !! throws.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun activity_loadingErrorRetryToastEmpty() {
        val a = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val root = a.window.decorView
        assertNotNull(a.binding().flContainer)
        assertSame(a, a.binding().lifecycleOwner)

        // hang never finishes, so the loading callback is still showing after the idle.
        a.model.hang(); idle()
        assertSame(LoadingCallback::class.java, shown(root))
        // The same hang with the special flag on shows the other loading callback.
        a.special(true); a.model.hang(); idle()
        assertSame(SpecialLoadingCallBack::class.java, shown(root))

        // a failed request: the toast, then the error page; a tap on the page retries and the content comes back
        a.model.load(); idle()
        // The exception message reaches the toast unchanged, while the error page shows the
        // no-network wording.
        assertEquals("boom", toast())
        val page = a.findViewById<View>(R.id.error_page)
        assertEquals(BaseLanguageConfig.noNetworkTips, page.findViewById<TextView>(R.id.tv_err_title).text.toString())
        a.model.fail = false
        page.findViewById<View>(R.id.ll_error_page).performClick(); idle()
        assertEquals(listOf<Int?>(1), a.retries)
        // On success the page is removed from the hierarchy, not just hidden.
        assertNull(a.findViewById(R.id.error_page))
        assertEquals(View.VISIBLE, a.binding().flContainer.visibility)

        // toast only: the no-network text is swapped for its alternate wording, no error page
        a.model.toastOnly(); idle()
        assertEquals(BaseLanguageConfig.noNetworkTips2, toast())
        assertNull(a.findViewById(R.id.error_page))

        a.model.empty(); idle()
        val empty = a.findViewById<View>(R.id.error_page)
        assertEquals("No orders", empty.findViewById<TextView>(R.id.tv_err_title).text.toString())
        val retry = empty.findViewById<TextView>(R.id.btn_try)
        assertEquals("Refresh", retry.text.toString())
        idle(1100)   // the error page drops a second tap within 1 s
        retry.performClick(); idle()
        // Across the error page and the empty page, the callback received 1 and then 2.
        assertEquals(listOf<Int?>(1, 2), a.retries)
    }

    @Test
    fun fragment_statesAndLazyCalls_showHide() {
        val a = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val one = StateFragment()
        val two = StateFragment()
        // Both are added in one commit with two hidden, so only one becomes visible.
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, one).add(android.R.id.content, two)
            .hide(two).commitNow()
        idle(300)
        // On first show, the lazy order is first, then resume, then init.
        assertEquals(listOf("first", "resume", "init"), one.calls)
        // A hidden fragment gets none of the lazy calls.
        assertEquals(emptyList<String>(), two.calls)

        a.supportFragmentManager.beginTransaction().hide(one).show(two).commitNow()
        a.supportFragmentManager.beginTransaction().hide(two).show(one).commitNow()
        // Switching back to one adds a single resume, with no second first or init.
        assertEquals(listOf("first", "resume", "init", "resume"), one.calls)
        // init is filtered out for two, so its timing there is not asserted.
        assertEquals(listOf("first", "resume"), two.calls.filter { it != "init" })

        // the fragment's own states: error page with retry, empty page with its button
        one.model.load(); idle()
        assertEquals("boom", toast())
        val page = one.requireView().findViewById<View>(R.id.error_page)
        page.findViewById<View>(R.id.ll_error_page).performClick()
        // Empty is posted right after the tap; the 1100 ms idle gets past the one-second tap guard
        // before btn_try is clicked.
        one.model.empty(); idle(1100)
        one.requireView().findViewById<View>(R.id.btn_try).performClick()
        assertEquals(listOf("retry 1", "retry 2"), one.calls.takeLast(2))
    }

    @Test
    fun lazyFragments_inViewPager() {
        val a = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val pages = arrayListOf<Fragment>(StateFragment(), StateFragment())
        // FragmentStatePagerAdapter adds pages into the pager by its id, so the pager needs one.
        val pager = ViewPager(a).apply { id = View.generateViewId() }
        a.setContentView(pager)
        @Suppress("DEPRECATION")
        pager.adapter = object : FragmentStatePagerAdapter(a.supportFragmentManager) {
            override fun getItem(position: Int) = pages[position]
            override fun getCount() = pages.size
        }
        idle(300)
        val (p0, p1) = pages.map { it as StateFragment }
        assertEquals(listOf("first", "resume"), p0.calls.filter { it != "init" })
        // Page 1 exists as the neighbour but gets no first or resume until it is selected.
        assertEquals(emptyList<String>(), p1.calls.filter { it != "init" })
        pager.currentItem = 1; idle()
        assertEquals(listOf("first", "resume"), p1.calls.filter { it != "init" })
        pager.currentItem = 0; idle()
        // Returning to page 0 adds one resume and no second first.
        assertEquals(listOf("first", "resume", "resume"), p0.calls.filter { it != "init" })
    }

    @Test
    fun fragment_navSkipAndBack_inNavHost() {
        val a = Robolectric.buildActivity(StateActivity::class.java).setup().get()
        val host = NavHostFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navigators = host.navController.navigatorProvider
        val screens = navigators.getNavigator(FragmentNavigator::class.java)
        host.navController.graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
            // Destination 1 has action 10 leading to destination 2; navSkip below goes through
            // that action id.
            addDestination(screens.createDestination().apply { id = 1; className = StateFragment::class.java.name; putAction(10, NavAction(2)) })
            addDestination(screens.createDestination().apply { id = 2; className = StateFragment::class.java.name })
            startDestination = 1
        }
        idle()
        val first = host.childFragmentManager.primaryNavigationFragment as StateFragment
        // The bundle passed to navSkip has to arrive as the second fragment's arguments.
        first.navSkip(10, android.os.Bundle().apply { putString("hotelId", "h1") })
        idle()
        val second = host.childFragmentManager.primaryNavigationFragment as StateFragment
        assertEquals("h1", second.requireArguments().getString("hotelId"))
        assertEquals(2, second.nav().currentDestination!!.id)
        second.nav().popBackStack(); idle()
        // After the pop, the first fragment's view is created again, which the next checks depend
        // on.
        assertEquals(1, first.nav().currentDestination!!.id)
        // the view made again on return is bound to its own lifecycle, and shows one toast per error
        assertSame(first.viewLifecycleOwner, first.binding().lifecycleOwner)
        // Reset so the count sees only the toast from this call.
        ShadowToast.reset()
        first.model.toastOnly(); idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
