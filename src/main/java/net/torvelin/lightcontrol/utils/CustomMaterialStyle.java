package net.torvelin.lightcontrol.utils;

import com.kongzue.dialogx.style.MaterialStyle;

/**
 * The app's DialogX style, set as DialogX.globalStyle in MyApp; it is DialogX's Material style.
 */
public class CustomMaterialStyle extends MaterialStyle {

    /**
     * Returns a new instance on each call; nothing is cached or shared.
     */
    public static CustomMaterialStyle style() {
        return new CustomMaterialStyle();
    }
}
