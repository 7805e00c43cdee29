/*
 * Checks the forced-upgrade path against a StandIn of its own whose data marks the newest version
 * as forced. Class setup copies the sample backend directory to a temp home, edits forcedVer in
 * data.json, and sets the standin.home property only around the spawn. Each test reuses
 * UpgradeTest's FileProvider reset and helpers and signs in. The first test expects the forced
 * dialog to download in place and hand an install intent to the system. The second removes the APK
 * to make the download fail, then retries from the progress bar.
 */
package com.soldanix.oxygenspace.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.soldanix.oxygenspace.AppHost;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

/** When the new version is a forced one: no cancel, the forced dialog downloads the APK itself, with progress, then installs. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpgradeTest {
    private static StandIn enforcing;
    private static Path home;
    private AppHost host;

    @BeforeClass
    public static void start() throws Exception {
        // the stand-in on a copy of the sample data whose forced version is the newest (above the app's 1.0.1): it answers enforceFlag 1
        home = Files.createTempDirectory("standin-forced");
        // This is a plain text replace: if the sample's forcedVer entry is not written exactly
        // this way, nothing changes and the server keeps the sample's forced version.
        Files.writeString(home.resolve("data.json"), Files.readString(UpgradeTest.SAMPLE.resolve("data.json"))
                .replace("\"forcedVer\": \"1.0.0\"", "\"forcedVer\": \"1.1.0\""));
        Files.copy(UpgradeTest.SAMPLE.resolve("app-update.apk"), home.resolve("app-update.apk"));
        Files.createDirectories(home.resolve("cdn"));
        // Files.list holds a directory handle, so try-with-resources closes it; the method
        // reference turns the stream into an Iterable for the loop.
        try (var files = Files.list(UpgradeTest.SAMPLE.resolve("cdn"))) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, home.resolve("cdn").resolve(f.getFileName()));
        }
        System.setProperty("standin.home", home.toString());
        enforcing = StandIn.spawn(0).useAsProxy();
        // Cleared right after the spawn so the property does not carry over to later spawns in the
        // same JVM.
        System.clearProperty("standin.home");
    }

    @Before
    public void newProcess() throws Exception {
        // Borrows UpgradeTest's reset through a throwaway instance; that method uses no instance
        // state.
        new UpgradeTest().newProcess();
    }

    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    @AfterClass
    public static void stop() {
        enforcing.close();
    }

    @Test
    public void forcedUpgradeDownloadsInDialog() throws Exception {
        shadowOf(UpgradeTest.app()).grantPermissions(UpgradeTest.STORAGE);
        host = UpgradeTest.signedIn(enforcing);
        assertTrue(host.screen().contains("发现新版本 1.1.0"));
        // The cancel view is looked up from the confirm button's root, so the check is on the same
        // dialog. isShown is false when the view or any parent is not visible.
        assertFalse(host.find("tv_upgrade_confirm").getRootView().findViewById(com.soldanix.oxygenspace.R.id.tv_upgrade_cancel).isShown());

        host.find("tv_upgrade_confirm").performClick();
        Intent install = UpgradeTest.awaitStartedActivity(20000);
        String screen = host.screen();
        assertTrue(screen, screen.contains("100%"));
        UpgradeTest.assertInstallOfDownloadedApk(install);
        // No service was started, because the forced download runs inside the dialog.
        assertNull(shadowOf(UpgradeTest.app()).getNextStartedService());
    }

    /** While the server has no APK the forced download fails: the dialog says so, and a tap on the progress downloads again. */
    @Test
    public void failedForcedDownloadRetries() throws Exception {
        shadowOf(UpgradeTest.app()).grantPermissions(UpgradeTest.STORAGE);
        host = UpgradeTest.signedIn(enforcing);
        Path apk = home.resolve("app-update.apk"), away = home.resolve("away.apk");
        // Moved away inside the try and back in finally, so a failed wait still restores the APK
        // for later tests that share this server.
        Files.move(apk, away);
        try {
            host.find("tv_upgrade_confirm").performClick();
            host.waitFor("下载失败，点击进度重试");
        } finally {
            Files.move(away, apk);
        }
        // The APK is back in place before this tap, so the retry downloads the full file and the
        // install check compares it byte for byte.
        host.settle(1100).find("ll_progress").performClick();
        UpgradeTest.assertInstallOfDownloadedApk(UpgradeTest.awaitStartedActivity(20000));
    }
}
