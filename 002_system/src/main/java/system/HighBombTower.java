/*
 * Keeps the bomb tower's eight-cell area attack, but at power 3 and a cost of 100.
 */
package system;

/**
 * 強爆弾タワー．爆弾タワーと同じ範囲のすべての敵を，3倍の攻撃力で攻撃する．
 */
public class HighBombTower extends BombTower {
    @Override
    int getAttackPower() {
        return 3;
    }
    @Override
    public int getCost() {
        return 100;
    }
}
