/*
 * Binds one test mode row to a TestModeBean: host name, MAC address, a slave count line and the
 * refresh icon's visibility. Unlike the other rows here, the bean is observed. setTestMode
 * registers it in local field slot 0, and a whole-object change notification sets dirty bit 0x1
 * through onFieldChange and onChangeTestMode, so edits inside the same bean also lead to a rebind.
 * executeBindings takes and clears the flags under the lock, derives texts and one visibility from
 * the bean when bit 0x1 or the full-refresh bit 0x2 is set, and applies them.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.BleIridescenceModeAdapter;
import net.torvelin.lightcontrol.adapter.MusicAdapter;
import net.torvelin.lightcontrol.bean.TestModeBean;

public class ItemTestModeBindingImpl extends ItemTestModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tint, 5);
        sViewsWithIds.put(R.id.iv_red, 6);
        sViewsWithIds.put(R.id.iv_green, 7);
        // Four views are found by id into slots 5 to 8; slots 0 to 4 (root, host name, slave
        // count, MAC address, refresh icon) are found by tag.
        sViewsWithIds.put(R.id.iv_blue, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTestModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTestModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setTestMode fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags of the tagged views only; the views found by id have none.
        this.ivRefresh.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHostName.setTag(null);
        this.tvMacAddress.setTag(null);
        this.tvSlaveCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing the all-ones starting value; executeBindings treats it as a
            // full refresh through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted and maps to setTestMode.
        if (10 == variableId) {
            setTestMode((TestModeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTestMode(@Nullable TestModeBean TestMode) {
        // Registering first means change notifications from the new bean reach onFieldChange with
        // localFieldId 0; a replacement bean takes over that slot.
        updateRegistration(0, TestMode);
        this.mTestMode = TestMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTestMode((TestModeBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTestMode(TestModeBean TestMode, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the row dirty and returns true; a
            // notification for any specific field id returns false and leaves the flags unchanged.
            case net.torvelin.lightcontrol.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a bean change notified after this
            // point sets a new bit and triggers its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String slaveCountText = null;
        TestModeBean testMode = this.mTestMode;
        TestModeBean.ELKMachineType testModeElkMachineType = null;
        java.lang.String testModeHostName = null;
        boolean testModeElkMachineTypeHost = false;
        List<TestModeBean> slaveArray = null;
        int hostViewVisibility = 0;
        java.lang.String testModeMac = null;
        int slaveArraySize = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves every read at its default: null type, null array, null MAC and
            // null host name.
            if (testMode != null) {
                // read testMode.elkMachineType
                testModeElkMachineType = testMode.getElkMachineType();
                // read testMode.slaveArray
                slaveArray = testMode.getSlaveArray();
                // read testMode.mac
                testModeMac = testMode.getMac();
                // read testMode.hostName
                testModeHostName = testMode.getHostName();
            }


            // read testMode.elkMachineType == ELKMachineType.HOST
            testModeElkMachineTypeHost = testModeElkMachineType == TestModeBean.ELKMachineType.HOST;
            if ((dirtyFlags & 0x3L) != 0) {
                if (testModeElkMachineTypeHost) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // A null slave array keeps the count at 0.
            if (slaveArray != null) {
                // read testMode.slaveArray.size()
                slaveArraySize = slaveArray.size();
            }

            // read testMode.elkMachineType == ELKMachineType.HOST ? View.VISIBLE : View.GONE
            hostViewVisibility = testModeElkMachineTypeHost ? View.VISIBLE : View.GONE;
            // The resource text is followed by the slave count, e.g. three slaves append "3"; a
            // null array or null bean appends "0".
            slaveCountText = tvSlaveCount.getResources().getString(R.string.setting_test_mode_slave_count) + slaveArraySize;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // hostViewVisibility is handed to BleIridescenceModeAdapter.ivAdd for the refresh icon
            // and set directly on tvSlaveCount below.
            BleIridescenceModeAdapter.ivAdd(this.ivRefresh, hostViewVisibility);
            MusicAdapter.text(this.tvHostName, testModeHostName);
            MusicAdapter.text(this.tvMacAddress, testModeMac);
            MusicAdapter.text(this.tvSlaveCount, slaveCountText);
            this.tvSlaveCount.setVisibility(hostViewVisibility);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): testMode
        flag 1 (0x2L): null
        flag 2 (0x4L): testMode.elkMachineType is not HOST
        flag 3 (0x8L): testMode.elkMachineType is HOST
    flag mapping end*/
}
