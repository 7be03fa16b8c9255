package net.torvelin.lightcontrol.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

import net.torvelin.lightcontrol.BR;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.utils.CommonUtils;

/**
 * A device row of the test mode and device list screens. Only elkPartition and lampNum are
 * observable; they are the two values the device list lets the user change.
 */
public class TestModeBean extends BaseObservable {
    private String mac;
    private String hostName;
    private ELKMachineType elkMachineType;
    private List<TestModeBean> slaveArray;
    private ELKPartition elkPartition;
    private String lampNum;

    public String getMac() {
        return mac;
    }

    public String getHostName() {
        return hostName;
    }

    public ELKMachineType getElkMachineType() {
        return elkMachineType;
    }

    public List<TestModeBean> getSlaveArray() {
        return slaveArray;
    }

    @Bindable
    public ELKPartition getElkPartition() {
        return elkPartition;
    }

    public void setElkPartition(ELKPartition elkPartition) {
        this.elkPartition = elkPartition;
        // Tells bound views to read getElkPartition again; without this call the device list keeps
        // showing the old partition.
        notifyPropertyChanged(BR.elkPartition);
    }

    @Bindable
    public String getLampNum() {
        return lampNum;
    }

    public void setLampNum(String lampNum) {
        this.lampNum = lampNum;
        // The BR id must match the @Bindable getter's property name, or bound views never see the
        // new lamp number.
        notifyPropertyChanged(BR.lampNum);
    }

    public enum ELKMachineType {
        HOST
    }

    /**
     * The light partitions of the partition settings screen, in the order of
     * R.array.item_device_list, which holds their display names.
     */
    public enum ELKPartition {
        CENTRAL_CONTROL, CONTOUR, FOOT_PEDAL, BROOM_LIGHT, DOOR_LIGHTS, HEADER_LIGHT, CHASSIS_LIGHTS;

        public String getName() {
            // Indexes the array by declaration order. Reordering the constants or the array swaps
            // names, and an array shorter than the enum throws ArrayIndexOutOfBoundsException.
            return CommonUtils.getArrays(R.array.item_device_list)[ordinal()];
        }

        /**
         * Returns null for a name that is not in R.array.item_device_list.
         */
        public static ELKPartition fromElkPartition(String name) {
            // The array is read again for each constant tried. A null name never equals a
            // constant's name, so it falls through to null.
            for (ELKPartition partition : values()) {
                if (partition.getName().equals(name)) {
                    return partition;
                }
            }
            return null;
        }
    }
}
