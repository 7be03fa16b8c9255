/*
 * Wraps LitePal database access for two kinds of record: DIY programs (DiyBean with their list of
 * BlockBean) and one factory-settings row (FactorySettingLitepalBean). A lazily created singleton
 * keeps that settings row in finalBean and a selected id in memory. saveFactorySettingLitePalData
 * must run before any update method, because each update changes one field on the cached bean and
 * writes the whole bean back under its own id. DIY records are listed by their isCollect column,
 * created with preset values, edited in place, checked for duplicate names and deleted by id.
 */
package net.torvelin.lightcontrol.utils;

import java.util.List;

import net.torvelin.lightcontrol.bean.BlockBean;
import net.torvelin.lightcontrol.bean.DiyBean;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;

import org.litepal.LitePal;

public class LitePalUtils {

    /**
     * Selected id shared through the singleton, with -1 meaning none is selected; only setId,
     * getId and clearId touch it.
     */
    private int id = -1;
    /**
     * Cached settings row that every update method reads and writes; it stays null until
     * saveFactorySettingLitePalData runs.
     */
    private FactorySettingLitepalBean finalBean;

    private LitePalUtils() { }

    /**
     * Holder idiom: the JVM builds the instance once, the first time getInstance loads this nested
     * class, and class loading keeps concurrent first calls from creating two instances.
     */
    private static class Holder {
        private static final LitePalUtils instance = new LitePalUtils();
    }

    public static LitePalUtils getInstance() {
        return Holder.instance;
    }
    /*
     * @describe 查找DIY编程的所有normal数据
     *
     * */
    public List<DiyBean> findNormalDIYData() {
        // The argument true asks LitePal for eager loading, so each returned DiyBean arrives with
        // its associated records filled in.
        return LitePal.where("isCollect = ?", "0")
                .find(DiyBean.class, true);
    }

    /*
     * @describe 查找DIY编程的所有Other数据
     * */
    public List<DiyBean> findOtherDIYData() {
        // Same eager query as above, but for rows whose isCollect column is "1".
        return LitePal.where("isCollect = ?", "1")
                .find(DiyBean.class, true);
    }


    /*
     * @describe 后面的各个状态需要保存到数据库，上次打开该APP的时候的状态
     * */
    public void saveFactorySettingLitePalData() {
        // Reads the first stored settings row, creates and saves a default row when none exists,
        // and caches the result for the update methods.
        FactorySettingLitepalBean bean = LitePal.findFirst(FactorySettingLitepalBean.class);
        finalBean = saveFactorySettingLitepalNormalData(bean);
    }

    public FactorySettingLitepalBean getFactorySettingData() {
        // Returns null if saveFactorySettingLitePalData has not been called yet.
        return finalBean;
    }

    /**
     * LitePal's update skips fields that hold their type's default value, so when data is 0 the
     * column is also flagged with setToDefault. That way 0 is written to the row instead of the
     * old red value being kept. Example: updateColorRed(0) writes red as 0, while
     * updateColorRed(128) writes 128.
     */
    public void updateColorRed(int data) {
        if (data != 0) {
            finalBean.setColorRed(data);
        } else {
            finalBean.setColorRed(data);
            finalBean.setToDefault("colorRed");
        }
        // Writes the whole cached bean back to the row with the same id, so the in-memory copy and
        // the table stay in step.
        finalBean.update(finalBean.getId());
    }
    public void updateColorGreen(int data) {
        if (data != 0) {
            finalBean.setColorGreen(data);
        } else {
            finalBean.setColorGreen(data);
            finalBean.setToDefault("colorGreen");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateColorBlue(int data) {
        if (data != 0) {
            finalBean.setColorBlue(data);
        } else {
            finalBean.setColorBlue(data);
            finalBean.setToDefault("colorBlue");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateColorReflowRed(int data) {
        if (data != 0) {
            finalBean.setColorReflowRed(data);
        } else {
            finalBean.setColorReflowRed(data);
            finalBean.setToDefault("colorReflowRed");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateColorReflowGreen(int data) {
        if (data != 0) {
            finalBean.setColorReflowGreen(data);
        } else {
            finalBean.setColorReflowGreen(data);
            finalBean.setToDefault("colorReflowGreen");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateColorReflowBlue(int data) {
        if (data != 0) {
            finalBean.setColorReflowBlue(data);
        } else {
            finalBean.setColorReflowBlue(data);
            finalBean.setToDefault("colorReflowBlue");
        }
        finalBean.update(finalBean.getId());
    }
    /**
     * Boolean version of the same rule: false is the default, so a false value is flagged with
     * setToDefault to make the update clear the column.
     */
    public void updateIsFlow(boolean data) {
        if (data) {
            finalBean.setTransColor(data);
        } else {
            finalBean.setTransColor(data);
            finalBean.setToDefault("isTransColor");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateIsBackFlow(boolean data) {
        if (data) {
            finalBean.setTransReflowColor(data);
        } else {
            finalBean.setTransReflowColor(data);
            finalBean.setToDefault("isTransReflowColor");
        }
        finalBean.update(finalBean.getId());
    }
    /**
     * Here the branch depends on the text "RGB" instead of a type default; for "RGB" the column is
     * also flagged with setToDefault before the update.
     */
    public void updateColorfulLineS(String data) {
        if (!data.equals("RGB")) {
            finalBean.setColorfulLineS(data);
        } else {
            finalBean.setColorfulLineS(data);
            finalBean.setToDefault("colorfulLineS");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateSymphonyLineS(String data) {
        if (!data.equals("RGB")) {
            finalBean.setSymphonyLineS(data);
        } else {
            finalBean.setSymphonyLineS(data);
            finalBean.setToDefault("symphonyLineS");
        }
        finalBean.update(finalBean.getId());
    }
    /**
     * The group-points, direction and group-sequence setters below all follow the 0 rule from
     * updateColorRed, one column each.
     */
    public void updateGroupPoints_Host(int data) {
        if (data != 0) {
            finalBean.setGroupPointsHost(data);
        } else {
            finalBean.setGroupPointsHost(data);
            finalBean.setToDefault("groupPointsHost");
        }
        finalBean.update(finalBean.getId());
    }
    public void updateGroupPoints_Secondary1(int data) {
        if (data != 0) {
            finalBean.setGroupPointsSecondary1(data);
        } else {
            finalBean.setGroupPointsSecondary1(data);
            finalBean.setToDefault("groupPointsSecondary1");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupPoints_Secondary2(int data) {
        if (data != 0) {
            finalBean.setGroupPointsSecondary2(data);
        } else {
            finalBean.setGroupPointsSecondary2(data);
            finalBean.setToDefault("groupPointsSecondary2");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupPoints_Secondary3(int data) {
        if (data != 0) {
            finalBean.setGroupPointsSecondary3(data);
        } else {
            finalBean.setGroupPointsSecondary3(data);
            finalBean.setToDefault("groupPointsSecondary3");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupPoints_Secondary4(int data) {
        if (data != 0) {
            finalBean.setGroupPointsSecondary4(data);
        } else {
            finalBean.setGroupPointsSecondary4(data);
            finalBean.setToDefault("groupPointsSecondary4");
        }
        finalBean.update(finalBean.getId());
    }

    /**
     * For this and the five other direction setters, 0 is stored by flagging the column, and any
     * other value is written directly.
     */
    public void updateDirection_Host(int data) {
        if (data != 0) {
            finalBean.setDirectionHost(data);
        } else {
            finalBean.setDirectionHost(data);
            finalBean.setToDefault("directionHost");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateDirection_Secondary1(int data) {
        if (data != 0) {
            finalBean.setDirectionSecondary1(data);
        } else {
            finalBean.setDirectionSecondary1(data);
            finalBean.setToDefault("directionSecondary1");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateDirection_Secondary2(int data) {
        if (data != 0) {
            finalBean.setDirectionSecondary2(data);
        } else {
            finalBean.setDirectionSecondary2(data);
            finalBean.setToDefault("directionSecondary2");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateDirection_Secondary3(int data) {
        if (data != 0) {
            finalBean.setDirectionSecondary3(data);
        } else {
            finalBean.setDirectionSecondary3(data);
            finalBean.setToDefault("directionSecondary3");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateDirection_Secondary4(int data) {
        if (data != 0) {
            finalBean.setDirectionSecondary4(data);
        } else {
            finalBean.setDirectionSecondary4(data);
            finalBean.setToDefault("directionSecondary4");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateDirection_Secondary5(int data) {
        if (data != 0) {
            finalBean.setDirectionSecondary5(data);
        } else {
            finalBean.setDirectionSecondary5(data);
            finalBean.setToDefault("directionSecondary5");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateDirection_Secondary6(int data) {
        if (data != 0) {
            finalBean.setDirectionSecondary6(data);
        } else {
            finalBean.setDirectionSecondary6(data);
            finalBean.setToDefault("directionSecondary6");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupSequence_Host(int data) {
        if (data != 0) {
            finalBean.setGroupSequenceHost(data);
        } else {
            finalBean.setGroupSequenceHost(data);
            finalBean.setToDefault("groupSequenceHost");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupSequence_Secondary1(int data) {
        if (data != 0) {
            finalBean.setGroupSequenceSecondary1(data);
        } else {
            finalBean.setGroupSequenceSecondary1(data);
            finalBean.setToDefault("groupSequenceSecondary1");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupSequence_Secondary2(int data) {
        if (data != 0) {
            finalBean.setGroupSequenceSecondary2(data);
        } else {
            finalBean.setGroupSequenceSecondary2(data);
            finalBean.setToDefault("groupSequenceSecondary2");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupSequence_Secondary3(int data) {
        if (data != 0) {
            finalBean.setGroupSequenceSecondary3(data);
        } else {
            finalBean.setGroupSequenceSecondary3(data);
            finalBean.setToDefault("groupSequenceSecondary3");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateGroupSequence_Secondary4(int data) {
        if (data != 0) {
            finalBean.setGroupSequenceSecondary4(data);
        } else {
            finalBean.setGroupSequenceSecondary4(data);
            finalBean.setToDefault("groupSequenceSecondary4");
        }
        finalBean.update(finalBean.getId());
    }

    /**
     * The three voice setters branch on -1 instead of 0; only -1 adds the setToDefault flag, and
     * any other value, including 0, is just set.
     */
    public void updateVoiceStandardSound(int data) {
        if (data != -1) {
            finalBean.setVoiceStandardSound(data);
        } else {
            finalBean.setVoiceStandardSound(data);
            finalBean.setToDefault("voiceStandardSound");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateVoiceLevelOfDetail(int data) {
        if (data != -1) {
            finalBean.setVoiceLevelOfDetail(data);
        } else {
            finalBean.setVoiceLevelOfDetail(data);
            finalBean.setToDefault("voiceLevelOfDetail");
        }
        finalBean.update(finalBean.getId());
    }

    public void updateVoiceLearningMode(int data) {
        if (data != -1) {
            finalBean.setVoiceLearningMode(data);
        } else {
            finalBean.setVoiceLearningMode(data);
            finalBean.setToDefault("voiceLearningMode");
        }
        finalBean.update(finalBean.getId());
    }

    /**
     * Same 0 rule as the color setters, applied to the classicMode column.
     */
    public void updateClassicMode(int data) {
        if (data != 0) {
            finalBean.setClassicMode(data);
        } else {
            finalBean.setClassicMode(data);
            finalBean.setToDefault("classicMode");
        }
        finalBean.update(finalBean.getId());
    }

    public void deleteDIY(int id) {
        // Deletes the DiyBean row whose id matches.
        LitePal.delete(DiyBean.class, id);
    }

    public DiyBean getDIYData(int id) {
        // Eager find by primary key, so the returned bean comes with its associated records.
        return LitePal.find(DiyBean.class, id, true);
    }

    @SuppressWarnings("UnusedReturnValue")
    public DiyBean saveNormalDIYData() {
        // Starting values for a new DIY program: all three location flags off, speed and
        // brightness at 50, colorful at 1.
        DiyBean bean = new DiyBean();
        bean.setIsCarDoor(false);
        bean.setIsTrunk(false);
        bean.setIsWithin(false);
        bean.setSpeed(50);
        bean.setBrightness(50);
        bean.setColorful(1);
        // Attaches the default block list from CommonUtils before saving, so the new record is
        // stored together with its blocks.
        bean.setBeans(CommonUtils.getDiyBlockNormalData());
        // save() inserts the row and assigns the bean its id, which later calls such as getDIYData
        // and deleteDIY use.
        bean.save();
        return bean;
    }

    public FactorySettingLitepalBean saveFactorySettingLitepalNormalData(FactorySettingLitepalBean bean) {
        // A row that was passed in is returned unchanged; only a missing row (null) triggers
        // creation of the defaults.
        if (bean == null) {
            bean = new FactorySettingLitepalBean();

            // The setters return the bean, which lets this chain build and save the default row in
            // one expression. Secondaries 5 and 6 start with direction 1 while the host and the
            // other secondaries start at 0.
            bean.setColorBlue(255)
                    .setColorGreen(255)
                    .setColorRed(255)
                    .setTransColor(false)
                    .setColorReflowBlue(255)
                    .setColorReflowGreen(255)
                    .setColorReflowRed(255)
                    .setTransReflowColor(false)
                    .setGroupPointsHost(162)
                    .setGroupPointsSecondary1(100)
                    .setGroupPointsSecondary2(100)
                    .setGroupPointsSecondary3(100)
                    .setGroupPointsSecondary4(100)
                    .setDirectionHost(0)
                    .setDirectionSecondary1(0)
                    .setDirectionSecondary2(0)
                    .setDirectionSecondary3(0)
                    .setDirectionSecondary4(0)
                    .setDirectionSecondary5(1)
                    .setDirectionSecondary6(1)
                    .setGroupSequenceHost(0)
                    .setGroupSequenceSecondary1(0)
                    .setGroupSequenceSecondary2(0)
                    .setGroupSequenceSecondary3(0)
                    .setGroupSequenceSecondary4(0)
                    .setColorfulLineS("RGB")
                    .setSymphonyLineS("RGB")
                    .setClassicMode(0)
                    .save();
        }
        // The result is never null: either the row passed in or the newly saved default row.
        return bean;
    }

    public void updateNormalData(DiyBean mBean,
                                 int colorful, int speed,
                                 int brightness, boolean isWithin,
                                 boolean isCarDoor, boolean isTrunk,
                                 List<BlockBean> list) {
        // Each field below is either set directly or, when it matches the checked value (colorful
        // 1, speed or brightness 0, a flag false), flagged with setToDefault so the update writes
        // that column instead of skipping it.
        if (colorful != 1) {
            mBean.setColorful(colorful);
        } else {
            mBean.setToDefault("colorful");
        }

        if (speed != 0) {
            mBean.setSpeed(speed);
        } else {
            mBean.setToDefault("speed");
        }

        if (brightness != 0) {
            mBean.setBrightness(brightness);
        } else {
            mBean.setToDefault("brightness");
        }

        if (isWithin) {
            mBean.setIsWithin(true);
        } else {
            mBean.setToDefault("isWithin");
        }

        if (isCarDoor) {
            mBean.setIsCarDoor(true);
        } else {
            mBean.setToDefault("isCarDoor");
        }

        if (isTrunk) {
            mBean.setIsTrunk(true);
        } else {
            mBean.setToDefault("isTrunk");
        }

        // Empties the in-memory association and then rebuilds it from list, so the saved program
        // ends up with exactly the blocks passed in and in that order.
        mBean.getBeans().clear();
        for (BlockBean bean : list) {
            // Each block is saved first so it has an id before it is linked to the program.
            bean.save();
            mBean.getBeans().add(bean);
        }

        // A single update by the program's id writes the changed fields and the new block
        // association together.
        mBean.update(mBean.getId());
    }

    public boolean hasDIYName(String name) {
        // True when at least one DiyBean row has exactly this name; a duplicate check made before
        // a name is stored.
        return !LitePal.where("name = ?", name)
                .find(DiyBean.class)
                .isEmpty();
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Puts the selection back to -1, the same value the field starts with.
     */
    public void clearId() {
        this.id = -1;
    }
}
