/*
 * A tower placement requested by a player: the field point to build on, paired with the tower
 * type, both fixed at construction.
 */
package system;

/**
 * プレイヤーの棟設置を表す．
 *
 */
public final class Command {
    private FieldPoint fieldPoint;
    private TowerType towerType;
    public Command(FieldPoint fp, TowerType type) {
        this.fieldPoint = fp;
        this.towerType = type;
    }
    public FieldPoint getFieldPoint() {
        return this.fieldPoint;
    }
    public TowerType getTowerType() {
        return this.towerType;
    }
}
