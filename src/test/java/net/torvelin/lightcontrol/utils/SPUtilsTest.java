/*
 * Stores a string under "scene", then tries to store a plain Object that cannot be written, and
 * checks that the string is still returned.
 */
package net.torvelin.lightcontrol.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void anObjectThatCannotBeWrittenLeavesTheStoredOneInPlace() {
        // The cast selects the Object overload of put.
        SPUtils.getInstance().put("scene", (Object) "night");
        SPUtils.getInstance().put("scene", new Object());
        assertEquals("night", SPUtils.getInstance().getObject("scene"));
    }
}
