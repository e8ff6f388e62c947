/*
 * Opens the win screen with a winner and a finished game's settings, then checks the shown name
 * and where each of its two buttons leads.
 */
package com.dravono.divenulavorton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayerWinsActivityTest {

    @Test
    public void showsWinnerAndStartsAgain() {
        ArrayList<String> names = new ArrayList<>(Arrays.asList("Ana", "Bob"));
        Intent intent = new Intent()
                .putExtra("winner", "Bob")
                .putStringArrayListExtra("player_list", names)
                .putExtra("limit_type", "poentoj")
                .putExtra("limit", 4);
        PlayerWinsActivity activity =
                Robolectric.buildActivity(PlayerWinsActivity.class, intent).setup().get();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.txtWinner)).getText().toString());

        // New game reopens setup with the same players, limit type and limit, which
        // previousGameFillsTheForm in SetupNewGameActivityTest shows filling the form again.
        activity.findViewById(R.id.btnNewGame).performClick();
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupNewGameActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(names, setup.getStringArrayListExtra("player_list"));
        assertEquals("poentoj", setup.getStringExtra("limit_type"));
        assertEquals(4, setup.getIntExtra("limit", -1));

        // getNextStartedActivity takes each intent off the queue, so this reads the return
        // button's intent, not the earlier one.
        activity.findViewById(R.id.btnReturn).performClick();
        assertEquals(EmptyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
