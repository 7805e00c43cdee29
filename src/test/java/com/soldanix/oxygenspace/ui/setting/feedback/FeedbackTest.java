/*
 * Runs the feedback screen end to end without StandInTest. It starts its own StandIn as a proxy
 * and tees System.out so the test can read what the backend logs. Photos are written to the app
 * cache as small JPEGs and handed back through PictureSelectionConfig.listener as if the picker
 * had returned them, and the image grid is then driven by adapter position. The submit test checks
 * the type pop, the length check, a failed upload, the viewer and delete, and the saved payload in
 * the printed log. A second test calls OssUtils' private requestRealUrl reflectively and
 * round-trips a private upload.
 */
package com.soldanix.oxygenspace.ui.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.setting.SettingActivity;
import com.soldanix.oxygenspace.ui.setting.SettingTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** Feedback with type, content, photos (viewer, delete), the OSS upload and the submit; the error toasts. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * One server serves both tests; it is started once before the class and closed once after it.
     */
    private static StandIn backend;
    /** What the stand-in printed (it passes its output on to System.out). */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        PrintStream out = System.out;
        // The tee is installed before the spawn, so everything the backend prints from the start
        // lands both on the console and in printed. Autoflush is on so output is passed along as
        // it is written.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                // Writes can come from other threads while printed() reads on the test thread, so
                // both sides lock the same buffer.
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        backend = StandIn.spawn(0).useAsProxy();
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static String printed() {
        synchronized (printed) {
            // Decodes the whole buffer on each call, so an indexOf on the result sees everything
            // printed so far. UTF-8 keeps the non-ASCII content of the logged JSON readable.
            return new String(printed.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** A small JPEG the way the picker leaves one on disk. */
    private static LocalMedia photo(String name, boolean write) throws Exception {
        // With write false the file is never created, so the LocalMedia points at nothing on disk;
        // the submit test uses this to force an upload failure.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        if (write) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        LocalMedia media = new LocalMedia();
        // The id comes from the name's hash, so media built from the same name carry the same id.
        media.setId(name.hashCode());
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }

    /** Taps the add tile and hands the chosen photos back as PictureSelector does: to the listener it was given. */
    private static void choose(AppHost host, LocalMedia... chosen) {
        // The add tile is the adapter's last item: with n photos there are n+1 items, so position
        // count-1 is always the add tile, for example position 3 when three photos are shown.
        int tiles = images(host).getAdapter().getItemCount();
        tapTile(host, tiles - 1, R.id.iv_image);
        List<LocalMedia> result = new ArrayList<>();
        for (LocalMedia m : chosen) result.add(m);
        // Calls the listener that the tile tap registered, returning the list without any picker
        // UI; if the tap had not set it, this line would throw.
        PictureSelectionConfig.listener.onResult(result);
        // If the tap left another activity on top, it is finished so the next steps act on the
        // feedback screen again.
        if (!(host.top() instanceof FeedbackActivity)) host.top().finish();
        host.settle(1000);
    }

    private static RecyclerView images(AppHost host) {
        return (RecyclerView) host.find("rvImages");
    }

    private static void tapTile(AppHost host, int position, int viewId) {
        RecyclerView rv = images(host);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this line would then throw.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        host.settle(1000);
    }

    @Test
    public void submitFeedback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = SettingTest.openSettings(backend, "13800000001").tap("item_feedback");
        String s = host.screen();
        assertTrue(s, s.contains("[tv_type_value] 报修"));
        assertTrue(s, s.contains("[tvServiceNum] 如有疑问，请拨打客服电话：4001234567"));

        // the type pop
        host.tap("tv_type_value");
        assertEquals(1, host.dialogs().size());
        host.tap("场所相关");
        assertTrue(host.dialogs().isEmpty());
        assertTrue(host.screen().contains("[tv_type_value] 场所相关"));

        // content under two characters
        host.type("etInput", "坏").settle(1000).tap("tv_submit_btn");
        s = host.screen();
        // The counter reads 1/1000 after one character, yet the submit is refused, so the
        // two-character minimum is enforced when submitting.
        assertTrue(s, s.contains("[tvQuestionNum] 1/1000"));
        assertEquals("请至少输入2个字描述您的问题", AppHost.toast());

        // a photo that is gone from disk fails to upload and nothing is sent
        host.type("etInput", "房间空调不制冷").settle(1000);
        // The content is now long enough, so the missing file is the only failure left.
        choose(host, photo("gone.jpg", false));
        host.tap("tv_submit_btn").settle(3000);
        s = host.screen();
        assertEquals("图片上传失败，请重试", AppHost.toast());
        assertEquals(FeedbackActivity.class, host.top().getClass());
        // Checked against the backend's log: without a successful upload, no save line was
        // printed.
        assertTrue(!printed().contains("feedback saved"));

        // three photos, the viewer on the second, then delete the first
        choose(host, photo("a.jpg", true), photo("b.jpg", true), photo("c.jpg", true));
        // Three photos plus the add tile make four items.
        assertEquals(4, images(host).getAdapter().getItemCount());
        tapTile(host, 1, R.id.iv_image);
        assertEquals(1, host.dialogs().size());
        // Position 1 is the second photo, so the viewer shows 2 of 3.
        assertTrue(host.screen(), host.screen().contains("2/3"));
        host.back();
        tapTile(host, 0, R.id.iv_delete);
        // Deleting a.jpg leaves two photos and the add tile, three items in all.
        assertEquals(3, images(host).getAdapter().getItemCount());

        host.tap("tv_submit_btn").settle(4000);
        s = host.screen();
        assertEquals("提交成功", AppHost.toast());
        assertEquals(SettingActivity.class, host.top().getClass());
        String saved = printed().substring(printed().indexOf("feedback saved"));
        // Content, the type picked in the pop and the role are checked as they appear in the saved
        // JSON.
        assertTrue(saved, saved.contains("\"content\":\"房间空调不制冷\"") && saved.contains("\"type\":3")
                && saved.contains("\"role\":12"));
        // split with limit -1 keeps trailing empty parts, so the piece count minus one is the
        // number of times the bucket prefix occurs. Two matches the two photos left after the
        // delete; gone.jpg never uploaded, so it adds none.
        assertEquals(saved, 2, saved.split("https://public-bucket.oss.example/cert/", -1).length - 1);
        host.close();
    }

    /** Uploads to the private bucket: a private URL the server refuses ends in onError; the blocking upload's URL gives the photo back. */
    @Test
    public void privateUploads() throws Exception {
        // Launched but not signed in, so there is no login when the first request goes out.
        AppHost host = new AppHost().launch();
        com.soldanix.oxygenspace.global.utils.OssUtils oss = com.soldanix.oxygenspace.global.utils.OssUtils.Companion.getInstance();
        // requestRealUrl is private, so it is found by its Kotlin signature, a String plus a
        // Function0 and a Function1, and opened with setAccessible. The Function0 is the one the
        // test expects on refusal.
        java.lang.reflect.Method realUrl = oss.getClass().getDeclaredMethod("requestRealUrl", String.class,
                kotlin.jvm.functions.Function0.class, kotlin.jvm.functions.Function1.class);
        realUrl.setAccessible(true);
        java.util.concurrent.CountDownLatch failed = new java.util.concurrent.CountDownLatch(1);
        // no one is signed in yet: the server answers the private URL with a refusal code
        realUrl.invoke(oss, "cert/a.jpg", (kotlin.jvm.functions.Function0<Object>) () -> {
            failed.countDown();
            return null;
        }, (kotlin.jvm.functions.Function1<Object, Object>) url -> null);
        // The callback may arrive on another thread, so the latch waits up to ten seconds for the
        // failure.
        assertTrue(failed.await(10, java.util.concurrent.TimeUnit.SECONDS));

        // Passes the launch dialog and signs in, giving the session that the private upload below
        // runs under.
        host.waitFor("sureTv").tap("sureTv").waitFor("etMobile").signIn(backend, "13800000001");
        File file = new File(photo("private.jpg", true).getRealPath());
        // upload blocks and returns a URL. Reading that URL back must give exactly the file's
        // bytes, and the true argument is the private-bucket case this test covers.
        try (java.io.InputStream in = new java.net.URL(oss.upload(file.getPath(), true)).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(file.toPath()), in.readAllBytes()));
        }
        host.close();
    }
}
