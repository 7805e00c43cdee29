package com.soldanix.oxygenspace.ui.earnings.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** BillFragment hosted in an activity after sign-in, as a caller would; the bill detail and its confirm. */
@RunWith(RobolectricTestRunner.class)
public class BillTest extends StandInTest {

    /** Signs in, then shows BillFragment in an activity of its own. */
    private static ActivityController<AppCompatActivity> hostBills(AppHost app, String phone) throws Exception {
        // Sign-in comes before the fragment exists, so its first load runs as this user.
        app.signedIn(backend, phone);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment at once, so its views exist during the settle that
        // follows.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BillFragment()).commitNow();
        app.settle(2000);
        return host;
    }

    @Test
    public void partnerConfirmsAwaitingBillAndListReloads() throws Exception {
        AppHost app = new AppHost();
        ActivityController<AppCompatActivity> host = hostBills(app, "13800000002");
        View root = host.get().findViewById(android.R.id.content);
        String bills = AppHost.texts(root);
        System.out.print(bills);
        assertTrue(bills, bills.contains("累计待结算") && bills.contains("累计已结算"));
        assertTrue(bills, bills.contains("待商家确认") && bills.contains("已付款"));
        RecyclerView list = root.findViewById(R.id.rv_list);
        // The partner's data has two bills: row 0 awaiting confirmation, row 1 paid.
        assertEquals(2, list.getAdapter().getItemCount());

        // the newest month awaits confirmation
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(2000);
        String detail = app.screen();
        System.out.print(detail);
        // The detail must show a period joined by " 到 ", besides the state and the platform name.
        assertTrue(detail, detail.contains("待商家确认") && detail.contains("示例平台") && detail.contains(" 到 "));
        assertTrue(app.find("tv_confirm").isShown());

        // questions: the dialog names the phone, and its text dials it
        app.tap("有疑问");
        assertTrue(app.screen().contains("400 123 4567"));
        app.find("tvMsg").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dialed number is the shown one with its spaces removed: "400 123 4567" becomes
        // tel:4001234567.
        assertEquals("tel:4001234567", dial.getDataString());
        // Closes the question dialog before the confirm is tried.
        app.tap("tvCommit");

        // confirm: the stand-in moves the bill on, the detail is fetched again, the list reloads
        app.tap("tv_confirm");
        app.tap("确定").settle(2000);
        detail = app.screen();
        System.out.print(detail);
        assertTrue(detail, detail.contains("待审核"));
        // No TwinsCommonDialog may remain once the confirm has been handled.
        for (android.app.Dialog d : app.dialogs()) assertTrue(d.getClass().getName(), !(d instanceof com.soldanix.oxygenspace.global.pop.TwinsCommonDialog));
        assertEquals(View.GONE, app.top().findViewById(R.id.tv_confirm).getVisibility());
        app.back();
        // root still belongs to the fragment's activity, so reading it after back shows the
        // reloaded list.
        bills = AppHost.texts(root);
        assertTrue(bills, bills.contains("待审核") && !bills.contains("待商家确认"));

        // the paid month: certificate thumbnail and its viewer
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle(2000);
        System.out.print(app.screen());
        assertTrue(app.screen().contains("账单已付款"));
        // Counts the open dialogs first, so the viewer has to add exactly one.
        int before = app.dialogs().size();
        app.tap("iv_pay_image_1").settle(1000);
        assertEquals("the viewer opens", before + 1, app.dialogs().size());
        // The test created this activity itself, so it also ends its lifecycle.
        host.pause().stop().destroy();
    }

    @Test
    public void hotelHeaderShowsFourSums() throws Exception {
        AppHost app = new AppHost();
        ActivityController<AppCompatActivity> host = hostBills(app, "13800000001");
        View root = host.get().findViewById(android.R.id.content);
        String bills = AppHost.texts(root);
        System.out.print(bills);
        assertTrue(bills, bills.contains("累计待收款") && bills.contains("累计待付款"));
        assertTrue(root.findViewById(R.id.tv_income).isShown() && root.findViewById(R.id.tv_pay).isShown());
        RecyclerView list = root.findViewById(R.id.rv_list);
        // The hotel has three bills, the oldest in row 2.
        assertEquals(3, list.getAdapter().getItemCount());
        // the oldest bill, paid, with two certificates: two thumbnails
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle(2000);
        System.out.print(app.screen());
        assertTrue(app.screen().contains("账单已付款"));
        assertTrue(app.find("iv_pay_image_2").isShown());
        // Two certificates show two thumbnails and leave the third one gone.
        assertEquals(View.GONE, app.top().findViewById(R.id.iv_pay_image_3).getVisibility());
        host.pause().stop().destroy();
    }
}
