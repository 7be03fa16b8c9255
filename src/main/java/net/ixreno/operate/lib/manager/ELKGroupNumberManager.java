/*
 * Holds three zone selection flags in one shared instance and packs them into an integer bit mask
 * on request.
 */
package net.ixreno.operate.lib.manager;

import java.util.ArrayList;
import java.util.List;

public class ELKGroupNumberManager {
    private static class ELKGroupNumberManagerHolder {
        private static final ELKGroupNumberManager global = new ELKGroupNumberManager();
    }

    public static ELKGroupNumberManager getInstance() {
        return ELKGroupNumberManagerHolder.global;
    }

    public boolean isCentralSelected = false;
    public boolean isDoorsSelected = false;
    public boolean isRearSelected = false;


    /**
     * Central maps to bit 4 (16), doors to bit 5 (32), rear to bit 6 (64); central plus rear gives
     * 16 | 64 = 80, and none gives 0.
     */
    public int getGroupNumberType() {
        List<Boolean> groupNumberSelectState = new ArrayList<>();
        groupNumberSelectState.add(isCentralSelected);
        groupNumberSelectState.add(isDoorsSelected);
        groupNumberSelectState.add(isRearSelected);
        int groupNumberType = 0;
        int i = 0;
        for (boolean state : groupNumberSelectState) {
            if (state) {
                groupNumberType |= (1 << (i+4));
            }
            i++;
        }
        return groupNumberType;
    }

}
