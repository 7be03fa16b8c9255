/*
 * Static helpers that show DialogX dialogs: a bottom menu picking one of six colour channel
 * orders, a top-aligned two-line hint dialog handed back to the caller, and a device-info dialog
 * filled from the current device. Only the line-order menu reports a result, through its callback.
 */
package net.torvelin.lightcontrol.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

import net.ixreno.operate.lib.bean.ELKDevice
import net.torvelin.lightcontrol.MyApp
import net.torvelin.lightcontrol.R

class DialogUtils {
    companion object {
        private val lineOrderList = arrayOf("RGB", "RBG", "GRB", "GBR", "BRG", "BGR")

        @JvmStatic
        fun showLineOrderListDialog(position : Int, complete : (Int)-> Unit) {
            // Holds the last tapped index; it starts at the passed position so pressing OK without
            // tapping returns that position unchanged, e.g. 2 stays GRB.
            var selectLineOrderPosition = position
            // The callback index points into lineOrderList, and the same position preselects the
            // matching entry.
            BottomMenu.show(lineOrderList)
                .setTitle(R.string.string_factory_setting_adjust_line_order_colorful)
                .setOnMenuItemClickListener { dialog, text, index ->
                    selectLineOrderPosition = index
                    false
                }.setOkButton(
                    R.string.define
                ) { _, v ->
                    complete.invoke(selectLineOrderPosition)
                    false
                }.selection = position
        }

        @SuppressLint("SetTextI18n")
        fun showPermissionHintDialog(text: String,desc : String): CustomDialog {
            // The layout is bound when the dialog builds its view; the dialog is returned so the
            // caller can dismiss it later.
            val dialog = CustomDialog.show(object : OnBindView<CustomDialog>(
                R.layout.dialog_permission_top_hint
            ) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvCon = v.findViewById<TextView>(R.id.tv_con)
                    val tvCon2 = v.findViewById<TextView>(R.id.tv_con2)
                    tvCon.text = text
                    tvCon2.text = desc
                }
            })
            dialog.setAlign(CustomDialog.ALIGN.TOP)
            return dialog
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun showDeviceInfo() {
            // A current device wins over a current symphony; with neither set the name stays
            // empty.
            var deviceName = ""
            var version = ""
            if (ELKDevice.currentDevice != null) {
                deviceName = ELKDevice.currentDevice.name
                version = ELKDevice.currentDevice.version
            } else if (ELKDevice.currentSymphony != null) {
                deviceName = ELKDevice.currentSymphony.name
                version = ELKDevice.currentSymphony.version
            }

            // An empty version, including the case with no device, is replaced by the deviceInfo
            // string.
            if (version == "")
                version =
                    MyApp.getInstance().applicationContext.getString(R.string.deviceInfo)


            CustomDialog.show(object : OnBindView<CustomDialog>(
                R.layout.dialog_devicec_info
            ) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val layout = v.findViewById<LinearLayout>(R.id.background)
                    val tvCon = v.findViewById<TextView>(R.id.tv_con)
                    val tvCon2 = v.findViewById<TextView>(R.id.tv_con2)
                    val ok = v.findViewById<TextView>(R.id.ok)
                    tvCon.text = deviceName
                    tvCon2.text = version
                    ok.setOnClickListener { dialog.dismiss() }
                    // Both the OK text and a tap on the background layout close the dialog.
                    layout.setOnClickListener { dialog.dismiss() }
                }
            })
        }
    }
}
