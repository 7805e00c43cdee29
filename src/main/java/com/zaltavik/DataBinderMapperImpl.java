/*
 * Maps the base module's four layouts to their binding classes. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then
 * checks the root view's tag against the one string expected for that layout before building its
 * binding. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString maps
 * binding ids to names. collectDependencies returns the data binding library's base adapters
 * mapper as this mapper's one dependency.
 */
package com.zaltavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.databinding.BaseModuleActivityContainerBindingImpl;
import com.zaltavik.databinding.BaseModuleActivityScrollWebBindingImpl;
import com.zaltavik.databinding.BaseModuleFragmentWebBindingImpl;
import com.zaltavik.databinding.BaseModulePageIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the base module's layouts to their binding classes by resource id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for a layout of another module.
   */
  private static final int LAYOUT_BASEMODULEACTIVITYCONTAINER = 1;

  private static final int LAYOUT_BASEMODULEACTIVITYSCROLLWEB = 2;

  private static final int LAYOUT_BASEMODULEFRAGMENTWEB = 3;

  private static final int LAYOUT_BASEMODULEPAGEINDICATOR = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavik.R.layout.base_module_activity_container, LAYOUT_BASEMODULEACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavik.R.layout.base_module_activity_scroll_web, LAYOUT_BASEMODULEACTIVITYSCROLLWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavik.R.layout.base_module_fragment_web, LAYOUT_BASEMODULEFRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltavik.R.layout.base_module_page_indicator, LAYOUT_BASEMODULEPAGEINDICATOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not put in the table gives 0, skips the whole block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with an exception instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEMODULEACTIVITYCONTAINER: {
          // Only this exact tag builds the binding; any other tag for a known layout throws
          // IllegalArgumentException, as do the other three cases.
          if ("layout/base_module_activity_container_0".equals(tag)) {
            return new BaseModuleActivityContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_module_activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULEACTIVITYSCROLLWEB: {
          if ("layout/base_module_activity_scroll_web_0".equals(tag)) {
            return new BaseModuleActivityScrollWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_module_activity_scroll_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULEFRAGMENTWEB: {
          if ("layout/base_module_fragment_web_0".equals(tag)) {
            return new BaseModuleFragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_module_fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULEPAGEINDICATOR: {
          if ("layout/base_module_page_indicator_0".equals(tag)) {
            return new BaseModulePageIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_module_page_indicator is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binding from several roots, so
      // a known layout with a tagged first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Tags not in InnerLayoutIdLookup give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Capacity 1 matches the single dependency added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" id that data binding uses to mean every property changed.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Each key is the same tag string that getDataBinder accepts for that layout.
      sKeys.put("layout/base_module_activity_container_0", com.zaltavik.R.layout.base_module_activity_container);
      sKeys.put("layout/base_module_activity_scroll_web_0", com.zaltavik.R.layout.base_module_activity_scroll_web);
      sKeys.put("layout/base_module_fragment_web_0", com.zaltavik.R.layout.base_module_fragment_web);
      sKeys.put("layout/base_module_page_indicator_0", com.zaltavik.R.layout.base_module_page_indicator);
    }
  }
}
