/*
 * Keeps the weak tower's four-cell, single-target attack, but at power 3 and a cost of 30.
 */
package system;

/**
 * 強タワー．弱タワーと同じ範囲の敵1体を，3倍の攻撃力で攻撃する．
 */
public class StrongTower extends WeakTower {
    @Override
    int getAttackPower() {
        return 3;
    }
    @Override
    public int getCost() {
        return 30;
    }
}
