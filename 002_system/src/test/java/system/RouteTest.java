/*
 * Checks Route on generated fields: first the path's length, ends and unit steps, then how towers
 * force a detour and finally close the path.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RouteTest {
    @Test
    void shortestPathGoesThroughBlocksStepByStep() {
        Field field = new Field(20, 10, 7);
        List<FieldPoint> path = new Route(field).getPath();
        // 20 + 10 - 1 = 29 cells is the fewest a path from (0, 0) to (19, 9) can use, so the path
        // must be as short as the grid allows.
        assertEquals(20 + 10 - 1, path.size());
        assertTrue(path.get(0).isEqualFieldPoint(new FieldPoint(0, 0)));
        assertTrue(path.get(path.size() - 1).isEqualFieldPoint(new FieldPoint(19, 9)));
        for (int i = 1; i < path.size(); i++) {
            FieldPoint a = path.get(i - 1);
            FieldPoint b = path.get(i);
            assertEquals(1, Math.abs(a.getX() - b.getX()) + Math.abs(a.getY() - b.getY()));
        }
    }

    @Test
    void towersForceADetourAndCanClosePath() {
        Field field = new Field(5, 3, 1);
        for (int x = 0; x < 4; x++) {
            field.setTowerTypeAt(x, 1, TowerType.WEAKTOWER);
        }
        Route route = new Route(field);
        // With towers on (0..3, 1), the path runs along row 0 and down column 4. That is 7 cells,
        // with (4, 1) at index 5.
        assertEquals(7, route.getPath().size());
        assertEquals(5, route.isOnPath(new FieldPoint(4, 1)));
        // (0, 2) lies beyond the tower row and is not on the path.
        assertEquals(-1, route.isOnPath(new FieldPoint(0, 2)));
        field.setTowerTypeAt(4, 1, TowerType.WEAKTOWER);
        // Filling (4, 1) as well cuts row 0 off from row 2, so no path remains.
        assertFalse(new Route(field).existPath());
    }
}
