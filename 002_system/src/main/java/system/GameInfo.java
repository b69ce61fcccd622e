/*
 * Carries the state a player reads during a game: money, life, wave level, score, field and the
 * next enemy wave. Public getters serve the player, while the protected mutators are left to code
 * in the system package. getAttackRange builds a throwaway tower of the given type and asks it
 * which cells it would hit on the current field.
 */
package system;

import java.util.List;

/**
 * プレイヤーに渡されるゲームの状況（資金，ライフ，ウェーブレベル，得点，フィールド，次の敵）．
 */
public final class GameInfo {
    private int money;
    private int life;
    private int waveLevel;
    private int score;
    private Field field;
    private EnemyWave enemies;
    public GameInfo(final int money, final int life, final Field field) {
        this.money = money;
        this.life = life;
        this.field = field;
        this.waveLevel = 1;
        this.score = 0;
    }
    public Field getField() {
        return this.field;
    }
    protected void setField(final Field field) {
        this.field = field;
    }
    public int getWaveLevel() {
        return this.waveLevel;
    }
    protected void addWaveLevel() {
        this.waveLevel++;
    }
    public int getLife() {
        return this.life;
    }
    protected void setLife(final int life) {
        this.life = life;
    }
    public int getMoney() {
        return this.money;
    }
    protected void deacreaseMoney(final int cost) {
        this.money -= cost;
    }
    protected void addMoney(final EnemyWave enemyWave) {
        // Adds whatever the wave reports for its enemies. In TowerTest, a NORMAL kill and a STRONG
        // kill bring 1 + 20.
        this.money += enemyWave.calculateMoney();
    }
    public int getScore() {
        return this.score;
    }
    /**
     * Runs before addWaveLevel, so the level is that of the wave just survived.
     */
    protected void addScore() {
        // Surviving wave 3 with 8 life left adds 3 * 8 = 24.
        this.score += this.waveLevel * this.life;
    }
    /**
     * 次に来る敵のウェーブ（経路はまだ設定されていない）．
     */
    public EnemyWave getEnemies() {
        return this.enemies;
    }
    protected void setEnemies(final EnemyWave enemies) {
        this.enemies = enemies;
    }
    /**
     * (x, y)にtowerTypeの棟を置いた場合に，このフィールドで攻撃されるマス．
     */
    public List<FieldPoint> getAttackRange(final int x, final int y, final TowerType towerType) {
        AbstractTower tower = TowerDefense.convertTowerTypeToInstance(towerType);
        // The tower is never put on the field, so the result is judged against the field's current
        // towers only.
        return tower.attackJudgement(tower.calculateAttackRange(x, y, this.field), this.field);
    }
}
