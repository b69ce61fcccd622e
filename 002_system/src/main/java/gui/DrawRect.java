/*
 * Holds the size and colour of a filled rectangle that a Sprite plane paints at the plane's
 * top-left position.
 */
package gui;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Spriteのプレーンに描く塗りつぶしの矩形です.
 */
public class DrawRect {
    private int width;

    private int height;

    private Color color;

    public DrawRect(int width, int height, Color color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    /**
     * 左上を(x, y)として矩形を描きます.
     */
    void draw(Graphics g, int x, int y) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }
}
