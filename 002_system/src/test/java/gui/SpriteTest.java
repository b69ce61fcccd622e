/*
 * Paints three planes through paintScreen into an image the size of the frame and reads pixels
 * back. Each pixel is offset by the sprite's position inside the frame, to check plane order,
 * rectangle placement, image drawing and deletion.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SpriteTest {
    @Test
    void planesArePaintedWhereTheyLieHigherOnTop() {
        TDFrame frame = new TDFrame("test", 100, 100);
        Sprite sprite = new Sprite(100, 100, frame);
        frame.setSprite(sprite);
        // Plane 2 is set up before plane 1 yet ends up above it, since paint order comes from the
        // plane number.
        sprite.setPlaneDraw(2, new DrawRect(10, 10, Color.red));
        sprite.setPlanePos(2, 20, 30);
        sprite.setPlaneDraw(1, new DrawRect(30, 30, Color.blue));
        sprite.setPlanePos(1, 10, 20);
        sprite.addGrp(5, "/image/building/castle_own_32x32.gif");
        sprite.waitLoad();
        sprite.setPlaneGrp(3, 0, 5);
        sprite.setPlanePos(3, 60, 60);

        BufferedImage screen = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
        sprite.paintScreen(screen.getGraphics());
        Point p = SwingUtilities.convertPoint(sprite, 0, 0, frame);
        // (25, 35) lies inside both rectangles, red covering 20 to 30 by 30 to 40 and blue
        // covering 10 to 40 by 20 to 50. It shows red, so plane 2 is over plane 1.
        assertEquals(Color.red.getRGB(), screen.getRGB(p.x + 25, p.y + 35));
        assertEquals(Color.blue.getRGB(), screen.getRGB(p.x + 12, p.y + 22));
        // (70, 70) falls inside the image that plane 3 draws from slot 0 at (60, 60).
        assertEquals(new Color(225, 225, 235).getRGB(), screen.getRGB(p.x + 70, p.y + 70));

        sprite.delPlane(2);
        sprite.paintScreen(screen.getGraphics());
        // With plane 2 removed, the blue rectangle shows at that same pixel.
        assertEquals(Color.blue.getRGB(), screen.getRGB(p.x + 25, p.y + 35));
        frame.dispose();
    }
}
