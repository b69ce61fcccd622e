/*
 * Widens the weak tower's single-target attack to every cell within two orthogonal steps. It costs
 * 30 and keeps power 1.
 */
package system;

import java.util.ArrayList;
import java.util.List;

/**
 * 広範囲タワー．上下左右に2歩以内のマスのうち，最もゴールに近い敵1体を攻撃する．
 */
public class WideRangeTower extends WeakTower {
    @Override
    public int getCost() {
        return 30;
    }
    @Override
    List<FieldPoint> calculateAttackRange(final int x, final int y, final Field field) {
        List<FieldPoint> attackRanges = new ArrayList<>();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                // Manhattan distance 1 or 2 gives 4 + 8 = 12 cells. For example, (2, 0) and (1, 1)
                // count, but (2, 1) is distance 3 and does not.
                int distance = Math.abs(dx) + Math.abs(dy);
                if (distance != 0 && distance <= 2) {
                    attackRanges.add(new FieldPoint(x + dx, y + dy));
                }
            }
        }
        return attackRanges;
    }
}
