/*
 * Lists an enemy's states: waiting, moving, dead or passed.
 */
package system;

/**
 * 敵の状態．
 */
public enum EnemyState {
    WAITING, MOVING, DEAD, PASSED
}
