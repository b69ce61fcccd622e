/*
 * Checks that TDFrame's slider and check box drive the Wait settings, and that skip mode turns
 * itself off at its stop level.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

import system.Wait;

class PaceTest {
    @Test
    void sliderSetsTheWaitAndSkipModeStopsAtItsLevel() {
        Wait.setParam(0.3, 3, 0.01);
        TDFrame frame = new TDFrame("test", 100, 100);
        frame.setSprite(new Sprite(100, 100, frame));
        JSlider slider = null;
        JCheckBox skip = null;
        for (Component c : frame.getContentPane().getComponents()) {
            if (c instanceof JSlider) {
                slider = (JSlider) c;
            } else if (c instanceof JCheckBox) {
                skip = (JCheckBox) c;
            }
        }
        // After setParam(0.3, ...), the slider opens at 30, and moving it to 70 sets the weight to
        // 0.7.
        assertEquals(30, slider.getValue());
        slider.setValue(70);
        assertEquals(0.7, Wait.getWEIGHT(), 1e-9);
        assertTrue(skip.isSelected());
        // Two clicks switch skip off and then back on, so the checks below start in skip mode.
        skip.doClick();
        assertFalse(Wait.isSKIP_MODE());
        skip.doClick();

        // Level 2 does not stop and skip mode stays on. Level 3 returns true and turns skip mode
        // off.
        assertFalse(Wait.isHighSpeedStopLevel(2));
        assertTrue(Wait.isSKIP_MODE());
        assertTrue(Wait.isHighSpeedStopLevel(3));
        assertFalse(Wait.isSKIP_MODE());
        frame.dispose();
    }
}
