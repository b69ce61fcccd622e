/*
 * Lists the terrain a cell can have: plain, start, goal or block.
 */
package system;

/**
 * マスの地形．
 */
public enum FieldState {
    PLAIN, START, GOAL, BLOCK
}
