/*
 * Holds the enemies of one wave and the route they share, and runs their turn-by-turn movement.
 * Each move call lets at most one waiting enemy enter at the start cell, steps moving enemies
 * along the path as their cooldowns run out, and returns how many reached the goal. singleAttack
 * and multiAttack damage moving enemies by matching range points against path indices. They record
 * the list positions of hit enemies in two lists that keep growing until
 * flashAttackedEnemyNumberList clears them.
 */
package system;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 敵と経路，攻撃状態が保持されたクラスがEnemyWaveクラスである．<br>
 * 複製時には敵のリストを新しく作り直す点に注意．
 */
public final class EnemyWave implements Cloneable {
    private List<Enemy> enemies;
    private List<Integer> singleAttackedEnemyNumberList;
    private List<Integer> multiAttackedEnemyNumberList;
    private Route route;
    public List<Integer> getSingleAttackedEnemyNumberList() {
        return this.singleAttackedEnemyNumberList;
    }
    public List<Integer> getMultiAttackedEnemyNumberList() {
        return this.multiAttackedEnemyNumberList;
    }
    protected EnemyWave() {
        enemies = new ArrayList<>();
        singleAttackedEnemyNumberList = new ArrayList<>();
        multiAttackedEnemyNumberList = new ArrayList<>();
    }
    /**
     * 移動状況を判定し，全ての敵が死ぬまたは脱出した場合，trueを返す．
     * @return trueまたはfalse
     */
    protected boolean isAllDeadOrPassed() {
        // An empty wave counts as finished, because a count of zero equals a size of zero.
        int countDeadOrPassed = 0;
        for (Enemy enemy : enemies) {
            EnemyState enemyState = enemy.getEnemyState();
            if (isEnemyDead(enemyState) || isEnemyPassed(enemyState)) {
                countDeadOrPassed++;
            }
        }
        if (countDeadOrPassed == enemies.size()) {
            return true;
        }
        return false;
    }
    /**
     * Advances enemies in list order and skips dead and passed ones; the result counts goal
     * arrivals in this call only.
     */
    protected int move() {
        int turnDamage = 0;
        for (Enemy enemy : enemies) {
            EnemyState enemyState = enemy.getEnemyState();
            if (isEnemyDead(enemyState) || isEnemyPassed(enemyState)) {
                continue;
            }
            if (enemyState == EnemyState.MOVING) {
                turnDamage += moveMovingEnemy(enemy);
            } else {
                moveWatingEnemy(enemy);
            }
        }
        return turnDamage;
    }
    /**
     * With initialCooltime 2, the remaining cooltime goes from 2 to 1 to 0 over two calls, and the
     * third call steps one cell and resets it to 2, so an enemy advances once every
     * initialCooltime + 1 turns.
     */
    private int moveMovingEnemy(final Enemy enemy) {
        int damage = 0;
        int restCooltime = enemy.getRestCooltime();
        if (restCooltime == 0) {
            enemy.setRestCooltime(enemy.getInitialCooltime());
            // The index advances before the goal check, so an enemy reaching path size minus one
            // becomes PASSED in this same turn.
            enemy.setCurrentEnemyIndex(enemy.getCurrentEnemyIndex() + 1);
            if (checkGoalPoint(enemy)) {
                damage++;
            }
            this.renewEnemyDirection(enemy);
            this.renewEnemyNextDirection(enemy);
        } else {
            enemy.setRestCooltime(enemy.getRestCooltime() - 1);
        }
        return damage;
    }
    /**
     * Compares the cell at the current index with the one before: an x increase gives RIGHT, an x
     * decrease LEFT, a y increase DOWN, anything else UP; for example (2,3) to (3,3) gives RIGHT.
     * At index 0 or -1 there is no earlier cell, so the facing stays as it was.
     */
    private void renewEnemyDirection(final Enemy enemy) {
        int currentIndex = enemy.getCurrentEnemyIndex();
        if (currentIndex <= 0) {
            return;
        }
        FieldPoint currentFieldPoint = this.route.getPath().get(currentIndex);
        FieldPoint pastFieldPoint = this.route.getPath().get(currentIndex - 1);
        if (currentFieldPoint.getX() - pastFieldPoint.getX() > 0) {
            enemy.setEnemyDirection(EnemyDirection.RIGHT);
        } else if (currentFieldPoint.getX() - pastFieldPoint.getX() < 0) {
            enemy.setEnemyDirection(EnemyDirection.LEFT);
        } else if (currentFieldPoint.getY() - pastFieldPoint.getY() > 0) {
            enemy.setEnemyDirection(EnemyDirection.DOWN);
        } else {
            enemy.setEnemyDirection(EnemyDirection.UP);
        }
    }
    /**
     * Reads the same pair of cells, index minus one and index, with the same x-then-y order, so
     * after a step it holds the direction of that step.
     */
    private void renewEnemyNextDirection(final Enemy enemy) {
        int currentIndex = enemy.getCurrentEnemyIndex();
        if (currentIndex <= 0) {
            return;
        }
        FieldPoint currentFieldPoint = this.route.getPath().get(currentIndex - 1);
        FieldPoint nextFieldPoint = this.route.getPath().get(currentIndex);
        if (nextFieldPoint.getX() - currentFieldPoint.getX() > 0) {
            enemy.setEnemyNextDirection(EnemyDirection.RIGHT);
        } else if (nextFieldPoint.getX() - currentFieldPoint.getX() < 0) {
            enemy.setEnemyNextDirection(EnemyDirection.LEFT);
        } else if (nextFieldPoint.getY() - currentFieldPoint.getY() > 0) {
            enemy.setEnemyNextDirection(EnemyDirection.DOWN);
        } else {
            enemy.setEnemyNextDirection(EnemyDirection.UP);
        }
    }
    /**
     * Enters only when no enemy sits at index 0. The first enemy placed in a move call stays at 0
     * for the rest of that loop, so at most one waiting enemy enters per call, the earliest in
     * list order. Its remaining cooltime still holds the value set at construction.
     */
    private void moveWatingEnemy(final Enemy enemy) {
        if (isEnemyOnStartPoint() == false) {
            enemy.setCurrentEnemyIndex(0);
            enemy.setEnemyState(EnemyState.MOVING);
        }
    }
    private boolean isEnemyOnStartPoint() {
        // Checks every enemy whatever its state, so a dead enemy still at index 0 blocks entry
        // until setDeadEnemeyIndex moves it.
        for (Enemy enemy : this.enemies) {
            if (enemy.getCurrentEnemyIndex() == 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The last path cell is the goal; reaching it makes the enemy PASSED and counts as one damage.
     */
    private boolean checkGoalPoint(final Enemy enemy) {
        int enemyIndex = enemy.getCurrentEnemyIndex();
        List<FieldPoint> path = this.route.getPath();
        if (enemyIndex == path.size() - 1) {
            enemy.setEnemyState(EnemyState.PASSED);
            return true;
        }
        return false;
    }
    private boolean isEnemyPassed(final EnemyState enemyState) {
        if (enemyState == EnemyState.PASSED) {
            return true;
        }
        return false;
    }
    private boolean isEnemyDead(final EnemyState enemyState) {
        if (enemyState == EnemyState.DEAD) {
            return true;
        }
        return false;
    }
    protected void settingEnemy(final int hp, final int maxHp, final int cooltime, final EnemyType enemyType) {
        Enemy enemy = new Enemy(hp, maxHp, cooltime, enemyType);
        this.enemies.add(enemy);
    }
    public List<Enemy> getEnemies() {
        return this.enemies;
    }
    protected void setRoute(Route route) {
        this.route = route;
    }
    /**
     * Totals rewards over every enemy dead at the time of the call, not only new kills; for
     * example, two dead NORMAL enemies and one dead STRONG give 1 + 1 + 20 = 22.
     */
    protected int calculateMoney() {
        int reward = 0;
        for (Enemy enemy : this.enemies) {
            if (enemy.getEnemyState() == EnemyState.DEAD) {
                switch (enemy.getEnemyType()) {
                    case NORMAL:
                        reward += 1;
                        break;
                    case STRONG:
                        reward += 20;
                        break;
                    case TOUGH:
                        reward += 10;
                        break;
                    case SPEEDY:
                        reward += 5;
                        break;
                    case RARE:
                        reward += 10;
                        break;
                    case SWIFT:
                        reward += 2;
                        break;
                    case MIDDLE:
                        reward += 5;
                        break;
                    default:
                        break;
                }
            }
        }
        return reward;
    }
    public Route getRoute() {
        return this.route;
    }
    protected int countEnemyDead() {
        int count = 0;
        for (Enemy enemy : this.enemies) {
            EnemyState enemyState = enemy.getEnemyState();
            if (isEnemyDead(enemyState)) {
                count++;
            }
        }
        return count;
    }
    protected int countEnemyPassed() {
        int count = 0;
        for (Enemy enemy : this.enemies) {
            EnemyState enemyState = enemy.getEnemyState();
            if (isEnemyPassed(enemyState)) {
                count++;
            }
        }
        return count;
    }
    /**
     * Hp has no floor and can go negative; zero or less marks the enemy DEAD, which drops it from
     * the searches that require MOVING.
     */
    private void attackEnemy(final int attackEnemyNumber, int attack) {
        Enemy enemy = this.enemies.get(attackEnemyNumber);
        int enemyHp = enemy.getHp();
        enemyHp -= attack;
        enemy.setHp(enemyHp);
        if (enemyHp <= 0) {
            enemy.setEnemyState(EnemyState.DEAD);
        }
    }
    /**
     * Moves dead enemies to index path size, one past the last cell, so they can no longer hold
     * index 0 in isEnemyOnStartPoint.
     */
    protected void setDeadEnemeyIndex() {
        for (Enemy e : this.enemies) {
            if (e.getEnemyState() == EnemyState.DEAD) {
                e.setCurrentEnemyIndex(this.route.getPath().size());
            }
        }
    }
    protected void flashAttackedEnemyNumberList() {
        this.singleAttackedEnemyNumberList.clear();
        this.multiAttackedEnemyNumberList.clear();
    }
    private void addSingleAttackedEnemeyNumberList(final int enemyNumber) {
        this.singleAttackedEnemyNumberList.add(enemyNumber);
    }
    private void addMultiAttackedEnemeyNumberList(final List<Integer> enemyNumberList) {
        for (int enemyNumber : enemyNumberList) {
            this.multiAttackedEnemyNumberList.add(enemyNumber);
        }
    }
    /**
     * For each range point on the path (isOnPath gives -1 for points off it), hits and records
     * every moving enemy at that index. A point repeated in attackRanges makes those enemies take
     * damage and be recorded twice.
     */
    protected void multiAttack(final List<FieldPoint> attackRanges, int attack) {
        if (isAllDeadOrPassed()) {
            return;
        }
        for (FieldPoint attackRange : attackRanges) {
            int pathNumber = this.route.isOnPath(attackRange);
            if (pathNumber == -1) {
                continue;
            }
            List<Integer> enemyNumberList = searchMultiEnemy(pathNumber);
            addMultiAttackedEnemeyNumberList(enemyNumberList);
            for (int enemyNumber : enemyNumberList) {
                attackEnemy(enemyNumber, attack);
            }
        }
    }
    private List<Integer> searchMultiEnemy(final int pathNumber) {
        List<Integer> enemyNumberList = new ArrayList<>();
        int enemyNumber = -1;
        for (Enemy enemy : enemies) {
            enemyNumber++;
            if (isEnemyOnPath(pathNumber) && enemy.getEnemyState() == EnemyState.MOVING && enemy.getCurrentEnemyIndex() == pathNumber) {
                enemyNumberList.add(enemyNumber);
            }
        }
        return enemyNumberList;
    }
    /**
     * Strikes one enemy on the in-range cell nearest the goal; if no range cell holds a moving
     * enemy, nothing is hit or recorded.
     */
    protected void singleAttack(final List<FieldPoint> attackRanges, int attack) {
        if (isAllDeadOrPassed()) {
            return;
        }
        int pathNumber = searchNearestGoalIndex(attackRanges);
        if (pathNumber != -1) {
            int attackEnemyNumber = searchSingleEnemy(pathNumber);
            addSingleAttackedEnemeyNumberList(attackEnemyNumber);
            attackEnemy(attackEnemyNumber, attack);
        }
    }
    /**
     * Takes the enemy here with the smallest remaining cooltime, that is, the next one to step.
     * The first tie with the running minimum hands the whole choice to searchShortestCooltime, so
     * for remaining cooltimes 1 and 1 the enemy with the smaller initial cooltime wins.
     */
    private int searchSingleEnemy(final int pathNumber) {
        int attackEnemyNumber = -1;
        int restCooltime = 100;
        for (int enemyNumber = 0; enemyNumber < this.enemies.size(); enemyNumber++) {
            Enemy enemy = this.enemies.get(enemyNumber);
            if (isEnemyOnPath(pathNumber) && enemy.getCurrentEnemyIndex() == pathNumber && enemy.getEnemyState() == EnemyState.MOVING) {
                if (enemy.getRestCooltime() < restCooltime) {
                    restCooltime = enemy.getRestCooltime();
                    attackEnemyNumber = enemyNumber;
                } else if (enemy.getRestCooltime() == restCooltime) {
                    return searchShortestCooltime(pathNumber);
                }
            }
        }
        return attackEnemyNumber;
    }
    /**
     * Returns the first enemy in list order with the smallest initial cooltime among the moving
     * enemies at this index.
     */
    private int searchShortestCooltime(final int pathNumber) {
        int attackEnemyNumber = -1;
        int initialCooltime = 100;
        for (int enemyNumber = 0; enemyNumber < this.enemies.size(); enemyNumber++) {
            Enemy enemy = this.enemies.get(enemyNumber);
            if (isEnemyOnPath(pathNumber) && enemy.getCurrentEnemyIndex() == pathNumber && enemy.getEnemyState() == EnemyState.MOVING) {
                if (enemy.getInitialCooltime() < initialCooltime) {
                    initialCooltime = enemy.getInitialCooltime();
                    attackEnemyNumber = enemyNumber;
                }
            }
        }
        return attackEnemyNumber;
    }
    /**
     * Scans the path from the goal end backwards and returns the first index that is both in range
     * and occupied by a moving enemy, or -1 if there is none. For example, with range on indices 3
     * and 7 and enemies on both, it returns 7.
     */
    private int searchNearestGoalIndex(final List<FieldPoint> attackRanges) {
        List<FieldPoint> path = this.route.getPath();
        for (int pathNumber = path.size() - 1; pathNumber >= 0; pathNumber--) {
            for (FieldPoint attackRange : attackRanges) {
                if (attackRange.isEqualFieldPoint(path.get(pathNumber))) {
                    if (isEnemyOnPath(pathNumber)) {
                        return pathNumber;
                    }
                }
            }
        }
        return -1;
    }
    private boolean isEnemyOnPath(final int pathNumber) {
        for (Enemy enemy : enemies) {
            if (enemy.getEnemyState() == EnemyState.MOVING && enemy.getCurrentEnemyIndex() == pathNumber) {
                return true;
            }
        }
        return false;
    }
    /**
     * Rebuilds each Enemy with the same hp, cooltimes, index, directions and state, so a
     * simulation on the copy leaves the original enemies alone. The route and, through the shallow
     * super.clone, both attacked-number lists are shared with the original.
     */
    @Override
    protected EnemyWave clone() {
        try {
            EnemyWave newEnemyWave = (EnemyWave) super.clone();
            List<Enemy> newEnemies = new ArrayList<>();
            for (Enemy e : this.enemies) {
                Enemy newEnemy = new Enemy(e.getHp(), e.getMaxHp(), e.getInitialCooltime(), e.getEnemyType());
                newEnemy.setCurrentEnemyIndex(e.getCurrentEnemyIndex());
                newEnemy.setEnemyDirection(e.getEnemyDirection());
                newEnemy.setEnemyNextDirection(e.getEnemyNextDirection());
                newEnemy.setEnemyState(e.getEnemyState());
                newEnemy.setHp(e.getHp());
                newEnemy.setRestCooltime(e.getRestCooltime());
                newEnemies.add(newEnemy);
            }
            newEnemyWave.enemies = newEnemies;
            newEnemyWave.route = this.route;
            return newEnemyWave;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Marks "E" at [x][y] on the current path cell of each enemy that is not dead, passed or
     * waiting; the grid must cover every path point.
     */
    protected void outputEnemy(final String[][] fieldSituation) {
        for (Enemy enemy : this.enemies) {
            EnemyState enemyState = enemy.getEnemyState();
            if (isEnemyDead(enemyState) || isEnemyPassed(enemyState) || enemyState == EnemyState.WAITING) {
                continue;
            }
            List<FieldPoint> path = this.route.getPath();
            int currentIndex = enemy.getCurrentEnemyIndex();
            FieldPoint currentPoint = path.get(currentIndex);
            fieldSituation[currentPoint.getX()][currentPoint.getY()] = "E";
        }
    }
}
