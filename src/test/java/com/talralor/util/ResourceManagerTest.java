/*
 * Tests the shared ResourceManager against a test bundle: key lookup and the text for a missing
 * key, placeholder filling, and image loading from the class path. The bundle is reselected before
 * each test since the instance is shared.
 */
package com.talralor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ResourceManagerTest {

    private ResourceManager manager = ResourceManager.sharedInstance();

    @Before
    public void setUp() {
        manager.setBundleName("com.talralor.util.teststrings");
    }

    @Test
    public void getStringLooksUpTheKey() {
        assertEquals("World", manager.getString("name"));
        // A missing key yields a message text rather than null or an exception.
        assertTrue(manager.getString("missing").startsWith("Could not find resource: missing"));
    }

    @Test
    public void getMessageFillsThePlaceholders() {
        assertEquals("World has 1 of 2", manager.getMessage("message", "name", 1, 2));
    }

    @Test
    public void createImageIconFromFileLoadsFromTheImagesFolderOnTheClassPath() {
        // A width of 1 shows the image decoded, not merely that the resource was found.
        assertEquals(1, manager.createImageIconFromFile("dot.gif", "dot").getIconWidth());
    }

    @Test
    public void createImageIconOfAMissingResourceIsNull() {
        // A missing resource gives null, not an exception.
        assertNull(manager.createImageIcon("com/talralor/util/missing.gif", "missing"));
    }
}
