/*
 * Mutable state of one enemy in an EnemyWave: hit points, a move cooldown, its position on the
 * route, its facing and its lifecycle state. It starts WAITING, facing DOWN, at index -1 with the
 * full cooldown. The wave changes it through the protected setters, and the public getters expose
 * it for reading.
 */
package system;

public final class Enemy {
    /**
     * Current hit points; attacks can push this to zero or below, which marks the enemy DEAD.
     */
    private int hp;
    private final int maxHp;
    private int initialCooltime;
    /**
     * Turns left before the next step; it counts down once per move call and resets to
     * initialCooltime after each step.
     */
    private int restCooltime;
    private EnemyState enemyState;
    private EnemyDirection enemyDirection;
    private EnemyDirection enemyNextDirection;
    private EnemyType enemyType;
    /**
     * Position on the route path: -1 before entering, 0 at the start cell, path size minus one at
     * the goal, and path size once the wave has marked it dead.
     */
    private int currentEnemyIndex;
    public Enemy(final int hp, final int maxHp, final int cooltime, final EnemyType enemyType) {
        this.hp = hp;
        this.maxHp = maxHp;
        this.initialCooltime = cooltime;
        this.restCooltime = cooltime;
        this.currentEnemyIndex = -1;
        this.enemyType = enemyType;
        this.enemyState = EnemyState.WAITING;
        this.enemyDirection = EnemyDirection.DOWN;
        this.enemyNextDirection = EnemyDirection.DOWN;
    }
    public int getCurrentEnemyIndex() {
        return currentEnemyIndex;
    }
    protected void setCurrentEnemyIndex(final int currentEnemyIndex) {
        this.currentEnemyIndex = currentEnemyIndex;
    }
    public EnemyDirection getEnemyDirection() {
        return enemyDirection;
    }
    protected void setEnemyDirection(final EnemyDirection enemyDirection) {
        this.enemyDirection = enemyDirection;
    }
    public EnemyDirection getEnemyNextDirection() {
        return enemyNextDirection;
    }
    public void setEnemyNextDirection(final EnemyDirection enemyNextDirection) {
        this.enemyNextDirection = enemyNextDirection;
    }
    public int getHp() {
        return hp;
    }
    protected void setHp(final int hp) {
        this.hp = hp;
    }
    public int getMaxHp() {
        return maxHp;
    }
    
    public int getInitialCooltime() {
        return initialCooltime;
    }
    protected void setRestCooltime(final int cooltime) {
        this.restCooltime = cooltime;
    }
    public int getRestCooltime() {
        return restCooltime;
    }
    
    public EnemyState getEnemyState() {
        return enemyState;
    }
    protected void setEnemyState(final EnemyState enemyState) {
        this.enemyState = enemyState;
    }
    public EnemyType getEnemyType() {
        return this.enemyType;
    }
}
