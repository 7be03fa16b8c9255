package net.torvelin.lightcontrol.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

object PermissionUtils {
    var executors = Executors.newSingleThreadExecutor()
    /**
     * 申请权限
     * @param context Activity
     * @param list 保存一个或多个权限的集合
     * @param callback 因为申请权限是异步的，当一次申请多个权限时，避免多次回调造成的冲突，所以统一提供一个回调
     */
    fun requestPermission(context: Context, list: List<Permission>, callback: OnPermissionCallback) {
        // Runs on the single worker thread so latch.await() blocks this thread and never the main
        // thread, and requests from separate calls queue behind each other.
        executors.execute {
            //在同一线程中依次申请多个权限，避免权限回调接口的冲突，和更美观的权限提示界面
            val num = list.size
            // Set once any entry is denied, so the last grant does not report them all granted.
            var denied = false
            for (i in 0 until num) {
                var dialog: CustomDialog? = null
                var mRequestFlag = true
                // The key is this entry's permissions, so a permanent denial hides only its own
                // hint.
                val permissionKey = list[i].permissions!!.joinToString()
                val latch = CountDownLatch(1)
                val prefs = context.getSharedPreferences("permission", Context.MODE_PRIVATE)
                val isAsked = prefs.getBoolean(permissionKey, false)
                //权限没有授予且之前没有被询问过，则显示一个弹窗提示用户为什么授予此权限
                if (!XXPermissions.isGranted(context, list[i].permissions) && !isAsked) {
                    val mHandler = Handler(Looper.getMainLooper())
                    // The hint appears only if the request is still open after 300 ms, so a quick
                    // answer never flashes the dialog.
                    mHandler.postDelayed({
                        //如果本次申请已经结束了就不用显示弹窗了
                        if (mRequestFlag) {
                            dialog =
                                DialogUtils.showPermissionHintDialog(list[i].title, list[i].desc)
                        }
                    }, 300)
                }

                XXPermissions.with(context).permission(list[i].permissions).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // The second argument is true only for the last entry, and only when this
                        // entry was granted whole and no earlier one was denied.
                        callback.onGranted(list[i].permissions!!.toMutableList(), all && !denied && i == num - 1)
                        dialog?.dismiss()
                        mRequestFlag = false
                        latch.countDown()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        denied = true
                        // Every denial reaches the caller; only a permanent one gets stored.
                        callback.onDenied(list[i].permissions!!.toMutableList(), doNotAskAgain)
                        if (doNotAskAgain) {
                            //不再询问
                            prefs.edit {
                                // Storing true stops the hint dialog being shown for this key
                                // later.
                                putBoolean(permissionKey, true)
                            }
                        }
                        mRequestFlag = false
                        dialog?.dismiss()
                        latch.countDown()
                    }
                })
                //等待本次申请结束后再申请下一个
                latch.await()
            }
        }
    }

    class Permission(permissions: Array<String>, var title: String, var desc: String) {
        var permissions: Array<String>? = permissions
    }
}
