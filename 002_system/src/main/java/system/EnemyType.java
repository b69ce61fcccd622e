/*
 * Lists the seven enemy kinds that a wave can be set up with.
 */
package system;

/**
 * 敵の種類．
 */
public enum EnemyType {
    NORMAL, STRONG, TOUGH, SPEEDY, RARE, SWIFT, MIDDLE
}
