/*
 * Shows a TestModeBean in a device list item. hostName goes to tvName, mac to mboundView3, the
 * elkPartition's name to mboundView4 and the lampNum to mboundView5, all through
 * MusicAdapter.text. The head image, switch, grouping and light-ball views are only located by id
 * and handed to the base class; no value is bound to them here. setDevice and notifications from
 * the bean set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes those bits and refreshes only the text views whose masks match. The bean is observed
 * as local field 0, in step with the field count of 1 given to the base constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class ItemDeviceListBindingImpl extends ItemDeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 9 hold views with ids but no binding expression; the constructor hands them
        // to the base class by these indices.
        sViewsWithIds.put(R.id.civ_head, 6);
        sViewsWithIds.put(R.id.sb_turn, 7);
        sViewsWithIds.put(R.id.rl_grouping, 8);
        sViewsWithIds.put(R.id.rl_light_ball, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 are tagged views (the root, an inner layout, tvName and three text
        // views) and 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.kproduce.roundcorners.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (net.torvelin.lightcontrol.view.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Tagged views without ids are kept as mboundView fields so their tags can be cleared;
        // mboundView3 to 5 also receive text, while mboundView0 and mboundView1 are only
        // tag-cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask in executeBindings (0x9, 0xb, 0xd), so it rebinds all
                // four text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setDevice((net.torvelin.lightcontrol.bean.TestModeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable net.torvelin.lightcontrol.bean.TestModeBean device) {
        // Moves the change listener to the new bean so its notifications reach onChangeDevice.
        updateRegistration(0, device);
        this.mDevice = device;
        synchronized(this) {
            // 0x1 is also inside every mask, so a new bean rereads all values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((net.torvelin.lightcontrol.bean.TestModeBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(net.torvelin.lightcontrol.bean.TestModeBean Device, int fieldId) {
        // Id 0 means the whole bean changed (0x1), id 4 marks elkPartition (0x2) and id 5 lampNum
        // (0x4); other ids set nothing and return false, so mac and hostName are reread only on id
        // 0, a new bean or a full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so a change during binding sets bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvelin.lightcontrol.bean.TestModeBean device = mDevice;
        net.torvelin.lightcontrol.bean.TestModeBean.ELKPartition devicePartition = null;
        java.lang.String devicePartitionName = null;
        java.lang.String deviceLampNum = null;
        java.lang.String deviceLampNumJavaLangString = null;
        java.lang.String deviceMac = null;
        java.lang.String deviceHostName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after an id 4 notification the bits are 0x2; 0x2 & 0xb is nonzero, so the
            // partition name is reread, while 0x2 & 0x9 and 0x2 & 0xd are 0, so mac, hostName and
            // lampNum keep their shown text.
            if ((dirtyFlags & 0xbL) != 0) {

                if (device != null) {
                    // read device.elkPartition
                    devicePartition = device.getElkPartition();
                }

                // Checked on its own because a non-null bean may still return no partition; a null
                // bean or partition leaves the name null.
                if (devicePartition != null) {
                    // read device.elkPartition.name
                    devicePartitionName = devicePartition.getName();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (device != null) {
                    // read device.mac
                    deviceMac = device.getMac();
                    // read device.hostName
                    deviceHostName = device.getHostName();
                }
            }
            // String.valueOf(Object) turns a null lampNum, or a null bean, into the four-letter
            // text null, so mboundView5 never receives a null.
            if ((dirtyFlags & 0xdL) != 0) {
                if (device != null) {
                    // read device.lampNum
                    deviceLampNum = device.getLampNum();
                }
                // read String.valueOf(device.lampNum)
                deviceLampNumJavaLangString = java.lang.String.valueOf(deviceLampNum);
            }
        }
        // mac and hostName share the 0x9 mask, so they always refresh together.
        if ((dirtyFlags & 0x9L) != 0) {

            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.mboundView3, deviceMac);
            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.tvName, deviceHostName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.mboundView4, devicePartitionName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.mboundView5, deviceLampNumJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): device.elkPartition
        flag 2 (0x4L): device.lampNum
        flag 3 (0x8L): null
    flag mapping end*/
}
