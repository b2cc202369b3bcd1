/*
 * Stand-in for the phone's own Nokia UI API, which no registry serves: the phone's speaker. It
 * takes the tone data and sounds nothing.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    public Sound(byte[] data, int type) {
    }

    public void setGain(int gain) {
    }

    public void play(int loop) {
    }

    public void stop() {
    }
}
