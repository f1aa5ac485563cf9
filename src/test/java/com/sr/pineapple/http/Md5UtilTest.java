/*
 * Checks that Md5Util.md5 returns the lowercase hex MD5 digest of a string, and an empty string
 * for empty input.
 */
package com.sr.pineapple.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilTest {

    @Test
    public void md5IsLowerHexOfTheDigestAndEmptyForNothing() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
        assertEquals("", Md5Util.md5(""));
    }
}
