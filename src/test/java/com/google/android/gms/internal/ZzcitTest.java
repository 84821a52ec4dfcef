/*
 * Checks that running a zzcit built with a zzcik owner leaves the given value under the property
 * name in the owner's userProperties.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZzcitTest {
    @Test
    public void runHandsTheUserPropertyToItsOwner() {
        zzcik owner = new zzcik();
        new zzcit(owner, "app", "favourite_tone", "ringtone3", 1L).run();
        assertEquals("ringtone3", owner.userProperties.get("favourite_tone"));
    }
}
