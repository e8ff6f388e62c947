/*
 * Drives the start screen under Robolectric: clicking its new-game button must start the setup
 * screen and pass no extras, so the form opens blank.
 */
package com.dravono.divenulavorton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    @Test
    public void buttonOpensAnEmptySetup() {
        EmptyActivity activity = Robolectric.setupActivity(EmptyActivity.class);
        activity.findViewById(R.id.btnNewGame).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupNewGameActivity.class.getName(), next.getComponent().getClassName());
        // An intent given no extras returns null here, so this fails if any value is passed along.
        assertNull(next.getExtras());
    }
}
