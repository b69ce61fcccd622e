/*
 * Base for tower types, which declare their cost, attack power, range calculation and attack on an
 * EnemyWave. attackJudgement filters a raw range down to points that lie on the field, hold no
 * tower and are not the goal cell.
 */
package system;

import java.util.ArrayList;
import java.util.List;

/**
 * 各棟タイプの攻撃可能範囲と攻撃力/効果を定義するクラス．
 */
abstract class AbstractTower implements Cloneable {
    abstract int getAttackPower();
    abstract int getCost();
    abstract List<FieldPoint> calculateAttackRange(final int x, final int y, final Field field);
    abstract void attackEnemyWave(final int x, final int y, final EnemyWave enemyWave, final Field field);
    abstract void attackEnemyWave(final FieldPoint fieldPoint, final EnemyWave enemyWave, final Field field);
    /**
     * Builds a new list, so the caller's range list is left unchanged and the surviving points
     * keep their order.
     */
    protected List<FieldPoint> attackJudgement(final List<FieldPoint> attackRanges, final Field field) {
        List<FieldPoint> newAttackRanges = new ArrayList<>();
        for (FieldPoint rangePoint : attackRanges) {
            if (field.isOnField(rangePoint) && field.getTowerTypeAt(rangePoint) == null && !rangePoint.isEqualFieldPoint(field.getGoalPoint())) {
                newAttackRanges.add(rangePoint);
            }
        }
        return newAttackRanges;
    }
}
