/*
 * Lists the factory-setting rows and acts on a tap according to the row's position. The first six
 * rows open their own screens. Rows 6 and 7 let the user choose a color line order for the
 * colorful or the symphony device. Rows 8 and 9 send a lock or pairing command to whichever
 * devices are connected. Row names come from a string array paired by index with a class list, and
 * the stored settings record supplies the current line orders. The chosen order is held in
 * selectedLineS from the menu callback until the OK button sends it, stores it and redraws the
 * row.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.FactorySettingAdapter;
import net.torvelin.lightcontrol.base.BaseActivity;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.FactorySettingBean;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;
import net.torvelin.lightcontrol.databinding.ActivityFactorySettingBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

public class FactorySettingActivity extends BaseToolbarActivity<ActivityFactorySettingBinding> {

    /**
     * Backing list handed to the adapter; its order fixes the positions that the tap handler
     * switches on.
     */
    private final List<FactorySettingBean> listFactory = new ArrayList<>();
    private FactorySettingAdapter adapter;
    /**
     * Target screens for rows 0 to 5, matched to the names array by index.
     */
    private final List<Class<? extends BaseActivity>> classList = new ArrayList<>();
    /**
     * Main-thread handler used only to close the wait dialog later; its pending work is cleared in
     * onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FactorySettingLitepalBean factorySettingLitepalBean;

    //设置RGB轴向
    private final String[] lineOrderList = new String[]{"RGB", "RBG", "GRB", "GBR", "BRG", "BGR"};
    /**
     * Line order being edited. The menu selection callback writes it and the OK button reads it,
     * so it keeps the last pick until the next tap on row 6 or 7 resets it.
     */
    private String selectedLineS;

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        // Runs before initData reads the factory settings record back.
        LitePalUtils.getInstance().saveFactorySettingLitePalData();
        adapter = new FactorySettingAdapter();
        mSubDataBinding.rvFactorySetting.setLayoutManager(new LinearLayoutManager(this));
        mSubDataBinding.rvFactorySetting.setHasFixedSize(true);
        mSubDataBinding.rvFactorySetting.setAdapter(adapter);
        initData();

        // Each tap first moves the selection highlight to the tapped row, then dispatches on
        // position; the full-range refresh at the end redraws the highlight even when no action
        // follows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (FactorySettingBean item : listFactory) {
                item.setSelect(listFactory.indexOf(item) == position);
            }
            FactorySettingBean bean = adapter.getItem(position);
            if (bean != null) {
                // Rows 0 to 5 each carry a target class from classList.
                if (position < 6) {
                    start(bean.getClasses());
                } else if (position == 6 || position == 7) {
                    // Row 6 needs the colorful device (currentDevice) and row 7 needs the symphony
                    // device (currentSymphony); a connection to the other device does not count.
                    boolean isConnected = (position == 6 && ELKDevice.currentDevice != null) || (position == 7 && ELKDevice.currentSymphony != null);
                    int title = position == 6 ? R.string.string_factory_setting_adjust_line_order_colorful : R.string.string_factory_setting_adjust_line_order_symphony;

                    // Starts from the order this row shows (a stored "RGB" reads back as null and
                    // shows as "RGB"), so a pick left over from the other row or a cancelled menu
                    // is not carried in.
                    if (factorySettingLitepalBean != null) {
                        selectedLineS = bean.getLines();
                    }

                    if (isConnected) {
                        // Position in lineOrderList of the row's current order, used to preselect
                        // the menu entry; for example, "GRB" gives 2.
                        int index = findIndex(bean.getLines());
                        BottomMenu bottomMenu = BottomMenu
                                .show(lineOrderList)
                                .setAllowInterceptTouch(false)
                                .setTitle(title)
                                .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                                    @Override
                                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isChecked) {
                                        // Only records the pick; nothing is sent or stored until
                                        // OK is pressed.
                                        selectedLineS = text.toString();
                                    }
                                })
                                .setOkButton(R.string.define, (BottomMenu baseDialog, android.view.View v) -> {
                                    updateData(position, bean);
                                    return false;
                                })
                                .setCancelButton(R.string.cancel);
                        bottomMenu.setSelection(index);
                    } else {
                        MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_device_is_not_connected).setOkButton(R.string.define);
                    }
                } else {
                    // Rows 8 and 9 send commands; any later row would only show the wait dialog.
                    sendCMD(position);
                }
            }
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        });
    }

    /**
     * Shows an uncancellable wait dialog and sends the row's command to each connected device,
     * whether that is either device, both or none. The dialog closes after a fixed 3000 ms, not on
     * any reply.
     */
    private void sendCMD(int position) {
        WaitDialog.show("").setCancelable(false);
        if (position == 8) {
            if (ELKDevice.currentDevice != null) {
                ELKDevice.currentDevice.lockHost();
            }

            if (ELKDevice.currentSymphony != null) {
                ELKDevice.currentSymphony.lockHost();
            }
        }

        if (position == 9) {
            if (ELKDevice.currentDevice != null) {
                ELKDevice.currentDevice.pairedHost();
            }

            if (ELKDevice.currentSymphony != null) {
                ELKDevice.currentSymphony.pairedHost();
            }
        }

        handler.postDelayed(WaitDialog::dismiss, 3000);
    }

    /**
     * When the matching device is not connected, the send methods skip the device call, but the
     * order is still stored and shown on the row.
     */
    private void updateData(int position, FactorySettingBean bean) {
        if (position == 6) {
            sendColorfulLineOrder();
            LitePalUtils.getInstance().updateColorfulLineS(selectedLineS);
        }

        if (position == 7) {
            sendSymphonyLineOrder();
            LitePalUtils.getInstance().updateSymphonyLineS(selectedLineS);
        }

        bean.setLines(selectedLineS);
        adapter.notifyItemChanged(position);
    }

    private void sendSymphonyLineOrder() {
        // Converts the order text into a list whose first three entries become the three
        // setLineOrder arguments in list order, so the list must hold at least three entries.
        List<Integer> list = CommonUtils.getLineSequence(selectedLineS);
        if (ELKDevice.currentSymphony != null) {
            ELKDevice.currentSymphony.setLineOrder(list.get(0), list.get(1), list.get(2));
            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_has_been_sent).setOkButton(R.string.define);
        }
    }

    /**
     * Same steps as the symphony variant, but aimed at the colorful device.
     */
    private void sendColorfulLineOrder() {
        List<Integer> list = CommonUtils.getLineSequence(selectedLineS);
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.setLineOrder(list.get(0), list.get(1), list.get(2));
            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_has_been_sent).setOkButton(R.string.define);
        }
    }

    private void initData() {
        // May be null; the line orders then fall back to "RGB".
        factorySettingLitepalBean = LitePalUtils.getInstance().getFactorySettingData();
        classList.add(SymphonyGroupPointActivity.class);
        classList.add(SymphonyGroupRecognitionActivity.class);
        classList.add(FullCarFlowEffectActivity.class);
        classList.add(FullCarBackFlowEffectActivity.class);
        classList.add(FullTrafficDirectionActivity.class);
        classList.add(ColorfulOutputGroupNumberActivity.class);

        String colorfulLineS = (factorySettingLitepalBean != null && factorySettingLitepalBean.getColorfulLineS() != null) ? factorySettingLitepalBean.getColorfulLineS() : "RGB";
        String symphonyLineS = (factorySettingLitepalBean != null && factorySettingLitepalBean.getSymphonyLineS() != null) ? factorySettingLitepalBean.getSymphonyLineS() : "RGB";

        List<String> strings = Arrays.asList(CommonUtils.getArrays(R.array.item_factory_setting_list_name_array));

        // Guards against a names array shorter than the class list; leftover classes or names are
        // skipped here.
        int count = Math.min(strings.size(), classList.size());
        for (int i = 0; i < count; i++) {
            listFactory.add(new FactorySettingBean(strings.get(i), false, classList.get(i)));
        }

        // Rows 6 to 9 are added only when the array has that many names, so with fewer names the
        // later rows are absent while the positions above still hold.
        if (strings.size() > 6) {
            listFactory.add(new FactorySettingBean(strings.get(6), false, null, colorfulLineS));
        }

        if (strings.size() > 7) {
            listFactory.add(new FactorySettingBean(strings.get(7), false, null, symphonyLineS));
        }

        if (strings.size() > 8) {
            listFactory.add(new FactorySettingBean(strings.get(8), false, null));
        }

        if (strings.size() > 9) {
            listFactory.add(new FactorySettingBean(strings.get(9), false, null));
        }

        adapter.setNewData(listFactory);
    }

    /**
     * Linear search that returns the last matching index, or 0 ("RGB") when name is null or not in
     * the list.
     */
    private int findIndex(String name) {
        int index = 0;
        for (int i = 0; i < lineOrderList.length; i++) {
            if (lineOrderList[i].equals(name)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_factory_setting;
    }

    @Override
    protected int title() {
        return R.string.setting_bluetooth_factory_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending dismiss so that it does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
