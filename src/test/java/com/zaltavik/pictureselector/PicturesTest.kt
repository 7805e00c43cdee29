/*
 * Drives the picture helpers inside a Robolectric AppCompatActivity: PictureManager's gallery,
 * camera and preview screens, ImageCropUtil's uCrop launch, the Glide placeholder,
 * PermissionsUtils' request and result flow, and ImageCompressionUtils' async and sync paths.
 * Before each test, host() registers the content provider, initialises PermissionsUtils with the
 * application and builds the activity, in that order. Screens that were opened are read back from
 * the shadow activity's queue of started intents, one per call to started(). The permission test
 * answers the system request itself, so the listener sees a chosen mix of grant and refusal.
 */
package com.zaltavik.pictureselector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qw.soul.permission.bean.Permission
import com.yalantis.ucrop.UCrop
import com.zaltavik.R
import com.zaltavik.contextprovider.HRouterAppContentProvider
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.utils.ImageCompressionUtils
import com.zaltavik.utils.ImageCropUtil
import com.zaltavik.utils.PermissionsUtils
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PicturesTest {
    private lateinit var activity: AppCompatActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Robolectric.setupContentProvider(HRouterAppContentProvider::class.java, "com.soldanix.oxygenspace.hrouter.provider")
        PermissionsUtils._init(app) // as BaseApplication.initModuleData does, before any screen
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Advances the paused main looper by the given time, so posted and delayed tasks run.
     */
    private fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Pops the next intent the activity started and returns its target class; each call consumes
     * one intent.
     */
    private fun started() = shadowOf(activity).nextStartedActivity.component!!.className

    /**
     * Ignores results; the tests check only which screen opens and what the picker's config holds.
     */
    private val noResult = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) {}
        override fun onCancel() {}
    }

    @Test
    fun pickerCameraPreviewAndCrop() {
        PictureManager.openGallery(activity, maxSelectNum = 3, selectionData = emptyList(), resultListener = noResult)
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity", started())
        val config = PictureSelectionConfig.getInstance()
        // The picker's singleton config holds the passed maxSelectNum of 3 plus a compress quality
        // of 60 and a crop width of 750 from the gallery defaults.
        assertEquals(listOf(3, 60, 750), listOf(config.maxSelectNum, config.compressQuality, config.cropWidth))
        assertFalse(config.enableCrop)
        Thread.sleep(850) // the picker drops a second open within 800 ms (wall clock)

        PictureManager.openCamera(activity, compressQuality = 80, resultListener = noResult)
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity", started())
        // Unlike the gallery path, the camera path turns crop on and uses the passed compress
        // quality of 80.
        assertTrue(PictureSelectionConfig.getInstance().enableCrop)
        assertEquals(80, PictureSelectionConfig.getInstance().compressQuality)
        Thread.sleep(850)

        PictureManager.openPreviewByUrl(activity, position = 1, selectionData = listOf("https://x/a.jpg", "https://x/b.jpg"), isDownload = false)
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", started())

        // Called without an activity, openCamera throws a RuntimeException rather than starting a
        // screen.
        var missingHost: RuntimeException? = null
        try { PictureManager.openCamera(resultListener = noResult) } catch (e: RuntimeException) { missingHost = e }
        assertNotNull(missingHost)

        // the oval option reaches uCrop
        ImageCropUtil.builder(Uri.fromFile(File(app.cacheDir, "in.jpg")), Uri.fromFile(File(app.cacheDir, "out.jpg")))
            .setOvalDimmedLayer(true).start(activity)
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.component!!.className)
        assertTrue(crop.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false))

        val iv = ImageView(activity)
        GlideImageUtils.load(activity, "https://x/a.jpg", R.drawable.ic_empty, iv)
        assertNotNull(iv.drawable) // the placeholder shows while loading
    }

    @Test
    fun permissionsAndCompression() {
        val granted = ArrayList<String>()
        val refused = ArrayList<String>()
        val listener = object : PermissionsUtils.CheckPermissionListener {
            override fun onAllPermissionOk(allPermissions: Array<Permission>) { allPermissions.forEach { granted.add(it.toString()) } }
            override fun onPermissionDenied(refusedPermissions: Array<Permission>) { refusedPermissions.forEach { refused.add(it.toString()) } }
        }
        // Before any grant both checks return true, meaning a request is still needed;
        // checkNeedAndRequestPermission also starts that request.
        assertTrue(PermissionsUtils.checkRequestPermission(Manifest.permission.CAMERA))
        assertTrue(PermissionsUtils.checkNeedAndRequestPermission(listener, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        idle()
        // the user allows the camera and refuses the microphone
        val asked = shadowOf(activity).peekNextStartedActivityForResult().intent
        // Granting in the shadow application makes later checks see CAMERA as held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)))
        idle()
        // Only the refused one reaches onPermissionDenied, written as "<name> denied"; granted
        // stays empty, so onAllPermissionOk was not called for a mixed answer.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO + " denied"), refused)
        // With CAMERA now held no request is needed, so the call returns false.
        assertFalse(PermissionsUtils.checkNeedAndRequestPermission(listener, Manifest.permission.CAMERA))
        // With the permission already held, the listener is told straight away, with no looper
        // idle needed.
        PermissionsUtils.checkAndRequestPermission(listener, Manifest.permission.CAMERA)
        assertEquals(listOf(Manifest.permission.CAMERA + " granted"), granted)
        PermissionsUtils.goAppSettingPage()
        // goAppSettingPage opens the system app-details settings screen from the current activity.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // small files and gifs are handed back as they are; a missing file is an error
        val small = File(app.cacheDir, "small.jpg").apply { writeBytes(ByteArray(1000)) }
        val results = ArrayList<Any>()
        val compress = object : ImageCompressionUtils.ImageCompressListener {
            override fun onStart() {}
            override fun onSuccess(file: File) { results.add(file) }
            override fun onError(e: Throwable) { results.add(e) }
        }
        ImageCompressionUtils.imageCompression(small.path, compress)
        ImageCompressionUtils.imageCompression(File(app.cacheDir, "none.jpg").path, compress)
        // Compression reports asynchronously; the loop sleeps and drains the looper for up to 5
        // seconds until both callbacks have arrived.
        val until = System.nanoTime() + 5_000_000_000
        while (results.size < 2 && System.nanoTime() < until) { Thread.sleep(20); idle() }
        assertTrue(results.contains(small))
        // The missing file reports an IOException through onError, while the small file comes back
        // unchanged through onSuccess.
        assertTrue(results.any { it is java.io.IOException })
        var onMain: RuntimeException? = null
        // Called from the test thread, which Robolectric runs as the main thread, the synchronous
        // form throws a RuntimeException.
        try { ImageCompressionUtils.imageCompressSync(listOf(small.path)) } catch (e: RuntimeException) { onMain = e }
        assertNotNull(onMain)
    }
}
