/*
 * Defines a tower costing 50 with power 1 whose range is the eight cells around it, diagonals
 * included. It hits every enemy found there through EnemyWave.multiAttack. HighBombTower reuses
 * this range and attack.
 */
package system;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆弾タワー．周囲8マスにいるすべての敵を攻撃する．
 */
public class BombTower extends AbstractTower {
    @Override
    int getAttackPower() {
        return 1;
    }
    @Override
    public int getCost() {
        return 50;
    }
    @Override
    List<FieldPoint> calculateAttackRange(final int x, final int y, final Field field) {
        List<FieldPoint> attackRanges = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                // Only the centre cell, where dx = dy = 0, is left out. Cells off the field are
                // still listed and left to attackJudgement to narrow against the field.
                if (dx != 0 || dy != 0) {
                    attackRanges.add(new FieldPoint(x + dx, y + dy));
                }
            }
        }
        return attackRanges;
    }
    @Override
    void attackEnemyWave(final int x, final int y, final EnemyWave enemyWave, final Field field) {
        // The range is recomputed from the given cell on every attack, so it reflects towers
        // placed since the last attack.
        enemyWave.multiAttack(attackJudgement(calculateAttackRange(x, y, field), field), getAttackPower());
    }
    @Override
    void attackEnemyWave(final FieldPoint fieldPoint, final EnemyWave enemyWave, final Field field) {
        attackEnemyWave(fieldPoint.getX(), fieldPoint.getY(), enemyWave, field);
    }
}
