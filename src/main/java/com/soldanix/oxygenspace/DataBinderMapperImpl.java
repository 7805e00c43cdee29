/*
 * Turns Android layout resource ids into data-binding objects for the views inflated from those
 * layouts, and back from view tags to layout ids. A static table gives each of 38 layout resource
 * ids a small local number from 1 to 38. getDataBinder switches on that number and checks the root
 * view's tag before building the matching binding class. getLayoutId runs the other way, from a
 * tag string to the resource id, through a separate map that must hold the same 38 layouts. Two
 * holder classes carry the tag and BR-name tables, and collectDependencies names three further
 * mappers that cover layouts outside this table.
 */
package com.soldanix.oxygenspace;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.databinding.ActivityBillDetailBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityEarningsListBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityEquipmentRepairBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityFeedbackBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityHotelDetailBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityHotelShareBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityInformationBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityLoginBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityMainBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivitySettingBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivitySplashBindingImpl;
import com.soldanix.oxygenspace.databinding.ActivityUnregisterBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentBillBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentEarningsBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentEarningsListBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentEquipmentBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentEquipmentNewBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentGuestBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentHomeBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentRoomBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentRoomNewBindingImpl;
import com.soldanix.oxygenspace.databinding.FragmentStarrtedHotelListBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemBillDetailBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemEarningnsDetailListBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemEarningnsListBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemEquipmentPartnerBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemEquipmentPartnerNewBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemEquipmentRoomBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemEquipmentRoomEqBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemHomeMenu1BindingImpl;
import com.soldanix.oxygenspace.databinding.ItemHomeMenu2BindingImpl;
import com.soldanix.oxygenspace.databinding.ItemHotelDeviceBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemImageBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemInformationPlatformBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemStarredHotelListBindingImpl;
import com.soldanix.oxygenspace.databinding.ItemTabBillBindingImpl;
import com.soldanix.oxygenspace.databinding.TabFragmentDeviceGuestBindingImpl;
import com.soldanix.oxygenspace.databinding.TabFragmentHotelRoomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four pieces in step for every layout: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout without touching all four makes that layout
 * either return null from getDataBinder or give 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run 1 to 38 with no gaps and none is 0, because 0 is what the lookup table
   * returns for an unknown resource id. Each constant is used only as a switch label and as a
   * value in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYBILLDETAIL = 1;

  private static final int LAYOUT_ACTIVITYEARNINGSLIST = 2;

  private static final int LAYOUT_ACTIVITYEQUIPMENTREPAIR = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYHOTELDETAIL = 5;

  private static final int LAYOUT_ACTIVITYHOTELSHARE = 6;

  private static final int LAYOUT_ACTIVITYINFORMATION = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 12;

  private static final int LAYOUT_FRAGMENTBILL = 13;

  private static final int LAYOUT_FRAGMENTEARNINGS = 14;

  private static final int LAYOUT_FRAGMENTEARNINGSLIST = 15;

  private static final int LAYOUT_FRAGMENTEQUIPMENT = 16;

  private static final int LAYOUT_FRAGMENTEQUIPMENTNEW = 17;

  private static final int LAYOUT_FRAGMENTGUEST = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTROOM = 20;

  private static final int LAYOUT_FRAGMENTROOMNEW = 21;

  /**
   * The spelling STARRTED matches the resource name fragment_starrted_hotel_list, and the tag
   * string and binding class use the same spelling, so renaming one alone breaks the match.
   */
  private static final int LAYOUT_FRAGMENTSTARRTEDHOTELLIST = 22;

  private static final int LAYOUT_ITEMBILLDETAIL = 23;

  /**
   * EARNINGNS follows the resource name item_earningns_detail_list, and the tag
   * "layout/item_earningns_detail_list_0" must match it character for character.
   */
  private static final int LAYOUT_ITEMEARNINGNSDETAILLIST = 24;

  private static final int LAYOUT_ITEMEARNINGNSLIST = 25;

  private static final int LAYOUT_ITEMEQUIPMENTPARTNER = 26;

  private static final int LAYOUT_ITEMEQUIPMENTPARTNERNEW = 27;

  private static final int LAYOUT_ITEMEQUIPMENTROOM = 28;

  private static final int LAYOUT_ITEMEQUIPMENTROOMEQ = 29;

  private static final int LAYOUT_ITEMHOMEMENU1 = 30;

  private static final int LAYOUT_ITEMHOMEMENU2 = 31;

  private static final int LAYOUT_ITEMHOTELDEVICE = 32;

  private static final int LAYOUT_ITEMIMAGE = 33;

  private static final int LAYOUT_ITEMINFORMATIONPLATFORM = 34;

  private static final int LAYOUT_ITEMSTARREDHOTELLIST = 35;

  private static final int LAYOUT_ITEMTABBILL = 36;

  private static final int LAYOUT_TABFRAGMENTDEVICEGUEST = 37;

  private static final int LAYOUT_TABFRAGMENTHOTELROOM = 38;

  /**
   * Maps an R.layout resource id to the local number 1..38. SparseIntArray.get returns 0 for a
   * missing key, so any id not put here reads as 0 and getDataBinder treats it as not handled. The
   * initial capacity of 38 equals the number of puts, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Every resource id appears once here and once in InnerLayoutIdLookup. A duplicate key would
    // overwrite the earlier local number, and a resource id left out here is never bound by this
    // mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_bill_detail, LAYOUT_ACTIVITYBILLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_earnings_list, LAYOUT_ACTIVITYEARNINGSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_equipment_repair, LAYOUT_ACTIVITYEQUIPMENTREPAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_hotel_detail, LAYOUT_ACTIVITYHOTELDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_hotel_share, LAYOUT_ACTIVITYHOTELSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_bill, LAYOUT_FRAGMENTBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_earnings, LAYOUT_FRAGMENTEARNINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_earnings_list, LAYOUT_FRAGMENTEARNINGSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_equipment, LAYOUT_FRAGMENTEQUIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_equipment_new, LAYOUT_FRAGMENTEQUIPMENTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_guest, LAYOUT_FRAGMENTGUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_room_new, LAYOUT_FRAGMENTROOMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.fragment_starrted_hotel_list, LAYOUT_FRAGMENTSTARRTEDHOTELLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_bill_detail, LAYOUT_ITEMBILLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_earningns_detail_list, LAYOUT_ITEMEARNINGNSDETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_earningns_list, LAYOUT_ITEMEARNINGNSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_equipment_partner, LAYOUT_ITEMEQUIPMENTPARTNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_equipment_partner_new, LAYOUT_ITEMEQUIPMENTPARTNERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_equipment_room, LAYOUT_ITEMEQUIPMENTROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_equipment_room_eq, LAYOUT_ITEMEQUIPMENTROOMEQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_home_menu_1, LAYOUT_ITEMHOMEMENU1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_home_menu_2, LAYOUT_ITEMHOMEMENU2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_hotel_device, LAYOUT_ITEMHOTELDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_information_platform, LAYOUT_ITEMINFORMATIONPLATFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_starred_hotel_list, LAYOUT_ITEMSTARREDHOTELLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.item_tab_bill, LAYOUT_ITEMTABBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.tab_fragment_device_guest, LAYOUT_TABFRAGMENTDEVICEGUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldanix.oxygenspace.R.layout.tab_fragment_hotel_room, LAYOUT_TABFRAGMENTHOTELROOM);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_image becomes 33 here and an unlisted id becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1..38 take the switch path, so 0 for an unknown id skips straight to the final
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag on a handled layout is an error, not a miss: the RuntimeException stops the
      // caller from going on with a view that cannot be checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It accepts only the tag "layout/<resource name>_0", builds
      // that layout's BindingImpl, and otherwise throws IllegalArgumentException with the tag it
      // got.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLDETAIL: {
          // Calling equals on the constant string means a tag that is not a String, or is a
          // different String, simply fails the test. For example, a view tagged
          // "layout/activity_bill_detail_1" falls through to the throw below.
          if ("layout/activity_bill_detail_0".equals(tag)) {
            return new ActivityBillDetailBindingImpl(component, view);
          }
          // A mismatched tag throws rather than returning null. The layout is handled here, so a
          // null would read to the caller as "not mine" and hide a view whose tag does not fit its
          // layout.
          throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNINGSLIST: {
          if ("layout/activity_earnings_list_0".equals(tag)) {
            return new ActivityEarningsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earnings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUIPMENTREPAIR: {
          if ("layout/activity_equipment_repair_0".equals(tag)) {
            return new ActivityEquipmentRepairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equipment_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELDETAIL: {
          if ("layout/activity_hotel_detail_0".equals(tag)) {
            return new ActivityHotelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELSHARE: {
          if ("layout/activity_hotel_share_0".equals(tag)) {
            return new ActivityHotelShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag ends in _0. The throw shows that a different suffix for this layout, such as
        // "layout/activity_main_1", is not accepted.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTER: {
          if ("layout/activity_unregister_0".equals(tag)) {
            return new ActivityUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILL: {
          if ("layout/fragment_bill_0".equals(tag)) {
            return new FragmentBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGS: {
          if ("layout/fragment_earnings_0".equals(tag)) {
            return new FragmentEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGSLIST: {
          if ("layout/fragment_earnings_list_0".equals(tag)) {
            return new FragmentEarningsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earnings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENT: {
          if ("layout/fragment_equipment_0".equals(tag)) {
            return new FragmentEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTNEW: {
          if ("layout/fragment_equipment_new_0".equals(tag)) {
            return new FragmentEquipmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUEST: {
          if ("layout/fragment_guest_0".equals(tag)) {
            return new FragmentGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if ("layout/fragment_room_0".equals(tag)) {
            return new FragmentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMNEW: {
          if ("layout/fragment_room_new_0".equals(tag)) {
            return new FragmentRoomNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_new is invalid. Received: " + tag);
        }
        // The tag, the resource name and the class name all use the spelling starrted, so all
        // three must change together.
        case  LAYOUT_FRAGMENTSTARRTEDHOTELLIST: {
          if ("layout/fragment_starrted_hotel_list_0".equals(tag)) {
            return new FragmentStarrtedHotelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_starrted_hotel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLDETAIL: {
          if ("layout/item_bill_detail_0".equals(tag)) {
            return new ItemBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGNSDETAILLIST: {
          if ("layout/item_earningns_detail_list_0".equals(tag)) {
            return new ItemEarningnsDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earningns_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGNSLIST: {
          if ("layout/item_earningns_list_0".equals(tag)) {
            return new ItemEarningnsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earningns_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTPARTNER: {
          if ("layout/item_equipment_partner_0".equals(tag)) {
            return new ItemEquipmentPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTPARTNERNEW: {
          if ("layout/item_equipment_partner_new_0".equals(tag)) {
            return new ItemEquipmentPartnerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_partner_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTROOM: {
          if ("layout/item_equipment_room_0".equals(tag)) {
            return new ItemEquipmentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTROOMEQ: {
          if ("layout/item_equipment_room_eq_0".equals(tag)) {
            return new ItemEquipmentRoomEqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_room_eq is invalid. Received: " + tag);
        }
        // The resource name already ends in a digit, so the tag is "layout/item_home_menu_1_0",
        // with the _0 suffix added after the 1.
        case  LAYOUT_ITEMHOMEMENU1: {
          if ("layout/item_home_menu_1_0".equals(tag)) {
            return new ItemHomeMenu1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU2: {
          if ("layout/item_home_menu_2_0".equals(tag)) {
            return new ItemHomeMenu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTELDEVICE: {
          if ("layout/item_hotel_device_0".equals(tag)) {
            return new ItemHotelDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATIONPLATFORM: {
          if ("layout/item_information_platform_0".equals(tag)) {
            return new ItemInformationPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARREDHOTELLIST: {
          if ("layout/item_starred_hotel_list_0".equals(tag)) {
            return new ItemStarredHotelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_starred_hotel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABBILL: {
          if ("layout/item_tab_bill_0".equals(tag)) {
            return new ItemTabBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFRAGMENTDEVICEGUEST: {
          if ("layout/tab_fragment_device_guest_0".equals(tag)) {
            return new TabFragmentDeviceGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fragment_device_guest is invalid. Received: " + tag);
        }
        // The last of the 38 cases. Each LAYOUT_ constant appears here exactly once, so every
        // number 1..38 reaches a case and none falls through the switch without a return or a
        // throw.
        case  LAYOUT_TABFRAGMENTHOTELROOM: {
          if ("layout/tab_fragment_hotel_room_0".equals(tag)) {
            return new TabFragmentHotelRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fragment_hotel_room is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was unknown, giving 0, because every switch case returns
    // or throws. Null tells the caller this mapper has no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so a null or zero-length array gives null instead
    // of a NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same lookup as the single-view variant, so an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and its value is not compared with any expected
      // string.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so the holder class below is not loaded for a
    // null tag.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a missing key gives null. The null check before unboxing
    // keeps an unknown tag from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of add calls, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltavik.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR-name table in a nested class. Java runs its static initializer only the first
   * time sKeys is used, so the table is built on the first convertBrIdToString call and not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the BR ids 0..4 and values are the binding variable names. The capacity of 5 equals
     * the number of puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", the name under which all variables of a binding are reported together.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "item");
      sKeys.put(3, "presenter");
      sKeys.put(4, "vm");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each key is exactly the string one switch case
   * accepts, and each value is the same resource id used in INTERNAL_LAYOUT_ID_LOOKUP. A tag
   * edited in only one place makes getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 38 rounds up to 64 buckets. With HashMap's default load factor of
     * 0.75 the resize threshold is 48, so the 38 puts below finish without rehashing. Like the BR
     * table, this map is built on first use, in getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Tags follow the pattern "layout/" + resource name + "_0". Each key is unique, so no put
      // overwrites another and the map ends with 38 entries.
      sKeys.put("layout/activity_bill_detail_0", com.soldanix.oxygenspace.R.layout.activity_bill_detail);
      sKeys.put("layout/activity_earnings_list_0", com.soldanix.oxygenspace.R.layout.activity_earnings_list);
      sKeys.put("layout/activity_equipment_repair_0", com.soldanix.oxygenspace.R.layout.activity_equipment_repair);
      sKeys.put("layout/activity_feedback_0", com.soldanix.oxygenspace.R.layout.activity_feedback);
      sKeys.put("layout/activity_hotel_detail_0", com.soldanix.oxygenspace.R.layout.activity_hotel_detail);
      sKeys.put("layout/activity_hotel_share_0", com.soldanix.oxygenspace.R.layout.activity_hotel_share);
      sKeys.put("layout/activity_information_0", com.soldanix.oxygenspace.R.layout.activity_information);
      sKeys.put("layout/activity_login_0", com.soldanix.oxygenspace.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.soldanix.oxygenspace.R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", com.soldanix.oxygenspace.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.soldanix.oxygenspace.R.layout.activity_splash);
      sKeys.put("layout/activity_unregister_0", com.soldanix.oxygenspace.R.layout.activity_unregister);
      sKeys.put("layout/fragment_bill_0", com.soldanix.oxygenspace.R.layout.fragment_bill);
      sKeys.put("layout/fragment_earnings_0", com.soldanix.oxygenspace.R.layout.fragment_earnings);
      sKeys.put("layout/fragment_earnings_list_0", com.soldanix.oxygenspace.R.layout.fragment_earnings_list);
      sKeys.put("layout/fragment_equipment_0", com.soldanix.oxygenspace.R.layout.fragment_equipment);
      sKeys.put("layout/fragment_equipment_new_0", com.soldanix.oxygenspace.R.layout.fragment_equipment_new);
      sKeys.put("layout/fragment_guest_0", com.soldanix.oxygenspace.R.layout.fragment_guest);
      sKeys.put("layout/fragment_home_0", com.soldanix.oxygenspace.R.layout.fragment_home);
      sKeys.put("layout/fragment_room_0", com.soldanix.oxygenspace.R.layout.fragment_room);
      sKeys.put("layout/fragment_room_new_0", com.soldanix.oxygenspace.R.layout.fragment_room_new);
      sKeys.put("layout/fragment_starrted_hotel_list_0", com.soldanix.oxygenspace.R.layout.fragment_starrted_hotel_list);
      sKeys.put("layout/item_bill_detail_0", com.soldanix.oxygenspace.R.layout.item_bill_detail);
      sKeys.put("layout/item_earningns_detail_list_0", com.soldanix.oxygenspace.R.layout.item_earningns_detail_list);
      sKeys.put("layout/item_earningns_list_0", com.soldanix.oxygenspace.R.layout.item_earningns_list);
      sKeys.put("layout/item_equipment_partner_0", com.soldanix.oxygenspace.R.layout.item_equipment_partner);
      sKeys.put("layout/item_equipment_partner_new_0", com.soldanix.oxygenspace.R.layout.item_equipment_partner_new);
      sKeys.put("layout/item_equipment_room_0", com.soldanix.oxygenspace.R.layout.item_equipment_room);
      sKeys.put("layout/item_equipment_room_eq_0", com.soldanix.oxygenspace.R.layout.item_equipment_room_eq);
      // The resource name ends in _1, so the key ends in "_1_0". Only the final _0 is the suffix
      // that getDataBinder's checks accept.
      sKeys.put("layout/item_home_menu_1_0", com.soldanix.oxygenspace.R.layout.item_home_menu_1);
      sKeys.put("layout/item_home_menu_2_0", com.soldanix.oxygenspace.R.layout.item_home_menu_2);
      sKeys.put("layout/item_hotel_device_0", com.soldanix.oxygenspace.R.layout.item_hotel_device);
      sKeys.put("layout/item_image_0", com.soldanix.oxygenspace.R.layout.item_image);
      sKeys.put("layout/item_information_platform_0", com.soldanix.oxygenspace.R.layout.item_information_platform);
      sKeys.put("layout/item_starred_hotel_list_0", com.soldanix.oxygenspace.R.layout.item_starred_hotel_list);
      sKeys.put("layout/item_tab_bill_0", com.soldanix.oxygenspace.R.layout.item_tab_bill);
      sKeys.put("layout/tab_fragment_device_guest_0", com.soldanix.oxygenspace.R.layout.tab_fragment_device_guest);
      // The last of the 38 entries, matching the last switch case and the last entry in
      // INTERNAL_LAYOUT_ID_LOOKUP. All three lists use the same order, which makes it easier to
      // check them against each other.
      sKeys.put("layout/tab_fragment_hotel_room_0", com.soldanix.oxygenspace.R.layout.tab_fragment_hotel_room);
    }
  }
}
