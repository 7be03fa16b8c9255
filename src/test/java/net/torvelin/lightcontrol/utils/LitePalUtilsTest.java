/*
 * Checks that LitePalUtils writes each stored kind to the database and that a later read returns
 * it. The kinds are the normal DIY programme, favourite programmes with their blocks, and the
 * factory-settings row with the voice choices kept in it. reloadFactorySettings saves before
 * reading, and the id check shows this adds no second row. One test writes values equal to Java
 * defaults, such as zero and false, and reads them back.
 */
package net.torvelin.lightcontrol.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import net.torvelin.lightcontrol.bean.BlockBean;
import net.torvelin.lightcontrol.bean.DiyBean;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each kind the app stores goes through LitePalUtils as its screens call it and is read back from
 * the SQLite database as on the next start (findNormalDIYData, saveFactorySettingLitePalData).
 */
@RunWith(RobolectricTestRunner.class)
public class LitePalUtilsTest {

    private final LitePalUtils utils = LitePalUtils.getInstance();

    /** The factory settings as FactorySettingActivity loads them on its next opening. */
    private FactorySettingLitepalBean reloadFactorySettings() {
        utils.saveFactorySettingLitePalData();
        return utils.getFactorySettingData();
    }

    @Test
    public void diyProgrammeKeepsItsBlocksAndEdits() {
        // DiyFragment.initData on the first run: no programme yet, so the default one is saved.
        assertTrue(utils.findNormalDIYData().isEmpty());
        utils.saveNormalDIYData();
        DiyBean stored = utils.findNormalDIYData().get(0);
        // The default programme has twelve blocks, the first checked, colourful mode 1 and speed
        // 50.
        assertEquals(12, stored.getBeans().size());
        assertTrue(stored.getBeans().get(0).isCheck());
        assertEquals(1, stored.getColorful());
        assertEquals(50, stored.getSpeed());

        // DiyFragment.saveDIY with the loaded blocks, the check moved to a recoloured block.
        List<BlockBean> blocks = new ArrayList<>(stored.getBeans());
        blocks.get(0).setCheck(false);
        blocks.get(6).setCheck(true);
        blocks.get(6).setColor(Color.BLUE);
        // Arguments as read back below: colourful 3, speed 80, brightness 20; within, car door and
        // trunk as true, false, true; then the blocks.
        utils.updateNormalData(stored, 3, 80, 20, true, false, true, blocks);

        DiyBean reloaded = utils.findNormalDIYData().get(0);
        // The update keeps a single normal programme rather than adding one.
        assertEquals(1, utils.findNormalDIYData().size());
        assertEquals(3, reloaded.getColorful());
        assertEquals(80, reloaded.getSpeed());
        assertEquals(20, reloaded.getBrightness());
        assertTrue(reloaded.isIsWithin() && !reloaded.isIsCarDoor() && reloaded.isIsTrunk());
        assertEquals(12, reloaded.getBeans().size());
        assertFalse(reloaded.getBeans().get(0).isCheck());
        assertTrue(reloaded.getBeans().get(6).isCheck());
        assertEquals(Color.BLUE, reloaded.getBeans().get(6).getColor());
    }

    @Test
    public void favouriteIsFoundByNameAndDeletedWithItsBlocks() {
        utils.saveNormalDIYData();
        // DiyFragment's tvCollect: a new DiyBean with isCollect and its own saved block copies.
        DiyBean favourite = new DiyBean();
        favourite.setName("Night");
        favourite.setIsCollect(true);
        favourite.setColorful(2);
        favourite.setSpeed(30);
        favourite.setIsCarDoor(true);
        List<BlockBean> blocks = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.GREEN}) {
            BlockBean block = new BlockBean(false, color, 40);
            block.save();
            blocks.add(block);
        }
        favourite.setBeans(blocks);
        assertTrue(favourite.save());

        // The name lookup sees the favourite. findOtherDIYData returns only the favourite, while
        // findNormalDIYData still has only the default programme.
        assertTrue(utils.hasDIYName("Night"));
        assertFalse(utils.hasDIYName("Day"));
        List<DiyBean> favourites = utils.findOtherDIYData();
        assertEquals(1, favourites.size());
        assertEquals("Night", favourites.get(0).getName());
        assertEquals(2, favourites.get(0).getBeans().size());
        assertEquals(1, utils.findNormalDIYData().size());

        // MyFavoritesActivity's tap and long-press.
        DiyBean chosen = utils.getDIYData(favourites.get(0).getId());
        assertEquals(2, chosen.getColorful());
        assertEquals(30, chosen.getSpeed());
        assertTrue(chosen.isIsCarDoor());
        assertEquals(Color.GREEN, chosen.getBeans().get(1).getColor());
        // Brightness is a float, compared exactly.
        assertEquals(40f, chosen.getBeans().get(1).getBrightness(), 0f);
        // Deleting by id removes the favourite from every lookup. The normal programme keeps its
        // twelve blocks.
        utils.deleteDIY(chosen.getId());
        assertTrue(utils.findOtherDIYData().isEmpty());
        assertFalse(utils.hasDIYName("Night"));
        assertNull(utils.getDIYData(chosen.getId()));
        assertEquals(12, utils.findNormalDIYData().get(0).getBeans().size());
    }

    @Test
    public void factorySettingsAreSavedOnceAndKeepEachChange() {
        // Defaults as first saved: red 255, host points 162, secondary 6 direction 1, colourful
        // line order "RGB".
        FactorySettingLitepalBean first = reloadFactorySettings();
        assertEquals(255, first.getColorRed());
        assertEquals(162, first.getGroupPointsHost());
        assertEquals(1, first.getDirectionSecondary6());
        assertEquals("RGB", first.getColorfulLineS());

        // Each update changes one column of the same row. The backflow update is read back through
        // isTransReflowColor.
        utils.updateColorRed(10);
        utils.updateColorReflowBlue(20);
        utils.updateIsBackFlow(true);
        utils.updateColorfulLineS("GRB");
        utils.updateGroupPoints_Secondary4(200);
        utils.updateDirection_Host(1);
        utils.updateGroupSequence_Secondary2(3);
        utils.updateClassicMode(1);

        FactorySettingLitepalBean reloaded = reloadFactorySettings();
        // The same id shows that saving again reuses the one row. Green, the symphony line order
        // and secondary 3's points were never updated and keep their defaults.
        assertEquals(first.getId(), reloaded.getId());
        assertEquals(10, reloaded.getColorRed());
        assertEquals(255, reloaded.getColorGreen());
        assertEquals(20, reloaded.getColorReflowBlue());
        assertTrue(reloaded.isTransReflowColor());
        assertEquals("GRB", reloaded.getColorfulLineS());
        assertEquals("RGB", reloaded.getSymphonyLineS());
        assertEquals(200, reloaded.getGroupPointsSecondary4());
        assertEquals(100, reloaded.getGroupPointsSecondary3());
        assertEquals(1, reloaded.getDirectionHost());
        assertEquals(3, reloaded.getGroupSequenceSecondary2());
        assertEquals(1, reloaded.getClassicMode());
    }

    @Test
    public void voiceSettingsAreStoredWithTheFactorySettings() {
        // IntelligentVoiceActivity keeps its three choices (menu indexes) in the factory row;
        // -1 means not chosen yet.
        FactorySettingLitepalBean first = reloadFactorySettings();
        assertEquals(-1, first.getVoiceStandardSound());
        assertEquals(-1, first.getVoiceLearningMode());

        utils.updateVoiceStandardSound(0);
        utils.updateVoiceLevelOfDetail(2);
        FactorySettingLitepalBean reloaded = reloadFactorySettings();
        assertEquals(0, reloaded.getVoiceStandardSound());
        assertEquals(2, reloaded.getVoiceLevelOfDetail());
        // Learning mode was never updated and is still -1, so updating one choice leaves the
        // others alone.
        assertEquals(-1, reloaded.getVoiceLearningMode());
    }

    @Test
    public void goingBackToADefaultValueIsStored() {
        // FullCarFlowEffectActivity writes all three channels on each change: black, then white.
        reloadFactorySettings();
        // Zero and false are Java default values, which a LitePal update leaves out unless the
        // column is set to default explicitly. These writes check that such values still reach the
        // row.
        utils.updateColorRed(0);
        utils.updateColorGreen(0);
        utils.updateColorBlue(0);
        utils.updateDirection_Secondary5(0);
        FactorySettingLitepalBean black = reloadFactorySettings();
        assertEquals(0, black.getColorRed());
        assertEquals(0, black.getColorBlue());
        assertEquals(0, black.getDirectionSecondary5());
        utils.updateColorRed(255);
        utils.updateColorGreen(255);
        utils.updateColorBlue(255);
        utils.updateGroupPoints_Host(75);
        FactorySettingLitepalBean white = reloadFactorySettings();
        assertEquals(255, white.getColorRed());
        assertEquals(255, white.getColorBlue());
        assertEquals(75, white.getGroupPointsHost());

        // DiyFragment back to gradient, speed and brightness 50 and no zone.
        DiyBean diy = utils.saveNormalDIYData();
        List<BlockBean> blocks = new ArrayList<>(diy.getBeans());
        // The programme first moves away from every default, so the second update, back to 1, 50,
        // 50 and no zone, must really write those values. 1 and 50 are also what saveNormalDIYData
        // stores.
        utils.updateNormalData(diy, 4, 90, 10, true, true, true, blocks);
        diy = utils.findNormalDIYData().get(0);
        utils.updateNormalData(diy, 1, 50, 50, false, false, false, new ArrayList<>(diy.getBeans()));
        DiyBean reloaded = utils.findNormalDIYData().get(0);
        assertEquals(1, reloaded.getColorful());
        assertEquals(50, reloaded.getSpeed());
        assertEquals(50, reloaded.getBrightness());
        assertFalse(reloaded.isIsWithin() || reloaded.isIsCarDoor() || reloaded.isIsTrunk());
        assertEquals(12, reloaded.getBeans().size());
    }
}
