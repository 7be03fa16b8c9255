/*
 * Inflates each layout in LAYOUTS through DataBindingUtil and checks that its binding is the class
 * data binding names after that layout. It then walks the binding's public fields. checkFields
 * recurses into included bindings and asserts that each view or binding field is non-null and has
 * an id, and that any field other than the root is named after that id. camel supplies the
 * expected names for both the class and the fields.
 */
package net.torvelin.lightcontrol.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout DataBinderMapperImpl maps, named as the app's R.layout names them. */
    private static final String[] LAYOUTS = ("activity_colorful_output_group_number activity_common_base"
            + " activity_factory_setting activity_feedback activity_full_car_back_flow_effect"
            + " activity_full_car_flow_effect activity_full_traffic_direction activity_intelligent_voice"
            + " activity_main activity_my_favorites activity_splash activity_symphony_group_point"
            + " activity_symphony_group_recognition dialog_common_bottom_list_dialog fragment_diy fragment_homes"
            + " fragment_iridescence fragment_mike fragment_mode fragment_music include_about"
            + " include_common_car_layout include_device_list include_help include_partition_setting"
            + " include_setting include_test_mode include_toolbar item_ble_iridescence item_ble_mode"
            + " item_colorful_output_group_number item_device_list item_factory_setting item_favorites"
            + " item_full_traffic_direction item_home_color_block item_intelligent_voice item_ir_colorful"
            + " item_ir_mode item_line_sequence item_mode_head_view item_music_cell_list"
            + " item_symphony_group_point item_symphony_group_recognition item_test_mode").split(" ");

    @Test
    public void everyLayoutInflatesToItsBindingWithEachIdViewInItsField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        // The count guards the space-separated list: a lost space merges two names and a doubled
        // one adds an empty name, and either changes 45.
        assertEquals(45, LAYOUTS.length);
        for (String layout : LAYOUTS) {
            // getIdentifier looks the name up at run time, so the list needs no R.layout
            // constants.
            int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            // DataBindingUtil.inflate gives null for a layout that is not a data binding layout,
            // and the assertion reports it under the layout's name.
            assertNotNull(layout, binding);
            // For example, activity_main must give
            // net.torvelin.lightcontrol.databinding.ActivityMainBindingImpl. This test sits in
            // that package, so getClass().getPackage() supplies the prefix.
            assertEquals(layout, getClass().getPackage().getName() + "." + camel(layout, true) + "BindingImpl",
                    binding.getClass().getName());
            checkFields(layout, binding);
        }
    }

    /** Each public view or included binding is there, and is the view whose id gives the field its name. */
    private void checkFields(String layout, ViewDataBinding binding) throws Exception {
        // getFields lists public fields, inherited ones included. Static fields and fields that
        // are neither a View nor a ViewDataBinding are skipped.
        for (Field field : binding.getClass().getFields()) {
            boolean isView = View.class.isAssignableFrom(field.getType());
            if (Modifier.isStatic(field.getModifiers())
                    || !isView && !ViewDataBinding.class.isAssignableFrom(field.getType())) {
                continue;
            }
            Object value = field.get(binding);
            // where grows with each level, e.g. layout.field.innerField, because the recursive
            // call passes it as layout, so a failure points into the included binding.
            String where = layout + "." + field.getName();
            assertNotNull(where, value);
            View view = isView ? (View) value : ((ViewDataBinding) value).getRoot();
            // NO_ID means the view carries no id, so no field name could have been derived from
            // it.
            assertTrue(where, view.getId() != View.NO_ID);
            // An included layout's root takes the id of its <include>.
            if (view != binding.getRoot()) {
                // getResourceEntryName turns the id back into its name, e.g. tv_privacy_policy,
                // and camel with a lowercase start gives tvPrivacyPolicy.
                assertEquals(where, field.getName(), camel(view.getResources().getResourceEntryName(view.getId()), false));
            }
            if (!isView) {
                checkFields(where, (ViewDataBinding) value);
            }
        }
    }

    /** Data binding's names: id "rv_color_block" gives field rvColorBlock, layout "item_favorites" ItemFavorites. */
    private static String camel(String name, boolean upperFirst) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            // Once the builder holds the first part, every later part is capitalised, so
            // upperFirst only decides the first part.
            boolean upper = upperFirst || sb.length() > 0;
            // Only the first character changes, and the rest of each part keeps its case.
            sb.append(upper ? Character.toUpperCase(part.charAt(0)) + part.substring(1) : part);
        }
        return sb.toString();
    }
}
