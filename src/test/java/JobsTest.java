/*
 * Plays the whole game end to end, as a player would. Each test gets a fresh Phone, which boots
 * the MIDlet in headless MicroEmulator, and then drives it only through keys, form commands and
 * waits on the MIDlet's fields. The game's own timer moves screens and frames on its own thread,
 * so every check first waits with waitFor until a field shows the expected state. A wait fails
 * after twenty seconds.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** One test for each job of the game, played through its keys and its own timer. */
public class JobsTest {
    Phone p;
    BlazingGuns m;

    @Before
    public void start() {
        // A new Phone per test boots the MIDlet again, and m is kept as a shortcut to the MIDlet
        // that it runs.
        p = new Phone();
        m = p.m;
    }

    @Test
    public void startShowsLoadingBarThenSplashWithIntroToneThenMenu() {
        // The loading bar is drawn on screen 0, which stays current until cnt reaches at least 10.
        assertEquals(0, m.screen);
        Phone.waitFor("the loading bar", () -> p.shown() == m.intro);
        Phone.waitFor("the bar to fill", () -> m.cnt >= 10 && m.screen == 0);
        p.menu();
        // By the time the menu shows, only the intro tone has played. The Tone fakes in Phone
        // record each tone's name instead of sounding it.
        assertEquals("[intro]", p.tones.toString());
        assertTrue(p.label().contains("Start2play"));
    }

    @Test
    public void menuHasSevenItemsInOrderAndWraps() {
        p.menu();
        StringBuilder labels = new StringBuilder(p.label());
        for (int i = 0; i < 7; i++) {
            p.key(Phone.RIGHT);
            labels.append(p.label());
        }
        // Seven RIGHT presses pass through all seven items and wrap back to the first. Each label
        // ends in a newline because the text-capturing Graphics adds one per string.
        assertEquals("Start2play\nGame2play\nHow2play\nSound(on)\nQuick Draw\nAbout\nExit\nStart2play\n", labels.toString());
        // LEFT from the first item wraps the other way, to the last item, Exit.
        p.key(Phone.LEFT);
        assertEquals("Exit\n", p.label());
        p.key(Phone.RIGHT);
        p.key(Phone.RIGHT);
        // Two RIGHTs from Exit land on item 2, Game2play, and the left soft key opens it as FIRE
        // would, giving screen 3.
        p.key(Phone.SOFT_LEFT);
        Phone.waitFor("Game2play", () -> m.screen == 3);
    }

    /** Opens menu item n and returns what its screen shows. */
    String open(int item, int screen) {
        p.menu();
        // pick counts RIGHT presses from whatever item is current, so it works wherever the menu
        // was left.
        p.pick(item);
        Phone.waitFor("screen " + screen, () -> m.screen == screen);
        // Paints the intro canvas once into a text-only Graphics and returns the strings drawn,
        // one per line.
        return Phone.text(m.intro);
    }

    void back() {
        // FIRE leaves each of the info screens; screen 2 is the menu.
        p.key(Phone.FIRE);
        Phone.waitFor("the menu", () -> m.screen == 2);
    }

    @Test
    public void game2playShowsStoryAndFireReturns() {
        assertTrue(open(2, 3).contains("Cherokee Bill has"));
        back();
    }

    @Test
    public void how2playTurnsPagesAndFireReturns() {
        assertTrue(open(3, 4).contains("Press LEFT twice"));
        // DOWN and UP page through How2play, and only the painted text tells which page is up.
        p.key(Phone.DOWN);
        Phone.waitFor("page 2", () -> Phone.text(m.intro).contains("DRAW as the clock turns red"));
        p.key(Phone.UP);
        Phone.waitFor("page 1", () -> Phone.text(m.intro).contains("Press LEFT twice"));
        back();
    }

    @Test
    public void soundOffPlaysNoToneAndTurnsBackOn() {
        p.menu();
        // One pick of item 4 turns sound off, and each FIRE on the item flips it again, so it ends
        // off here.
        p.pick(4);
        Phone.waitFor("Sound(off)", () -> p.label().equals("Sound(off)\n"));
        p.key(Phone.FIRE);
        Phone.waitFor("Sound(on)", () -> p.label().equals("Sound(on)\n"));
        p.key(Phone.FIRE);
        Phone.waitFor("Sound(off)", () -> p.label().equals("Sound(off)\n"));
        // Cleared so that only tones from the duel below are counted.
        p.tones.clear();
        // From item 4, pick wraps RIGHT through 5, 6 and 7 to item 1 and starts a duel.
        p.pick(1);
        p.clock();
        // (target + 1) % 3 is always a wrong post (target 2 gives 0), so the draw loses the round.
        // With sound off, even the hurt tone stays silent.
        p.shoot(Phone.AIM[(m.target + 1) % 3]);
        assertEquals(1, m.roundLost);
        assertEquals("[]", p.tones.toString());
    }

    @Test
    public void quickDrawShowsCherokeeBillWithNothingSaved() {
        // Screen 5 is the quick-draw table. With no saved record, it lists Cherokee Bill's time.
        String table = open(5, 5);
        assertTrue(table, table.contains("Cherokee Bill\n5.21"));
        back();
    }

    @Test
    public void aboutShowsAndFireReturns() {
        assertTrue(open(6, 6).contains("About"));
        back();
    }

    @Test
    public void exitDestroysTheMidletAndShowsTheLauncher() {
        p.menu();
        p.pick(7);
        // Exit destroys the MIDlet, so MicroEmulator's launcher becomes the current MIDlet.
        Phone.waitFor("the launcher", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void wonDuelHitsHimAndCountsWin() {
        p.menu();
        p.duel();
        // win(0) waits for twelve and a clear line, then draws and shoots at his post at once.
        p.win(0);
        // The hit leaves blastFrame at 4, and this first round counts both as a win and as a duel.
        assertEquals(4, m.blastFrame);
        assertEquals(1, m.wins);
        assertEquals(1, m.duels);
        // overTick climbs to 20 before the Draw Again and Retire choices are drawn.
        Phone.waitFor("the game-over menu", () -> m.overTick == 20);
        assertTrue(Phone.text(m.gameCanvas).contains("Draw Again\nRetire"));
    }

    @Test
    public void duelIsLostWithoutShotAndWithWrongDraw() {
        p.menu();
        p.duel();
        p.clock();
        // No key is pressed, so he shoots first and play turns 1. The round counts as a duel lost,
        // and the hurt tone plays.
        Phone.waitFor("his shot", () -> m.play == 1);
        assertEquals(1, m.roundLost);
        assertEquals(0, m.wins);
        assertEquals(1, m.duels);
        assertTrue(p.tones.contains("hurt"));
        // Draw Again starts round two of the same match.
        p.choose(0);
        p.clock();
        // (target + 2) % 3 is the other wrong post (target 0 gives 2), so the result screen blames
        // the direction.
        p.shoot(Phone.AIM[(m.target + 2) % 3]);
        Phone.waitFor("the game-over menu", () -> m.overTick == 20);
        assertTrue(Phone.text(m.gameCanvas).contains("You shot in the wrong\ndirection!"));
        assertEquals(0, m.wins);
        assertEquals(2, m.duels);
    }

    @Test
    public void duelIsLostByShootingCanCanGirlOrPhotographer() {
        boolean girl = false, photographer = false;
        p.menu();
        p.duel();
        // Rounds go on until both kinds of bystander have been hit at least once, which chance
        // decides; 12 rounds caps the search.
        for (int round = 1; !(girl && photographer); round++) {
            assertTrue("no photographer and girl in 12 rounds", round <= 12);
            p.clock();
            // Waits until someone stands in the line now and still will five frames on, which
            // covers the draw, release and shot of shoot(). If he shoots first instead, play is
            // already 1 and the round is just lost.
            Phone.waitFor("a bystander in the line", () -> p.inLine(0) && p.inLine(5) || m.play == 1);
            if (m.play == 0) {
                p.shoot(Phone.AIM[m.target]);
                assertEquals(1, m.roundLost);
                // hitState 2 marks a hit on a bystander, where a hit on him gives 1.
                assertEquals(2, m.hitState);
                // A girl hit is counted when the three girl flags sum to one; flaggcam marks the
                // photographer.
                girl |= m.flagggls1 + m.flagggls2 + m.flagggls3 == 1;
                photographer |= m.flaggcam != 0;
            }
            assertEquals(0, m.wins);
            // Every round counts as a duel, whoever loses it, so duels follows the loop counter.
            assertEquals(round, m.duels);
            p.choose(0);
        }
    }

    @Test
    public void pauseFreezesTheDuelAndHiddenDuelPausesItself() throws Exception {
        p.menu();
        p.duel();
        // Two painted frames show that the duel is running before it is paused.
        Phone.waitFor("two frames", () -> m.gamePaint == 2);
        p.key(Phone.SOFT_RIGHT);
        Phone.waitFor("the pause", () -> m.checkPause);
        assertTrue(Phone.text(m.gameCanvas).contains("PAUSED"));
        // tick stays put for half a second while paused, so the timer no longer moves the duel.
        int tick = m.tick;
        Phone.pause(500);
        assertEquals(tick, m.tick);
        p.key(Phone.SOFT_RIGHT);
        Phone.waitFor("the duel to go on", () -> m.tick != tick);

        // Showing another screen hides the canvas, and the game pauses itself. Showing the canvas
        // again leaves it paused until SOFT_RIGHT.
        m.display.setCurrent(new Form("Incoming call"));
        Phone.waitFor("the pause", () -> m.checkPause);
        m.display.setCurrent(m.gameCanvas);
        int hidden = m.tick;
        Phone.pause(500);
        assertEquals(hidden, m.tick);
        p.key(Phone.SOFT_RIGHT);
        Phone.waitFor("the duel to go on", () -> m.tick != hidden);

        // The phone pauses the MIDlet for a call and resumes it: the duel goes on as it was.
        MIDletAccess host = MIDletBridge.getMIDletAccess(m);
        // Unlike the hidden canvas above, no SOFT_RIGHT is needed here: screen 10 and the canvas
        // are kept, and tick moves on by itself.
        host.pauseApp();
        host.startApp();
        assertEquals(10, m.screen);
        assertTrue(p.shown() == m.gameCanvas);
        int resumed = m.tick;
        Phone.waitFor("the duel to go on", () -> m.tick != resumed);
    }

    @Test
    public void leftSoftKeyLeavesRoundAndContinueReturnsToIt() {
        p.menu();
        p.duel();
        for (int round = 1; round <= 2; round++) {
            // clockIndex of at least 3 shows that the round is under way before it is left.
            Phone.waitFor("the clock to move", () -> m.clockIndex >= 3);
            p.key(Phone.SOFT_LEFT);
            Phone.waitFor("the menu", () -> m.screen == 2);
            // While a round is left open, the first menu item reads Continue2play instead of
            // Start2play.
            assertEquals("Continue2play\n", p.label());
            int clock = m.clockIndex;
            p.key(Phone.FIRE);
            Phone.waitFor("the round", () -> p.shown() == m.gameCanvas);
            // Coming back does not rewind the clock.
            assertTrue(m.clockIndex >= clock);
            // The open round is not yet counted, so duels equals the rounds finished before it.
            assertEquals(round - 1, m.duels);
            p.clock();
            // Losing on purpose ends the round, and Draw Again starts the next one.
            p.shoot(Phone.AIM[(m.target + 1) % 3]);
            p.choose(0);
        }
    }

    @Test
    public void gameOverMenuDrawsAgainFasterOrRetiresToNewMatch() {
        p.menu();
        p.duel();
        p.win(0);
        Phone.waitFor("the game-over menu", () -> m.overTick == 20);
        // UP moves the choice to Retire (ret 1), DOWN moves it back to Draw Again (ret 0), and key
        // 0 confirms.
        p.key(Phone.UP);
        Phone.waitFor("Retire", () -> m.ret == 1);
        p.key(Phone.DOWN);
        Phone.waitFor("Draw Again", () -> m.ret == 0);
        p.key(Canvas.KEY_NUM0);
        Phone.waitFor("the next round", () -> m.play == 0);
        // recount 1 marks one redraw, which RulesTest shows makes him draw faster. duels stays 1
        // until this round ends.
        assertEquals(1, m.recount);
        assertEquals(1, m.duels);
        p.clock();
        p.shoot(Phone.AIM[(m.target + 1) % 3]);
        // Retiring after a lost round goes straight to the menu, which then offers Play Again.
        p.choose(1);
        Phone.waitFor("the menu", () -> m.screen == 2);
        assertEquals("Play Again\n", p.label());
        p.key(Phone.FIRE);
        Phone.waitFor("a new match", () -> p.shown() == m.gameCanvas && m.play == 0);
        Phone.waitFor("a frame", () -> m.gamePaint > 0);
        // After a frame of the new match, all three counters are back to zero.
        assertEquals(0, m.duels);
        assertEquals(0, m.wins);
        assertEquals(0, m.recount);
    }

    @Test
    public void quickestDrawIsSavedOnlyWhenFasterAndOutlastsRestart() {
        p.menu();
        p.duel();
        // win(5) draws five frames after twelve, and Retire then opens the name form because the
        // draw is a record.
        p.win(5);
        p.choose(1);
        Phone.waitFor("the name form", () -> p.shown() instanceof BlazingGuns.Entername);
        // OK with an empty name is refused and the form stays. Cancel then drops the name Ann and
        // saves nothing.
        p.command("cmOK", "");
        assertTrue(p.shown() instanceof BlazingGuns.Entername);
        p.command("cmCancel", "Ann");
        Phone.waitFor("the menu", () -> m.screen == 2 && p.shown() == m.intro);
        assertNull(SaveGame.getGameData());

        p.duel();
        p.win(5);
        p.choose(1);
        Phone.waitFor("the name form", () -> p.shown() instanceof BlazingGuns.Entername);
        // Formatted as the quick-draw table shows it: score 3, tenths 2 and hundredths 7 give
        // 3.27.
        String time = m.score + "." + m.tenths + m.hundredths;
        p.command("cmOK", "Ann");
        Phone.waitFor("the menu", () -> m.screen == 2 && p.shown() == m.intro);
        String saved = SaveGame.getGameData();
        // The record is stored as name@seconds*tenths:hundredths.
        assertEquals("Ann@" + m.score + "*" + m.tenths + ":" + m.hundredths, saved);

        p.duel();
        // win(25) draws twenty frames later than the record, so the result screen says You drew in
        // and the store keeps the old record.
        p.win(25);
        p.choose(1);
        Phone.waitFor("the result", () -> m.cntr == 2);
        assertTrue(Phone.text(m.gameCanvas).contains("You drew in"));
        Phone.waitFor("the menu", () -> m.screen == 2 && p.shown() == m.intro);
        assertEquals(saved, SaveGame.getGameData());

        // restart exits and relaunches in the same emulator, so the record store survives and the
        // table lists Ann's time.
        p.restart();
        m = p.m;
        assertTrue(open(5, 5).contains("Ann\n" + time));
    }

    @Test
    public void highScoreKeepsOneByteAndHexTurnsIntoBytes() {
        // HighScore keeps one byte: 200 comes back as 200 - 256 = -56, while 7 fits and stays 7.
        assertEquals(0, m.HighScoreDisplayDB());
        m.HighScore(200);
        assertEquals(-56, m.HighScoreDisplayDB());
        m.HighScore(7);
        assertEquals(7, m.HighScoreDisplayDB());
        // Two hex digits of either case make one byte: 1F is 31, ff is -1 as a signed byte, and
        // the odd trailing a gives no byte.
        assertArrayEquals(new byte[] {31, -1}, BlazingGuns.hexToBytes("1Fffa"));
    }
}
