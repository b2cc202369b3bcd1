/*
 * Runs a quick-draw duel game for MIDP phones that use the Nokia UI extensions. One MIDlet holds
 * all game state in fields, and two full-screen canvases plus a name-entry form read and write
 * that state through an owner reference. startApp loads sounds and images, then schedules a
 * FieldMover on a Timer every 70 ms. Each tick either advances the Intro canvas (loading, title,
 * menu and info screens) or repaints the GameCanvas, depending on the screen field. Key handlers
 * mostly set flags and state codes, and the next timer-driven paint or scroll1 call acts on them,
 * so the paint methods also run the game logic. A finished series ends in GmOver, which can open
 * the Entername form; that form writes the best time through SaveGame, and restartGame reads it
 * back.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Holds every piece of shared state as fields. Intro, GameCanvas, FieldMover and Entername each
 * keep a reference to this object and read or write these fields directly, so a field's meaning is
 * set by where those classes test it.
 */
public class BlazingGuns extends MIDlet {
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    FieldMover mover;
    /**
     * A single Timer thread drives the whole game: startApp schedules FieldMover on it and
     * destroyApp cancels it.
     */
    Timer timer = new Timer();
    /**
     * play selects the GameCanvas phase: 0 while a duel runs, and 1 from End() on, when GmOver is
     * painted. gamePaint counts GameCanvas paints, capped at 2. It is reset to 0 whenever control
     * leaves for the menu, so GameCanvas.scroll does not read that switch as an interruption.
     */
    public int gamePaint, play;
    /**
     * Set by GameCanvas.scroll when the canvas is hidden after it has painted, and toggled by key
     * code -7. While it is true, paint draws only the PAUSED box and the duel keys are ignored.
     */
    public boolean checkPause;

    // to save the game;
    public Entername nameForm = new Entername(this);
    /**
     * Assigned by each Entername constructor, including the one run by the nameForm initializer
     * above. This field has no initializer of its own, so that earlier assignment survives
     * construction.
     */
    public TextField name;
    /**
     * store holds the saved record text in the form name@seconds*tenths:hundredths, which
     * restartGame splits into bestName, bestScore, bestTenths and bestHundredths.
     */
    public String bestName, store, level;
    public String name2;
    /**
     * Scratch buffer shared by the four loadSound calls below. Field initializers run in textual
     * order, so it must stay declared before them; otherwise they would receive null. Each sound
     * copies its bytes out of the buffer, so a later load that overwrites it does not change an
     * earlier sound.
     */
    byte[] soundBuffer = new byte[200];
    /**
     * A tone plays only when sound is 0, and every play site first stops all four tones, so a new
     * tone cuts off whichever one is playing.
     */
    Sound intros = loadSound(this, "/intro.ott", soundBuffer);
    Sound hurt = loadSound(this, "/hurt.ott", soundBuffer);
    Sound over = loadSound(this, "/over.ott", soundBuffer);
    Sound fires = loadSound(this, "/fire.ott", soundBuffer);
    public Image bul, menu, load, m2w, gover, gintro;
    public Image bg;
    public Image joy;
    /*intro*/
    public Image imgintro;
    /**
     * screen picks what the timer drives and what Intro paints: 0 loading bar, 1 title, 2 menu, 3
     * story text, 4 help, 5 best time, 6 about, 7 exit, and 10 the duel on GameCanvas. fire is a
     * one-shot flag set by key presses on Intro and consumed by scroll1. introStep is set to 5 by
     * the title screen.
     */
    int screen, cnt,introStep,selx, sely,selno, up, down, right,left, fire;/*intro*/
    /**
     * sound is 0 for on and 1 for off. width and height are copied from GameCanvas when it is
     * constructed. intcnt drives the joystick blink on the title screen.
     */
    int sound=0, width, height, intcnt;
    /*field*/
    int game, no, helpPage, gend, scr;
    public Image back1, back2, tr, red,camman1,camman2;
    public Image  /*game*/can1,can2,can3,can4,bfire, man,menueffect, Menugun1, Menugun2,o1,o2,o3,o4,o5;
    public Image gbreak,bulet;
    public Image back, hand;
    /**
     * recount counts rounds won since the last full reset and sets how fast the opponent fires.
     * vcount counts frames since the clock reached 12 and becomes the reaction time. oppcount is
     * the opponent's fire counter, roundLost marks a lost round, and ret is the game-over choice
     * (0 Draw Again, 1 Retire). hitState is 0 before any hit, 1 after the opponent is hit and 2
     * after a bystander is hit. The flagggls and flaggcam flags mark which bystander was shot.
     */
    int overcnt, cntr, score, overTick,finalScore, bestFinalScore, tenths, hundredths, bestTenths, bestHundredths, bestScore, losses, mt, duels,wins, roundLost,ret, gbk,retire,rt,recount,oppcount,flaggpress,dcount,vcount,ct,dcanx,dcany,d1,d2,d3,flagggls1,flagggls2,flagggls3,flaggcam,anim,clt,stx,sty,doppx,doppy,hitState,blastFrame,gls,cmcnt,cammx,cammy,redx,redy;
    /**
     * target is the opponent's post: 0 left, 1 middle, 2 right, or 4 once he is hit. tick cycles
     * from 0 to 100, one step per duel frame, and the modulo tests on it pace every animation.
     * clockIndex is the position of the countdown hand, from 0 to 12.
     */
    int target, oppx, oppy, ct1, ct2, ct3,manx, can1x,can1y,
    can2x,can2y,can3x,can3y,tick,clockIndex;
    /**
     * Each key's state runs 0 idle, 1 first press, 2 released after the first press, 3 second
     * press (the shot), then back to 0 on release. keyPressed and keyReleased move a key through
     * this cycle, and paint reads the result.
     */
    int  fireState, fire2, rightState, leftState;
    /**
     * handx is the column of the raised gun hand: 63 left, 74 middle, 85 right. handy 208 keeps
     * the hand below the bottom edge until a first press raises it to 156.
     */
    int handx, handy,bulx,buly;
    /**
     * ckx and cky are the 13 tip points of the clock hand, drawn from the centre at 150,27. Index
     * 0 and index 12 both give 150,17 (straight up), index 3 gives 160,27 and index 6 gives
     * 150,37, so stepping the index sweeps one full turn.
     */
    public int[] ckx = {
    150, 155, 158, 160, 159, 155, 150, 145, 141, 140, 142, 145, 150
    };
    public int[] cky = {
    17, 19, 22, 27, 32, 36, 37, 36, 32, 27, 22, 19, 17
    };
    /**
     * Four frames of the opponent's hit animation, loaded from o0.gif to o3.gif and drawn in turn
     * by Blast.
     */
    public Image[] opp = new Image[4];
    /* result calc game for draw*/
    Random rnd, rnd1, rnd2, rnd3, rnd4, rnd5,drawRandom,spareRandom;
    /**
     * Name of the record store used by HighScore and HighScoreDisplayDB.
     */
    static final String DBNAME = "Blazing guns";
    public boolean highscorecheck = true;
    public boolean highscoretext = false;

    /**
     * Builds both canvases before the Display is fetched. The GameCanvas constructor copies the
     * screen size into width and height, which paint on either canvas then uses.
     */
    public BlazingGuns() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }

    /** game over screen */
    public void GmOver(Graphics g) {

        // Painted on each game-over frame (play 1). At first the result picture shows, with the
        // score and, after a loss, the o1 and gbreak images. Once overTick reaches 20, every later
        // frame blacks that out and draws the Draw Again / Retire menu, with the current choice in
        // red. When the player retired after a won round, the block at the end replaces all of
        // this with the time screen.
        g.drawImage(back, 0, 0, Graphics.TOP | Graphics.LEFT);
        /* -------------------------- score scr--------------- */
        g.drawString("Score " + score, width / 2, 2, Graphics.TOP | Graphics.HCENTER);
        if (roundLost == 1) {
            g.drawImage(o1, 35 + 36, 60 + 30, Graphics.TOP | Graphics.LEFT);
            g.drawImage(gbreak, 4, 30, Graphics.TOP | Graphics.LEFT);

        }
        // overTick starts at 1, and case 1 adds 1 before each call. This test therefore first
        // passes on the 19th game-over frame (about 1.3 s at 70 ms), and it keeps passing because
        // overTick is capped at 20.
        if (overTick % 20 == 0) {
            g.setColor(0x000000);
            g.fillRect(0, 0, 176, 208);
            // These are the same three tests that lose a round on a first press away from the
            // target. Key states no longer change once play is 1, so after such a loss they still
            // describe the losing press.
            if ((target == 0 && (fireState == 1 || rightState == 1)) || (target == 1 && (leftState == 1 || rightState == 1)) || (target == 2 && (leftState == 1 || fireState == 1))) {
                g.setColor(0xFFFFFF);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("You shot in the wrong", width / 2, 2, Graphics.TOP | Graphics.HCENTER);
                g.drawString("direction!", width / 2, 15, Graphics.TOP | Graphics.HCENTER);
            }
            /*---------------------------------------------- To display "press 0 to select" again and give option to players---*/
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Press 0 to select", width / 2, 192, Graphics.TOP | Graphics.HCENTER);
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

            if (ret == 0) {
                g.setColor(255, 0, 0);
                g.drawString("Draw Again", width / 2, 85, Graphics.TOP | Graphics.HCENTER);
                g.setColor(255, 255, 255);
                g.drawString("Retire", width / 2, 100, Graphics.TOP | Graphics.HCENTER);
            } else if (ret == 1) {
                g.setColor(255, 255, 255);
                g.drawString("Draw Again", width / 2, 85, Graphics.TOP | Graphics.HCENTER);
                g.setColor(255, 0, 0);
                g.drawString("Retire", width / 2, 100, Graphics.TOP | Graphics.HCENTER);
            }
        }
        // Runs only when Retire was confirmed with 0 after a won round, which makes keyPressed set
        // overcnt. cntr then counts the frames this screen has been shown.
        if (overcnt == 1 && ret == 1 && roundLost != 1) {
            cntr++;
            // On the first such frame only, the time is fixed: score = vcount / 20, plus a random
            // tenths of 0 to 4 and a random hundredths of 0 to 8. For example, vcount 47 with
            // tenths 3 and hundredths 7 gives score 2 and finalScore 237, shown as 2.37 seconds.
            if (cntr == 1) {
                drawRandom = new Random();
                tenths = Math.abs(drawRandom.nextInt() % 5);
                hundredths = Math.abs(drawRandom.nextInt() % 9);
                score = vcount / 20;
                finalScore = score * 100 + tenths * 10 + hundredths;
                // The best time is packed the same way, so a single integer comparison orders the
                // two. A best of 0 means no record was loaded, and such a best always counts as
                // beaten.
                bestFinalScore = bestScore * 100 + bestTenths * 10 + bestHundredths;
                System.out.println(tenths);
                System.out.println(hundredths);

            }
            g.setColor(0, 0, 0);


            g.fillRect(0, 0, width, height);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(255, 255, 255);
            // A time not lower than a stored non-zero best is only reported. A lower time, or any
            // time when no best exists, is announced as the new quickest draw.
            if (finalScore >= bestFinalScore && bestFinalScore != 0) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.setColor(255, 255, 255);
                g.drawString("You drew in ", width / 2, 45, Graphics.TOP | Graphics.HCENTER);
                g.drawString("" + score + "." + tenths + "" + hundredths + " seconds.", width / 2, 60, Graphics.TOP | Graphics.HCENTER);

            } else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.setColor(255, 255, 255);
                g.drawString("Congrats! You have", width / 2, 45, Graphics.TOP | Graphics.HCENTER);
                g.drawString("made Quickest draw", width / 2, 60, Graphics.TOP | Graphics.HCENTER);
                g.drawString("in " + score + "." + tenths + "" + hundredths + " seconds.", width / 2, 75, Graphics.TOP | Graphics.HCENTER);
            }
            // After more than 20 frames (about 1.5 s), the display leaves for the menu, or for a
            // fresh Entername form when the time is the new best. This check repeats on every
            // frame painted after that.
            if (cntr > 20) {
                if (finalScore >= bestFinalScore && bestFinalScore != 0) {
                    screen = 2;
                    display.setCurrent(intro);
                } else {
                    nameForm = new Entername(this);
                    display.setCurrent(nameForm);
                }



            }
        }
    }
    /**For Click **/

    public void Clock(Graphics g) {
        // Draws the countdown hand from the clock centre to the point at clockIndex. paint calls
        // it while the clock runs up to 12.
        g.setColor(0x000000);
        g.drawLine(150, 27, ckx[clockIndex], cky[clockIndex]);
    }

    /**
     * Draws the same hand as Clock, but at an explicit index. paint uses it with clt, which after
     * 12 o'clock advances only while FIRE sits between its first and second press.
     */
    public void Clock1(Graphics g, int index) {
        g.setColor(0x000000);
        g.drawLine(150, 27, ckx[index], cky[index]);
    }
    /**for Skull dead **/

    public void Blast(Graphics g, int x, int y, int blastFrame) {
        // The parameter is incremented locally, so a count of 0 to 3 draws opp[0] to opp[3], and
        // the caller's field is not changed. A count of 4 wraps to 0 and draws nothing; the caller
        // passes only values below 4.
        if (++blastFrame > 4) {
            blastFrame = 0;
        }
        if (blastFrame == 1) {
            g.drawImage(opp[blastFrame - 1], x, y, Graphics.TOP | Graphics.LEFT);
        } else if (blastFrame == 2) {
            g.drawImage(opp[blastFrame - 1], x, y, Graphics.TOP | Graphics.LEFT);
        } else if (blastFrame == 3) {
            g.drawImage(opp[blastFrame - 1], x, y, Graphics.TOP | Graphics.LEFT);
        } else if (blastFrame == 4) {
            g.drawImage(opp[blastFrame - 1], x, y, Graphics.TOP | Graphics.LEFT);
        }
    }
    /**For Can Can Dead ****/

    public void Dead(Graphics g, int x, int y, int d1) {
        // Draws the fall of a shot can-can girl. A passed count of 0 draws can3, 1 draws can4 six
        // pixels lower, and 2 draws nothing. The caller advances the count itself.
        if (++d1 > 2) {
            d1 = 0;
        }
        if (d1 == 1) {
            g.drawImage(can3, x, y, Graphics.TOP | Graphics.LEFT);
        } else if (d1 == 2) {
            g.drawImage(can4, x, y + 6, Graphics.TOP | Graphics.LEFT);
        }
    }

    /** For playing starting**/
    public void Reinitialize() {
        // Resets one round for Draw Again. Unlike PlayAgain it keeps wins, losses, duels and
        // recount, so the series score and the opponent's speed carry over. It also leaves target,
        // tick, anim and handx as they were; handy 208 hides the hand off screen.
        overcnt = 0;
        cntr = 0;
        overTick = 1;
        play = 0;
        vcount = 0;
        clockIndex = 0;
        leftState = 0;
        rightState = 0;
        fireState = 0;
        blastFrame = 0;
        d1 = 0;
        d2 = 0;
        d3 = 0;
        can1x = 0;
        can1y = 100;
        can2x = -40;
        can2y = 100;
        can3x = -80;
        can3y = 100;
        cammx = 176;
        cammy = 115;
        manx = -25;
        handy = 208;
        flagggls1 = 0;
        flagggls2 = 0;
        flagggls3 = 0;
        flaggcam = 0;
        hitState = 0;
        clt = 0;
        oppcount = 0;
        ret = 0;
        roundLost = 0;
    }

    /**
     * Full reset for a new series, called from Intro when gend is 1. Besides the round fields it
     * zeroes recount, wins, losses and duels, so the opponent's firing limit returns to 40 frames.
     * Its round part repeats the values startApp sets.
     */
    public void PlayAgain() {

        overcnt = 0;
        cntr = 0;
        overTick = 1;
        play = 0;
        vcount = 0;
        roundLost = 0;
        highscorecheck = true;

        /* for intial*/
        anim = 0;
        stx = 1;
        handx = 74;
        handy = 208;
        fireState = 0;
        rightState = 0;
        leftState = 0;
        fire2 = 0;
        blastFrame = 0;
        hitState = 0;
        ct = 0;
        tick = 100;
        clockIndex = 0;
        oppx = 71;
        oppy = 90;
        can1x = 0;
        can1y = 100;
        can2x = -40;
        can2y = 100;
        can3x = -80;
        can3y = 100;
        cammx = 176;
        cammy = 115;
        manx = -25;
        redx = 138;
        redy = 15;
        cmcnt = 0;
        d1 = 0;
        d2 = 0;
        d3 = 0;
        flagggls1 = 0;
        flagggls2 = 0;
        flagggls3 = 0;
        flaggcam = 0;
        ct2 = 0;
        ct3 = 0;
        clt = 0;
        oppcount = 0;
        recount = 0;

        gbk = 0;
        losses = 0;
        ret = 0;
        wins = 0;
        duels = 0;


    }

    /** at the end of game**/
    public void End() {
        // Switches GameCanvas from the duel to the game-over phase. paint stops running case 0
        // from the next frame, which freezes the round state for GmOver.
        play = 1;
    }

    /**
     * Upper-cases the text, then turns each pair of hex digits into one byte, so "7f" gives 7 * 16
     * + 15 = 127. The cast wraps values above 127, so "FF" gives -1. An odd last character is
     * ignored because the loop runs length / 2 times.
     */
    public static byte[] hexToBytes(String hexCode) {
        hexCode = hexCode.toUpperCase();
        byte[] buffer = new byte[hexCode.length() / 2];
        for (int j = 0, i = 0, k = hexCode.length() / 2; k > 0; k--, j++) {
            int a;
            if (hexCode.charAt(i) >= '0' && hexCode.charAt(i) <= '9') {
                a = hexCode.charAt(i) - '0';
            } else {
                a = hexCode.charAt(i) - 'A' + 10;
            }
            a = a * 16;
            int b;
            if (hexCode.charAt(i + 1) >= '0'
                    && hexCode.charAt(i + 1) <= '9') {
                b = hexCode.charAt(i + 1) - '0';
            } else {
                b = hexCode.charAt(i + 1) - 'A' + 10;
            }
            buffer[j] = (byte) (a + b);
            i += 2;
        }
        return buffer;
    }

    /**
     * Reads the resource once into buffer. Only the bytes that single read returns become the
     * sound. Returns null if anything in the load throws.
     */
    public static Sound loadSound(MIDlet mid, String fileName, byte[] buffer) {
        try {
            DataInputStream in = new DataInputStream(mid.getClass().getResourceAsStream(fileName));
            // One read returns at most the 200 bytes the buffer holds, and possibly fewer. A read
            // of -1 at end of stream makes the array size negative, and the catch then returns
            // null.
            int numRead = in.read(buffer);
            byte[] data = new byte[numRead];
            System.arraycopy(buffer, 0, data, 0, data.length);
            Sound snd = new Sound(data, Sound.FORMAT_TONE);
            in.close();
            return snd;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the store with a single record that holds score as one byte. It reads record 1 and
     * discards the value, deletes the whole store, recreates it and adds the byte, so the new
     * record is id 1 on a fresh store. The cast keeps only the low 8 bits, so 300 would be stored
     * as 44. Record-store errors are swallowed, and the result is true in every case.
     */
    public boolean HighScore(int score) {
        RecordStore rec = null;
        byte[] b = new byte[1];

        try {
            rec = RecordStore.openRecordStore(DBNAME, true);
            try {
                b = rec.getRecord(1);
            } catch (InvalidRecordIDException irie) {
                b[0] = 0;
            }
            rec.closeRecordStore();
            RecordStore.deleteRecordStore(DBNAME);
            rec = RecordStore.openRecordStore(DBNAME, true);
            b = new byte[1];
            b[0] = (byte) score;
            rec.addRecord(b, 0, b.length);
            rec.closeRecordStore();
        } catch (RecordStoreException rse) {
        }
        return true;
    }

    /**
     * Returns the first byte of record 1, or 0 when the record or the store cannot be read. Bytes
     * are signed, so a stored 200 reads back as -56.
     */
    public byte HighScoreDisplayDB() {
        RecordStore rec = null;
        byte[] b = new byte[1];

        try {
            rec = RecordStore.openRecordStore(DBNAME, true);
            try {
                b = rec.getRecord(1);
            } catch (InvalidRecordIDException irie) {
                b[0] = 0;
                rec.closeRecordStore();
                rec = null;
                return 0;
            }
            rec.closeRecordStore();
            rec = null;
            return b[0];
        } catch (RecordStoreException rse) {
            return 0;
        }
    }

    /**
     * Restarts the menu animation counter that scroll1 advances on every tick.
     */
    public void Init() {
        mt = 0;
    }

    public void startApp() {
        // A resume after pauseApp finds the game set up and its task running: it goes on as it was.
        if (mover != null) {
            return;
        }
        // Loads the saved best before anything else, so restartGame can fill bestName and the best
        // time. If the data cannot be parsed, the fields it had not yet assigned keep their
        // defaults.
        store = SaveGame.getGameData();
        restartGame(store);
        System.out.println(store);
        System.out.println(bestName);
        System.out.println(bestScore);
        /* for intial*/
        anim = 0;
        // These are the same round and series values PlayAgain sets, so the first duel starts from
        // a clean state.
        stx = 1;
        handx = 74;
        handy = 208;
        fireState = 0;
        rightState = 0;
        leftState = 0;
        fire2 = 0;
        blastFrame = 0;
        hitState = 0;
        ct = 0;
        tick = 100;
        clockIndex = 0;
        oppx = 71;
        oppy = 90;
        can1x = 0;
        can1y = 100;
        can2x = -40;
        can2y = 100;
        can3x = -80;
        can3y = 100;
        cammx = 176;
        cammy = 115;
        manx = -25;
        cmcnt = 0;
        redx = 138;
        redy = 15;
        d1 = 0;
        d2 = 0;
        d3 = 0;
        flagggls1 = 0;
        flagggls2 = 0;
        flagggls3 = 0;
        flaggcam = 0;
        ct2 = 0;
        ct3 = 0;
        clt = 0;
        oppcount = 0;
        recount = 0;

        gbk = 0;
        losses = 0;
        ret = 0;
        roundLost = 0;
        wins = 0;

        // The gain settings and all image loads share one try block. The first exception ends
        // loading at that point, and the empty catch lets startApp go on to the menu setup.
        try {
            intros.setGain(100);
            fires.setGain(100);
            hurt.setGain(100);
            over.setGain(100);
            imgintro = Image.createImage("/intro.gif");

            Menugun1 = Image.createImage("/Menugun1.gif");
            menueffect = Image.createImage("/menuEfect.gif");
            Menugun2 = Image.createImage("/Menugun2.gif");
            tr = Image.createImage("/tr.gif");
            load = Image.createImage("/loading.gif");
            back = Image.createImage("/bg.gif");
            back1 = Image.createImage("/bg1.gif");
            back2 = Image.createImage("/bg2.gif");
            o1 = Image.createImage("/opp.gif");

            // Fills opp from o0.gif to o3.gif, the four frames Blast draws.
            for (int a = 0; a < opp.length; a++) {

                opp[a] = Image.createImage("/o" + a + ".gif");


            }

            can1 = Image.createImage("/cancan1.gif");
            can2 = Image.createImage("/cancan2.gif");
            can3 = Image.createImage("/cancan3.gif");
            can4 = Image.createImage("/cancan4.gif");
            camman1 = Image.createImage("/cam_man1.gif");
            camman2 = Image.createImage("/cam_man2.gif");
            man = Image.createImage("/man.gif");
            red = Image.createImage("/red.gif");
            hand = Image.createImage("/hand.gif");
            bfire = Image.createImage("/bfire.gif");



            gbreak = Image.createImage("/gbreak.gif");
            menu = Image.createImage("/menu.png");
            m2w = Image.createImage("/m2w.png");





            bul = Image.createImage("/bullet.png");

            joy = Image.createImage("/joystick.png");
            bg = Image.createImage("/bg.png");

        } catch (Exception e) {
        }


        // Menu state for the loading screen: screen 0 shows the bar, no 1 selects the first menu
        // item, and sound 0 means sound on.
        screen = 0;
        cnt = 0;
        up = 0;
        down = 0;
        fire = 0;
        sound=0;
        selx =0;
        sely =70;
        selno =1;
        no = 1;
        mover = new FieldMover(this);
        // Scheduling with a period runs the task every 70 ms with fixed delay, starting at once.
        // The task is created only here, which is what the null check at the top of startApp
        // relies on.
        timer.schedule(mover, 0L, 70L);
        display.setCurrent(intro);

    }

    /**
     * Leaves the timer running. GameCanvas.scroll pauses the duel itself when its canvas is
     * hidden.
     */
    public void pauseApp() {
    }

    /**
     * Cancelling the Timer stops FieldMover, which produces the periodic repaints and runs the
     * menu logic.
     */
    public void destroyApp(boolean unconditional) {
        timer.cancel();
    }

    /** scn save**/
    void restartGame(String gameData) {
        // Splits the record at its last '@', '*' and ':', so "abc@2*3:7" gives bestName abc,
        // bestScore 2, bestTenths 3 and bestHundredths 7. The number parts hold none of these
        // characters, so a name that contains them still splits correctly. Any exception,
        // including one from a null argument, is caught and printed; fields not yet assigned keep
        // their values.
        try {
            bestName = gameData.substring(0, gameData.lastIndexOf('@'));
            bestScore = Integer.parseInt(gameData.substring(gameData.lastIndexOf('@') + 1, gameData.lastIndexOf('*')));
            bestTenths = Integer.parseInt(gameData.substring(gameData.lastIndexOf('*') + 1, gameData.lastIndexOf(':')));
            bestHundredths = Integer.parseInt(gameData.substring(gameData.lastIndexOf(':') + 1, gameData.length()));

        } catch (Exception e) {
            System.out.println("Here is an exception in reading Game settings" + e);
        }
    }

    /** scn save **/
    static class Entername extends Form implements CommandListener {

        /**
         * GmOver builds a fresh form for each new best time. Each constructor puts a new empty
         * TextField into owner.name, limited to 7 characters of any kind.
         */
        private Command cmOK, cmCancel;
        private final BlazingGuns owner;

        Entername(BlazingGuns owner) {
            super("Enter Your Name");
            this.owner = owner;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            owner.name = new TextField("Your name:", "", 7, TextField.ANY);
            this.addCommand(cmOK);
            this.addCommand(cmCancel);
            this.append(owner.name);
            this.setCommandListener(this);
        }

        /**
         * On either way out, this resets gamePaint and fire, and sets gend so the menu offers Play
         * Again and the next start does a full PlayAgain. It then shows the menu.
         */
        public void commandAction(Command c, Displayable dis) {
            // An empty name keeps the form open and saves nothing. Cancel leaves without saving.
            if (c == cmCancel || owner.name.getString().length() != 0) {
                if (c == cmOK) {
                    owner.bestName = owner.name.getString();
                    // Written in the same layout restartGame reads back, so it is the best at once.
                    owner.store = owner.bestName + "@" + owner.score + "*" + owner.tenths + ":" + owner.hundredths;
                    SaveGame.saveGame(owner.store);
                    owner.restartGame(owner.store);
                    System.out.println("store " + owner.store);

                    owner.highscorecheck = false;
                }

                owner.gamePaint = 0;
                owner.fire =0;
                owner.gend = 1;
                owner.screen = 2;
                owner.display.setCurrent(owner.intro);
            }

        }
    }

    /**
     * Timer task run every 70 ms on the Timer's thread. On screen 10 it asks GameCanvas to repaint
     * or pause; on any other screen it runs the Intro menu step, which also repaints. Painting
     * itself happens later on the display thread, so game state is written from both threads.
     */
    static class FieldMover extends TimerTask {

        private final BlazingGuns owner;

        FieldMover(BlazingGuns owner) {
            this.owner = owner;
        }

        public void run() {
            switch (owner.screen) {
                case 10:
                    owner.gameCanvas.scroll();
                    break;
                default:
                    owner.intro.scroll1();
            }
        }
    } // CANVAS CLASS

    /**
     * Duel canvas. paint is both the renderer and the game loop: each repaint requested by scroll
     * advances the round by one frame in case 0, or the game-over screen in case 1. keyPressed and
     * keyReleased mostly move the state codes that the next frame reads.
     */
    public static class GameCanvas extends FullCanvas {

        private final BlazingGuns owner;

        /**
         * Runs inside the BlazingGuns constructor, so width and height are set before either
         * canvas paints.
         */
        public GameCanvas(BlazingGuns owner) {
            this.owner = owner;
            owner.highscorecheck = true;

            owner.highscoretext = false;
            owner.width = this.getWidth();
            owner.height = this.getHeight();
        }

        public void paint(Graphics g) {
            // While paused, only the PAUSED box is drawn and no game state advances, because all
            // the frame logic sits in the else branch.
            if (owner.checkPause) {
                g.setColor(0, 0, 0);
                g.fillRect(57, 44, 62, 22);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(255, 255, 255);
                g.drawString("PAUSED", owner.width / 2, 50, Graphics.TOP | Graphics.HCENTER);
            } else {
                switch (owner.play) {
                    case 0:
                        // game 1 tells the menu that a duel is under way, which changes the first
                        // item's label.
                        owner.game = 1;
                        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
                        // tick wraps from 100 to 0, so 100 and 0 both pass the % 5, % 10 and % 20
                        // tests on consecutive frames.
                        owner.tick++;
                        if (owner.tick > 100) {
                            owner.tick = 0;
                        }
                        g.setColor(0, 0, 0);

                        g.fillRect(0, 0,
                                owner.width, owner.height);
                        g.drawImage(owner.back1, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.setColor(0xffffff);
                        g.drawString("Duels: " + owner.duels, 2, 4, Graphics.LEFT | Graphics.TOP);
                        g.drawString("Wins: " + owner.wins, 64, 4, Graphics.LEFT | Graphics.TOP);



                        // stx is 1 after every reset, so this block is the whole round. Before 12
                        // o'clock the hand advances one step on each tick divisible by 5, about 60
                        // frames or 4.2 s in all. Only when clockIndex reaches 12 do the key
                        // handlers accept a first press.
                        if (owner.stx == 1) {
                            owner.Clock(g);
                            if (owner.clockIndex < 12) {
                                owner.Clock(g);
                                if (owner.tick % 5 == 0) {
                                    owner.clockIndex++;
                                }
                            }
                            // While the hand is at 5 or below, anim is re-rolled every frame
                            // between 0 (the can-can girls cross) and 1 (the cameraman crosses).
                            // The last roll fixes which bystander appears from 6 onward.
                            if (owner.clockIndex <= 5) {
                                owner.rnd3 = new Random();
                                owner.anim = Math.abs(owner.rnd3.nextInt() % 2);
                            }
                            // Until 12 o'clock the opponent may switch post on ticks divisible by
                            // 10. At 12 target freezes, and that post is the one the player must
                            // shoot at.
                            if (owner.clockIndex < 12) {
                                owner.rnd = new Random();
                                if (owner.tick % 10 == 0) {
                                    owner.target = Math.abs(owner.rnd.nextInt() % 3);
                                }
                            }
                            // Posts 0, 1 and 2 map to x 56, 72 and 88, and target 4 would place
                            // him off screen at -100. After a hit, hitState 1 stops this standing
                            // image, and Blast draws the fall at the saved doppx and doppy
                            // instead.
                            if (owner.hitState != 1) {
                                if (owner.target == 0) {
                                    owner.oppx = 56;
                                } else if (owner.target == 1) {
                                    owner.oppx = 72;
                                } else if (owner.target == 2) {
                                    owner.oppx = 88;
                                } else if (owner.target == 4) {
                                    owner.oppx = -100;
                                }
                                g.drawImage(owner.o1, owner.oppx, owner.oppy, Graphics.TOP | Graphics.LEFT);
                            }
                            // Bystanders start moving only after the hand passes 5, so they are
                            // still crossing when the draw opens at 12.
                            if (owner.clockIndex > 5) {
                                if (owner.anim == 0) {
                                    if (owner.flagggls1 != 1) {
                                        // Even ticks draw can1. Odd ticks draw can2, mirrored on
                                        // every other odd tick for each girl, which gives the
                                        // dance frames. Each girl then moves 2 px per frame.
                                        if (owner.tick % 2 == 0) {
                                            g.drawImage(owner.can1, owner.can1x, owner.can1y, Graphics.TOP | Graphics.LEFT);
                                        } else {
                                            if (owner.ct1 % 2 == 0) {
                                                g.drawImage(owner.can2, owner.can1x, owner.can1y, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                dg.drawImage(owner.can2, owner.can1x, owner.can1y, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                            }
                                            owner.ct1++;
                                        }

                                        owner.can1x += 2;
                                        // Each girl stops advancing once past her limit: 254, 215
                                        // and 177. With the 40 px start spacing, all three reach
                                        // those limits after about 127 frames of travel.
                                        if (owner.can1x > 253) {
                                            owner.can1x = 254;
                                        }

                                    }


                                    if (owner.flagggls2 != 1) {
                                        if (owner.tick % 2 == 0) {
                                            g.drawImage(owner.can1, owner.can2x, owner.can2y, Graphics.TOP | Graphics.LEFT);
                                        } else {
                                            if (owner.ct2 % 2 == 0) {
                                                g.drawImage(owner.can2, owner.can2x, owner.can2y, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                dg.drawImage(owner.can2, owner.can2x, owner.can2y, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                            }
                                            owner.ct2++;
                                        }

                                        owner.can2x += 2;
                                        if (owner.can2x > 214) {
                                            owner.can2x = 215;

                                        }

                                    }
                                    if (owner.flagggls3 != 1) {
                                        if (owner.tick % 2 == 0) {
                                            g.drawImage(owner.can1, owner.can3x, owner.can3y, Graphics.TOP | Graphics.LEFT);
                                        } else {
                                            if (owner.ct3 % 2 == 0) {
                                                g.drawImage(owner.can2, owner.can3x, owner.can3y, Graphics.TOP | Graphics.LEFT);
                                            } else {
                                                dg.drawImage(owner.can2, owner.can3x, owner.can3y, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                            }
                                            owner.ct3++;
                                        }


                                        owner.can3x += 2;
                                        if (owner.can3x > 176) {
                                            owner.can3x = 177;
                                        }
                                    }
                                    // back2 is drawn after the girls at y 65, so it is painted
                                    // over them.
                                    g.drawImage(owner.back2, 0, 65, Graphics.TOP | Graphics.LEFT);
                                } else if (owner.anim == 1) {
                                    // The cameraman walks left 2 px per frame from x 176 and sinks
                                    // 1 px every 4 frames. Once he is wholly past the left edge,
                                    // he is parked one pixel further left, no longer drawn, and
                                    // his y is restored to 115.
                                    if (owner.flaggcam != 1) {
                                        owner.cammx -= 2;
                                        if (owner.cammx < -owner.camman1.getWidth()) {
                                            owner.cammx = -(owner.camman1.getWidth()) - 1;
                                            owner.cammy = 115;
                                        } else {
                                            g.drawImage(owner.camman1, owner.cammx, owner.cammy, Graphics.TOP | Graphics.LEFT);
                                        }
                                        owner.cmcnt++;
                                        if (owner.cmcnt % 4 == 0) {
                                            owner.cammy++;
                                        }
                                    }
                                }
                                // The man slides in once: from -25 he gains 2 px per frame, and on
                                // reaching -3 he is set to -27. That value fails the -25 test, so
                                // he stays there for the rest of the round.
                                if (owner.manx >= -25) {
                                    owner.manx += 2;

                                    if (owner.manx == -3) {
                                        owner.manx = -27;
                                    }

                                }
                                g.drawImage(owner.man, owner.manx, 120, Graphics.TOP | Graphics.LEFT);
                            }
                            // From 12 o'clock on, the red image marks the draw, and the second
                            // hand is drawn at clt.
                            if (owner.clockIndex == 12) {
                                g.drawImage(owner.red, owner.redx, owner.redy, Graphics.TOP | Graphics.LEFT);
                                owner.Clock1(g, owner.clt);
                                // clt steps on every fifth tick while FIRE sits between its first
                                // and second press, and wraps from 12 back to 0.
                                if (owner.clt < 12) {
                                    if ((owner.fireState == 1 || owner.fireState == 2) && owner.fireState != 3) {
                                        owner.Clock1(g, owner.clt);
                                        if (owner.tick % 5 == 0) {
                                            owner.clt++;
                                        }
                                        if (owner.clt == 12) {
                                            owner.clt = 0;
                                        }
                                    }


                                }
                                // the opponent's timer only runs while no bystander is in the line of fire
                                if (!((owner.can1x >= 43 && owner.can3x <= 63) && owner.target == 0 || (owner.can1x >= 54 && owner.can3x <= 74) && owner.target == 1 || (owner.can1x >= 65 && owner.can3x <= 85) && owner.target == 2 || ((((owner.cammx + 15) < 74) && (owner.cammx > (74 - owner.camman1.getWidth() + 15))) && owner.target == 1) || ((((owner.cammx + 15) < 63) && (owner.cammx > (63 - owner.camman1.getWidth() + 15))) && owner.target == 0) || ((((owner.cammx + 15) < 85) && (owner.cammx > (85 - owner.camman1.getWidth() + 15))) && (owner.target == 2)))) {
                                    owner.oppcount += 1;

                                }
                                // A count that passes its limit without a shot, which happens
                                // while hitState 1 blocks the opponent, wraps above 100 back to 0.
                                if (owner.oppcount > 100) {
                                    owner.oppcount = 0;
                                }

                                // The opponent fires once oppcount reaches the limit for the
                                // current recount: 40 frames in the first round, then 35, 30, 25,
                                // 18, 14, 10, 5 and 2, and 1 from the tenth round on. At about 70
                                // ms a frame, 40 frames is roughly 2.8 s. Firing sets roundLost,
                                // which loses the round. hitState 1 means the opponent was already
                                // hit and can no longer fire.
                                if (((owner.oppcount == 40) && (owner.recount == 0))
                                        || ((owner.oppcount == 35) && (owner.recount == 1))
                                        || ((owner.oppcount == 30) && (owner.recount == 2))
                                        || ((owner.oppcount == 25) && (owner.recount == 3))
                                        || ((owner.oppcount == 18) && (owner.recount == 4))
                                        || ((owner.oppcount == 14) && (owner.recount == 5))
                                        || ((owner.oppcount == 10) && (owner.recount == 6))
                                        || ((owner.oppcount == 5) && (owner.recount == 7))
                                        || ((owner.oppcount == 2) && (owner.recount == 8))
                                        || ((owner.oppcount == 1) && (owner.recount == 9))
                                        || ((owner.oppcount == 1) && (owner.recount >= 10))) {
                                    if (owner.hitState != 1) {
                                        if (owner.sound == 0) {
                                            owner.fires.stop();
                                            owner.over.stop();
                                            owner.hurt.stop();
                                            owner.intros.stop();
                                            owner.hurt.play(1);
                                        }
                                        owner.oppcount = 0;
                                        owner.roundLost = 1;
                                    }
                                }
                                // A shot whose column overlaps a can-can girl takes her out.
                                // hitState 2 blocks the opponent hit test. Her position is moved
                                // away so the same test cannot match again, and dcanx/dcany keep
                                // where she fell.
                                if (((owner.can1x > (72 - owner.can1.getWidth())) && owner.can1x < 72) && owner.fireState == 3 || ((owner.can1x > (60 - owner.can1.getWidth())) && owner.can1x < 60) && owner.leftState == 3 || ((owner.can1x > (85 - owner.can1.getWidth())) && owner.can1x < 85) && (owner.rightState == 3) && (owner.flagggls1 == 0)) {

                                    owner.hitState = 2;
                                    owner.flagggls1 = 1;
                                    owner.dcanx = owner.can1x;
                                    owner.dcany = owner.can1y;
                                    owner.can1x = -10;
                                    owner.can1y = -50;

                                } else if (owner.flagggls1 == 1 && owner.d1 < 3) {
                                    // This branch runs on the frames after the hit. Dead draws
                                    // frame d1 at the saved spot, and d1 steps on every fifth
                                    // tick. The hurt tone restarts on every frame while d1 is
                                    // below 3.
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }
                                    owner.Dead(g, owner.dcanx, owner.dcany, owner.d1);
                                    if(owner.tick % 5 == 0) {
                                        owner.d1 += 1;
                                    }
                                }

                                // Same hit test and fall animation for the second girl, using
                                // can2x, d2 and flagggls2.
                                if ((((owner.can2x) > (72 - owner.can1.getWidth())) && owner.can2x < 72) && owner.fireState == 3 || ((owner.can2x > (60 - owner.can2.getWidth())) && owner.can2x < 60) && owner.leftState == 3 || ((owner.can2x > (85 - owner.can1.getWidth())) && owner.can2x < 85) && (owner.rightState == 3) && (owner.flagggls2 == 0)) {
                                    owner.hitState = 2;
                                    owner.flagggls2 = 1;
                                    owner.dcanx = owner.can2x;
                                    owner.dcany = owner.can2y;
                                    owner.can2x = -10;
                                    owner.can2y = -50;

                                } else if (owner.flagggls2 == 1 && owner.d2 < 3) {
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }

                                    owner.Dead(g, owner.dcanx, owner.dcany, owner.d2);
                                    if(owner.tick % 5 == 0) {
                                        owner.d2 += 1;
                                    }


                                }

                                // Same hit test and fall animation for the third girl, using
                                // can3x, d3 and flagggls3.
                                if ((((owner.can3x) > (72 - owner.can1.getWidth())) && owner.can3x < 72) && owner.fireState == 3 || ((owner.can3x > (60 - owner.can1.getWidth())) && owner.can3x < 60) && owner.leftState == 3 || (((owner.can3x) > (85 - owner.can1.getWidth())) && owner.can3x < 85) && (owner.rightState == 3) && (owner.flagggls3 == 0)) {
                                    owner.hitState = 2;
                                    owner.flagggls3 = 1;
                                    owner.dcanx = owner.can3x;
                                    owner.dcany = owner.can3y;
                                    owner.can3x = -10;
                                    owner.can3y = -50;

                                } else if (owner.flagggls3 == 1 && owner.d3 < 3) {
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }

                                    owner.Dead(g, owner.dcanx, owner.dcany, owner.d3);
                                    if(owner.tick % 5 == 0) {
                                        owner.d3 += 1;
                                    }


                                }
                                if (owner.hitState == 0) {
                                    // The opponent is hit only by a shot (state 3) toward the
                                    // current target, and only while nothing else has been hit
                                    // (hitState 0). hitState then becomes 1 and target 4, so the
                                    // opponent is no longer drawn at its post and later target
                                    // checks no longer match.
                                    if (owner.fireState == 3 && owner.target == 1 || owner.leftState == 3 && owner.target == 0 || owner.rightState == 3 && owner.target == 2) {
                                        owner.oppcount = 0;
                                        g.drawImage(owner.hand, owner.handx, owner.handy + 5, Graphics.TOP | Graphics.LEFT);
                                        g.drawImage(owner.bfire, owner.handx + 11, owner.handy - 21, Graphics.TOP | Graphics.LEFT);
                                        if (owner.sound == 0) {
                                            owner.fires.stop();
                                            owner.over.stop();
                                            owner.hurt.stop();
                                            owner.intros.stop();
                                            owner.hurt.play(1);
                                        }
                                        owner.hitState = 1;
                                        owner.doppx = owner.oppx;
                                        owner.doppy = owner.oppy;
                                        owner.target = 4;
                                    }
                                }

                                // Blast advances one frame on each tick divisible by 5. When
                                // blastFrame reaches 4 the fall is done, oppcount is held at 0,
                                // and the win test further down ends the round.
                                if (owner.hitState == 1) {
                                    if (owner.blastFrame < 4) {
                                        owner.Blast(g, owner.doppx, owner.doppy, owner.blastFrame);
                                        if(owner.tick % 5 == 0) {
                                            owner.blastFrame++;
                                        }
                                    } else {

                                        owner.oppcount=0;
                                    }
                                }


                                // The cameraman is hit when his x range covers the shot's column.
                                // The columns here (78, 89, 100 with a 20 pixel inset) differ from
                                // the can-can ones. A hit sets flaggcam 1 and hitState 2.
                                if ((owner.cammx + 20 < 89 && owner.cammx > (89 - owner.camman1.getWidth() + 20)) && owner.fireState == 3 || ((owner.cammx + 20 < 78 && owner.cammx > (78 - owner.camman1.getWidth() + 20)) && owner.leftState == 3) || ((owner.cammx + 20 < 100 && owner.cammx > (100 - owner.camman1.getWidth() + 20)) && owner.rightState == 3)) {
                                    owner.flaggcam = 1;
                                    owner.hitState = 2;
                                }

                                // While flaggcam is 1 the hit cameraman is shown, target is pinned
                                // to 1, and anim is 4. Anim 4 matches neither bystander branch, so
                                // nobody else moves. flaggcam becomes 2 on the next tick divisible
                                // by 20; the loss (roundLost) follows on a tick divisible by 40.
                                if (owner.flaggcam == 1) {
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }
                                    g.drawImage(owner.camman2, owner.cammx, owner.cammy, Graphics.TOP | Graphics.LEFT);

                                    owner.target = 1;
                                    owner.anim = 4;
                                    owner.hitState = 2;


                                    if (owner.tick % 20 == 0) {

                                        owner.flaggcam = 2;
                                    } else {
                                        owner.flaggcam = 1;
                                    }

                                }
                                if (owner.flaggcam == 2) {
                                    if (owner.tick % 40 == 0) {
                                        owner.roundLost = 1;
                                    }

                                }

                                // A first press raises the hand to y 156 in that key's column.
                                // Right is tested first, then left, so if two keys are in state 1
                                // the hand goes to the right column.
                                if (owner.rightState == 1) {
                                    owner.handx = 85;
                                    owner.handy = 208 - 52;
                                } else if (owner.leftState == 1) {
                                    owner.handx = 63;
                                    owner.handy = 208 - 52;
                                } else if (owner.fireState == 1) {
                                    owner.handx = 74;
                                    owner.handy = 208 - 52;
                                }

                                g.drawImage(owner.hand, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);

                                // Shooting a girl loses the round once her fall counter reaches 2,
                                // after Dead has shown both fall frames.
                                if ((owner.flagggls1 == 1 && owner.d1 == 2) || ((owner.flagggls2 == 1 && owner.d2 == 2)) || ((owner.flagggls3 == 1 && owner.d3 == 2))) {
                                    owner.roundLost = 1;
                                }


                                // A first press in any direction other than the target's loses the
                                // round at once, so the player has to choose the side before the
                                // second tap. Each of these three cases also plays the hurt tone.
                                if ((owner.target == 0 && (owner.fireState == 1 || owner.rightState == 1))) {
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }
                                    owner.roundLost = 1;
                                }
                                if ((owner.target == 1 && (owner.leftState == 1 || owner.rightState == 1))) {
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }
                                    owner.roundLost = 1;
                                }

                                if ((owner.target == 2 && (owner.leftState == 1 || owner.fireState == 1))) {
                                    if (owner.sound == 0) {
                                        owner.fires.stop();
                                        owner.over.stop();
                                        owner.hurt.stop();
                                        owner.intros.stop();
                                        owner.hurt.play(1);
                                    }

                                    owner.roundLost = 1;
                                }


                                // scr follows recount: 10, 9, 8, 7, 6, 6, 5, 4, 3 and 2 for rounds
                                // 0 to 9, and 2 from then on.
                                if (owner.recount == 0) {
                                    owner.scr = 10;
                                }
                                if (owner.recount == 1) {
                                    owner.scr = 9;
                                } else if (owner.recount == 2) {
                                    owner.scr = 8;
                                } else if (owner.recount == 3) {
                                    owner.scr = 7;
                                } else if (owner.recount == 4) {

                                    owner.scr = 6;
                                } else if (owner.recount == 5) {
                                    owner.scr = 6;
                                } else if (owner.recount == 6) {
                                    owner.scr = 5;
                                } else if (owner.recount == 7) {
                                    owner.scr = 4;
                                } else if (owner.recount == 8) {
                                    owner.scr = 3;
                                } else if (owner.recount == 9) {

                                    owner.scr = 2;
                                } else if (owner.recount >= 10) {
                                    owner.scr = 2;

                                }




                                // losses here and wins below are counted in the same frame
                                // that calls End(). End switches play to 1, so case 0 stops
                                // running and each round adds exactly one loss or one win.
                                if (owner.roundLost == 1) {
                                    owner.losses += 1;
                                }

                                if (owner.blastFrame == 4 && owner.hitState == 1) {
                                    owner.wins += 1;
                                }

                                // duels is recomputed on each frame rather than counted, so it
                                // stays equal to wins plus losses.
                                owner.duels = owner.wins + owner.losses;

                                if (((owner.blastFrame == 4 && owner.hitState == 1) || owner.roundLost == 1)) {
                                    owner.End();
                                }
                            }

                        }
                        // vcount counts every duel frame from 12 o'clock until End. GmOver divides
                        // it by 20 to get the whole-seconds part of the displayed time.
                        if (owner.clockIndex == 12) {
                            owner.vcount += 1;
                        }

                        break;

                    case 1: //game over scn
                        owner.gamePaint = 0;

                        owner.gend = 1;
                        // overTick is capped at 20, so GmOver's % 20 test keeps passing and the
                        // Draw Again / Retire menu stays up.
                        owner.overTick += 1;
                        if (owner.overTick > 20) {
                            owner.overTick = 20;
                        }
                        owner.GmOver(g);
                        break;


                }
                // gamePaint reaching 2 tells scroll that the canvas has been painted, so a hidden
                // canvas after that counts as an interruption.
                owner.gamePaint++;
                if (owner.gamePaint >= 2) {
                    owner.gamePaint = 2;
                }
            }
        }

        /**
         * Acts only while screen is 10. During a duel (play 0), LEFT, FIRE and RIGHT run their
         * press cycles. On the game-over screen (play 1), UP and DOWN toggle ret and 0 confirms
         * it. While paused, every key except -7 and 0 is ignored.
         */
        public void keyPressed(int keyCode) {
            if (owner.screen == 10) {
                switch (this.getGameAction(keyCode)) {
                    case UP:

                        // 1 - ret flips between 0 and 1, so UP and DOWN both toggle between the
                        // two choices.
                        if (!owner.checkPause && owner.play == 1) {
                            owner.ret = 1 - owner.ret;
                        }

                        break;
                    case DOWN:

                        if (!owner.checkPause && owner.play == 1) {
                            owner.ret = 1 - owner.ret;
                        }

                        break;
                    case LEFT:
                        if (!owner.checkPause && owner.play == 0) {
                            // A first press counts only once the clock shows 12. A press in state
                            // 2 is the second tap, the shot that the next frame's hit tests read
                            // as state 3. The same cycle applies to RIGHT and FIRE below.
                            if (owner.leftState == 0 && owner.clockIndex == 12) {
                                owner.leftState = 1;
                            } else if (owner.leftState == 2) {
                                owner.leftState = 3;
                            }

                        }
                        break;
                    case RIGHT:
                        if (!owner.checkPause && owner.play == 0) {
                            if (owner.rightState == 0 && owner.clockIndex == 12) {
                                owner.rightState = 1;
                            } else if (owner.rightState == 2) {
                                owner.rightState = 3;
                            }

                        }
                        break;


                    case FIRE:
                        if (!owner.checkPause && owner.play == 0) {
                            if (owner.fireState == 0 && owner.clockIndex == 12) {
                                owner.fireState = 1;
                            } else if (owner.fireState == 2) {
                                // The gunshot tone plays only for the FIRE key's second press.
                                owner.fireState = 3;


                                if (owner.sound == 0) {
                                    owner.fires.stop();
                                    owner.over.stop();
                                    owner.hurt.stop();
                                    owner.intros.stop();
                                    owner.fires.play(1);
                                }


                            }
                        }
                        break;
                    default:
                        switch (keyCode) {
                            // Key code -6 during a duel returns to the menu and keeps the round
                            // state, so the menu offers to continue. gamePaint 0 stops scroll from
                            // reading the hidden canvas as an interruption.
                            case -6:
                                if (!owner.checkPause && owner.play == 0) {
                                    owner.gamePaint = 0;
                                    owner.screen = 2;
                                    owner.display.setCurrent(owner.intro);
                                }

                                break;
                            case -7: //pause

                                // The toggle works in both phases. repaint shows or removes the
                                // PAUSED box at once instead of waiting for the next tick.
                                owner.checkPause = (!owner.checkPause);

                                this.repaint();
                                break;

                            // 0 confirms the game-over choice. Draw Again starts another round in
                            // the same series, and the opponent speeds up only when that round was
                            // not lost.
                            case KEY_NUM0:

                                if (owner.play == 1) {
                                    if (owner.ret == 0) {
                                        owner.hitState = 0;
                                        owner.blastFrame = 0;
                                        owner.d1 = 0;

                                        owner.stx = 1;
                                        owner.gend = 0;

                                        owner.clockIndex = 0;
                                        if (owner.roundLost != 1) {
                                            owner.recount += 1;
                                        }
                                        // Reinitialize repeats several of the resets above and
                                        // also clears ret and roundLost. It must run after the
                                        // recount test, which reads roundLost.
                                        owner.Reinitialize();
                                        owner.screen = 10;
                                        owner.display.setCurrent(owner.gameCanvas);
                                    } else if (owner.ret == 1) {
                                        // Retire after a win sets overcnt, so GmOver shows the
                                        // time on the next frames; retire after a loss goes
                                        // straight to the menu. Either way, gend 1 makes the next
                                        // start a full PlayAgain.
                                        owner.game = 0;
                                        owner.gend = 1;
                                        if (owner.roundLost != 1) {
                                            owner.overcnt = 1;

                                        } else {
                                            owner.screen = 2;
                                            owner.display.setCurrent(owner.intro);

                                        }

                                    }


                                }


                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        }

        /**
         * Release completes each step of the two-tap cycle: 1 becomes 2, which allows the second
         * tap, and 3 becomes 0, which ends the shot. Releases while paused or on the game-over
         * screen leave the states unchanged.
         */
        public void keyReleased(int keyCode) {
            switch (this.getGameAction(keyCode)) {
                case UP:

                    if (!owner.checkPause && owner.play == 0) {
                    }
                    break;

                case LEFT:
                    if (!owner.checkPause && owner.play == 0) {

                        // If a press and its release both fall between two frames, the state goes
                        // from 1 straight to 2, and paint never sees state 1 for that press.
                        if (owner.leftState == 1) {
                            owner.leftState = 2;
                        } else if (owner.leftState == 3) {
                            owner.leftState = 0;
                        }


                    }
                    break;
                case RIGHT:
                    if (!owner.checkPause && owner.play == 0) {

                        if (owner.rightState == 1) {
                            owner.rightState = 2;
                        } else if (owner.rightState == 3) {
                            owner.rightState = 0;
                        }

                    }
                    break;


                case FIRE:
                    if (!owner.checkPause && owner.play == 0) {
                        if (owner.fireState == 1) {
                            owner.fireState = 2;
                        } else if (owner.fireState == 3) {
                            owner.fireState = 0;
                        }

                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Called by FieldMover on each tick while screen is 10. If the canvas has painted at least
         * twice (gamePaint 2) but is no longer shown, the game pauses instead of repainting;
         * otherwise the next frame is requested.
         */
        public void scroll() {
            if (!owner.gameCanvas.isShown() && owner.gamePaint == 2) {
                owner.checkPause = true;

            } else {
                this.repaint();
            }

        }
    }
    /**
     * loading, menu and information screens
     */
    public static class Intro extends FullCanvas {

        /**
         * Intro draws the loading, title, menu and info screens according to screen. scroll1 turns
         * a pending fire into screen changes on the timer tick, then repaints.
         */
        private final BlazingGuns owner;

        public Intro(BlazingGuns owner) {
            this.owner = owner;
        }

        /**
         * Paints one frame of the current non-duel screen. Screens 7 and 10 draw nothing: they
         * exit the MIDlet or hand the display to GameCanvas.
         */
        public void paint(Graphics g) {
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);


            // cnt counts Intro frames. The loading screen uses it and resets it when it ends.
            owner.cnt++;

            /* Loading scr***/
            if (owner.screen == 0) {
                g.drawImage(owner.load, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.setColor(255, 0, 0);
                g.fillRect(39, 194, 105, 8); //FLASH BAR
                g.setColor(0, 0, 0);
                // The bar grows 5 px per frame over the 105 px red track and reaches 100 px on
                // frame 20, when the title screen takes over and the intro tone plays.
                g.fillRect(39, 194, owner.cnt * 5, 8); //FLASH BAR

                if (owner.cnt >= 20) {
                    owner.screen = 1;
                    owner.cnt = 0;
                    owner.introStep = 0;
                    if (owner.sound == 0) {

                        owner.fires.stop();
                        owner.over.stop();
                        owner.hurt.stop();
                        owner.intros.stop();
                        owner.intros.play(1);
                    }
                }
            } /* Intro scn*/ else if (owner.screen == 1) {
                // introStep 5 lets scroll1 move to the menu on the next FIRE or key -6. intcnt
                // goes up twice per frame and wraps after passing 10, so the joystick is hidden on
                // the one frame in six where it lands on 10.
                owner.introStep = 5;
                owner.intcnt++;
                g.drawImage(owner.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.setColor(0, 0, 0);
                g.fillRect(39, 192, 105, 8); //FLASH BAR

                g.setColor(0xffffff);
                owner.intcnt++;
                if (owner.intcnt % 5 != 0) {
                    g.drawImage(owner.joy, 42, 192, Graphics.TOP | Graphics.LEFT);
                }
                if (owner.intcnt > 10) {
                    owner.intcnt = 0;
                }
            } else if (owner.screen == 2) {
                // helpPage is reset on every menu frame, so the help screen opens on its first
                // page.
                owner.helpPage=0;
                g.drawImage(owner.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(owner.Menugun1, 0, 189, Graphics.TOP | Graphics.LEFT);
                g.setColor(0xfff87e);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                int y=195;

                // mt counts timer ticks since the last LEFT or RIGHT. The side arrows are hidden
                // on every sixth tick, which makes them blink.
                if (owner.mt % 6 != 0) {

                    dg.drawImage(owner.tr, 33 , y, Graphics.TOP | Graphics.LEFT, DirectGraphics.ROTATE_270);
                    dg.drawImage(owner.tr, 143, y, Graphics.TOP | Graphics.LEFT, DirectGraphics.ROTATE_90);

                }

                // For the first 5 ticks after a selection change, the effect image and the second
                // gun picture replace the label.
                if (owner.mt < 5) {
                    g.drawImage(owner.menueffect, owner.width / 2 , y - 2, Graphics.TOP | Graphics.HCENTER);
                    g.drawImage(owner.Menugun2, 0, 189, Graphics.TOP | Graphics.LEFT);

                } else {

                    // Item 1's label follows the series state: Play Again after a finished series
                    // (gend 1), Continue2play while a duel is under way (game 1), otherwise
                    // Start2play.
                    if (owner.no == 1) {
                        if (owner.gend == 1) {
                            g.drawString("Play Again", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                        } else if (owner.game == 1) {
                            g.drawString("Continue2play", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                        } else {
                            g.drawString("Start2play", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                        }
                    } else if (owner.no == 2) {
                        g.drawString("Game2play", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                    } else if (owner.no == 3) {
                        g.drawString("How2play", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                    } else if (owner.no == 4) {
                        if (owner.sound == 0) {
                            g.drawString("Sound(on)", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                        } else {
                            g.drawString("Sound(off)", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                        }
                    } else if (owner.no == 5) {
                        g.drawString("Quick Draw", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                    } else if (owner.no == 6) {
                        g.drawString("About", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                    } else if (owner.no == 7) {
                        g.drawString("Exit", owner.width / 2, y, Graphics.TOP|Graphics.HCENTER);
                    }
                }
            /* G2P scr***/
            } else if (owner.screen == 3) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.width, owner.height);
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Redrock Games", owner.width / 2, owner.height - 12, Graphics.TOP | Graphics.HCENTER);
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Game2play ", getWidth() / 2, 45, Graphics.TOP | Graphics.HCENTER);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Howdy Pardner! Cherokee Bill has", 5, 60, Graphics.LEFT | Graphics.TOP);
                g.drawString("challenged you to a shootout, ", 5, 72, Graphics.LEFT | Graphics.TOP);
                g.drawString("the good ‘ol cowboy way, and ", 5, 84, Graphics.LEFT | Graphics.TOP);
                g.drawString("as the Sheriff of the town,", 5, 96, Graphics.LEFT | Graphics.TOP);
                g.drawString("it's upon you to take him down", 5, 108, Graphics.LEFT | Graphics.TOP);
                g.drawString("once and for all. This town isn’t", 5, 120, Graphics.LEFT | Graphics.TOP);
                g.drawString("big enough for the both of you ", 5, 132, Graphics.LEFT | Graphics.TOP);
                g.drawString("anyway. Get ready to DRAW when ", 5, 144, Graphics.LEFT | Graphics.TOP);
                g.drawString("the clock strikes 12! ", 5, 156, Graphics.LEFT | Graphics.TOP);


            } /*help scr***/ else if (owner.screen == 4) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.width, owner.height);
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Redrock Games", owner.width / 2, owner.height - 12, Graphics.TOP | Graphics.HCENTER);


                if (owner.helpPage == 0) {
                    g.setColor(0xffcc00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("How2play", getWidth() / 2, 45, Graphics.TOP | Graphics.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Press LEFT twice very quickly to", 5, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("draw and shoot to the left.", 5, 72, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Press FIRE  twice very quickly  ", 5, 84, Graphics.LEFT | Graphics.TOP);
                    g.drawString("to draw and shoot in the middle.", 5, 96, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Press RIGHT twice very quickly ", 5, 108, Graphics.LEFT | Graphics.TOP);
                    g.drawString("to draw and shoot to the right.  ", 5, 120, Graphics.LEFT | Graphics.TOP);
                    g.drawString("You have to TAP your shoot key ", 5, 132, Graphics.LEFT | Graphics.TOP);
                    g.drawString("TWICE, as fast as you can to win ", 5, 144, Graphics.LEFT | Graphics.TOP);
                    g.drawString("the draw.", 5, 156, Graphics.LEFT | Graphics.TOP);

                    g.setColor(0xffff00);
                    g.drawImage(owner.tr, owner.width / 2, 165, Graphics.TOP | Graphics.LEFT);
                } else if (owner.helpPage == 1) {

                    g.setColor(0xffff00);

                    g.setColor(0xffff00);
                    dg.drawImage(owner.tr, owner.width / 2 , 45, Graphics.TOP | Graphics.LEFT, DirectGraphics.ROTATE_180);
                    g.setColor(0xffcc00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("DRAW as the clock turns red when", 5, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("it strikes 12.", 5, 72, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Make sure you don't shoot the ", 5, 84, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Can-Can Girls, the Photographer  ", 5, 96, Graphics.LEFT | Graphics.TOP);
                    g.drawString("or any other innocent onlookers.", 5, 108, Graphics.LEFT | Graphics.TOP);




                }



            } /* Quick Draw scr***/ else if (owner.screen == 5) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.width, owner.height);

                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Redrock Games", owner.width / 2, owner.height - 12, Graphics.TOP | Graphics.HCENTER);

                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                // When save data was loaded at start, the record is re-read and parsed on every
                // frame of this screen, and the stored name and time are shown. Without it, a
                // fixed sample entry is drawn.
                if (owner.store != null) {
                    owner.store = SaveGame.getGameData();
                    owner.restartGame(owner.store);
                    g.drawString("Quickest Draw", getWidth() / 2, 30, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Name", 20, 55, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Seconds", owner.width - 20, 55, Graphics.RIGHT | Graphics.TOP);
                    g.drawString("" + owner.bestName + "", 20, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("" + owner.bestScore + "." + owner.bestTenths + "" + owner.bestHundredths, owner.width - 20, 70, Graphics.RIGHT | Graphics.TOP);
                } else {
                    g.drawString("Quickest draw", getWidth() / 2, 30, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Name", 20, 55, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Seconds", owner.width - 20, 55, Graphics.RIGHT | Graphics.TOP);
                    g.drawString("Cherokee Bill", 20, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("5.21", owner.width - 20, 70, Graphics.RIGHT | Graphics.TOP);
                }


            }  /* About scr***/ else if (owner.screen == 6) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.width, owner.height);
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Redrock Games", owner.width / 2, owner.height - 12, Graphics.TOP | Graphics.HCENTER);

                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About", getWidth() / 2, 45, Graphics.TOP | Graphics.HCENTER);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                g.drawString("Copyright © Redrock Games Ltd.", 5, 60, Graphics.LEFT | Graphics.TOP);
                g.drawString("For any enquiries, send an email ", 5, 72, Graphics.LEFT | Graphics.TOP);
                g.drawString("to games@redrock.example.", 5, 84, Graphics.LEFT | Graphics.TOP);
                g.drawString("Visit us at www.redrock.example", 5, 96, Graphics.LEFT | Graphics.TOP);

            } else if (owner.screen == 7) {
                // Screen 7 ends the MIDlet: destroyApp stops the timer before notifyDestroyed.
                owner.destroyApp(false);
                owner.notifyDestroyed();

            } else if (owner.screen == 10) {//game scn dis
                owner.gamePaint = 0;
                // gend 1 means the last series ended, so PlayAgain resets everything before the
                // duel starts; otherwise the duel resumes as it was left. gamePaint 0 keeps scroll
                // from pausing before GameCanvas has painted.
                if (owner.gend == 1) {
                    owner.PlayAgain();
                    owner.gend = 0;
                }
                owner.display.setCurrent(owner.gameCanvas);
            }
        }

        /**
         * Runs on each timer tick outside the duel. A pending fire, set by FIRE or key -6, is
         * applied to the current screen and cleared. From the title it opens the menu. From the
         * menu, item no opens its screen (1 duel, 2 story, 3 help, 5 best time, 6 about, 7 exit)
         * or, for 4, toggles sound. On an info screen with the matching no it returns to the menu.
         * The title test comes first and does not check screen.
         */
        public void scroll1() {
            if (owner.fire == 1 && owner.introStep == 5) {
                owner.screen = 2;
                owner.introStep = 0;
                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 1)
            {
                owner.screen = 10;
                owner. fire = 0;

            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 2) {

                owner.screen = 3;
                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 3 && owner.no == 2)
            {
                owner.screen = 2;
                owner. fire = 0;

            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 3) {

                owner.screen = 4;
                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 4 && owner.no == 3)
            {
                owner.screen = 2;
                owner. fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 4 && owner.sound == 0) {
                owner.sound = 1;
                owner. fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 4 && owner.sound == 1) {
                owner.sound = 0;
                owner. fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 5) {
                owner.screen = 5;
                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 5 && owner.no == 5) {
                owner.screen = 2;
                owner. fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 6) {
                owner.screen = 6;
                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 6 && owner.no == 6) {
                owner.screen = 2;
                owner. fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.no == 7) {
                owner.screen = 7;
            }
            this.repaint();
            // mt grows on every tick and is reset to 0 by a selection change; it times the menu's
            // effect image and arrow blink.
            owner.mt++;
        }

        /**
         * LEFT and RIGHT cycle no through 1 to 7 with wrap-around, so LEFT on 1 gives 7, and they
         * restart mt. UP and DOWN page the help text between 0 and 1. FIRE and key -6 only raise
         * fire, which scroll1 acts on at the next tick.
         */
        public void keyPressed(int keyCode) {
            // code for short key press

            if (owner.screen != 10 || owner.screen != 15) {

                switch (getGameAction(keyCode)) {
                    case LEFT:
                        if (owner.screen == 2) {
                            owner.no--;
                            if (owner.no < 1) {
                                owner.no = 7;
                            }
                            owner.mt = 0;
                        }
                        break;
                    case RIGHT:
                        if (owner.screen == 2) {
                            owner.no++;
                            if (owner.no > 7) {
                                owner.no = 1;

                            }
                            owner.mt = 0;
                        }
                        break;

                    case UP:
                        if (owner.screen == 3) {


                            owner.helpPage--;
                            if (owner.helpPage <= 0) {
                                owner.helpPage = 0;
                            }
                        }
                        if (owner.screen == 4) {


                            owner.helpPage--;
                            if (owner.helpPage <= 0) {
                                owner.helpPage = 0;
                            }
                        }
                        break;
                    case DOWN:
                        if (owner.screen == 4) {


                            owner.helpPage++;
                            if (owner.helpPage >= 1) {
                                owner.helpPage = 1;
                            }
                        }
                        break;
                    case FIRE:
                        if (owner.fire == 0) {
                            owner.fire = 1;
                        }
                        break;
                    default:
                        switch (keyCode) {
                            case -6:
                                if (owner.fire == 0) {
                                    owner.fire = 1;
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        }
    }
}
