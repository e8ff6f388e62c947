/*
 * Plays short three-player games under Robolectric and checks the gameplay screen after each click
 * on the ready, player and skip buttons. Each test starts the screen through start and reads the
 * activity's fields currentWordMaster, playerPoints and words directly, so they must stay
 * reachable from this package. The last two tests check the win intent once the limit is reached.
 */
package com.dravono.divenulavorton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {

    private static final ArrayList<String> NAMES = new ArrayList<>(Arrays.asList("Ana", "Bob", "Cid"));
    /**
     * Six seats exist on screen; with three names, seats 3 to 5 must stay blank, disabled and with
     * hidden scores.
     */
    private static final int[] BUTTONS = { R.id.btnPlayer1, R.id.btnPlayer2, R.id.btnPlayer3,
            R.id.btnPlayer4, R.id.btnPlayer5, R.id.btnPlayer6 };
    private static final int[] SCORES = { R.id.txtScore1, R.id.txtScore2, R.id.txtScore3,
            R.id.txtScore4, R.id.txtScore5, R.id.txtScore6 };

    /**
     * setup() runs the activity through create, start and resume with these extras, so the views
     * are laid out before any click.
     */
    private static GameplayActivity start(String limitType, int limit) {
        Intent intent = new Intent()
                .putStringArrayListExtra("player_list", NAMES)
                .putExtra("limit_type", limitType)
                .putExtra("limit", limit);
        return Robolectric.buildActivity(GameplayActivity.class, intent).setup().get();
    }

    private static String text(GameplayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void turnGivesThePointAndRotatesTheMaster() {
        GameplayActivity activity = start("poentoj", 10);
        // The activity picks the first word master, so every check below is written relative to
        // it, not to a fixed seat.
        int master = activity.currentWordMaster;
        View give = activity.findViewById(R.id.containerGive);
        assertEquals(View.VISIBLE, give.getVisibility());
        assertEquals(NAMES.get(master), text(activity, R.id.txtPlayerReady));
        activity.findViewById(R.id.btnReady).performClick();
        assertEquals(View.GONE, give.getVisibility());

        for (int i = 0; i < 6; i++) {
            Button button = activity.findViewById(BUTTONS[i]);
            // For example, with master 0 only seats 1 and 2 are enabled: empty seats and the
            // master's own seat stay off.
            assertEquals(i < 3 && i != master, button.isEnabled());
            if (i >= 3) {
                assertEquals("", button.getText().toString());
                assertEquals(View.INVISIBLE, activity.findViewById(SCORES[i]).getVisibility());
            }
        }

        String word = text(activity, R.id.txtRandomWord);
        int wordsLeft = activity.words.size();
        // The next seat, wrapping from 2 to 0, always holds a player other than the master.
        int guesser = (master + 1) % 3;
        activity.findViewById(BUTTONS[guesser]).performClick();

        assertEquals(1, (int) activity.playerPoints.get(guesser));
        assertEquals(NAMES.get(guesser) + " (1)", text(activity, BUTTONS[guesser]));
        assertEquals(NAMES.get(guesser) + ": 1", text(activity, SCORES[guesser]));
        assertEquals("Ra\u016Dndo: 2", text(activity, R.id.txtRound));
        // The guesser becomes the new word master, and the shown word leaves the list.
        assertEquals(guesser, (int) activity.currentWordMaster);
        assertEquals(wordsLeft - 1, activity.words.size());
        assertFalse(activity.words.contains(word));
        assertEquals(View.VISIBLE, give.getVisibility());

        // skip: the word master, now the guesser, takes the point
        activity.findViewById(R.id.btnSkip).performClick();
        assertEquals(2, (int) activity.playerPoints.get(guesser));
    }

    @Test
    public void pointsGameEndsWhenAPlayerReachesTheLimit() {
        GameplayActivity activity = start("poentoj", 2);
        // With limit 2, the guess gives this player 1 point and nothing starts; the skip then
        // gives the same player, now master, a second point, which reaches the limit.
        int guesser = (activity.currentWordMaster + 1) % 3;
        activity.findViewById(BUTTONS[guesser]).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnSkip).performClick();
        Intent win = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerWinsActivity.class.getName(), win.getComponent().getClassName());
        assertEquals(NAMES.get(guesser), win.getStringExtra("winner"));
        assertEquals(NAMES, win.getStringArrayListExtra("player_list"));
        assertEquals("poentoj", win.getStringExtra("limit_type"));
        assertEquals(2, win.getIntExtra("limit", -1));
    }

    @Test
    public void wordsGameEndsAfterItsRoundsAndATieGoesToTheFirstSeat() {
        GameplayActivity activity = start("vortoj", 2);
        int first = activity.currentWordMaster;
        int second = (first + 1) % 3;
        // Each skip scores for its master. The second point is expected at the next seat, so a
        // skip must also pass the master role on, leaving two players at 1 point each.
        activity.findViewById(R.id.btnSkip).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnSkip).performClick();
        Intent win = shadowOf(activity).getNextStartedActivity();
        // On the tie the lower seat index wins, e.g. first 2 and second 0 gives seat 0.
        assertEquals(NAMES.get(Math.min(first, second)), win.getStringExtra("winner"));
    }
}
