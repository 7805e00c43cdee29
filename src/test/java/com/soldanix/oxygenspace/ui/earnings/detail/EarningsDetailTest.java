package com.soldanix.oxygenspace.ui.earnings.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paged earnings detail, opened as the earnings list opens it (ActivitySkipUtils). The sample hotel H1 has 16 records,
 * 10 of them of type 1, and none of type 3 on device D2.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsDetailTest extends StandInTest {

    private static AppHost open(AppHost app, String device, String revenueType) {
        ActivitySkipUtils.INSTANCE.goEarningsDetailListActivity(device, null, revenueType, "", app.top());
        return app.settle(2000);
    }

    @Test
    public void pagesAppendUntilShortPageThenEmptyLaterPageToasts() throws Exception {
        AppHost app = new AppHost().signedIn(backend, "13800000001");

        // all of the hotel's records: 10, then 6 more, then the end
        open(app, "", "");
        System.out.print(app.screen());
        RecyclerView list = (RecyclerView) app.find("rv_list");
        SmartRefreshLayout srl = (SmartRefreshLayout) app.find("smart_refresh_layout");
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(srl.autoLoadMore());
        app.settle(3000);
        assertEquals(16, list.getAdapter().getItemCount());
        assertFalse("a short page ends the list", srl.autoLoadMore());
        // pull to refresh: page 1 replaces the list
        assertTrue(srl.autoRefresh());
        app.settle(3000);
        assertEquals(10, list.getAdapter().getItemCount());
        app.back();

        // exactly 10 of type 1: the second page is empty, which shows a toast and keeps the list
        open(app, "", "1");
        list = (RecyclerView) app.find("rv_list");
        srl = (SmartRefreshLayout) app.find("smart_refresh_layout");
        assertEquals(10, list.getAdapter().getItemCount());
        app.screen();
        org.robolectric.shadows.ShadowToast.reset();
        assertTrue(srl.autoLoadMore());
        app.settle(3000);
        String shown = app.screen();
        System.out.print(shown);
        assertEquals("暂无数据", AppHost.toast());
        assertEquals(10, list.getAdapter().getItemCount());
        app.back();

        // nothing at all: the empty page
        open(app, "D2", "3");
        shown = app.screen();
        System.out.print(shown);
        assertTrue(shown, shown.contains("暂无数据"));
    }

    @Test
    public void loadMoreFailureStaysOnThePage() throws Exception {
        AppHost app = open(new AppHost().signedIn(backend, "13800000001"), "", "");
        SmartRefreshLayout srl = (SmartRefreshLayout) app.find("smart_refresh_layout");
        backend.close(); // page 2 fails: its spinner ends, and the next load more asks for page 2 again
        assertTrue(srl.autoLoadMore());
        app.settle(4000);
        assertEquals(RefreshState.None, srl.getState());
        assertEquals(1, new ViewModelProvider((ViewModelStoreOwner) app.top()).get(EarningsDetailListModel.class).getIndex());
    }
}
