package com.soldanix.oxygenspace.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.entity.LoginData;
import com.soldanix.oxygenspace.entity.PlatformInformationBean;
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils;
import com.soldanix.oxygenspace.ui.main.MainActivity;
import com.soldanix.oxygenspace.ui.setting.SettingActivity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

/** The home tab of a user who is both partner and hotel: head, earnings, menu, paged information, settings, identity switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandInTest {

    /** Signed in (the upgrade offer declined), the home tab's head loaded: MainActivity. */
    public static AppHost home(StandIn backend, String phone) throws Exception {
        AppHost host = new AppHost().signedIn(backend, phone).waitFor("tvName");
        assertEquals(host.screen(), MainActivity.class, host.top().getClass());
        return host;
    }

    private static List<String> titles(AppHost host) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("rvInformationPlatform")).getAdapter()).getData()) {
            titles.add(((PlatformInformationBean) item).getTitle());
        }
        return titles;
    }

    @Test
    public void homeOfDualUser() throws Exception {
        AppHost host = home(backend, "13800000003");
        String screen = host.screen();
        // partner first: name, partner menu (the web-only type 9 is not kept), earnings in two decimals
        assertTrue(screen, screen.contains("[tvName] 示例双身份") && screen.contains("酒店") && !screen.contains("帮助"));
        assertTrue(screen, host.text("tvLastEarnings").matches("\\d+\\.\\d\\d") && host.text("tvCurrEarnings").matches("\\d+\\.\\d\\d"));
        assertTrue(((RecyclerView) host.find("rvMenu")).getAdapter() instanceof HomeMenuAdapter1);
        assertTrue(screen, screen.contains("[tv_day] 02\n[tv_month] 07月\n[tv_title] 平台服务升级公告"));

        // information: page 1 (10 of 11 for role 1), load-more appends page 2, refresh replaces with page 1
        List<String> page1 = titles(host);
        assertEquals(page1.toString(), 10, page1.size());
        assertEquals("平台服务升级公告", page1.get(0));
        assertTrue(page1.contains("合作商结算说明") && !page1.contains("酒店设备保养提示"));
        SmartRefreshLayout srl = (SmartRefreshLayout) host.find("smart_refresh_layout");
        srl.autoLoadMore();
        host.settle(3000);
        List<String> more = titles(host);
        assertEquals(more.toString(), 11, new HashSet<>(more).size());
        assertEquals("平台周报 第7期", more.get(10));
        srl.autoLoadMore(); // no more data: nothing is asked
        host.settle(1500);
        assertEquals(11, titles(host).size());
        srl.autoRefresh();
        host.settle(3000);
        assertEquals(page1, titles(host));

        // Settings from the query icon
        host.tap("tv_query").settle(1000);
        assertEquals(SettingActivity.class, host.top().getClass());
        host.back().settle(1000);

        // identity switch: stored, the home shows the hotel, and the main tabs are rebuilt for it
        host.tap("tv_change").settle(3000);
        screen = host.screen();
        assertEquals(2, LoginInfoUtils.INSTANCE.getUserInfoBean(LoginData.class).getCurrentIdentity());
        assertTrue(screen, screen.contains("[tvName] 示例湖景酒店") && screen.contains("房态") && screen.contains("客房"));
        List<String> hotelInfo = titles(host);
        assertTrue(hotelInfo.toString(), hotelInfo.contains("酒店设备保养提示") && !hotelInfo.contains("合作商结算说明"));

        // a menu item of type 6 switches to the earnings tab
        host.tap("收益").settle(1500);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(3, ((CommonTabLayout) host.top().findViewById(com.soldanix.oxygenspace.R.id.stlTab)).getCurrentTab());
        host.back().settle(1000);

        // a failed answer: the refresh spinner ends (handleError) and the list stays
        backend.close();
        srl = (SmartRefreshLayout) host.find("smart_refresh_layout");
        srl.autoRefresh();
        host.settle(4000);
        assertEquals(RefreshState.None, srl.getState());
        assertEquals(hotelInfo, titles(host));
        // a failed load more: its spinner ends and the page loaded last stays, so the next one asks for page 2 again
        srl.autoLoadMore();
        host.settle(4000);
        assertEquals(RefreshState.None, srl.getState());
        for (androidx.fragment.app.Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHomeFragment) assertEquals(1, new androidx.lifecycle.ViewModelProvider(f).get(TabHomeViewModel.class).getCurrentPage());
        }
        host.close();
    }

    @Test
    public void emptyMenuBuildsNoGrid() throws Exception {
        AppHost host = home(backend, "13800000002");
        // a menu file with no entries for the identity
        for (androidx.fragment.app.Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHomeFragment) new androidx.lifecycle.ViewModelProvider(f).get(TabHomeViewModel.class).getHomeMenuBean()
                    .setValue(new com.soldanix.oxygenspace.entity.HomeMenuBean(new ArrayList<>(), new ArrayList<>()));
        }
        assertEquals(0, ((RecyclerView) host.find("rvMenu")).getAdapter().getItemCount());
        host.close();
    }
}
