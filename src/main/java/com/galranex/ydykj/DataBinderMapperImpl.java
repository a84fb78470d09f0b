/*
 * Android data binding asks this mapper, given an inflated root view and a layout resource id, for
 * the binding object that matches it. layoutIds turns the resource id into a dense index from 1 to
 * 29, and the switch in getDataBinder picks the binding class for that index. The root view's tag
 * must equal the expected "layout/<name>_0" string, or the call throws. getLayoutId works the
 * other way, from that tag string back to the resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies
 * returns the mappers of library modules, so layouts outside this table can be resolved by them;
 * every table here is filled once in a static initializer and only read afterwards.
 */
package com.galranex.ydykj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.galranex.ydykj.databinding.ActivityAboutUsBindingImpl;
import com.galranex.ydykj.databinding.ActivityAngleSimulationBindingImpl;
import com.galranex.ydykj.databinding.ActivityContactUsBindingImpl;
import com.galranex.ydykj.databinding.ActivityCreateAccountBindingImpl;
import com.galranex.ydykj.databinding.ActivityDeviceManageBindingImpl;
import com.galranex.ydykj.databinding.ActivityEventBackupBindingImpl;
import com.galranex.ydykj.databinding.ActivityLoginAccountBindingImpl;
import com.galranex.ydykj.databinding.ActivityLoginAccountNewBindingImpl;
import com.galranex.ydykj.databinding.ActivityLoginBindingImpl;
import com.galranex.ydykj.databinding.ActivityLoginPhoneBindingImpl;
import com.galranex.ydykj.databinding.ActivityMainBindingImpl;
import com.galranex.ydykj.databinding.ActivityPullBindingImpl;
import com.galranex.ydykj.databinding.ActivityPushBindingImpl;
import com.galranex.ydykj.databinding.ActivitySecretSettingBindingImpl;
import com.galranex.ydykj.databinding.ActivitySettingSimpleBindingImpl;
import com.galranex.ydykj.databinding.ActivitySuggestionBindingImpl;
import com.galranex.ydykj.databinding.ActivityUseBindingImpl;
import com.galranex.ydykj.databinding.ActivityWebviewBindingImpl;
import com.galranex.ydykj.databinding.AdapterItemPagerBindingImpl;
import com.galranex.ydykj.databinding.DialogAddDeviceBindingImpl;
import com.galranex.ydykj.databinding.DialogCommonBindingImpl;
import com.galranex.ydykj.databinding.DialogPermissionBindingImpl;
import com.galranex.ydykj.databinding.DialogTipBindingImpl;
import com.galranex.ydykj.databinding.FragmentHomeBindingImpl;
import com.galranex.ydykj.databinding.FragmentMineBindingImpl;
import com.galranex.ydykj.databinding.LayoutDeviceBindingImpl;
import com.galranex.ydykj.databinding.LayoutEventBackupHistoryBindingImpl;
import com.galranex.ydykj.databinding.LayoutEventBackupQuickBindingImpl;
import com.galranex.ydykj.databinding.ListitemPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances share the same static tables and behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(29);

  static {
    // Each index here must match a case label in getDataBinder's switch; a layout added here
    // without a matching case would fall out of the switch and get null. Index 0 is never used,
    // because SparseIntArray.get reports a missing key as 0, and the "> 0" test relies on that to
    // mean "not one of ours".
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_angle_simulation, 2);
    layoutIds.put(R.layout.activity_contact_us, 3);
    layoutIds.put(R.layout.activity_create_account, 4);
    layoutIds.put(R.layout.activity_device_manage, 5);
    layoutIds.put(R.layout.activity_event_backup, 6);
    layoutIds.put(R.layout.activity_login, 7);
    layoutIds.put(R.layout.activity_login_account, 8);
    layoutIds.put(R.layout.activity_login_account_new, 9);
    layoutIds.put(R.layout.activity_login_phone, 10);
    layoutIds.put(R.layout.activity_main, 11);
    layoutIds.put(R.layout.activity_pull, 12);
    layoutIds.put(R.layout.activity_push, 13);
    layoutIds.put(R.layout.activity_secret_setting, 14);
    layoutIds.put(R.layout.activity_setting_simple, 15);
    layoutIds.put(R.layout.activity_suggestion, 16);
    layoutIds.put(R.layout.activity_use, 17);
    layoutIds.put(R.layout.activity_webview, 18);
    layoutIds.put(R.layout.adapter_item_pager, 19);
    layoutIds.put(R.layout.dialog_add_device, 20);
    layoutIds.put(R.layout.dialog_common, 21);
    layoutIds.put(R.layout.dialog_permission, 22);
    layoutIds.put(R.layout.dialog_tip, 23);
    layoutIds.put(R.layout.fragment_home, 24);
    layoutIds.put(R.layout.fragment_mine, 25);
    layoutIds.put(R.layout.layout_device, 26);
    layoutIds.put(R.layout.layout_event_backup_history, 27);
    layoutIds.put(R.layout.layout_event_backup_quick, 28);
    layoutIds.put(R.layout.listitem_permission, 29);
  }

  /**
   * Called with the root view of a single-root layout; the result is either a new binding built
   * around that view, null for a layout this mapper does not own, or an exception when the view's
   * tag does not match the layout.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // For example, R.layout.activity_main gives 11, while a layout id from a library module is
    // absent and gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero index skips every check and returns null, which lets the caller try the mappers from
    // collectDependencies instead of failing here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is how the binding layer marks the root view of a data-binding layout, so a known
      // layout whose root has no tag cannot be checked and is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag to the exact string for that layout, and
      // build its binding if it matches or throw IllegalArgumentException if it doesn't. The
      // string is compared with equals, so a tag of another type or a different suffix fails the
      // check.
      switch(localizedLayoutId) {
        case  1: {
          // The string is put first so that equals is called on a literal; a non-String tag simply
          // compares unequal instead of failing with a cast error.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          // Reached when the view carries a tag for a different layout or variant, for instance
          // "layout/activity_login_account_0" passed with the id of activity_login.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_angle_simulation_0".equals(tag)) {
            return new ActivityAngleSimulationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_angle_simulation is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_device_manage_0".equals(tag)) {
            return new ActivityDeviceManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_event_backup_0".equals(tag)) {
            return new ActivityEventBackupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_backup is invalid. Received: " + tag);
        }
        case  7: {
          // activity_login, activity_login_account and activity_login_account_new have separate
          // ids, indexes and tags, so each check needs the full exact string; a prefix match would
          // confuse them.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_login_account_0".equals(tag)) {
            return new ActivityLoginAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_login_account_new_0".equals(tag)) {
            return new ActivityLoginAccountNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account_new is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_pull_0".equals(tag)) {
            return new ActivityPullBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pull is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_push_0".equals(tag)) {
            return new ActivityPushBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_secret_setting_0".equals(tag)) {
            return new ActivitySecretSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_secret_setting is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_setting_simple_0".equals(tag)) {
            return new ActivitySettingSimpleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_simple is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_use_0".equals(tag)) {
            return new ActivityUseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_use is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/adapter_item_pager_0".equals(tag)) {
            return new AdapterItemPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_pager is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_add_device_0".equals(tag)) {
            return new DialogAddDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_device is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_device_0".equals(tag)) {
            return new LayoutDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_device is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/layout_event_backup_history_0".equals(tag)) {
            return new LayoutEventBackupHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_backup_history is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/layout_event_backup_quick_0".equals(tag)) {
            return new LayoutEventBackupQuickBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_backup_quick is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/listitem_permission_0".equals(tag)) {
            return new ListitemPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds; every known index either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Multi-root variant of the same lookup: the tag is read from the first view of the array only.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array has no root whose tag could be read, so the method returns null before
    // touching layoutIds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout known to this mapper, a missing tag on views[0] throws just as in the
      // single-view version; with a tag present, no case matches here and the method falls through
      // to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id; 0 is the "not found" value, used both for
   * a null tag and for a tag this module does not define.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The key must be the full tag string, for example "layout/fragment_home_0", which yields
    // R.layout.fragment_home.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so the missing-key case is turned into 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id, or null for an id outside 0 to 6,
   * since SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list is a new ArrayList on every call, so callers may change it without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each added mapper resolves the layouts and binding variables of its own module, and the
    // binding layer consults them in addition to this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    result.add(new com.wpf.tools.DataBinderMapperImpl());
    result.add(new com.youmeng.habit1sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables, read only by convertBrIdToString. Ids run 0 to 6 with
   * no gaps, and the names are the variable names those ids stand for.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is named "_all", and the other six names follow it in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "eventBackupViewModel");
      sKeys.put(3, "homeViewModel");
      sKeys.put(4, "mainViewModel");
      sKeys.put(5, "pullViewModel");
      sKeys.put(6, "pushViewModel");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId; its 29 keys are the same strings that
   * getDataBinder expects as view tags.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key ends in "_0" to match the tag format checked in getDataBinder, so a change to one
      // side must be made on the other or the lookups disagree.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_angle_simulation_0", R.layout.activity_angle_simulation);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      sKeys.put("layout/activity_event_backup_0", R.layout.activity_event_backup);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout/activity_login_account_new_0", R.layout.activity_login_account_new);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pull_0", R.layout.activity_pull);
      sKeys.put("layout/activity_push_0", R.layout.activity_push);
      sKeys.put("layout/activity_secret_setting_0", R.layout.activity_secret_setting);
      sKeys.put("layout/activity_setting_simple_0", R.layout.activity_setting_simple);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/activity_use_0", R.layout.activity_use);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_item_pager_0", R.layout.adapter_item_pager);
      sKeys.put("layout/dialog_add_device_0", R.layout.dialog_add_device);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/layout_device_0", R.layout.layout_device);
      sKeys.put("layout/layout_event_backup_history_0", R.layout.layout_event_backup_history);
      sKeys.put("layout/layout_event_backup_quick_0", R.layout.layout_event_backup_quick);
      sKeys.put("layout/listitem_permission_0", R.layout.listitem_permission);
    }
  }
}
