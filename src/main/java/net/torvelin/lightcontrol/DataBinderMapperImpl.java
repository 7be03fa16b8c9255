/*
 * Turns Android layout resource ids and root-view tag strings into the matching view-binding
 * objects for 45 layouts, and maps small integer ids to property-name strings. A layout id first
 * goes through a sparse table that gives it a private number from 1 to 45. A switch on that number
 * then checks the root view's tag against one expected string before it builds the binding. The
 * reverse path, from tag string back to layout id, goes through a separate hash table. All tables
 * are filled in static initializers and only read afterwards, and one more mapper from the
 * androidx data binding library is reported as a dependency.
 */
package net.torvelin.lightcontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.torvelin.lightcontrol.databinding.ActivityColorfulOutputGroupNumberBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityCommonBaseBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityFactorySettingBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityFeedbackBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityFullCarBackFlowEffectBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityFullCarFlowEffectBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityFullTrafficDirectionBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityIntelligentVoiceBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityMainBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivityMyFavoritesBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivitySplashBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivitySymphonyGroupPointBindingImpl;
import net.torvelin.lightcontrol.databinding.ActivitySymphonyGroupRecognitionBindingImpl;
import net.torvelin.lightcontrol.databinding.DialogCommonBottomListDialogBindingImpl;
import net.torvelin.lightcontrol.databinding.FragmentDiyBindingImpl;
import net.torvelin.lightcontrol.databinding.FragmentHomesBindingImpl;
import net.torvelin.lightcontrol.databinding.FragmentIridescenceBindingImpl;
import net.torvelin.lightcontrol.databinding.FragmentMikeBindingImpl;
import net.torvelin.lightcontrol.databinding.FragmentModeBindingImpl;
import net.torvelin.lightcontrol.databinding.FragmentMusicBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeAboutBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeCommonCarLayoutBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeDeviceListBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeHelpBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludePartitionSettingBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeSettingBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeTestModeBindingImpl;
import net.torvelin.lightcontrol.databinding.IncludeToolbarBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemBleIridescenceBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemBleModeBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemColorfulOutputGroupNumberBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemDeviceListBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemFactorySettingBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemFavoritesBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemFullTrafficDirectionBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemHomeColorBlockBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemIntelligentVoiceBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemIrColorfulBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemIrModeBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemLineSequenceBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemModeHeadViewBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemMusicCellListBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemSymphonyGroupPointBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemSymphonyGroupRecognitionBindingImpl;
import net.torvelin.lightcontrol.databinding.ItemTestModeBindingImpl;

/**
 * Extends the androidx DataBinderMapper contract with four lookups: layout id to binding for one
 * root view, the same for several root views, tag to layout id, and integer id to name. It also
 * lists one dependent mapper. The class keeps no instance state, so every instance answers the
 * same way, and all lookups read the shared static tables described below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These private numbers run from 1 to 45 with no gaps, one per layout, and exist only as switch
   * labels inside this class. Zero is deliberately left unused, because zero is what the lookup
   * table returns for a key it does not hold. Renumbering is harmless as long as each value stays
   * positive, unique and paired with the same layout in both the table and the switch.
   */
  private static final int LAYOUT_ACTIVITYCOLORFULOUTPUTGROUPNUMBER = 1;

  private static final int LAYOUT_ACTIVITYCOMMONBASE = 2;

  private static final int LAYOUT_ACTIVITYFACTORYSETTING = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFULLCARBACKFLOWEFFECT = 5;

  private static final int LAYOUT_ACTIVITYFULLCARFLOWEFFECT = 6;

  private static final int LAYOUT_ACTIVITYFULLTRAFFICDIRECTION = 7;

  private static final int LAYOUT_ACTIVITYINTELLIGENTVOICE = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMYFAVORITES = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYSYMPHONYGROUPPOINT = 12;

  private static final int LAYOUT_ACTIVITYSYMPHONYGROUPRECOGNITION = 13;

  private static final int LAYOUT_DIALOGCOMMONBOTTOMLISTDIALOG = 14;

  private static final int LAYOUT_FRAGMENTDIY = 15;

  private static final int LAYOUT_FRAGMENTHOMES = 16;

  private static final int LAYOUT_FRAGMENTIRIDESCENCE = 17;

  private static final int LAYOUT_FRAGMENTMIKE = 18;

  private static final int LAYOUT_FRAGMENTMODE = 19;

  private static final int LAYOUT_FRAGMENTMUSIC = 20;

  private static final int LAYOUT_INCLUDEABOUT = 21;

  private static final int LAYOUT_INCLUDECOMMONCARLAYOUT = 22;

  private static final int LAYOUT_INCLUDEDEVICELIST = 23;

  private static final int LAYOUT_INCLUDEHELP = 24;

  private static final int LAYOUT_INCLUDEPARTITIONSETTING = 25;

  private static final int LAYOUT_INCLUDESETTING = 26;

  private static final int LAYOUT_INCLUDETESTMODE = 27;

  private static final int LAYOUT_INCLUDETOOLBAR = 28;

  private static final int LAYOUT_ITEMBLEIRIDESCENCE = 29;

  private static final int LAYOUT_ITEMBLEMODE = 30;

  private static final int LAYOUT_ITEMCOLORFULOUTPUTGROUPNUMBER = 31;

  private static final int LAYOUT_ITEMDEVICELIST = 32;

  private static final int LAYOUT_ITEMFACTORYSETTING = 33;

  private static final int LAYOUT_ITEMFAVORITES = 34;

  private static final int LAYOUT_ITEMFULLTRAFFICDIRECTION = 35;

  private static final int LAYOUT_ITEMHOMECOLORBLOCK = 36;

  private static final int LAYOUT_ITEMINTELLIGENTVOICE = 37;

  private static final int LAYOUT_ITEMIRCOLORFUL = 38;

  private static final int LAYOUT_ITEMIRMODE = 39;

  private static final int LAYOUT_ITEMLINESEQUENCE = 40;

  private static final int LAYOUT_ITEMMODEHEADVIEW = 41;

  private static final int LAYOUT_ITEMMUSICCELLLIST = 42;

  private static final int LAYOUT_ITEMSYMPHONYGROUPPOINT = 43;

  private static final int LAYOUT_ITEMSYMPHONYGROUPRECOGNITION = 44;

  private static final int LAYOUT_ITEMTESTMODE = 45;

  /**
   * Maps each R.layout resource id to its private number. The initial capacity of 45 equals the
   * number of put calls below, so the table does not grow during static setup.
   * SparseIntArray.get(key) returns 0 for an absent key, and getDataBinder relies on that 0 to
   * mean the layout is not one of these. The shown code writes to this table only in the static
   * block that follows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs a layout resource id with the constant of the same name. Adding a layout
    // means adding it here, adding a case to the switch in getDataBinder, and adding its tag in
    // InnerLayoutIdLookup. If any of the three is left out, either the switch is never reached or
    // getLayoutId cannot find the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colorful_output_group_number, LAYOUT_ACTIVITYCOLORFULOUTPUTGROUPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_base, LAYOUT_ACTIVITYCOMMONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_setting, LAYOUT_ACTIVITYFACTORYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_car_back_flow_effect, LAYOUT_ACTIVITYFULLCARBACKFLOWEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_car_flow_effect, LAYOUT_ACTIVITYFULLCARFLOWEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_traffic_direction, LAYOUT_ACTIVITYFULLTRAFFICDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intelligent_voice, LAYOUT_ACTIVITYINTELLIGENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_favorites, LAYOUT_ACTIVITYMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_symphony_group_point, LAYOUT_ACTIVITYSYMPHONYGROUPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_symphony_group_recognition, LAYOUT_ACTIVITYSYMPHONYGROUPRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom_list_dialog, LAYOUT_DIALOGCOMMONBOTTOMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy, LAYOUT_FRAGMENTDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homes, LAYOUT_FRAGMENTHOMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iridescence, LAYOUT_FRAGMENTIRIDESCENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mike, LAYOUT_FRAGMENTMIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mode, LAYOUT_FRAGMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_about, LAYOUT_INCLUDEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_car_layout, LAYOUT_INCLUDECOMMONCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_list, LAYOUT_INCLUDEDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_help, LAYOUT_INCLUDEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_partition_setting, LAYOUT_INCLUDEPARTITIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_setting, LAYOUT_INCLUDESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_test_mode, LAYOUT_INCLUDETESTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_iridescence, LAYOUT_ITEMBLEIRIDESCENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_mode, LAYOUT_ITEMBLEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colorful_output_group_number, LAYOUT_ITEMCOLORFULOUTPUTGROUPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_factory_setting, LAYOUT_ITEMFACTORYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorites, LAYOUT_ITEMFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_traffic_direction, LAYOUT_ITEMFULLTRAFFICDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_color_block, LAYOUT_ITEMHOMECOLORBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intelligent_voice, LAYOUT_ITEMINTELLIGENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_colorful, LAYOUT_ITEMIRCOLORFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_mode, LAYOUT_ITEMIRMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_sequence, LAYOUT_ITEMLINESEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_head_view, LAYOUT_ITEMMODEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_cell_list, LAYOUT_ITEMMUSICCELLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symphony_group_point, LAYOUT_ITEMSYMPHONYGROUPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symphony_group_recognition, LAYOUT_ITEMSYMPHONYGROUPRECOGNITION);
    // This is the 45th entry, which matches both the table's initial capacity and
    // LAYOUT_ITEMTESTMODE = 45, the highest private number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_mode, LAYOUT_ITEMTESTMODE);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It works in three steps:
   * convert the resource id to a private number, require a non-null tag on the view, then select
   * the binding class by number and confirm the tag string. It returns null only when the layout
   * id is not in INTERNAL_LAYOUT_ID_LOOKUP. For any known id it either returns a new binding
   * object or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered, including 0 or a negative value, gives 0 here,
    // because that is SparseIntArray's default for absent keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the layout is unknown, the block is skipped and the view's tag is never read. So an
    // untagged view, or even a null view, with an unknown layout id returns null instead of
    // throwing. With a known layout id, a null view fails with a NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout stops here with a RuntimeException, before any
      // layout-specific check runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. If the tag equals the exact string "layout/<name>_0",
      // a new binding of the matching class is returned. Otherwise an IllegalArgumentException
      // names the layout and includes the tag that was received. No case falls through to the next
      // one, because each case ends in either a return or a throw.
      switch(localizedLayoutId) {
        // Worked example: for R.layout.activity_colorful_output_group_number, the lookup gives 1
        // and this case runs. A tag of "layout/activity_colorful_output_group_number_0" returns a
        // new ActivityColorfulOutputGroupNumberBindingImpl built from the given component and
        // view. Any other tag value throws.
        case  LAYOUT_ACTIVITYCOLORFULOUTPUTGROUPNUMBER: {
          // The call is made on the literal string with the tag as the argument, so the tag can be
          // any Object. A tag that is not a String, or a String with different text or case,
          // compares unequal and leads to the throw below.
          if ("layout/activity_colorful_output_group_number_0".equals(tag)) {
            return new ActivityColorfulOutputGroupNumberBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found. That helps when a view was tagged for some other purpose.
          throw new IllegalArgumentException("The tag for activity_colorful_output_group_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONBASE: {
          if ("layout/activity_common_base_0".equals(tag)) {
            return new ActivityCommonBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACTORYSETTING: {
          if ("layout/activity_factory_setting_0".equals(tag)) {
            return new ActivityFactorySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_factory_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLCARBACKFLOWEFFECT: {
          if ("layout/activity_full_car_back_flow_effect_0".equals(tag)) {
            return new ActivityFullCarBackFlowEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_car_back_flow_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLCARFLOWEFFECT: {
          if ("layout/activity_full_car_flow_effect_0".equals(tag)) {
            return new ActivityFullCarFlowEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_car_flow_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLTRAFFICDIRECTION: {
          if ("layout/activity_full_traffic_direction_0".equals(tag)) {
            return new ActivityFullTrafficDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_traffic_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTELLIGENTVOICE: {
          if ("layout/activity_intelligent_voice_0".equals(tag)) {
            return new ActivityIntelligentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intelligent_voice is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_main maps to 9, and this case accepts only the tag
        // "layout/activity_main_0". In that case it returns an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAVORITES: {
          if ("layout/activity_my_favorites_0".equals(tag)) {
            return new ActivityMyFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYMPHONYGROUPPOINT: {
          if ("layout/activity_symphony_group_point_0".equals(tag)) {
            return new ActivitySymphonyGroupPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_symphony_group_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYMPHONYGROUPRECOGNITION: {
          if ("layout/activity_symphony_group_recognition_0".equals(tag)) {
            return new ActivitySymphonyGroupRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_symphony_group_recognition is invalid. Received: " + tag);
        }
        // This dialog layout follows the same rule as the activity and fragment layouts. Its root
        // view must carry "layout/dialog_common_bottom_list_dialog_0" or the call throws.
        case  LAYOUT_DIALOGCOMMONBOTTOMLISTDIALOG: {
          if ("layout/dialog_common_bottom_list_dialog_0".equals(tag)) {
            return new DialogCommonBottomListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_bottom_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIY: {
          if ("layout/fragment_diy_0".equals(tag)) {
            return new FragmentDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMES: {
          if ("layout/fragment_homes_0".equals(tag)) {
            return new FragmentHomesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRIDESCENCE: {
          if ("layout/fragment_iridescence_0".equals(tag)) {
            return new FragmentIridescenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iridescence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIKE: {
          if ("layout/fragment_mike_0".equals(tag)) {
            return new FragmentMikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mike is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODE: {
          if ("layout/fragment_mode_0".equals(tag)) {
            return new FragmentModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEABOUT: {
          if ("layout/include_about_0".equals(tag)) {
            return new IncludeAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_about is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONCARLAYOUT: {
          if ("layout/include_common_car_layout_0".equals(tag)) {
            return new IncludeCommonCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_car_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDEVICELIST: {
          if ("layout/include_device_list_0".equals(tag)) {
            return new IncludeDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHELP: {
          if ("layout/include_help_0".equals(tag)) {
            return new IncludeHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_help is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPARTITIONSETTING: {
          if ("layout/include_partition_setting_0".equals(tag)) {
            return new IncludePartitionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_partition_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESETTING: {
          if ("layout/include_setting_0".equals(tag)) {
            return new IncludeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETESTMODE: {
          if ("layout/include_test_mode_0".equals(tag)) {
            return new IncludeTestModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_test_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLEIRIDESCENCE: {
          if ("layout/item_ble_iridescence_0".equals(tag)) {
            return new ItemBleIridescenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_iridescence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLEMODE: {
          if ("layout/item_ble_mode_0".equals(tag)) {
            return new ItemBleModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORFULOUTPUTGROUPNUMBER: {
          if ("layout/item_colorful_output_group_number_0".equals(tag)) {
            return new ItemColorfulOutputGroupNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colorful_output_group_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELIST: {
          if ("layout/item_device_list_0".equals(tag)) {
            return new ItemDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACTORYSETTING: {
          if ("layout/item_factory_setting_0".equals(tag)) {
            return new ItemFactorySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_factory_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITES: {
          if ("layout/item_favorites_0".equals(tag)) {
            return new ItemFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLTRAFFICDIRECTION: {
          if ("layout/item_full_traffic_direction_0".equals(tag)) {
            return new ItemFullTrafficDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_full_traffic_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOLORBLOCK: {
          if ("layout/item_home_color_block_0".equals(tag)) {
            return new ItemHomeColorBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_color_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTELLIGENTVOICE: {
          if ("layout/item_intelligent_voice_0".equals(tag)) {
            return new ItemIntelligentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligent_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIRCOLORFUL: {
          if ("layout/item_ir_colorful_0".equals(tag)) {
            return new ItemIrColorfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ir_colorful is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIRMODE: {
          if ("layout/item_ir_mode_0".equals(tag)) {
            return new ItemIrModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ir_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINESEQUENCE: {
          if ("layout/item_line_sequence_0".equals(tag)) {
            return new ItemLineSequenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_sequence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEHEADVIEW: {
          if ("layout/item_mode_head_view_0".equals(tag)) {
            return new ItemModeHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICCELLLIST: {
          if ("layout/item_music_cell_list_0".equals(tag)) {
            return new ItemMusicCellListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_cell_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYMPHONYGROUPPOINT: {
          if ("layout/item_symphony_group_point_0".equals(tag)) {
            return new ItemSymphonyGroupPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_symphony_group_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYMPHONYGROUPRECOGNITION: {
          if ("layout/item_symphony_group_recognition_0".equals(tag)) {
            return new ItemSymphonyGroupRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_symphony_group_recognition is invalid. Received: " + tag);
        }
        // This is the case for the last private number, 45. A layout added after it needs a new
        // constant, a table entry and a case of its own.
        case  LAYOUT_ITEMTESTMODE: {
          if ("layout/item_test_mode_0".equals(tag)) {
            return new ItemTestModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_mode is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the private number is 0, that is, when the layout id is
    // unknown. For known layouts, every case has already returned or thrown.
    return null;
  }

  /**
   * The overload for layouts whose inflation produced several root views. An empty or null array
   * returns null at once. For a known layout id, only the first view's tag is checked, and a null
   * tag there throws. The switch has no cases, so every call that passes the tag check returns
   * null. An unknown layout id also returns null, without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before the array is indexed. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException at views[0] and a null array would throw
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted. Tags on the remaining views are not read, and a null element
      // after the first one is never touched here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id. It returns 0 when the tag is null or
   * not registered. Worked example: getLayoutId("layout/fragment_diy_0") gives
   * R.layout.fragment_diy. Passing that id to getDataBinder gives private number 15 and a
   * FragmentDiyBindingImpl, provided the view carries the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed before the lookup. HashMap.get(null) would return null anyway, but
    // returning 0 here avoids the lookup and makes the null case explicit. The result is the same
    // 0 as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its static initializer. So the
    // 45-entry hash table is built on the first call to getLayoutId, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is required before unboxing. Returning tmpVal directly as an int
    // would throw a NullPointerException for any tag that is not in the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for an integer id in InnerBrLookup, or null if there is none.
   * Worked example: 1 gives "bleMode" and 10 gives "testMode". Any id outside 0 to 10, such as 11
   * or -1, gives null, because SparseArray.get returns null for a missing key. Unlike getLayoutId,
   * no default value is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on. Each call makes a new one-element list holding a
   * new instance of the androidx baseAdapters mapper, so callers can change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose static table is built only when the class is first used. Under Java
   * class-initialization rules, that happens on the first call to convertBrIdToString, and the JVM
   * runs the initializer once even if several threads arrive at the same time. The shown code
   * never writes to the table after that.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 equals the number of entries, ids 0 through 10. So the table is fully
     * populated without resizing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // The ids are contiguous from 0 and the names are in alphabetical order. Id 0 holds "_all",
      // which sorts first because of its leading underscore. The id and name in each pair must
      // stay together, since convertBrIdToString hands back exactly the string stored under the
      // id.
      sKeys.put(0, "_all");
      sKeys.put(1, "bleMode");
      sKeys.put(2, "device");
      sKeys.put(3, "diy");
      sKeys.put(4, "elkPartition");
      sKeys.put(5, "lampNum");
      // A single-letter name, used as it stands. Like every other entry here, it is returned
      // verbatim by convertBrIdToString for id 6.
      sKeys.put(6, "m");
      sKeys.put(7, "resId");
      sKeys.put(8, "select");
      sKeys.put(9, "songInfo");
      sKeys.put(10, "testMode");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder. It maps each accepted tag string to its layout
   * resource id, and it is built lazily on the first call to getLayoutId. Every key must match,
   * character for character, the literal string compared in the switch for the same layout. If one
   * side changes without the other, getLayoutId and getDataBinder disagree about which tags are
   * valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 45 rounds up to a table
     * of 64 buckets with a resize threshold of 48. So the 45 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys use the "layout/<name>_0" form that getDataBinder requires, and values are the same
      // R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as its keys. A tag found here therefore
      // always leads to a non-zero private number in getDataBinder.
      sKeys.put("layout/activity_colorful_output_group_number_0", R.layout.activity_colorful_output_group_number);
      sKeys.put("layout/activity_common_base_0", R.layout.activity_common_base);
      sKeys.put("layout/activity_factory_setting_0", R.layout.activity_factory_setting);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_full_car_back_flow_effect_0", R.layout.activity_full_car_back_flow_effect);
      sKeys.put("layout/activity_full_car_flow_effect_0", R.layout.activity_full_car_flow_effect);
      sKeys.put("layout/activity_full_traffic_direction_0", R.layout.activity_full_traffic_direction);
      sKeys.put("layout/activity_intelligent_voice_0", R.layout.activity_intelligent_voice);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_favorites_0", R.layout.activity_my_favorites);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_symphony_group_point_0", R.layout.activity_symphony_group_point);
      sKeys.put("layout/activity_symphony_group_recognition_0", R.layout.activity_symphony_group_recognition);
      sKeys.put("layout/dialog_common_bottom_list_dialog_0", R.layout.dialog_common_bottom_list_dialog);
      sKeys.put("layout/fragment_diy_0", R.layout.fragment_diy);
      sKeys.put("layout/fragment_homes_0", R.layout.fragment_homes);
      sKeys.put("layout/fragment_iridescence_0", R.layout.fragment_iridescence);
      sKeys.put("layout/fragment_mike_0", R.layout.fragment_mike);
      sKeys.put("layout/fragment_mode_0", R.layout.fragment_mode);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/include_about_0", R.layout.include_about);
      sKeys.put("layout/include_common_car_layout_0", R.layout.include_common_car_layout);
      sKeys.put("layout/include_device_list_0", R.layout.include_device_list);
      sKeys.put("layout/include_help_0", R.layout.include_help);
      sKeys.put("layout/include_partition_setting_0", R.layout.include_partition_setting);
      sKeys.put("layout/include_setting_0", R.layout.include_setting);
      sKeys.put("layout/include_test_mode_0", R.layout.include_test_mode);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_ble_iridescence_0", R.layout.item_ble_iridescence);
      sKeys.put("layout/item_ble_mode_0", R.layout.item_ble_mode);
      sKeys.put("layout/item_colorful_output_group_number_0", R.layout.item_colorful_output_group_number);
      sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
      sKeys.put("layout/item_factory_setting_0", R.layout.item_factory_setting);
      sKeys.put("layout/item_favorites_0", R.layout.item_favorites);
      sKeys.put("layout/item_full_traffic_direction_0", R.layout.item_full_traffic_direction);
      sKeys.put("layout/item_home_color_block_0", R.layout.item_home_color_block);
      sKeys.put("layout/item_intelligent_voice_0", R.layout.item_intelligent_voice);
      sKeys.put("layout/item_ir_colorful_0", R.layout.item_ir_colorful);
      sKeys.put("layout/item_ir_mode_0", R.layout.item_ir_mode);
      sKeys.put("layout/item_line_sequence_0", R.layout.item_line_sequence);
      sKeys.put("layout/item_mode_head_view_0", R.layout.item_mode_head_view);
      sKeys.put("layout/item_music_cell_list_0", R.layout.item_music_cell_list);
      sKeys.put("layout/item_symphony_group_point_0", R.layout.item_symphony_group_point);
      sKeys.put("layout/item_symphony_group_recognition_0", R.layout.item_symphony_group_recognition);
      // This is the final entry and the 45th tag. The count matches both the capacity above and
      // the number of layouts in INTERNAL_LAYOUT_ID_LOOKUP, so each registered layout has exactly
      // one tag in this table.
      sKeys.put("layout/item_test_mode_0", R.layout.item_test_mode);
    }
  }
}
