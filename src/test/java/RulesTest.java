/*
 * Checks the duel rules and the record directly on the MIDlet's fields, without keys or timer
 * waits. Each test sets the state it needs and then paints the game canvas once per frame, since
 * each paint advances the duel by one step, or calls the result-screen method directly.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules of the showdown and of the record, frame by frame through the game canvas. */
public class RulesTest {
    BlazingGuns m;

    @Before
    public void start() {
        m = new Phone().m;
    }

    /** The clock at twelve, the opponent at his post and nobody else in the street. */
    void twelve(int target) {
        // Reinitialize resets the round first, so each case starts from roundLost and hitState of
        // 0.
        m.Reinitialize();
        m.clockIndex = 12;
        m.target = target;
        m.anim = 1;
        m.cammx = -100;
    }

    void frame() {
        m.gameCanvas.paint(new Phone.Text());
    }

    /** Sets the state of LEFT (0), FIRE (1) or RIGHT (2). */
    void hold(int direction, int state) {
        if (direction == 0) {
            m.leftState = state;
        } else if (direction == 1) {
            m.fireState = state;
        } else {
            m.rightState = state;
        }
    }

    @Test
    public void onlyDrawToHisPostIsRightAndOnlyShotThereHitsHim() {
        for (int target = 0; target < 3; target++) {
            for (int d = 0; d < 3; d++) {
                twelve(target);
                // State 1 is the draw: any direction but his post loses the round at once. State 3
                // is the shot: only his post gives hitState 1.
                hold(d, 1);
                frame();
                assertEquals("draw " + d + " at post " + target, d == target ? 0 : 1, m.roundLost);
                twelve(target);
                hold(d, 3);
                frame();
                assertEquals("shot " + d + " at post " + target, d == target ? 1 : 0, m.hitState);
            }
        }
        twelve(1);
        // can1x 60 puts a can-can girl in front of his middle post, so the shot hits her: hitState
        // 2 and her flag set.
        m.can1x = 60;
        hold(1, 3);
        frame();
        assertEquals(2, m.hitState);
        assertEquals(1, m.flagggls1);
        twelve(1);
        m.cammx = 60;
        hold(1, 3);
        frame();
        assertEquals(2, m.hitState);
        assertEquals(1, m.flaggcam);
    }

    @Test
    public void opponentDrawsFasterEachRound() {
        int[] frames = new int[11];
        for (int round = 0; round < frames.length; round++) {
            twelve(1);
            // recount is the number of redraws. The frames he waits before shooting drop from 40
            // to 1 by the ninth redraw and stay at 1.
            m.recount = round;
            while (m.roundLost == 0) {
                frame();
                frames[round]++;
            }
        }
        assertArrayEquals(new int[] {40, 35, 30, 25, 18, 14, 10, 5, 2, 1, 1}, frames);
    }

    @Test
    public void restartGameReadsTheSavedLayout() {
        // Splits name@seconds*tenths:hundredths into the four best fields.
        m.restartGame("Ann@3*2:7");
        assertEquals("Ann 3.27", m.bestName + " " + m.bestScore + "." + m.bestTenths + m.bestHundredths);
        // null, as getGameData gives with nothing saved, leaves the best entry as it was.
        m.restartGame(null);
        assertEquals("Ann 3.27", m.bestName + " " + m.bestScore + "." + m.bestTenths + m.bestHundredths);
    }

    /** What the result screen says for a draw of the given frames against the best saved time. */
    String result(int frames, int best) {
        m.overcnt = 1;
        m.ret = 1;
        m.roundLost = 0;
        m.cntr = 0;
        m.vcount = frames;
        // best gives the saved time as three digits, for example 327 for 3.27, so 0 means no time
        // saved.
        m.bestScore = best / 100;
        m.bestTenths = best / 10 % 10;
        m.bestHundredths = best % 10;
        Phone.Text g = new Phone.Text();
        m.GmOver(g);
        return g.text.toString();
    }

    @Test
    public void onlyFasterThanBestOrFirstTimeIsRecord() {
        // With best 0, any draw is a record; otherwise the draw must beat the saved time, as 20
        // frames beats 2.00 but 60 frames does not beat 3.00.
        assertTrue(result(60, 0).contains("Congrats!"));
        assertTrue(result(20, 200).contains("Congrats!"));
        assertTrue(result(60, 300).contains("You drew in"));
    }
}
