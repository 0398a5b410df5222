package com.app.general.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void aesRoundTripsAndRefusesAnotherKey() throws Exception {
        String secret = AESUtils.encrypt("key-1", "{\"bgroup\":\"A+\"}");
        assertNotEquals("{\"bgroup\":\"A+\"}", secret);
        assertEquals("{\"bgroup\":\"A+\"}", AESUtils.decrypt("key-1", secret));
        String withOtherKey;
        try {
            withOtherKey = AESUtils.decrypt("key-2", secret);
        } catch (GeneralSecurityException e) {
            withOtherKey = null;
        }
        assertNotEquals("{\"bgroup\":\"A+\"}", withOtherKey);
    }

    @Test
    public void filenameGivesTheExtensionOfTheLastName() {
        Filename f = new Filename("/sdcard/pics/photo.large.jpg", '/', '.');
        assertEquals("jpg", f.extension());
        assertEquals("", new Filename("/tmp/README", '/', '.').extension());
    }
}
