/*
 * Checks tower attacks against enemies placed by path index on a 5x3 field whose route is fixed by
 * a row of towers. It also checks that kills pay out money and that a bomb range is narrowed by
 * the field's edges, towers and goal.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TowerTest {
    private Field field;
    private EnemyWave wave;

    /**
     * A 5x3 field whose middle row holds towers but for its last cell, so the path is
     * (0,0) (1,0) (2,0) (3,0) (4,0) (4,1) (4,2).
     */
    @BeforeEach
    void setUp() {
        field = new Field(5, 3, 1);
        for (int x = 0; x < 4; x++) {
            field.setTowerTypeAt(x, 1, TowerType.WEAKTOWER);
        }
        wave = new EnemyWave();
        wave.setRoute(new Route(field));
    }

    private Enemy enemyAt(int pathIndex, EnemyType type) {
        // In these tests, each enemy added this way has 3 hp. It is then moved to the chosen path
        // index and set moving.
        wave.settingEnemy(3, 3, 2, type);
        Enemy enemy = wave.getEnemies().get(wave.getEnemies().size() - 1);
        enemy.setCurrentEnemyIndex(pathIndex);
        enemy.setEnemyState(EnemyState.MOVING);
        return enemy;
    }

    @Test
    void singleAttackHitsOnlyTheEnemyNearestTheGoal() {
        Enemy behind = enemyAt(1, EnemyType.NORMAL);
        Enemy ahead = enemyAt(3, EnemyType.NORMAL);
        // The enemies at (1, 0) and (3, 0) are both two steps from (2, 1). Only the one further
        // along the path drops from 3 hp to 2.
        new WideRangeTower().attackEnemyWave(2, 1, wave, field);
        assertEquals(3, behind.getHp());
        assertEquals(2, ahead.getHp());
        // From (3, 1) the strong tower reaches (3, 0) but not (1, 0). Its power of 3 kills the
        // enemy left with 2 hp.
        new StrongTower().attackEnemyWave(new FieldPoint(3, 1), wave, field);
        assertEquals(EnemyState.DEAD, ahead.getEnemyState());
        assertEquals(3, behind.getHp());
    }

    @Test
    void multiAttackHitsEveryEnemyInRangeAndKillsPay() {
        Enemy normal = enemyAt(1, EnemyType.NORMAL);
        Enemy strong = enemyAt(3, EnemyType.STRONG);
        Enemy outOfRange = enemyAt(5, EnemyType.TOUGH);
        // The bomb area around (2, 1) covers (1, 0) and (3, 0) but not (4, 1) at index 5. Power 3
        // kills both 3 hp enemies and spares the tough one.
        new HighBombTower().attackEnemyWave(2, 1, wave, field);
        assertEquals(EnemyState.DEAD, normal.getEnemyState());
        assertEquals(EnemyState.DEAD, strong.getEnemyState());
        assertEquals(3, outOfRange.getHp());
        GameInfo gameInfo = new GameInfo(5, 10, field);
        gameInfo.addMoney(wave);
        // Starting money 5, plus 1 for the NORMAL kill and 20 for the STRONG kill.
        assertEquals(5 + 1 + 20, gameInfo.getMoney());
    }

    @Test
    void rangeLeavesOutTheEdgeTowersAndGoal() {
        List<FieldPoint> range = new GameInfo(0, 10, field).getAttackRange(3, 2, TowerType.BOMBTOWER);
        // From (3, 2), the towers at (2, 1) and (3, 1), the row below the bottom edge and the goal
        // at (4, 2) are dropped. Two cells are left, in dx-then-dy order.
        assertEquals(2, range.size());
        assertTrue(range.get(0).isEqualFieldPoint(new FieldPoint(2, 2)));
        assertTrue(range.get(1).isEqualFieldPoint(new FieldPoint(4, 1)));
    }
}
