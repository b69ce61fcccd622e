/*
 * Defines a tower costing 10 with power 1 that looks at the four orthogonal neighbours and hits a
 * single enemy there through EnemyWave.singleAttack. StrongTower and WideRangeTower extend it,
 * changing the power or the range while keeping the single-target attack.
 */
package system;

import java.util.ArrayList;
import java.util.List;

/**
 * 弱タワー．上下左右の4マスのうち，最もゴールに近い敵1体を攻撃する．
 */
public class WeakTower extends AbstractTower {
    @Override
    int getAttackPower() {
        return 1;
    }
    @Override
    public int getCost() {
        return 10;
    }
    @Override
    List<FieldPoint> calculateAttackRange(final int x, final int y, final Field field) {
        List<FieldPoint> attackRanges = new ArrayList<>();
        // Cells are listed up, down, left, right. Off-field cells are included and left for
        // attackJudgement to narrow.
        attackRanges.add(new FieldPoint(x, y - 1));
        attackRanges.add(new FieldPoint(x, y + 1));
        attackRanges.add(new FieldPoint(x - 1, y));
        attackRanges.add(new FieldPoint(x + 1, y));
        return attackRanges;
    }
    @Override
    void attackEnemyWave(final int x, final int y, final EnemyWave enemyWave, final Field field) {
        enemyWave.singleAttack(attackJudgement(calculateAttackRange(x, y, field), field), getAttackPower());
    }
    @Override
    void attackEnemyWave(final FieldPoint fieldPoint, final EnemyWave enemyWave, final Field field) {
        attackEnemyWave(fieldPoint.getX(), fieldPoint.getY(), enemyWave, field);
    }
}
