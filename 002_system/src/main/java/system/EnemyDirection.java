/*
 * Lists the four directions an enemy can face on the grid.
 */
package system;

/**
 * 敵の向き．
 */
public enum EnemyDirection {
    UP, DOWN, LEFT, RIGHT
}
