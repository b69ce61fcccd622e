/*
 * Composites numbered planes into one off-screen image and draws it either at the component's own
 * origin or at its offset inside the owning frame. The game thread edits planes through the
 * setters while the window thread paints. For that reason planes live in a concurrent sorted map
 * and images in a concurrent map keyed by group number. Images are registered with addGrp, and
 * waitLoad blocks until the MediaTracker has loaded them.
 */
package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * 番号つきのプレーン（画像、文字列、矩形）を番号の小さい順に重ねて描く画面です.
 * プレーンはゲームのスレッドから変更され、同時にウィンドウのスレッドから描かれます.
 */
public class Sprite extends JComponent {
    /**
     * アニメーションで1コマを表示する時間(ミリ秒).
     */
    private static final int ANIME_FRAME_TIME = 100;

    /**
     * Eight slots per plane, matching the length of Plane.grpNo. At 100 ms a frame, one loop of
     * the animation lasts 800 ms.
     */
    private static final int ANIME_FRAMES = 8;

    /**
     * Sorted by plane number, and safe to change while paintScreen walks it.
     */
    final Map<Integer, Plane> planeTable = new ConcurrentSkipListMap<Integer, Plane>();

    /**
     * Maps a group number to its image. A plane slot of -1, or any number never added, finds no
     * image and draws nothing.
     */
    private final Map<Integer, Image> grpTable = new ConcurrentHashMap<Integer, Image>();

    /**
     * addGrp registers each image under its group number as the tracker ID, so waitLoad can wait
     * on all of them.
     */
    private final MediaTracker tracker = new MediaTracker(this);

    private final JFrame frame;

    /**
     * プレーン1枚分の状態です. 位置は左上の座標です.
     */
    static class Plane {
        int x;
        int y;
        boolean view = true;
        boolean anime;
        /**
         * One group number per animation frame. -1 marks an empty slot, which createScreen
         * replaces with slot 0.
         */
        final int[] grpNo = { -1, -1, -1, -1, -1, -1, -1, -1 };
        String text;
        Font font;
        Color color = Color.white;
        DrawRect drawRect;
    }

    public Sprite(int width, int height, JFrame frame) {
        this.frame = frame;
        setBounds(0, 0, width, height);
    }

    /**
     * 画像を読み込み、グループ番号grpNoとして登録します.
     */
    public void addGrp(int grpNo, String path) {
        Image image = Toolkit.getDefaultToolkit().createImage(getClass().getResource(path));
        grpTable.put(grpNo, image);
        tracker.addImage(image, grpNo);
    }

    /**
     * 登録したすべての画像の読み込みを待ちます.
     */
    public void waitLoad() {
        try {
            tracker.waitForAll();
        } catch (InterruptedException e) {
            // An interrupt is only printed, so waitLoad can return before every image has loaded.
            e.printStackTrace();
        }
    }

    // Grp, String and Draw create the plane. The other setters change only an existing plane, so
    // moving an enemy that has no plane yet does nothing.
    private Plane plane(int planeNo) {
        return planeTable.computeIfAbsent(planeNo, k -> new Plane());
    }

    public void setPlaneGrp(int planeNo, int frameNo, int grpNo) {
        // frameNo must be 0 to 7, or the array store throws ArrayIndexOutOfBoundsException.
        plane(planeNo).grpNo[frameNo] = grpNo;
    }

    public void setPlaneString(int planeNo, String text) {
        plane(planeNo).text = text;
    }

    public void setPlaneDraw(int planeNo, DrawRect drawRect) {
        plane(planeNo).drawRect = drawRect;
    }

    public void setPlaneFont(int planeNo, String name, int style, int size) {
        Plane plane = planeTable.get(planeNo);
        if (plane != null) {
            // A null name gives the default font.
            plane.font = new Font(name, style, size);
        }
    }

    public void setPlaneColor(int planeNo, int r, int g, int b) {
        Plane plane = planeTable.get(planeNo);
        if (plane != null) {
            // Color throws IllegalArgumentException unless r, g and b are each from 0 to 255.
            plane.color = new Color(r, g, b);
        }
    }

    public void setPlaneAnime(int planeNo, boolean anime) {
        Plane plane = planeTable.get(planeNo);
        if (plane != null) {
            plane.anime = anime;
        }
    }

    public void setPlaneView(int planeNo, boolean view) {
        Plane plane = planeTable.get(planeNo);
        if (plane != null) {
            plane.view = view;
        }
    }

    public void setPlanePos(int planeNo, int x, int y) {
        Plane plane = planeTable.get(planeNo);
        if (plane != null) {
            plane.x = x;
            plane.y = y;
        }
    }

    public int getPlanePosX(int planeNo) {
        Plane plane = planeTable.get(planeNo);
        // A missing plane reads as position 0, which cannot be told apart from a plane placed at
        // 0.
        return plane == null ? 0 : plane.x;
    }

    public int getPlanePosY(int planeNo) {
        Plane plane = planeTable.get(planeNo);
        return plane == null ? 0 : plane.y;
    }

    public void delPlane(int planeNo) {
        planeTable.remove(planeNo);
    }

    /**
     * フレームのGraphicsに、このスプライトの位置で全プレーンを描きます.
     */
    public void paintScreen(Graphics g) {
        // Converts the sprite's origin into frame coordinates, so when g belongs to the frame the
        // image lands where the component sits inside it.
        Point p = SwingUtilities.convertPoint(this, 0, 0, frame);
        g.drawImage(createScreen(), p.x, p.y, null);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.drawImage(createScreen(), 0, 0, null);
    }

    /**
     * 全プレーンを一枚の画像に描きます. 描いている間に変わったプレーンは、次の描画で反映されます.
     */
    private BufferedImage createScreen() {
        // A fresh image is built on each paint. BufferedImage throws if the component's width or
        // height is 0.
        BufferedImage screen = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.createGraphics();
        // Wall-clock time picks the frame, so every animated plane shows the same slot. At 1234
        // ms, 1234 / 100 = 12 and 12 % 8 = 4.
        int animeFrame = (int) (System.currentTimeMillis() / ANIME_FRAME_TIME % ANIME_FRAMES);
        // Iteration goes by ascending plane number, so higher numbers paint over lower ones. The
        // skip-list iterator is weakly consistent, so edits from the game thread do not throw
        // here.
        for (Plane plane : planeTable.values()) {
            if (!plane.view) {
                continue;
            }
            // Position and rectangle are read once into locals, so each is drawn from a single
            // value even if the game thread changes it meanwhile.
            int x = plane.x;
            int y = plane.y;
            DrawRect drawRect = plane.drawRect;
            if (drawRect != null) {
                drawRect.draw(g, x, y);
            }
            // With anime on and slot 4 set, slot 4 is drawn. An empty slot, or anime off, falls
            // back to slot 0.
            int grpNo = plane.anime && plane.grpNo[animeFrame] != -1 ? plane.grpNo[animeFrame] : plane.grpNo[0];
            Image image = grpTable.get(grpNo);
            if (image != null) {
                g.drawImage(image, x, y, null);
            }
            String text = plane.text;
            if (text != null) {
                if (plane.font != null) {
                    g.setFont(plane.font);
                }
                g.setColor(plane.color);
                // drawString takes the baseline, so adding the ascent puts the top of the text at
                // y.
                g.drawString(text, x, y + g.getFontMetrics().getAscent());
            }
        }
        g.dispose();
        return screen;
    }
}
