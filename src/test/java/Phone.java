import static org.junit.Assert.assertTrue;

import com.nokia.mid.sound.Sound;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletEntry;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Runs the MIDlet in headless MicroEmulator and plays it as a player would: keys go to the
 * shown canvas on the emulator's event thread, and the game's own 70 ms timer moves it on.
 */
class Phone {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
    static final int[] AIM = {LEFT, FIRE, RIGHT};

    BlazingGuns m;
    /** The tones played, by name. */
    final java.util.List<String> tones = new Vector<String>();

    Phone() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "BlazingGuns"});
        listen();
    }

    /** Closes the MIDlet with Exit and starts it again from MicroEmulator's launcher. */
    void restart() {
        Launcher.addMIDletEntry(new MIDletEntry("BlazingGuns", BlazingGuns.class));
        pick(7);
        waitFor("the launcher", () -> launcherList() != null);
        Launcher launcher = (Launcher) MIDletBridge.getCurrentMIDlet();
        launcher.commandAction(List.SELECT_COMMAND, launcherList());
        listen();
    }

    /** The list that MicroEmulator's launcher shows, once it has taken over. */
    private static Displayable launcherList() {
        MIDletAccess a = MIDletBridge.getMIDletAccess();
        DisplayAccess d = a == null ? null : a.getDisplayAccess();
        return a != null && a.midlet instanceof Launcher && d != null ? d.getCurrent() : null;
    }

    private void listen() {
        m = (BlazingGuns) MIDletBridge.getCurrentMIDlet();
        m.intros = new Tone("intro");
        m.hurt = new Tone("hurt");
        m.over = new Tone("over");
        m.fires = new Tone("fire");
    }

    class Tone extends Sound {
        final String name;

        Tone(String name) {
            super(new byte[1], FORMAT_TONE);
            this.name = name;
        }

        public void play(int loop) {
            tones.add(name);
        }
    }

    Displayable shown() {
        return m.display.getCurrent();
    }

    void press(int key) {
        if (alive()) {
            MIDletBridge.getMIDletAccess(m).getDisplayAccess().keyPressed(key);
            serially(() -> { });
        }
    }

    void release(int key) {
        if (alive()) {
            MIDletBridge.getMIDletAccess(m).getDisplayAccess().keyReleased(key);
            serially(() -> { });
        }
    }

    /** Whether the MIDlet is still running: Exit destroys it. */
    boolean alive() {
        return MIDletBridge.getMIDletContext(m) != null;
    }

    /** Runs r on the emulator's event thread, after the keys sent before it, and waits for it. */
    void serially(Runnable r) {
        AtomicBoolean done = new AtomicBoolean();
        m.display.callSerially(() -> {
            r.run();
            done.set(true);
        });
        waitFor("the event thread", () -> done.get() || !alive());
    }

    void key(int key) {
        press(key);
        release(key);
    }

    void command(String label, String text) {
        BlazingGuns.Entername form = (BlazingGuns.Entername) shown();
        serially(() -> {
            m.name.setString(text);
            try {
                java.lang.reflect.Field f = form.getClass().getDeclaredField(label);
                f.setAccessible(true);
                form.commandAction((Command) f.get(form), form);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    static void waitFor(String what, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); pause(5)) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
        }
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** From the splash to the menu. */
    void menu() {
        waitFor("the splash", () -> m.screen == 1);
        key(FIRE);
        waitFor("the menu", () -> m.screen == 2);
    }

    /** Moves RIGHT to menu item n and opens it with FIRE. */
    void pick(int n) {
        while (m.no != n) {
            key(RIGHT);
        }
        key(FIRE);
    }

    /** The label of the menu item shown, once the menu effect is over. */
    String label() {
        waitFor("the label", () -> m.mt > 5);
        return text(m.intro);
    }

    void duel() {
        pick(1);
        waitFor("the duel", () -> m.screen == 10 && shown() == m.gameCanvas && m.play == 0);
    }

    void clock() {
        waitFor("the clock to strike 12", () -> m.clockIndex == 12);
    }

    /** Whether a can-can girl or the photographer stands in the line of a shot at his post, frames from now. */
    boolean inLine(int frames) {
        int girl = new int[] {60, 72, 85}[m.target], cam = new int[] {78, 89, 100}[m.target];
        for (int x : new int[] {m.can1x, m.can2x, m.can3x}) {
            if (x + 2 * frames > girl - 20 && x + 2 * frames < girl) {
                return true;
            }
        }
        int x = m.cammx - 2 * frames;
        return x > cam - m.camman1.getWidth() + 20 && x < cam - 20;
    }

    /** Whether the line stays clear while a shot is made. */
    boolean clear() {
        for (int frames = 0; frames <= 6; frames++) {
            if (inLine(frames)) {
                return false;
            }
        }
        return true;
    }

    /** Draws and shoots toward his post, no earlier than frames after twelve and with a clear line. */
    void win(int frames) {
        clock();
        waitFor("a clear shot", () -> m.vcount >= frames && clear());
        shoot(AIM[m.target]);
    }

    /** Press (draw), release, press (shoot), each held for a frame, as a player's thumb does. */
    void shoot(int key) {
        press(key);
        int tick = m.tick;
        waitFor("a frame", () -> m.tick != tick);
        release(key);
        press(key);
        waitFor("the shot", () -> m.hitState != 0 || m.roundLost == 1);
        release(key);
        waitFor("the round to end", () -> m.play == 1);
    }

    /** On the game-over menu, picks Draw Again (0) or Retire (1) with key 0. */
    void choose(int ret) {
        waitFor("the game-over menu", () -> m.overTick == 20);
        if (m.ret != ret) {
            key(DOWN);
            waitFor("the choice", () -> m.ret == ret);
        }
        key(Canvas.KEY_NUM0);
    }

    /** The text that one paint of the canvas draws. */
    static String text(Canvas c) {
        Text g = new Text();
        if (c instanceof BlazingGuns.Intro) {
            ((BlazingGuns.Intro) c).paint(g);
        } else {
            ((BlazingGuns.GameCanvas) c).paint(g);
        }
        return g.text.toString();
    }

    static class Text extends Graphics {
        final StringBuilder text = new StringBuilder();

        public void drawString(String str, int x, int y, int anchor) {
            text.append(str).append('\n');
        }

        public void drawImage(Image img, int x, int y, int anchor) {
        }

        public void drawRegion(Image src, int xs, int ys, int w, int h, int t, int x, int y, int anchor) {
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void setColor(int rgb) {
        }

        public void setColor(int r, int g, int b) {
        }

        public void setFont(Font font) {
        }
    }
}
