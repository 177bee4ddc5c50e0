/*
 * Turns an inflated view into the matching typed binding object for one of ten app layouts, and
 * answers the reverse lookups a data binding mapper must provide. A static table converts an
 * R.layout id into a small local number from 1 to 10. getDataBinder switches on that number,
 * checks that the view's tag names the same layout, and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * BR variable number into its name. Every table is filled in a static initializer and only read
 * afterwards.
 */
package com.ixdetec.gcc_admin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.databinding.ActivityMainBindingImpl;
import com.ixdetec.gcc_admin.databinding.CategoryBottomSheetBindingImpl;
import com.ixdetec.gcc_admin.databinding.EditCmraAFragmentBindingImpl;
import com.ixdetec.gcc_admin.databinding.EditImgAFragmentBindingImpl;
import com.ixdetec.gcc_admin.databinding.EditPConAFragmentBindingImpl;
import com.ixdetec.gcc_admin.databinding.LoginActivityBindingImpl;
import com.ixdetec.gcc_admin.databinding.ProdConAFragmentBindingImpl;
import com.ixdetec.gcc_admin.databinding.ProdConBFragmentBindingImpl;
import com.ixdetec.gcc_admin.databinding.ProdConCFragmentBindingImpl;
import com.ixdetec.gcc_admin.databinding.ProdDLayerAFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 so that 0, the value SparseIntArray.get returns for a missing
   * key, can stand for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CATEGORYBOTTOMSHEET = 2;

  private static final int LAYOUT_EDITCMRAAFRAGMENT = 3;

  private static final int LAYOUT_EDITIMGAFRAGMENT = 4;

  private static final int LAYOUT_EDITPCONAFRAGMENT = 5;

  private static final int LAYOUT_LOGINACTIVITY = 6;

  private static final int LAYOUT_PRODCONAFRAGMENT = 7;

  private static final int LAYOUT_PRODCONBFRAGMENT = 8;

  private static final int LAYOUT_PRODCONCFRAGMENT = 9;

  private static final int LAYOUT_PRODDLAYERAFRAGMENT = 10;

  /**
   * Maps each R.layout id to its local number. When a layout is added, this table, the tag checks
   * in getDataBinder and the keys in InnerLayoutIdLookup must all be updated together.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.category_bottom_sheet, LAYOUT_CATEGORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.edit_cmra_a_fragment, LAYOUT_EDITCMRAAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.edit_img_a_fragment, LAYOUT_EDITIMGAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.edit_p_con_a_fragment, LAYOUT_EDITPCONAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.prod_con_a_fragment, LAYOUT_PRODCONAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.prod_con_b_fragment, LAYOUT_PRODCONBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.prod_con_c_fragment, LAYOUT_PRODCONCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdetec.gcc_admin.R.layout.prod_d_layer_a_fragment, LAYOUT_PRODDLAYERAFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.login_activity yields 6, while a layout not in the table yields 0, so
    // the method skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error rather than as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must name the same layout as layoutId. A view from another layout, or a tag
          // with a different suffix, throws instead of getting a mismatched binding.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYBOTTOMSHEET: {
          if ("layout/category_bottom_sheet_0".equals(tag)) {
            return new CategoryBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITCMRAAFRAGMENT: {
          if ("layout/edit_cmra_a_fragment_0".equals(tag)) {
            return new EditCmraAFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_cmra_a_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIMGAFRAGMENT: {
          if ("layout/edit_img_a_fragment_0".equals(tag)) {
            return new EditImgAFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_img_a_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPCONAFRAGMENT: {
          if ("layout/edit_p_con_a_fragment_0".equals(tag)) {
            return new EditPConAFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_p_con_a_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODCONAFRAGMENT: {
          if ("layout/prod_con_a_fragment_0".equals(tag)) {
            return new ProdConAFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prod_con_a_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODCONBFRAGMENT: {
          if ("layout/prod_con_b_fragment_0".equals(tag)) {
            return new ProdConBFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prod_con_b_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODCONCFRAGMENT: {
          if ("layout/prod_con_c_fragment_0".equals(tag)) {
            return new ProdConCFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prod_con_c_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODDLAYERAFRAGMENT: {
          if ("layout/prod_d_layer_a_fragment_0".equals(tag)) {
            return new ProdDLayerAFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prod_d_layer_a_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws. In every
    // other case the method returns null, so no binding is built from a view array here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value this class uses elsewhere for an
    // unknown layout.
    if (tag == null) {
      return 0;
    }
    // For example, the tag "layout/prod_con_b_fragment_0" gives R.layout.prod_con_b_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 9 give the names of the matching BR constants; for example, 9 gives
    // "prod_con_b_data". Any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list always holds exactly one mapper, taken from the data binding library's
    // baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the Java language fills its table only when it is first used, in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // These numbers and names must match the constants in BR one for one.
      sKeys.put(0, "_all");
      sKeys.put(1, "camera_data");
      sKeys.put(2, "category_bottom_sheet_data");
      sKeys.put(3, "contents_data");
      sKeys.put(4, "contents_input_data");
      sKeys.put(5, "image_edit_data");
      sKeys.put(6, "list_data");
      sKeys.put(7, "login");
      sKeys.put(8, "main");
      sKeys.put(9, "prod_con_b_data");
    }
  }

  /**
   * A holder for the tag-to-layout table, filled when getLayoutId first uses it. Its keys must be
   * the same strings that getDataBinder compares tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_main_0", com.ixdetec.gcc_admin.R.layout.activity_main);
      sKeys.put("layout/category_bottom_sheet_0", com.ixdetec.gcc_admin.R.layout.category_bottom_sheet);
      sKeys.put("layout/edit_cmra_a_fragment_0", com.ixdetec.gcc_admin.R.layout.edit_cmra_a_fragment);
      sKeys.put("layout/edit_img_a_fragment_0", com.ixdetec.gcc_admin.R.layout.edit_img_a_fragment);
      sKeys.put("layout/edit_p_con_a_fragment_0", com.ixdetec.gcc_admin.R.layout.edit_p_con_a_fragment);
      sKeys.put("layout/login_activity_0", com.ixdetec.gcc_admin.R.layout.login_activity);
      sKeys.put("layout/prod_con_a_fragment_0", com.ixdetec.gcc_admin.R.layout.prod_con_a_fragment);
      sKeys.put("layout/prod_con_b_fragment_0", com.ixdetec.gcc_admin.R.layout.prod_con_b_fragment);
      sKeys.put("layout/prod_con_c_fragment_0", com.ixdetec.gcc_admin.R.layout.prod_con_c_fragment);
      sKeys.put("layout/prod_d_layer_a_fragment_0", com.ixdetec.gcc_admin.R.layout.prod_d_layer_a_fragment);
    }
  }
}
