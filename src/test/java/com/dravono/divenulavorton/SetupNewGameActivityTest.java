/*
 * Fills in the setup form under Robolectric and checks the intent its start button sends, the
 * toasts it shows when no game can start, and how extras from a finished game fill the form. Rows
 * are reached by number through fillRow, and each started intent is taken off Robolectric's queue
 * as it is read.
 */
package com.dravono.divenulavorton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SetupNewGameActivityTest {

    private static void fillRow(SetupNewGameActivity activity, int row, String name, boolean checked) {
        // Ids are looked up by a built name, so row 4 finds txtPlayer4Name and chkPlayer4.
        int nameId = activity.getResources().getIdentifier("txtPlayer" + row + "Name", "id", activity.getPackageName());
        int checkId = activity.getResources().getIdentifier("chkPlayer" + row, "id", activity.getPackageName());
        ((EditText) activity.findViewById(nameId)).setText(name);
        ((CheckBox) activity.findViewById(checkId)).setChecked(checked);
    }

    @Test
    public void startSendsCheckedNamesInRowOrderAndTheLimit() {
        SetupNewGameActivity activity = Robolectric.setupActivity(SetupNewGameActivity.class);
        fillRow(activity, 1, "Ana", true);
        fillRow(activity, 2, "Bob", true);
        // Row 3 has a name but is unchecked, so it must be left out while rows 1, 2 and 4 keep
        // their order.
        fillRow(activity, 3, "Cid", false);
        fillRow(activity, 4, "Dan", true);
        RadioButton points = activity.findViewById(R.id.chkUntilPoints);
        RadioButton words = activity.findViewById(R.id.chkUntilWords);
        // performClick checks the radio button, and the limit type sent follows whichever of the
        // two is checked.
        points.performClick();
        ((EditText) activity.findViewById(R.id.txtLimit)).setText("3");
        activity.findViewById(R.id.btnStart).performClick();

        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameplayActivity.class.getName(), game.getComponent().getClassName());
        // Only checked names, in row order: Cid is dropped and Dan follows Bob with no gap.
        assertEquals(Arrays.asList("Ana", "Bob", "Dan"), game.getStringArrayListExtra("player_list"));
        assertEquals("poentoj", game.getStringExtra("limit_type"));
        assertEquals(3, game.getIntExtra("limit", -1));

        // The two radio buttons exclude each other, so checking words unchecks points and the next
        // start sends the other limit type.
        words.performClick();
        assertTrue(words.isChecked());
        assertFalse(points.isChecked());
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals("vortoj", shadowOf(activity).getNextStartedActivity().getStringExtra("limit_type"));

        activity.findViewById(R.id.btnReturn).performClick();
        assertEquals(EmptyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startRefusesAnEmptyLimitOrNoCheckedPlayer() {
        SetupNewGameActivity activity = Robolectric.setupActivity(SetupNewGameActivity.class);
        fillRow(activity, 1, "Ana", true);
        // The limit field is still empty while a player is checked, so start must start nothing
        // and show the limit toast.
        activity.findViewById(R.id.btnStart).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Enigu nombron por la limo", ShadowToast.getTextOfLatestToast());

        // Now the limit is filled but no row is checked; the latest toast must be the one about
        // players.
        fillRow(activity, 1, "Ana", false);
        ((EditText) activity.findViewById(R.id.txtLimit)).setText("3");
        activity.findViewById(R.id.btnStart).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Elektu almena\u016D unu ludanton", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousGameFillsTheForm() {
        // Extras shaped like those the win screen passes back through its new-game button.
        Intent intent = new Intent()
                .putStringArrayListExtra("player_list", new ArrayList<>(Arrays.asList("Ana", "Bob")))
                .putExtra("limit_type", "vortoj")
                .putExtra("limit", 5);
        SetupNewGameActivity activity =
                Robolectric.buildActivity(SetupNewGameActivity.class, intent).setup().get();

        assertEquals("Ana", ((EditText) activity.findViewById(R.id.txtPlayer1Name)).getText().toString());
        assertEquals("Bob", ((EditText) activity.findViewById(R.id.txtPlayer2Name)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.chkPlayer1)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.chkPlayer2)).isChecked());
        // Only as many rows as names are filled and checked; row 3 stays unchecked.
        assertFalse(((CheckBox) activity.findViewById(R.id.chkPlayer3)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.chkUntilWords)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.chkUntilPoints)).isChecked());
        // The int limit is written back as text, so 5 shows as the string 5.
        assertEquals("5", ((EditText) activity.findViewById(R.id.txtLimit)).getText().toString());
    }
}
