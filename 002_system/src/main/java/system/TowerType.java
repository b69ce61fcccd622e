/*
 * Names the five tower kinds that commands place and that GameInfo.getAttackRange turns into
 * towers.
 */
package system;

/**
 * 棟の種類．
 */
public enum TowerType {
    WEAKTOWER, STRONGTOWER, WIDERANGETOWER, BOMBTOWER, HIGHBOMBTOWER
}
