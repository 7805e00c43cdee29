/*
 * Exercises the version check and upgrade flow under Robolectric against StandInTest's backend,
 * and holds helpers that ForcedUpgradeTest shares. A test signs in through the launch dialog and
 * login and waits for the upgrade dialog. It then either lets UpgradeService download the APK or
 * refuses storage; the service is started by hand, since Robolectric only records the start.
 * Results are read from the intents the app hands the system: the install intent is polled off the
 * main looper and its downloaded file compared with the sample APK. Other tests feed the service a
 * chunked response from a local HttpServer and set the installed version to the offered one.
 */
package com.soldanix.oxygenspace.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** The version check at start, the upgrade dialog, the APK download (service or forced dialog) and the install intent. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends StandInTest {
    /**
     * Both storage permissions, either granted before the confirm tap or reported back as refused
     * in the permission result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * A relative path, resolved against the working directory, so the tests need to run where
     * stubs/backend exists.
     */
    static final Path SAMPLE = Path.of("stubs/backend");

    private AppHost host;

    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    /**
     * A new process forgets FileProvider's paths; under Robolectric every test has new app dirs in the same JVM, so the
     * paths that FileProvider keeps (a static cache) are dropped before each test.
     */
    @Before
    public void newProcess() throws Exception {
        // sCache is a private static field reached by reflection; if the library renames it,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static AppHost signedIn(StandIn server) throws Exception {
        // waitUntil has to return rather than throw when time runs out:
        // installedTargetVersionIsNotOffered waits the same way and then asserts that no dialog
        // appeared.
        AppHost h = new AppHost().launch().waitFor("sureTv").tap("sureTv").waitFor("etMobile").signIn(server, "13800000001");
        return h.waitUntil(() -> !h.dialogs().isEmpty(), 10000);
    }

    /** Runs the main looper until the app starts an activity (the installer is outside the app, so AppHost must not take it). */
    static Intent awaitStartedActivity(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent started;
        // Each pass advances the main looper by 50 ms of fake time and sleeps 20 ms of real time.
        // Main-thread posts run while the download thread makes progress. The deadline is
        // wall-clock, so a 20000 argument allows at most about 20 s.
        while ((started = shadowOf(app()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // One final idle drains what the start left queued, so progress text such as 100% is on
        // screen for the caller.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when time runs out; assertInstallOfDownloadedApk then fails on it.
        return started;
    }

    static void assertInstallOfDownloadedApk(Intent install) throws Exception {
        assertNotNull("no install intent", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands in the app's external Downloads dir under a fixed name. Comparing all
        // the bytes proves the whole file arrived.
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upgrade.apk");
        assertArrayEquals(Files.readAllBytes(SAMPLE.resolve("app-update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void offerDownloadsInServiceThenInstalls() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        host = signedIn(backend);
        String screen = host.screen();
        assertTrue(screen, screen.contains("发现新版本 1.1.0"));
        assertTrue(screen, screen.contains("收益明细支持按月筛选"));
        // A normal offer keeps its cancel button, unlike the forced one.
        assertTrue(host.find("tv_upgrade_cancel").isShown());

        host.find("tv_upgrade_confirm").performClick();
        // The confirm closes the dialog at once and leaves the download to the service.
        assertTrue(host.dialogs().isEmpty());
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
        // the system creates the started service
        Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
        assertInstallOfDownloadedApk(awaitStartedActivity(20000));
    }

    @Test
    public void refusedStorageDownloadsNothing() throws Exception {
        host = signedIn(backend);
        host.find("tv_upgrade_confirm").performClick();
        // the system's answer to the permission request: refused
        android.app.Fragment request = host.top().getFragmentManager().findFragmentByTag("soul_permission_request");
        // Calls the permission fragment's result method directly with both permissions denied, as
        // the system would answer.
        request.onRequestPermissionsResult(0x501, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        host.settle(300);
        assertEquals("需要存储权限才能下载新版本", AppHost.toast());
        // A refusal must not start UpgradeService.
        assertNull(shadowOf(app()).getNextStartedService());
    }

    /** A download answered without a length header (chunked) still completes and installs. */
    @Test
    public void downloadWithoutLengthInstalls() throws Exception {
        byte[] apk = Files.readAllBytes(SAMPLE.resolve("app-update.apk"));
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // A length of 0 makes the JDK server use chunked encoding, so no Content-Length
            // reaches the client.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(apk);
            x.close();
        });
        server.start();
        try {
            String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            // Starts the service directly with an offer whose link points at the local server,
            // skipping the check and the dialog.
            Intent start = new Intent(app(), UpgradeService.class)
                    .putExtra("versionUpgrade", new com.soldanix.oxygenspace.entity.VersionUpgrade("", 0, "", link, "1.1.0", ""));
            Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
            assertInstallOfDownloadedApk(awaitStartedActivity(20000));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void installedTargetVersionIsNotOffered() throws Exception {
        // With the installed versionName equal to the offered 1.1.0, the check has nothing newer
        // to offer.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.1.0";
        AppHost h = new AppHost().launch().waitFor("sureTv").tap("sureTv").waitFor("etMobile").signIn(backend, "13800000001");
        host = h.waitUntil(() -> !h.dialogs().isEmpty(), 5000);
        // After the 5 s pass without a dialog, waitUntil returns and this checks that none
        // appeared.
        assertTrue(h.screen(), h.dialogs().isEmpty());
    }
}
