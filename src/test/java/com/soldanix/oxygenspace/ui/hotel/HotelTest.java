package com.soldanix.oxygenspace.ui.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.entity.ShareHotelBean;
import com.soldanix.oxygenspace.global.share.BitmapExtKt;
import com.soldanix.oxygenspace.global.share.ShareParam;
import com.soldanix.oxygenspace.global.share.WechatShareUtils;
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils;
import com.soldanix.oxygenspace.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import java.io.File;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** Partner's hotels, hotel detail, share card and WeChat's answer. The last test takes the stand-in down. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HotelTest extends StandInTest {

    /** Signed in (the upgrade offer declined), then the tab. */
    static AppHost signedInOnTab(StandIn backend, String phone, String tab) throws Exception {
        // Settling 1500 ms after the tap gives the tab's first request time to answer before any
        // assertion reads the screen.
        return new AppHost().signedIn(backend, phone).tap(tab).settle(1500);
    }

    /**
     * Prints the screen dump so a failing run shows what was on screen, fails on the first missing
     * text, and returns the dump so callers can check more.
     */
    static String shows(AppHost host, String... texts) {
        String screen = host.screen();
        System.out.println(screen);
        for (String t : texts) assertTrue("expected '" + t + "' in\n" + screen, screen.contains(t));
        return screen;
    }

    /**
     * Depth-first pre-order search: returns v itself if it matches, otherwise the first match
     * among its children in index order, and null when the subtree has none.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T first(View v, Class<T> cls) {
        // The unchecked cast is backed by the isInstance check on the same line.
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void a_partnerHotelsDetailAndShare() throws Exception {
        // Phone 13800000002 signs in as a partner, whose second tab lists the hotels.
        AppHost host = signedInOnTab(backend, "13800000002", "场所");
        // The partner's starred hotels, each with its star label (H1 star 5, H2 star 4)
        shows(host, "合作酒店", "示例花园酒店", "四星级", "北京市 北京市 朝阳区", "示例湖景酒店", "五星级");
        // A pull-to-refresh must finish within 2.5 s: isRefreshing turning false shows the spinner
        // ended, and both hotels must still be listed after the reload.
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.find("smart_refresh_layout");
        refresh.autoRefresh();
        host.settle(2500);
        assertFalse(refresh.isRefreshing());
        shows(host, "示例花园酒店", "示例湖景酒店");

        // A row opens the detail
        host.tap("示例花园酒店").settle(1500);
        // The activity is matched by simple name, so the test does not refer to the detail class.
        assertEquals("HotelDetailActivity", host.top().getClass().getSimpleName());
        shows(host, "示例花园酒店", "花园路 1 号", "四星级");
        // The hotel description goes into the WebView through loadDataWithBaseURL; Robolectric's
        // shadow records the last such call, and its data must hold the description text.
        android.webkit.WebView web = first(host.top().getWindow().getDecorView(), android.webkit.WebView.class);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("示例花园酒店位于市中心"));

        // The share card from the detail's extras
        host.tap("llShare").settle(1000);
        assertEquals("HotelShareActivity", host.top().getClass().getSimpleName());
        shows(host, "李经理的氧吧房 邀请您体验", "示例花园酒店", "北京市北京市朝阳区花园路 1 号");
        Application app = RuntimeEnvironment.getApplication();
        // Sharing writes the card to external storage, so both storage permissions are granted
        // before the share button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap("llShareFriend").settle(3000);
        // WeChat is not on this device: the SDK says so and the app tells the user
        assertEquals("请先安装微信客户端", AppHost.toast());
        // Exactly one non-empty share_*.png must be in Pictures; a second save in the same run
        // would make the count check fail.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                .listFiles((d, n) -> n.startsWith("share_") && n.endsWith(".png"));
        assertTrue("the card is saved to the gallery", saved != null && saved.length == 1 && saved[0].length() > 0);

        // WeChat's answer reaches WXEntryActivity as WeChat sends it (through the SDK's own channel)
        answerShare(host, BaseResp.ErrCode.ERR_OK);
        // ERR_OK must produce the success toast and ERR_SENT_FAILED the failure toast, both read
        // from the latest toast.
        assertEquals("分享成功", AppHost.toast());
        answerShare(host, BaseResp.ErrCode.ERR_SENT_FAILED);
        assertEquals("分享失败", AppHost.toast());

        // After both answers the share screen is still on top, so handling an answer leaves no
        // other screen in front of it.
        assertEquals("HotelShareActivity", host.top().getClass().getSimpleName());
        host.close();
    }

    /**
     * Serialises the response into a bundle, adds the key that marks an intent as coming from
     * WeChat, and addresses it to this app's WXEntryActivity with the sendresp content.
     * MMessageActV2.send then delivers it through the SDK's own intent path rather than by
     * starting the activity directly.
     */
    private static void answerShare(AppHost host, int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // The transaction is built from the current time, so each answer carries its own value.
        resp.transaction = "img" + System.currentTimeMillis();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // the mark of an intent from WeChat
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // 800 ms lets WXEntryActivity handle the answer and show its toast before the caller reads
        // it.
        host.settle(800);
    }

    @Test
    public void b_partnerWithoutHotelsSeesEmptyPage() throws Exception {
        AppHost host = signedInOnTab(backend, "13800000004", "场所");
        // Phone 13800000004 is a partner with no hotels, so the list shows its empty state instead
        // of rows.
        shows(host, "合作酒店", "暂无数据");
        host.close();
    }

    @Test
    public void c_detailOfUnknownHotelShowsErrorPageAndRetries() throws Exception {
        AppHost host = signedInOnTab(backend, "13800000002", "场所");
        // Opens the detail directly with H404, an id the backend has no hotel for, so the load
        // fails with the server's message.
        ActivitySkipUtils.INSTANCE.gotoHotelDetail(host.top(), new ShareHotelBean("", "无此酒店", "", "", "H404"));
        host.settle(1500);
        // the error page, and the server's word in a toast
        shows(host, "网络不给力");
        assertTrue(AppHost.toast(), AppHost.toast().contains("酒店不存在"));
        // Clearing the recorded toasts means the check after the retry passes only on a toast
        // raised by the retry itself.
        org.robolectric.shadows.ShadowToast.reset();
        // Tapping the error title retries the request; it fails again, so the error page must
        // remain.
        host.tap("tv_err_title").settle(1500);
        assertTrue("retry asked again", AppHost.toast() != null && AppHost.toast().contains("酒店不存在"));
        shows(host, "网络不给力");
        host.close();
    }

    @Test
    public void z_listLoadFailsWhenServerIsDown() throws Exception {
        AppHost host = signedInOnTab(backend, "13800000002", "场所");
        shows(host, "示例花园酒店");
        // Closing the backend breaks every later request in this class, which is why this test's
        // name sorts last.
        backend.close();
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.find("smart_refresh_layout");
        refresh.autoRefresh();
        host.settle(3000);
        System.out.println(host.screen());
        // The refresh must stop even though its request fails, instead of spinning on.
        assertFalse(refresh.isRefreshing());
        host.close();
    }

    /** A photo as a share's image: thumbnail bytes within their limit, a landscape mini-program cover, a card that cannot be saved. */
    @Test
    public void d_shareImagesOfAPhoto() throws Exception {
        // A 200x200 noise image compresses poorly, so this shows toByteArray really brings the
        // bytes under the 35 KB limit given as 35.
        assertTrue(BitmapExtKt.toByteArray(photo(200, 200), 35).length <= 35 * 1024);
        // An 800x400 photo is wider than it is tall, giving the landscape case for the
        // mini-program cover.
        Bitmap photo = photo(800, 400);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new WechatShareUtils(activity).shareToWx(new ShareParam("卡片", "", "", 0, 2, null, null, 0, photo, "", 0, "", ""));
        // The share reports its result by toast, so the test polls up to 10 s for one to appear.
        new AppHost().waitUntil(() -> AppHost.toast() != null, 10000);
        assertEquals("请先安装微信客户端", AppHost.toast());

        // A plain file at the cache folder's path means the folder cannot be created, so
        // saveBmp2Cache must return null instead of a file.
        assertTrue(new File(activity.getCacheDir(), "luban_disk_cache").createNewFile()); // a file where the folder goes
        assertNull(BitmapExtKt.saveBmp2Cache(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), activity, "card.png", false));
    }

    /**
     * The Random is seeded with 7, so every run draws the same pixels; OR-ing 0xFF000000 sets the
     * alpha byte, making every pixel fully opaque.
     */
    static Bitmap photo(int w, int h) {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        java.util.Random noise = new java.util.Random(7);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) photo.setPixel(x, y, noise.nextInt() | 0xFF000000);
        return photo;
    }
}
