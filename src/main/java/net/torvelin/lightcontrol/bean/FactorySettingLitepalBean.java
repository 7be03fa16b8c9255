/*
 * A LitePal-persisted record of factory configuration values. It holds two RGB triples, direction
 * values for a host and six secondaries, group point and group sequence values for a host and four
 * secondaries, two line strings, three voice values, two colour flags and a classic mode. Every
 * setter returns this, so a record can be filled in one chained expression before saving, e.g. new
 * FactorySettingLitepalBean().setColorRed(r).setColorGreen(g).setColorBlue(b).
 */
package net.torvelin.lightcontrol.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class FactorySettingLitepalBean extends LitePalSupport {
    /**
     * The annotation marks id as a unique, non-null column; this class declares only getId and no
     * setter for it, so a new object reads 0 here.
     */
    @Column(nullable = false, unique = true)
    private int id;
    //  变彩流水柔性灯带（ 颜色功能里的参数）
    private int colorRed;
    private int colorGreen;
    private int colorBlue;
    //  变彩流水柔性灯带（ 方向功能里的参数）
    private int directionHost;
    private int directionSecondary1;
    private int directionSecondary2;
    private int directionSecondary3;
    private int directionSecondary4;
    //  变彩流水柔性灯带（ 开机解锁组功能里的参数）
    private int groupPointsHost;
    private int groupPointsSecondary1;
    private int groupPointsSecondary2;
    private int groupPointsSecondary3;
    private int groupPointsSecondary4;
    //  变彩流水柔性灯带（ 组序功能里的参数）
    private int groupSequenceHost;
    private int groupSequenceSecondary1;
    private int groupSequenceSecondary2;
    private int groupSequenceSecondary3;
    private int groupSequenceSecondary4;
    /**
     * Both line strings are stored as given and stay null until their setter is called.
     */
    private String colorfulLineS;
    private String symphonyLineS;
    /**
     * Direction secondaries 5 and 6 sit apart from secondaries 1 to 4 but work the same way.
     */
    private int directionSecondary5;
    private int directionSecondary6;
    /**
     * Callers reading the three voice values must treat -1 as unset rather than as a real value;
     * the other int fields have no such marker and start at 0.
     */
    private int voiceStandardSound = -1;//未设置时都用-1
    private int voiceLevelOfDetail = -1;
    private int voiceLearningMode = -1;

    /**
     * Second RGB triple, parallel to colorRed, colorGreen and colorBlue; it also starts at 0 and
     * is not clamped.
     */
    private int colorReflowRed;
    private int colorReflowGreen;
    private int colorReflowBlue;

    /**
     * Both flags start false.
     */
    private boolean isTransColor;
    private boolean isTransReflowColor;

    /**
     * Kept as a plain int, while FullTrafficDirectionBean holds classic mode as the ClassicMode
     * enum, so callers must convert between the two.
     */
    private int classicMode;

    public boolean isTransColor() {
        return isTransColor;
    }

    /**
     * Returns this so calls can be chained; every setter in this class follows the same pattern.
     */
    public FactorySettingLitepalBean setTransColor(boolean transColor) {
        isTransColor = transColor;
        return this;
    }

    public boolean isTransReflowColor() {
        return isTransReflowColor;
    }

    public FactorySettingLitepalBean setTransReflowColor(boolean transReflowColor) {
        isTransReflowColor = transReflowColor;
        return this;
    }

    public int getColorReflowRed() {
        return colorReflowRed;
    }

    public FactorySettingLitepalBean setColorReflowRed(int colorReflowRed) {
        this.colorReflowRed = colorReflowRed;
        return this;
    }

    public int getColorReflowGreen() {
        return colorReflowGreen;
    }

    public FactorySettingLitepalBean setColorReflowGreen(int colorReflowGreen) {
        this.colorReflowGreen = colorReflowGreen;
        return this;
    }

    public int getColorReflowBlue() {
        return colorReflowBlue;
    }

    public FactorySettingLitepalBean setColorReflowBlue(int colorReflowBlue) {
        this.colorReflowBlue = colorReflowBlue;
        return this;
    }

    public int getColorRed() {
        return colorRed;
    }

    public int getColorGreen() {
        return colorGreen;
    }

    public int getColorBlue() {
        return colorBlue;
    }

    public int getDirectionHost() {
        return directionHost;
    }

    public int getDirectionSecondary1() {
        return directionSecondary1;
    }

    public int getDirectionSecondary2() {
        return directionSecondary2;
    }

    public int getDirectionSecondary3() {
        return directionSecondary3;
    }

    public int getDirectionSecondary4() {
        return directionSecondary4;
    }

    public int getGroupPointsHost() {
        return groupPointsHost;
    }

    public int getGroupPointsSecondary1() {
        return groupPointsSecondary1;
    }

    public int getGroupPointsSecondary2() {
        return groupPointsSecondary2;
    }

    public int getGroupPointsSecondary3() {
        return groupPointsSecondary3;
    }

    public int getGroupPointsSecondary4() {
        return groupPointsSecondary4;
    }

    public int getGroupSequenceHost() {
        return groupSequenceHost;
    }

    public int getGroupSequenceSecondary1() {
        return groupSequenceSecondary1;
    }

    public int getGroupSequenceSecondary2() {
        return groupSequenceSecondary2;
    }

    public int getGroupSequenceSecondary3() {
        return groupSequenceSecondary3;
    }

    public int getGroupSequenceSecondary4() {
        return groupSequenceSecondary4;
    }

    /**
     * Stores the value unchecked; a negative or out-of-range colour goes into the record as is.
     */
    public FactorySettingLitepalBean setColorRed(int colorRed) {
        this.colorRed = colorRed;
        return this;
    }

    public FactorySettingLitepalBean setColorGreen(int colorGreen) {
        this.colorGreen = colorGreen;
        return this;
    }

    public FactorySettingLitepalBean setColorBlue(int colorBlue) {
        this.colorBlue = colorBlue;
        return this;
    }

    public FactorySettingLitepalBean setDirectionHost(int directionHost) {
        this.directionHost = directionHost;
        return this;
    }

    public FactorySettingLitepalBean setDirectionSecondary1(int directionSecondary1) {
        this.directionSecondary1 = directionSecondary1;
        return this;
    }

    public FactorySettingLitepalBean setDirectionSecondary2(int directionSecondary2) {
        this.directionSecondary2 = directionSecondary2;
        return this;
    }

    public FactorySettingLitepalBean setDirectionSecondary3(int directionSecondary3) {
        this.directionSecondary3 = directionSecondary3;
        return this;
    }

    public FactorySettingLitepalBean setDirectionSecondary4(int directionSecondary4) {
        this.directionSecondary4 = directionSecondary4;
        return this;
    }

    public FactorySettingLitepalBean setGroupPointsHost(int groupPointsHost) {
        this.groupPointsHost = groupPointsHost;
        return this;
    }

    public FactorySettingLitepalBean setGroupPointsSecondary1(int groupPointsSecondary1) {
        this.groupPointsSecondary1 = groupPointsSecondary1;
        return this;
    }

    public FactorySettingLitepalBean setGroupPointsSecondary2(int groupPointsSecondary2) {
        this.groupPointsSecondary2 = groupPointsSecondary2;
        return this;
    }

    public FactorySettingLitepalBean setGroupPointsSecondary3(int groupPointsSecondary3) {
        this.groupPointsSecondary3 = groupPointsSecondary3;
        return this;
    }

    public FactorySettingLitepalBean setGroupPointsSecondary4(int groupPointsSecondary4) {
        this.groupPointsSecondary4 = groupPointsSecondary4;
        return this;
    }

    public FactorySettingLitepalBean setGroupSequenceHost(int groupSequenceHost) {
        this.groupSequenceHost = groupSequenceHost;
        return this;
    }

    public FactorySettingLitepalBean setGroupSequenceSecondary1(int groupSequenceSecondary1) {
        this.groupSequenceSecondary1 = groupSequenceSecondary1;
        return this;
    }

    public FactorySettingLitepalBean setGroupSequenceSecondary2(int groupSequenceSecondary2) {
        this.groupSequenceSecondary2 = groupSequenceSecondary2;
        return this;
    }

    public FactorySettingLitepalBean setGroupSequenceSecondary3(int groupSequenceSecondary3) {
        this.groupSequenceSecondary3 = groupSequenceSecondary3;
        return this;
    }

    public FactorySettingLitepalBean setGroupSequenceSecondary4(int groupSequenceSecondary4) {
        this.groupSequenceSecondary4 = groupSequenceSecondary4;
        return this;
    }

    /**
     * Only accessor for id; its value comes from whatever set the field outside this class,
     * otherwise 0.
     */
    public int getId() {
        return id;
    }

    public String getColorfulLineS() {
        return colorfulLineS;
    }

    /**
     * Accepts null, which clears the stored string.
     */
    public FactorySettingLitepalBean setColorfulLineS(String colorfulLineS) {
        this.colorfulLineS = colorfulLineS;
        return this;
    }

    public String getSymphonyLineS() {
        return symphonyLineS;
    }

    public FactorySettingLitepalBean setSymphonyLineS(String symphonyLineS) {
        this.symphonyLineS = symphonyLineS;
        return this;
    }

    public int getDirectionSecondary5() {
        return directionSecondary5;
    }

    public FactorySettingLitepalBean setDirectionSecondary5(int directionSecondary5) {
        this.directionSecondary5 = directionSecondary5;
        return this;
    }

    public int getDirectionSecondary6() {
        return directionSecondary6;
    }

    public FactorySettingLitepalBean setDirectionSecondary6(int directionSecondary6) {
        this.directionSecondary6 = directionSecondary6;
        return this;
    }

    public int getVoiceStandardSound() {
        return voiceStandardSound;
    }

    /**
     * Passing -1 returns the voice value to its unset state.
     */
    public FactorySettingLitepalBean setVoiceStandardSound(int voiceStandardSound) {
        this.voiceStandardSound = voiceStandardSound;
        return this;
    }

    public int getVoiceLevelOfDetail() {
        return voiceLevelOfDetail;
    }

    public FactorySettingLitepalBean setVoiceLevelOfDetail(int voiceLevelOfDetail) {
        this.voiceLevelOfDetail = voiceLevelOfDetail;
        return this;
    }

    public int getVoiceLearningMode() {
        return voiceLearningMode;
    }

    public FactorySettingLitepalBean setVoiceLearningMode(int voiceLearningMode) {
        this.voiceLearningMode = voiceLearningMode;
        return this;
    }

    public int getClassicMode() {
        return classicMode;
    }

    /**
     * Stores any int; this class does not check it against the ClassicMode enum values.
     */
    public FactorySettingLitepalBean setClassicMode(int classicMode) {
        this.classicMode = classicMode;
        return this;
    }
}
