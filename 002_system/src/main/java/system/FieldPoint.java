/*
 * Holds an immutable grid coordinate. Use isEqualFieldPoint to compare coordinates, since equals
 * is not overridden and compares identity.
 */
package system;

/**
 * フィールド上のマスの座標を表すクラス．
 */
public final class FieldPoint {
    private final int x;
    private final int y;
    public FieldPoint(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
    public int getX() {
        return this.x;
    }
    public int getY() {
        return this.y;
    }
    public boolean isEqualFieldPoint(final FieldPoint fieldPoint) {
        // A null argument throws NullPointerException.
        return this.x == fieldPoint.getX() && this.y == fieldPoint.getY();
    }
}
