/*
 * Stand-in for the phone's own Nokia UI API, which no registry serves: draws an image flipped or
 * turned counter-clockwise, through MIDP 2's Graphics.drawRegion.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {

    public static final int FLIP_HORIZONTAL = 0x2000;
    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;

    private final Graphics g;

    DirectGraphics(Graphics g) {
        this.g = g;
    }

    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        int transform;
        switch (manipulation) {
            case FLIP_HORIZONTAL:
                transform = Sprite.TRANS_MIRROR;
                break;
            case ROTATE_90:
                transform = Sprite.TRANS_ROT270;
                break;
            case ROTATE_180:
                transform = Sprite.TRANS_ROT180;
                break;
            case ROTATE_270:
                transform = Sprite.TRANS_ROT90;
                break;
            // Nokia combines manipulations by OR, for example FLIP_HORIZONTAL | ROTATE_90; this
            // stub draws such combinations unturned.
            default:
                transform = Sprite.TRANS_NONE;
        }
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }
}
