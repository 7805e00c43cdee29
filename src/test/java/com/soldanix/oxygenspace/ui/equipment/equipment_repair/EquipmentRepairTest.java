/*
 * Builds the device list the way a caller would on the main activity: a view model, an adapter
 * whose repair callback opens the repair screen through an ActivityResultLauncher, and the
 * fragment_equipment binding. It then walks one repair report, tapping the only repair button and
 * checking the device fields that were carried over. It submits three times: a one-character
 * description is refused, a photo whose file is gone fails the upload, and ten readable photos
 * succeed. The screen's result is handed back to the main activity, and the reloaded list must no
 * longer offer a repair.
 */
package com.soldanix.oxygenspace.ui.equipment.equipment_repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.ui.equipment.EquipmentTest;
import com.soldanix.oxygenspace.databinding.FragmentEquipmentBinding;
import com.soldanix.oxygenspace.entity.RepairInfoDataBean;
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils;
import com.soldanix.oxygenspace.ui.equipment.EquipmentViewModel;
import com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentListAdapter;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The repair report, opened through ActivitySkipUtils.goEquipmentRepairActivity from the device list path
 * (EquipmentViewModel, EquipmentListAdapter, fragment_equipment's binding) hosted on the main screen as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentRepairTest extends StandInTest {

    /** Photos as PictureSelector hands them to the screen's result callback. */
    private static List<LocalMedia> photos(int n, boolean exist) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each photo gets its own temp file; when exist is false the file is deleted at once,
            // leaving a path that cannot be read.
            File f = File.createTempFile("repair", ".jpg");
            // Eight bytes per file, one of them the index, so no two files have the same content.
            if (exist) Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) i, (byte) 0xFF, (byte) 0xD9});
            else f.delete();
            LocalMedia m = new LocalMedia();
            // Ids start at 1, not 0.
            m.setId(i + 1);
            m.setPath(f.getAbsolutePath());
            m.setMimeType("image/jpeg");
            list.add(m);
        }
        return list;
    }

    @Test
    public void hotelReportsARepairWithPhotos() throws Exception {
        AppHost host = new AppHost().signedIn(backend, "13800000001");
        ComponentActivity main = (ComponentActivity) host.top();

        // the caller: a launcher for the result, and the list path on a page of its own
        List<Integer> results = new ArrayList<>();
        // The launcher is registered before anything is launched, so the callback can record the
        // result code.
        ActivityResultLauncher<Intent> launcher = main.getActivityResultRegistry().register("repair",
                new ActivityResultContracts.StartActivityForResult(), r -> results.add(r.getResultCode()));
        EquipmentViewModel vm = new ViewModelProvider(main).get(EquipmentViewModel.class);
        // The callback builds RepairInfoDataBean from the clicked device's id, name, code and
        // type, the fields the repair screen shows.
        EquipmentListAdapter adapter = new EquipmentListAdapter(null, obh -> {
            ActivitySkipUtils.INSTANCE.goEquipmentRepairActivity(launcher, main,
                    new RepairInfoDataBean(obh.getId(), obh.getDeviceName(), obh.getDeviceCode(), obh.getDeviceType()));
            return Unit.INSTANCE;
        });
        FragmentEquipmentBinding page = FragmentEquipmentBinding.inflate(main.getLayoutInflater());
        // The lifecycle owner lets the binding follow the view model's LiveData.
        page.setLifecycleOwner(main);
        page.setVm(vm);
        page.setAdapter(adapter);
        // List rows and the tips text reach the page only through these observers.
        vm.getListData().observe(main, adapter::setList);
        vm.getTipsData().observe(main, page.tvTips::setText);
        main.addContentView(page.getRoot(), new ViewGroup.LayoutParams(-1, -1));
        vm.getListData(true);
        EquipmentTest.waitForText(host, "去维修");
        assertEquals("共3间氧吧房，4台设备", page.tvTips.getText().toString());
        // Three rows: rooms 101, 102 and 201.
        assertEquals(3, adapter.getItemCount()); // rooms 101, 102, 201

        host.tap("tv_repair_btn"); // device D2 in room 102 awaits repair
        EquipmentTest.waitForText(host, "OX-1002");
        Activity repair = host.top();
        assertTrue(repair instanceof EquipmentRepairActivity);
        assertEquals("制氧机", host.text("tvEquipmentNameValue"));
        assertEquals("OX-1002", host.text("tvEquipmentNumValue"));
        assertEquals("氧吧房设备", host.text("tvEquipmentTypeValue"));

        // a description under two characters
        host.type("etInput", "坏").tap("tv_submit_btn");
        // The counter counts characters, one so far out of 1000.
        assertEquals("1/1000", host.text("tvQuestionNum"));
        EquipmentTest.waitForToast(host, "请至少输入2个字描述设备问题");

        // a photo that can no longer be read fails the upload
        host.type("etInput", "制氧机不出氧");
        ((EquipmentRepairActivity) repair).onResult(photos(1, false));
        host.settle(300).tap("tv_submit_btn");
        EquipmentTest.waitForToast(host, "图片上传失败，请重试");
        // A failed upload leaves the user on the repair screen.
        assertTrue(host.top() == repair);

        // ten photos: the add tile goes away, all ten reach the stand-in's OSS, then the status is updated
        ((EquipmentRepairActivity) repair).onResult(photos(10, true));
        host.settle(300);
        // Exactly 10 items, so no add tile is shown beside the photos.
        assertEquals(10, ((RecyclerView) host.find("rvImages")).getAdapter().getItemCount());
        // "制氧机不出氧" is six characters, hence 6/1000.
        assertEquals("6/1000", host.text("tvQuestionNum"));
        host.tap("tv_submit_btn");
        EquipmentTest.waitForToast(host, "提交成功");
        host.settle(500);
        // Either state counts, since the finish may already have gone through.
        assertTrue(repair.isFinishing() || repair.isDestroyed());
        assertEquals(Activity.RESULT_OK, shadowOf(repair).getResultCode());
        // Passes the repair screen's result to the main activity so the registered callback runs.
        shadowOf(main).receiveResult(repair.getIntent(), shadowOf(repair).getResultCode(), null);
        assertEquals(List.of(Activity.RESULT_OK), results);

        // the stand-in has the repair: the list no longer offers it
        vm.getListData(true);
        // Polls up to 50 times, 300 ms apart, until the reloaded list drops the repair button.
        for (int i = 0; i < 50 && host.screen().contains("去维修"); i++) host.settle(300);
        assertFalse(host.screen().contains("去维修"));
        host.close();
    }
}
