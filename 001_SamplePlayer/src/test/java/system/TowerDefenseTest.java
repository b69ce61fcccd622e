/*
 * Runs whole games through TowerDefense, once with the sample player and several times with
 * scripted players, then checks the GameInfo and field that are left afterwards. FixedPlayer
 * busy-waits for a set time and then returns the commands that a function builds from the current
 * GameInfo. This lets a test go over the thinking time or submit a chosen command list. play
 * builds the game, sets the waits and calls startGame, then reads the player's GameInfo.
 * countTowers, plainCells and wall inspect the field or build commands on it.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import SamplePlayer.SamplePlayer_2;

/**
 * Whole games with the settings in src/config.properties, the waits set to 0.
 */
class TowerDefenseTest {
    /**
     * Thinks for the given time, ignoring interrupts, then returns the commands made for the field.
     */
    private static class FixedPlayer extends AbstractPlayer {
        private final Function<GameInfo, List<Command>> commands;
        private final long thinkingTime;

        FixedPlayer(long thinkingTime, Function<GameInfo, List<Command>> commands) {
            super("fixed");
            this.thinkingTime = thinkingTime;
            this.commands = commands;
        }

        @Override
        public List<Command> getCommands() {
            // The loop spins instead of sleeping, so an interrupt from the game cannot cut the
            // thinking time short.
            long end = System.currentTimeMillis() + thinkingTime;
            while (System.currentTimeMillis() < end) {
            }
            return commands.apply(getGameInfo());
        }
    }

    private static GameInfo play(AbstractPlayer player) {
        TowerDefense towerDefense = new TowerDefense(player);
        Wait.setParam(0, 2, 0);
        towerDefense.startGame();
        return player.getGameInfo();
    }

    private static int countTowers(Field field) {
        int count = 0;
        for (int x = 0; x < field.getWidth(); x++) {
            for (int y = 0; y < field.getHeight(); y++) {
                if (field.getTowerTypeAt(x, y) != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Weak towers on the first n PLAIN cells, row by row.
     */
    private static List<Command> plainCells(Field field, int n) {
        List<Command> commands = new ArrayList<>();
        for (int y = 0; y < field.getHeight(); y++) {
            // The size check stops the scan once n commands are gathered. The outer loop still
            // runs over the remaining rows but adds nothing more.
            for (int x = 0; x < field.getWidth() && commands.size() < n; x++) {
                if (field.getFieldStateAt(x, y) == FieldState.PLAIN) {
                    commands.add(new Command(new FieldPoint(x, y), TowerType.WEAKTOWER));
                }
            }
        }
        return commands;
    }

    /**
     * Weak towers on every cell with x + y = d, which no path from the start can pass, within the
     * money; an empty list when no such line is all PLAIN.
     */
    private static List<Command> wall(GameInfo gameInfo) {
        Field field = gameInfo.getField();
        // Line d has d + 1 cells, and each weak tower costs 10, so the loop stops at the first
        // line the money cannot pay for. With 55 money, d runs from 1 to 4.
        nextLine: for (int d = 1; (d + 1) * 10 <= gameInfo.getMoney(); d++) {
            List<Command> commands = new ArrayList<>();
            // Cells with x + y = d run from (0, d) to (d, 0). One non-PLAIN cell abandons the
            // whole line and moves on to d + 1.
            for (int x = 0; x <= d; x++) {
                if (field.getFieldStateAt(x, d - x) != FieldState.PLAIN) {
                    continue nextLine;
                }
                commands.add(new Command(new FieldPoint(x, d - x), TowerType.WEAKTOWER));
            }
            return commands;
        }
        return new ArrayList<>();
    }

    @Test
    void samplePlayerBuildsTowersAndPlaysToTheEnd() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Console output is captured so the final score line can be checked. The finally block
        // restores System.out even if the game throws.
        System.setOut(new PrintStream(out, true));
        GameInfo gameInfo;
        try {
            gameInfo = play(new SamplePlayer_2("sample"));
        } finally {
            System.setOut(console);
        }
        assertTrue(countTowers(gameInfo.getField()) > 0);
        // A finished game must have either run out of life or gone past wave 100.
        assertTrue(gameInfo.getLife() <= 0 || gameInfo.getWaveLevel() > 100);
        assertTrue(out.toString().contains("SCORE : " + gameInfo.getScore()));
        // No window may still be displayable once the game has returned.
        for (Frame frame : Frame.getFrames()) {
            assertFalse(frame.isDisplayable());
        }
    }

    @Test
    void aPlayerOverTheTimeLimitLosesItsCommands() {
        // Thinking for 1500 ms is expected to lose the single tower, and with no defence the game
        // is lost.
        GameInfo gameInfo = play(new FixedPlayer(1500, info -> plainCells(info.getField(), 1)));
        assertEquals(0, countTowers(gameInfo.getField()));
        assertTrue(gameInfo.getLife() <= 0);
    }

    @Test
    void listsBeyondTheMoneyOrClosingThePathAreRefusedWhole() {
        // money / 10 + 1 weak towers always cost more than the money. With 55 money that is 6
        // towers for 60, and the test expects not even the affordable ones to be built.
        GameInfo tooDear = play(new FixedPlayer(0, info -> plainCells(info.getField(), info.getMoney() / 10 + 1)));
        assertEquals(0, countTowers(tooDear.getField()));
        // A wall list, when one is found, must be refused whole as well.
        GameInfo closed = play(new FixedPlayer(0, info -> wall(info)));
        assertEquals(0, countTowers(closed.getField()));
    }
}
