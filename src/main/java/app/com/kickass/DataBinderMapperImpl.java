/*
 * Maps layout resource ids and root-view tags to this app's nineteen binding classes. A layout id
 * is first turned into a private code from 1 to 19 through INTERNAL_LAYOUT_ID_LOOKUP, and the root
 * view's tag must then equal that layout's "layout/<name>_0" string before the binding is built.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id back into its property name through InnerBrLookup. Each table
 * is static and filled by a static initializer before any method reads it, and the shown methods
 * only read them.
 */
package app.com.kickass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.databinding.ActivityBatteryBindingImpl;
import app.com.kickass.databinding.ActivityBottomBindingImpl;
import app.com.kickass.databinding.ActivityMainBindingImpl;
import app.com.kickass.databinding.ActivityProgressBindingImpl;
import app.com.kickass.databinding.FragmentBatteryBluetoothBindingImpl;
import app.com.kickass.databinding.FragmentBatteryDashboardBindingImpl;
import app.com.kickass.databinding.FragmentBatteryInfoBindingImpl;
import app.com.kickass.databinding.FragmentBatterySettingBindingImpl;
import app.com.kickass.databinding.FragmentBluetoothBindingImpl;
import app.com.kickass.databinding.FragmentDashboardBindingImpl;
import app.com.kickass.databinding.FragmentGraphBindingImpl;
import app.com.kickass.databinding.FragmentProgressBindingImpl;
import app.com.kickass.databinding.FragmentSettingBindingImpl;
import app.com.kickass.databinding.LayoutBatteryCurrentBindingImpl;
import app.com.kickass.databinding.LayoutBatteryValueBindingImpl;
import app.com.kickass.databinding.LayoutBatteryValueLinearBindingImpl;
import app.com.kickass.databinding.LayoutDualTemperatureBindingImpl;
import app.com.kickass.databinding.LayoutDualTemperatureSetBindingImpl;
import app.com.kickass.databinding.LayoutInfoValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key; getDataBinder
   * treats 0 as "not one of these layouts", so no layout here may be given code 0.
   */
  private static final int LAYOUT_ACTIVITYBATTERY = 1;

  private static final int LAYOUT_ACTIVITYBOTTOM = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPROGRESS = 4;

  private static final int LAYOUT_FRAGMENTBATTERYBLUETOOTH = 5;

  private static final int LAYOUT_FRAGMENTBATTERYDASHBOARD = 6;

  private static final int LAYOUT_FRAGMENTBATTERYINFO = 7;

  private static final int LAYOUT_FRAGMENTBATTERYSETTING = 8;

  private static final int LAYOUT_FRAGMENTBLUETOOTH = 9;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 10;

  private static final int LAYOUT_FRAGMENTGRAPH = 11;

  private static final int LAYOUT_FRAGMENTPROGRESS = 12;

  private static final int LAYOUT_FRAGMENTSETTING = 13;

  private static final int LAYOUT_LAYOUTBATTERYCURRENT = 14;

  private static final int LAYOUT_LAYOUTBATTERYVALUE = 15;

  private static final int LAYOUT_LAYOUTBATTERYVALUELINEAR = 16;

  private static final int LAYOUT_LAYOUTDUALTEMPERATURE = 17;

  private static final int LAYOUT_LAYOUTDUALTEMPERATURESET = 18;

  private static final int LAYOUT_LAYOUTINFOVALUE = 19;

  /**
   * Translates R.layout ids into the codes above so getDataBinder can switch on them; the initial
   * capacity of 19 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // A layout needs three matching pieces: an entry here, a case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup. A layout missing from this table makes getDataBinder return null for
    // it without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.activity_bottom, LAYOUT_ACTIVITYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.activity_progress, LAYOUT_ACTIVITYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_battery_bluetooth, LAYOUT_FRAGMENTBATTERYBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_battery_dashboard, LAYOUT_FRAGMENTBATTERYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_battery_info, LAYOUT_FRAGMENTBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_battery_setting, LAYOUT_FRAGMENTBATTERYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_bluetooth, LAYOUT_FRAGMENTBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_graph, LAYOUT_FRAGMENTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.layout_battery_current, LAYOUT_LAYOUTBATTERYCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.layout_battery_value, LAYOUT_LAYOUTBATTERYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.layout_battery_value_linear, LAYOUT_LAYOUTBATTERYVALUELINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.layout_dual_temperature, LAYOUT_LAYOUTDUALTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.layout_dual_temperature_set, LAYOUT_LAYOUTDUALTEMPERATURESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.com.kickass.R.layout.layout_info_value, LAYOUT_LAYOUTINFOVALUE);
  }

  /**
   * Builds the binding for one root view: layoutId becomes a code, the view's tag is checked
   * against that layout's expected string, and the matching binding class is constructed with the
   * component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_graph yields 11 (LAYOUT_FRAGMENTGRAPH), while any id not put
    // in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids outside the table skip every check and fall through to return null, even for a view that
    // has no tag at all.
    if(localizedLayoutId > 0) {
      // Only the given root view's tag is read. The null check runs before the switch, so a
      // missing tag raises RuntimeException instead of the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTERY: {
          // The expected tag is "layout/", the layout name, then "_0". equals is called on the
          // literal, so a tag of any type is compared without a cast. With code 1 and tag
          // "layout/activity_battery_0", an ActivityBatteryBindingImpl is built over the component
          // and view.
          if ("layout/activity_battery_0".equals(tag)) {
            return new ActivityBatteryBindingImpl(component, view);
          }
          // A tag naming another layout or another suffix, such as "layout/activity_battery_1",
          // lands here and throws. Each of the nineteen cases below repeats this return-or-throw
          // pattern.
          throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTOM: {
          if ("layout/activity_bottom_0".equals(tag)) {
            return new ActivityBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRESS: {
          if ("layout/activity_progress_0".equals(tag)) {
            return new ActivityProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYBLUETOOTH: {
          if ("layout/fragment_battery_bluetooth_0".equals(tag)) {
            return new FragmentBatteryBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYDASHBOARD: {
          if ("layout/fragment_battery_dashboard_0".equals(tag)) {
            return new FragmentBatteryDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYINFO: {
          if ("layout/fragment_battery_info_0".equals(tag)) {
            return new FragmentBatteryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYSETTING: {
          if ("layout/fragment_battery_setting_0".equals(tag)) {
            return new FragmentBatterySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTH: {
          if ("layout/fragment_bluetooth_0".equals(tag)) {
            return new FragmentBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAPH: {
          if ("layout/fragment_graph_0".equals(tag)) {
            return new FragmentGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYCURRENT: {
          if ("layout/layout_battery_current_0".equals(tag)) {
            return new LayoutBatteryCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battery_current is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYVALUE: {
          if ("layout/layout_battery_value_0".equals(tag)) {
            return new LayoutBatteryValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battery_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYVALUELINEAR: {
          if ("layout/layout_battery_value_linear_0".equals(tag)) {
            return new LayoutBatteryValueLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battery_value_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDUALTEMPERATURE: {
          if ("layout/layout_dual_temperature_0".equals(tag)) {
            return new LayoutDualTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dual_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDUALTEMPERATURESET: {
          if ("layout/layout_dual_temperature_set_0".equals(tag)) {
            return new LayoutDualTemperatureSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dual_temperature_set is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFOVALUE: {
          if ("layout/layout_info_value_0".equals(tag)) {
            return new LayoutInfoValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case in the switch either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes several root views for one layout. It shares the code lookup and the tag
   * null check with the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown layout id gives 0 and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, because HashMap.get on a null key would only
    // look for a null entry.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block. For
    // "layout/activity_main_0" this returns R.layout.activity_main. A tag not in the map, such as
    // "layout/activity_main_1", gives null here and 0 below, the same not-found value
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 10 gives "viewModel" and 11 gives
    // null; callers get that null unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding one new mapper from the base adapters library package,
    // with capacity sized to exactly that one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder whose table is built only when convertBrIdToString first touches sKeys. Its eleven
   * pairs repeat the constants in BR, so a BR id with no entry here converts to null.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 matches the eleven ids 0 through 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "current");
      sKeys.put(2, "desc");
      sKeys.put(3, "fanLeftStatus");
      sKeys.put(4, "fanRightStatus");
      sKeys.put(5, "label");
      sKeys.put(6, "status");
      sKeys.put(7, "tempLeft");
      sKeys.put(8, "tempRight");
      sKeys.put(9, "view");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. Each key is the exact tag string that getDataBinder
   * accepts for the layout it maps to, so the two sets of strings must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19 matches the nineteen tags put below, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_battery_0", app.com.kickass.R.layout.activity_battery);
      sKeys.put("layout/activity_bottom_0", app.com.kickass.R.layout.activity_bottom);
      sKeys.put("layout/activity_main_0", app.com.kickass.R.layout.activity_main);
      sKeys.put("layout/activity_progress_0", app.com.kickass.R.layout.activity_progress);
      sKeys.put("layout/fragment_battery_bluetooth_0", app.com.kickass.R.layout.fragment_battery_bluetooth);
      sKeys.put("layout/fragment_battery_dashboard_0", app.com.kickass.R.layout.fragment_battery_dashboard);
      sKeys.put("layout/fragment_battery_info_0", app.com.kickass.R.layout.fragment_battery_info);
      sKeys.put("layout/fragment_battery_setting_0", app.com.kickass.R.layout.fragment_battery_setting);
      sKeys.put("layout/fragment_bluetooth_0", app.com.kickass.R.layout.fragment_bluetooth);
      sKeys.put("layout/fragment_dashboard_0", app.com.kickass.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_graph_0", app.com.kickass.R.layout.fragment_graph);
      sKeys.put("layout/fragment_progress_0", app.com.kickass.R.layout.fragment_progress);
      sKeys.put("layout/fragment_setting_0", app.com.kickass.R.layout.fragment_setting);
      sKeys.put("layout/layout_battery_current_0", app.com.kickass.R.layout.layout_battery_current);
      sKeys.put("layout/layout_battery_value_0", app.com.kickass.R.layout.layout_battery_value);
      sKeys.put("layout/layout_battery_value_linear_0", app.com.kickass.R.layout.layout_battery_value_linear);
      sKeys.put("layout/layout_dual_temperature_0", app.com.kickass.R.layout.layout_dual_temperature);
      sKeys.put("layout/layout_dual_temperature_set_0", app.com.kickass.R.layout.layout_dual_temperature_set);
      sKeys.put("layout/layout_info_value_0", app.com.kickass.R.layout.layout_info_value);
    }
  }
}
