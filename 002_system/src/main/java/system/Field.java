/*
 * A grid of cell states and placed towers, indexed as [x][y]. The constructor fixes START at (0,0)
 * and GOAL at (width-1,height-1) and scatters random BLOCK cells. Towers are then placed through
 * setTowerTypeAt, while canSetTower, canMove and isOnField answer placement and movement checks.
 * clone copies both grids, so the copy can change without touching this field.
 */
package system;

import java.util.Random;

/**
 * フィールド状態を表すクラス．
 */
public final class Field implements Cloneable {
    /**
     * fieldStateMatrixはxy座標の位置を表し，各要素にはPLAIN,START,GOAL,BLOCKの値が入る．<br>
     * また，STARTとGOALは始点と終点を表し，常にSTART座標は(0, 0)，GOAL座標は(width - 1, height - 1)となる．
     */
    private FieldState[][] fieldStateMatrix;
    /**
     * フィールドに設置された各棟の種類をxy座標の位置と対応づけてtowerTypeMatrixに記録する．<br>
     * fieldStateMatrixと大きさは同じであり，未設置の場合はnullとする．
     */
    protected TowerType[][] towerTypeMatrix;
    private FieldPoint startPoint;
    private FieldPoint goalPoint;
    private int width;
    private int height;
    private int seed;
    public Field(final int w, final int h, final int seed) {
        this.width = w;
        this.height = h;
        this.seed = seed;
        this.startPoint = new FieldPoint(0, 0);
        this.goalPoint = new FieldPoint(this.width - 1, this.height - 1);
        this.towerTypeMatrix = new TowerType[w][h];
        for (int W = 0; W < w; W++) {
            for (int H = 0; H < h; H++) {
                this.towerTypeMatrix[W][H] = null;
            }
        }
        this.fieldStateMatrix = new FieldState[w][h];
        initializeFieldStateMatrix();
    }
    private void initializeFieldStateMatrix() {
        for (int W = 0; W < this.width; W++) {
            for (int H = 0; H < this.height; H++) {
                this.fieldStateMatrix[W][H] = FieldState.PLAIN;
            }
        }
        this.fieldStateMatrix[0][0] = FieldState.START;
        this.fieldStateMatrix[this.width - 1][this.height - 1] = FieldState.GOAL;
        // A seed of 0 gives an unseeded Random and a new layout on each run; any other seed
        // reproduces the same blocks.
        Random rnd;
        if (this.seed == 0) {
            rnd = new Random();
        } else {
            rnd = new Random(this.seed);
        }
        int blockNumber = 0;
        // Places (width * height) / 10 blocks using integer division, for example 10 on a 10x10
        // field and 0 on a 3x3 one. Only PLAIN cells are picked and repeat picks are not counted,
        // so every block is distinct and START and GOAL are never blocked.
        while (blockNumber < (this.width * this.height) / 10) {
            int x = rnd.nextInt(this.width);
            int y = rnd.nextInt(this.height);
            if (this.fieldStateMatrix[x][y] == FieldState.PLAIN) {
                this.fieldStateMatrix[x][y] = FieldState.BLOCK;
                blockNumber++;
            }
        }
    }
    protected int getSeed() {
        return this.seed;
    }
    public int getWidth() {
        return this.width;
    }
    public int getHeight() {
        return this.height;
    }
    public TowerType getTowerTypeAt(final FieldPoint fieldPoint) {
        return getTowerTypeAt(fieldPoint.getX(), fieldPoint.getY());
    }
    /**
     * An off-field point returns null, the same value as an empty cell, so the result alone cannot
     * tell the two apart.
     */
    public TowerType getTowerTypeAt(final int x, final int y) {
        if (isOnField(x, y) == false) {
            return null;
        }
        return this.towerTypeMatrix[x][y];
    }
    public FieldState getFieldStateAt(final FieldPoint fieldPoint) {
        return getFieldStateAt(fieldPoint.getX(), fieldPoint.getY());
    }
    public FieldState getFieldStateAt(final int x, final int y) {
        if (isOnField(x, y) == false) {
            return null;
        }
        return this.fieldStateMatrix[x][y];
    }
    protected void setTowerTypeAt(final FieldPoint fieldPoint, final TowerType towerType) {
        setTowerTypeAt(fieldPoint.getX(), fieldPoint.getY(), towerType);
    }
    /**
     * There is no bounds check here, so an off-field point throws ArrayIndexOutOfBoundsException.
     */
    protected void setTowerTypeAt(final int x, final int y, final TowerType towerType) {
        this.towerTypeMatrix[x][y] = towerType;
    }
    @Override
    protected Field clone() {
        try {
            Field newField = (Field) super.clone();
            FieldState[][] newFieldStateMatrix = new FieldState[this.width][this.height];
            TowerType[][] newTowerTypeMatrix = new TowerType[this.width][this.height];
            for (int w = 0; w < this.width; w++) {
                for (int h = 0; h < this.height; h++) {
                    newFieldStateMatrix[w][h] = this.fieldStateMatrix[w][h];
                    newTowerTypeMatrix[w][h] = this.towerTypeMatrix[w][h];
                }
            }
            newField.fieldStateMatrix = newFieldStateMatrix;
            newField.towerTypeMatrix = newTowerTypeMatrix;
            return newField;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
    protected FieldPoint getGoalPoint() {
        return this.goalPoint;
    }
    protected FieldPoint getStartPoint() {
        return this.startPoint;
    }
    protected boolean canSetTower(final FieldPoint fieldPoint) {
        return canSetTower(fieldPoint.getX(), fieldPoint.getY());
    }
    /**
     * Expects an on-field point, because the arrays are read without a bounds check. A cell
     * qualifies only when it holds no tower and is PLAIN, so START, GOAL and BLOCK cells are
     * refused.
     */
    protected boolean canSetTower(final int x, final int y) {
        if (this.towerTypeMatrix[x][y] == null && this.fieldStateMatrix[x][y] == FieldState.PLAIN) {
            return true;
        }
        return false;
    }
    protected boolean canMove(final FieldPoint fieldPoint) {
        return canMove(fieldPoint.getX(), fieldPoint.getY());
    }
    /**
     * A cell is passable when it is on the field and holds no tower, whatever its FieldState.
     */
    protected boolean canMove(final int x, final int y) {
        if (isOnField(x, y) && this.towerTypeMatrix[x][y] == null) {
            return true;
        }
        return false;
    }
    protected boolean isOnField(final FieldPoint fieldPoint) {
        return isOnField(fieldPoint.getX(), fieldPoint.getY());
    }
    protected boolean isOnField(final int x, final int y) {
        // Valid x runs from 0 to width - 1 and valid y from 0 to height - 1.
        if (x < 0 || x > this.width - 1 || y < 0 || y > this.height - 1) {
            return false;
        } else {
            return true;
        }
    }
}
