/*
 * Draws a grid-based tower-defence board onto a Sprite of numbered drawing planes inside a TDFrame
 * window. The constructor sizes the window from the field, loads every image into a numbered
 * group, and lays down the background, player name, terrain, start and goal images and status text
 * once. The public set and delete methods then rebuild or adjust their own plane bands and repaint
 * the frame. Each kind of object owns a band of 1000 plane numbers, and enemy k of the wave's list
 * uses offset k in the enemy, HP-bar and HP bands, so one enemy's three planes are found from one
 * another by offset. The dead and passed animations block the caller with Wait pauses unless skip
 * mode is on.
 */
package gui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import system.Enemy;
import system.EnemyState;
import system.EnemyWave;
import system.Field;
import system.FieldPoint;
import system.FieldState;
import system.GameInfo;
import system.TowerType;
import system.Wait;

/**
 * ゲームの画面表示管理をするクラスです. 各地形、タワー、攻撃エフェクト、敵などのデータをもとに画面に反映します.
 *
 */
public class GUIManager {
    /**
     * Window the sprite is painted into; it also receives console text and the skip-mode checkbox
     * reset.
     */
    private TDFrame frame;

    /**
     * Holds the numbered image groups and drawing planes; several methods read its planeTable
     * directly to test whether a plane number is currently in use.
     */
    private Sprite sprite;

    /**
     * Fixed in the constructor from the field width plus the side margins; the status text
     * positions are measured back from it.
     */
    private int width;

    private int height;

    /**
     * Pixel edge of one field cell; every grid coordinate becomes margin + index * 32.
     */
    private static final int FIELD_MEASURE = 32;

    /**
     * Width of an enemy image; because it equals FIELD_MEASURE, the centering term (FIELD_MEASURE
     * - ENEMY_MEASURE) / 2 used below works out to 0.
     */
    private static final int ENEMY_MEASURE = 32;

    /**
     * Full-health HP bar width; 24 pixels leaves 4 pixels on each side of a 32-pixel cell.
     */
    private static final int HP_MEASURE = 24;

    /**
     * Space above the grid for the player name at y = 20 and the wave and score line at y = 68.
     */
    private static final int MARGIN_TOP = 170;

    private static final int MARGIN_LEFT = 50;

    private static final int MARGIN_RIGHT = 15;

    private static final int MARGIN_BOTTOM = 60;

    /**
     * Each LAYER constant is the base plane number of a band 1000 wide; the delete loops clear
     * whole bands by range, for example 4000 to 4999 for attack ranges, so one band's objects have
     * to fit in 1000 planes.
     */
    private static final int LAYER_BACKGROUND = 0;

    private static final int LAYER_FIELD = 1000;

    private static final int LAYER_BUILDING = 2000;

    private static final int LAYER_TOWER = 3000;

    private static final int LAYER_ATTACKRANGE = 4000;

    /**
     * Enemy k of the wave's list uses plane 5000 + k, its black bar 6000 + k and its red HP 7000 +
     * k; the cleanup code converts between them by subtracting 5000 and adding the other base.
     */
    private static final int LAYER_ENEMY = 5000;

    private static final int LAYER_HP_BAR = 6000;

    private static final int LAYER_HP = 7000;

    private static final int LAYER_MULTI_ATTACK = 8000;

    private static final int LAYER_SINGLE_ATTACK = 9000;

    private static final int LAYER_GAMEINFO = 10000;

    /**
     * Cycled through 1..movingTime at the end of enemeyMoving; it starts at 3.
     */
    private int movingCount = 3;

    /**
     * ウィンドウの初期化です. 各地形をスプライトに設定します.
     * 
     * @param gameInfo
     */
    public GUIManager(String title, String playerName, GameInfo gameInfo) {
        // The field size decides the window size: a 20 x 15 grid gives width 50 + 640 + 15 = 705
        // and height 170 + 480 + 60 = 710.
        Field field = gameInfo.getField();
        // フレームを構築
        width = MARGIN_LEFT + field.getWidth() * FIELD_MEASURE + MARGIN_RIGHT;
        height = MARGIN_TOP + field.getHeight() * FIELD_MEASURE + MARGIN_BOTTOM;
        // The sprite needs the frame, and every setPlaneGrp below relies on the group numbers that
        // readImages registers first.
        frame = new TDFrame(title, width, height);
        // スプライトを構築
        sprite = new Sprite(this.width, this.height, frame);
        // フレームにスプライトを貼り付け
        frame.setSprite(this.sprite);

        // 画像を読み込み
        readImages();

        // 背景
        sprite.setPlaneDraw(LAYER_BACKGROUND, new DrawRect(width, height, Color.black));

        // プレイヤー名を設定
        sprite.setPlaneString(1, playerName);
        // Plane 1 lies inside the background band and holds the player name, styled with the same
        // font and white colour calls as the status text planes.
        sprite.setPlanePos(1, 45, 20);
        sprite.setPlaneFont(1, null, 0, 40);
        sprite.setPlaneColor(1, 255, 255, 255);

        // フィールド描写
        this.setFieldPlaneGrp(field);
        // Start and goal images go into the building band after the terrain band is filled, and
        // the status text is set last, before the window is shown.
        this.setStartGoalPlaneGrp(field);
        setGameInfoPlane(gameInfo);

        // フレーム表示
        frame.setVisible(true);
    }

    /**
     * Only asks the frame to repaint; the drawn state already lives in the sprite planes, so the
     * arguments are not consulted.
     */
    public void paintObject(GameInfo info, EnemyWave enemyWave) {
        frame.repaint();
    }

    /**
     * フィールドを設定します。
     * 
     * @param field
     *            フィールド
     */
    private void setFieldPlaneGrp(Field field) {

        // Terrain planes are numbered row by row: cell (i, j) gets 1000 + j * width + i, so (3, 2)
        // on a 20-wide field is plane 1043.
        int chip = LAYER_FIELD;

        for (int j = 0; j < field.getHeight(); j++) {
            for (int i = 0; i < field.getWidth(); i++) {
                int grpNo;

                // Blocked cells pick from groups 5-7 and all others from 0-2; a uniform value r in
                // [0,1) squared and scaled by 3 stays below 3, r = 0.9 gives 0.81 * 3 = 2.43 and
                // so offset 2, while any r under about 0.577 gives offset 0, so roughly 58% of
                // cells show the first image.
                switch (field.getFieldStateAt(i, j)) {
                case BLOCK:
                    // Math.pow(~, 2.0)により、番号の大きい画像ほど選ばれにくい.
                    grpNo = (int) (5 + Math.pow(Math.random(), 2.0) * 3);
                    break;
                default:
                    grpNo = (int) (Math.pow(Math.random(), 2.0) * 3);
                    break;
                }
                // The plane sits at the cell's top-left corner; because of the random pick, the
                // terrain looks different each time a GUIManager is built.
                sprite.setPlaneGrp(chip, 0, grpNo);
                sprite.setPlanePos(chip, MARGIN_LEFT + i * FIELD_MEASURE, MARGIN_TOP + j * FIELD_MEASURE);

                chip++;
            }
        }
    }

    /**
     * スタート地点、ゴール地点を設定します。
     * 
     * @param field
     *            フィールド
     */
    private void setStartGoalPlaneGrp(Field field) {

        // Unlike the terrain loop, this counter advances only for start and goal cells, because
        // the default branch continues before chip++, so these planes are packed from 2000 upward.
        int chip = LAYER_BUILDING;

        for (int j = 0; j < field.getHeight(); j++) {
            for (int i = 0; i < field.getWidth(); i++) {
                int grpNo;

                switch (field.getFieldStateAt(i, j)) {
                case START:
                    grpNo = 13;
                    break;
                case GOAL:
                    grpNo = 12;
                    break;
                default:
                    continue;
                }
                sprite.setPlaneGrp(chip, 0, grpNo);
                // The start image (group 13) is placed one row higher, at y = 170 + (j - 1) * 32,
                // while the goal image (group 12) sits on its own cell.
                if (field.getFieldStateAt(i, j) == FieldState.START) {
                    sprite.setPlanePos(chip, MARGIN_LEFT + i * FIELD_MEASURE, MARGIN_TOP + (j - 1) * FIELD_MEASURE);
                } else {
                    sprite.setPlanePos(chip, MARGIN_LEFT + i * FIELD_MEASURE, MARGIN_TOP + j * FIELD_MEASURE);
                }
                chip++;
            }
        }
    }

    /**
     * タワーのPlaneGroupをセットします. その際にdeleteListに与えられたFieldPointのタワーはこのタイミングでdeleteします.
     * 
     * @param field
     *            フィールド
     * @param deleteList
     *            タワーを削除したいフィールドポイントのリスト
     */
    public void setTowerPlaneGrp(Field field, ArrayList<FieldPoint> deleteList) {

        int grpNo = 0;
        // Tower planes follow the same row-by-row scheme, 3000 + j * width + i, which is the
        // number deleteTowerPlane recomputes from a FieldPoint.
        int chip = LAYER_TOWER;
        int x = 0;
        int y = 0;

        // Deletion must run first, because cells without a tower are skipped below and never
        // cleared, so a removed tower's plane would otherwise stay on screen.
        deleteTowerPlane(deleteList, field.getWidth());

        for (int j = 0; j < field.getHeight(); j++) {
            for (int i = 0; i < field.getWidth(); i++) {

                TowerType type = field.getTowerTypeAt(i, j);

                x = MARGIN_LEFT + i * FIELD_MEASURE;
                y = MARGIN_TOP + j * FIELD_MEASURE;

                if (type != null) {

                    switch (type) {
                    case WEAKTOWER:
                        grpNo = 16;
                        // Group 16 is a 16-pixel-wide image, so shifting by (32 - 16) / 2 = 8
                        // centres it in the cell.
                        x = x + 8;
                        break;
                    case STRONGTOWER:
                        grpNo = 17;
                        break;
                    case WIDERANGETOWER:
                        grpNo = 18;
                        break;
                    case BOMBTOWER:
                        grpNo = 19;
                        break;
                    case HIGHBOMBTOWER:
                        grpNo = 20;
                        break;
                    default:
                        break;
                    }
                    sprite.setPlaneGrp(chip, 0, grpNo);
                    sprite.setPlanePos(chip, x, y);
                }

                // The counter also advances for empty cells, keeping each plane number tied to its
                // cell position.
                chip++;
            }
        }
        frame.repaint();
    }

    /**
     * 引数に与えられたFieldPointのタワーをGUI上から削除します.
     * 
     * @param deleteList
     *            タワーを削除したいフィールドポイントのリスト
     */
    private void deleteTowerPlane(ArrayList<FieldPoint> deleteList, int w) {
        // On a 20-wide field the point (4, 3) maps to plane 3000 + 3 * 20 + 4 = 3064; a null list
        // throws NullPointerException in this loop.
        for (FieldPoint fp : deleteList) {
            sprite.delPlane(LAYER_TOWER + fp.getY() * w + fp.getX());
        }
    }

    /**
     * 攻撃範囲を反映します.
     * 
     * @param gameInfo
     *            ゲームインフォ
     */
    public void attackRangeView(GameInfo gameInfo) {
        Field field = gameInfo.getField();
        int planeNo = LAYER_ATTACKRANGE;

        // The whole band is wiped first because the number of planes per tower varies, so planes
        // left from an earlier layout could not be addressed one by one.
        for (int i = LAYER_ATTACKRANGE; i < LAYER_ENEMY; i++) {
            sprite.delPlane(i);
        }

        // Scans column by column (outer w), unlike the tower loop; planeNo is threaded through
        // each call, so every tower's squares take the plane numbers directly after the previous
        // tower's.
        for (int w = 0; w < field.getWidth(); w++) {
            for (int h = 0; h < field.getHeight(); h++) {
                TowerType towerType = field.getTowerTypeAt(w, h);
                if (towerType != null) {
                    planeNo = this.setAttackRangePlane(planeNo, gameInfo.getAttackRange(w, h, towerType), towerType);
                }
            }
        }
    }

    /**
     * 攻撃範囲のPlaneGroupをセットします.
     * 
     * @param planeNo
     *            プレーン番号
     * @param range
     *            レンジのリスト
     * @param type
     *            タワーのタイプ
     * @return プレーン番号
     */
    public int setAttackRangePlane(int planeNo, List<FieldPoint> range, TowerType type) {

        // Chooses the translucent overlay: group 90 (the red image) for the three non-bomb towers
        // and 91 (the blue image) for the two bomb towers; an unlisted type keeps 0.
        int color = 0;

        switch (type) {
        case WEAKTOWER:
            color = 90;
            break;
        case STRONGTOWER:
            color = 90;
            break;
        case WIDERANGETOWER:
            color = 90;
            break;
        case BOMBTOWER:
            color = 91;
            break;
        case HIGHBOMBTOWER:
            color = 91;
            break;
        default:
            break;
        }

        // Each range point uses one plane, and strong and high-bomb towers use two stacked on the
        // same square; a strong tower with 9 range squares starting at 4000 fills 4000-4017 and
        // returns 4018.
        for (FieldPoint point : range) {

            sprite.setPlaneGrp(planeNo, 0, color);
            sprite.setPlanePos(planeNo, MARGIN_LEFT + point.getX() * FIELD_MEASURE,
                    MARGIN_TOP + point.getY() * FIELD_MEASURE);
            planeNo = planeNo + 1;

            // 強タワーなら同じマスに重ねて表示
            if (type == TowerType.STRONGTOWER) {
                sprite.setPlaneGrp(planeNo, 0, color);
                sprite.setPlanePos(planeNo, MARGIN_LEFT + point.getX() * FIELD_MEASURE,
                        MARGIN_TOP + point.getY() * FIELD_MEASURE);
                planeNo = planeNo + 1;
            }

            // 爆弾強タワーなら同じマスに重ねて表示
            if (type == TowerType.HIGHBOMBTOWER) {
                sprite.setPlaneGrp(planeNo, 0, color);
                sprite.setPlanePos(planeNo, MARGIN_LEFT + point.getX() * FIELD_MEASURE,
                        MARGIN_TOP + point.getY() * FIELD_MEASURE);
                planeNo = planeNo + 1;
            }
        }
        // The returned number is the next unused plane, which the caller passes in for the next
        // tower.
        return planeNo;
    }

    /**
     * プレイヤーのメインステータスを表示します。
     * 
     * @param gameInfo
     */
    public void setGameInfoPlane(GameInfo gameInfo) {
        // ウェーブレベル
        sprite.setPlaneString(LAYER_GAMEINFO, "WAVE LV." + rightString(2, gameInfo.getWaveLevel()));
        // Wave level sits at the left margin on y = 68 and the score 200 pixels left of the right
        // edge on the same line; with width 705 the score starts at x = 490.
        sprite.setPlanePos(LAYER_GAMEINFO, MARGIN_LEFT + 0, 68);
        // HP
        sprite.setPlaneString(LAYER_GAMEINFO + 1, "HP " + rightString(2, gameInfo.getLife()));
        // HP and money share the bottom row at y = height - 60, HP 150 pixels and money 400 pixels
        // left of the right edge.
        sprite.setPlanePos(LAYER_GAMEINFO + 1, width - MARGIN_RIGHT - 150, height - MARGIN_BOTTOM);
        // 得点
        sprite.setPlaneString(LAYER_GAMEINFO + 2, rightZeroString(8, gameInfo.getScore()));
        // The score is zero-padded to 8 characters, so 1234 is shown as "00001234".
        sprite.setPlanePos(LAYER_GAMEINFO + 2, width - MARGIN_RIGHT - 200, 68);
        // 所持金
        sprite.setPlaneString(LAYER_GAMEINFO + 3, rightString(6, gameInfo.getMoney()) + " G");
        // Money is space-padded to 6 characters before the suffix, so 500 becomes "   500 G".
        sprite.setPlanePos(LAYER_GAMEINFO + 3, width - MARGIN_RIGHT - 400, height - MARGIN_BOTTOM);

        // Styles exactly the four text planes 10000-10003 set above.
        for (int i = 0; i <= 3; i++) {
            sprite.setPlaneFont(LAYER_GAMEINFO + i, null, 0, 40);
            sprite.setPlaneColor(LAYER_GAMEINFO + i, 255, 255, 255);
        }
    }

    // 引数の文字数になるまで、整数を右詰にして文字列を生成します.
    protected String rightString(int digits, int num) {
        // Pads with leading spaces only; a longer number is returned whole rather than cut, so
        // rightString(2, 7) gives " 7" and rightString(2, 123) gives "123", and a minus sign
        // counts toward the width.
        String ret = Integer.toString(num);
        while (ret.length() < digits) {
            ret = " " + ret;
        }
        return ret;
    }

    // 引数の文字数になるまで、整数を右詰にしてゼロ埋め文字列を生成します.
    protected String rightZeroString(int digits, int num) {
        // Same loop as rightString with '0' as the pad; a score with 8 or more digits is shown in
        // full.
        String ret = Integer.toString(num);
        while (ret.length() < digits) {
            ret = "0" + ret;
        }
        return ret;
    }

    /**
     * 敵PlaneGroupをセットします. 敵の画像を設定します.
     * 
     * @param enemyWave
     */
    public void setEnemyPlaneGrp(EnemyWave enemyWave) {

        int grpNo = 0;
        int chip = LAYER_ENEMY;
        int hpBarChip = LAYER_HP_BAR;
        int hpChip = LAYER_HP;

        // The route path maps each route index to a cell; getCurrentEnemyIndex is used directly as
        // that index, so an index at or past the path length throws IndexOutOfBoundsException when
        // a plane is first created.
        List<FieldPoint> path = enemyWave.getRoute().getPath();
        List<Enemy> enemyList = enemyWave.getEnemies();
        // Collections.reverse reorders the list returned by getEnemies in place, and plane numbers
        // below are handed out in the reversed order, so the originally last enemy gets plane
        // 5000.
        Collections.reverse(enemyList);

        for (Enemy enemy : enemyList) {
            // 初回グループを作成します.
            if (!sprite.planeTable.containsKey(chip)) {
                if (enemy.getEnemyState() == EnemyState.MOVING) {
                    // 基本グループ番号を決めます.
                    grpNo = enemyBaseGrpNo(enemy);

                    // The eight-entry group list holds the first down pose four times and then the
                    // second down pose four times, and animation is switched on for the plane.
                    sprite.setPlaneGrp(chip, 0, grpNo); // 敵の向きが下向き
                    sprite.setPlaneGrp(chip, 1, grpNo); // 敵の向きが下向き
                    sprite.setPlaneGrp(chip, 2, grpNo); // 敵の向きが下向き
                    sprite.setPlaneGrp(chip, 3, grpNo); // 敵の向きが下向き

                    sprite.setPlaneGrp(chip, 4, grpNo + 1); // 移動中
                    sprite.setPlaneGrp(chip, 5, grpNo + 1); // 移動中
                    sprite.setPlaneGrp(chip, 6, grpNo + 1); // 移動中
                    sprite.setPlaneGrp(chip, 7, grpNo + 1); // 移動中
                    // アニメーションON
                    sprite.setPlaneAnime(chip, true);

                    // The HP bar is a red 24 x 2 rectangle over a black one of the same size;
                    // setHpPlane later narrows only the red one.
                    sprite.setPlaneDraw(hpBarChip, new DrawRect(HP_MEASURE, 2, Color.black));
                    sprite.setPlaneDraw(hpChip, new DrawRect(HP_MEASURE, 2, Color.red));

                    // For path point (3, 5): x = 50 + 96 + 0 = 146 and y = 170 + 4 * 32 + 32 - 48
                    // = 282, so the 48-pixel image spans y 282-330 and ends at the top edge of the
                    // cell, which starts at 330.
                    FieldPoint enemyPoint = path.get(enemy.getCurrentEnemyIndex());
                    // Y座標に調整値が入っているのは、敵画像が32*48で、地形画像が32*32だったため.
                    sprite.setPlanePos(chip, MARGIN_LEFT + enemyPoint.getX() * FIELD_MEASURE
                            + (FIELD_MEASURE - ENEMY_MEASURE) / 2, MARGIN_TOP + (enemyPoint.getY() - 1)
                            * FIELD_MEASURE + FIELD_MEASURE - 48);

                    // Both bars start 4 pixels right of the image, x = 150, at the cell's top edge
                    // y = 330, so 4 + 24 + 4 fills the 32-pixel cell width.
                    sprite.setPlanePos(hpBarChip, MARGIN_LEFT + enemyPoint.getX() * FIELD_MEASURE
                            + (FIELD_MEASURE - ENEMY_MEASURE) / 2 + 4, MARGIN_TOP + enemyPoint.getY() * FIELD_MEASURE);
                    sprite.setPlanePos(hpChip, MARGIN_LEFT + enemyPoint.getX() * FIELD_MEASURE
                            + (FIELD_MEASURE - ENEMY_MEASURE) / 2 + 4, MARGIN_TOP + enemyPoint.getY() * FIELD_MEASURE);

                }
            } else {
                // 基本グループ番号を決めます.
                grpNo = enemyBaseGrpNo(enemy);

                // 向きなどのグループ番号を決めます.
                switch (enemy.getEnemyDirection()) {
                // Down uses the base group (the default branch adds 0), while up, left and right
                // add 2, 4 and 6; for example, a SPEEDY enemy (base 130) facing left uses 134 and
                // 135.
                case UP:
                    grpNo = grpNo + 2; // 上向き
                    break;
                case LEFT:
                    grpNo = grpNo + 4; // 左向き
                    break;
                case RIGHT:
                    grpNo = grpNo + 6; // 右向き
                    break;
                default:
                    break;
                }
                // For an already drawn enemy only the images are rewritten; its position is left
                // to enemeyMoving.
                sprite.setPlaneGrp(chip, 0, grpNo);
                sprite.setPlaneGrp(chip, 1, grpNo);
                sprite.setPlaneGrp(chip, 2, grpNo);
                sprite.setPlaneGrp(chip, 3, grpNo);

                sprite.setPlaneGrp(chip, 4, grpNo + 1); // 移動中
                sprite.setPlaneGrp(chip, 5, grpNo + 1); // 移動中
                sprite.setPlaneGrp(chip, 6, grpNo + 1); // 移動中
                sprite.setPlaneGrp(chip, 7, grpNo + 1); // 移動中

            }
            // All three counters advance for every enemy, drawn or not, so enemy k's planes keep
            // offset k in each band.
            chip++;
            hpBarChip++;
            hpChip++;
        }
        frame.repaint();
    }

    /**
     * 敵タイプから基本グループ番号を生成します。
     * 
     * @param enemy
     * @return 基本グループ番号
     */
    private int enemyBaseGrpNo(Enemy enemy) {
        // Each enemy type owns a block of ten group numbers starting at its base, from 100 to 160;
        // an unlisted type returns 0.
        int grpNo = 0;

        switch (enemy.getEnemyType()) {
        case NORMAL:
            grpNo = 100;
            break;
        case STRONG:
            grpNo = 110;
            break;
        case TOUGH:
            grpNo = 120;
            break;
        case SPEEDY:
            grpNo = 130;
            break;
        case RARE:
            grpNo = 140;
            break;
        case SWIFT:
            grpNo = 150;
            break;
        case MIDDLE:
            grpNo = 160;
            break;
        default:
            break;
        }
        return grpNo;
    }

    /**
     * 敵の移動(planeの座標の移動)を表示します. <p> 画像の座標移動の際には、32ではなく、32を割った数で移動させます <br>
     * movingTime=8の場合、画像の座標移動は32/8で、4になります。 <br>
     * これを8回ループさせると、座標は32移動します。(画像一枚分の移動)
     * 
     * @param enemyWave
     *            敵の集団
     * @param movingTime
     *            移動時間
     */
    public void enemeyMoving(EnemyWave enemyWave, int movingTime) {

        // Uses the same numbering by list position as the other enemy methods, but does not
        // reverse the list.
        int chip = LAYER_ENEMY;
        int hpBarChip = LAYER_HP_BAR;
        int hpChip = LAYER_HP;

        List<Enemy> enemyList = enemyWave.getEnemies();

        // 敵リストを回して個々の敵を移動させます
        for (Enemy enemy : enemyList) {

            // クールタイム初回時のみ移動させます。
            if (enemy.getRestCooltime() == enemy.getInitialCooltime()) {

                // 敵の向きに応じて移動させます。
                switch (enemy.getEnemyNextDirection()) {
                // 下向き
                case DOWN:
                    // The step is FIELD_MEASURE / movingTime in integer division: movingTime 8
                    // gives 4 pixels, so 8 steps cover one cell; movingTime 3 gives 10, so 3 steps
                    // cover only 30 pixels; movingTime 0 throws ArithmeticException. The image and
                    // both bar planes shift together, so the bar stays under the enemy.
                    sprite.setPlanePos(chip, sprite.getPlanePosX(chip), sprite.getPlanePosY(chip) + FIELD_MEASURE
                            / movingTime);
                    // HPバーを移動させます
                    sprite.setPlanePos(hpBarChip, sprite.getPlanePosX(hpBarChip), sprite.getPlanePosY(hpBarChip)
                            + FIELD_MEASURE / movingTime);
                    sprite.setPlanePos(hpChip, sprite.getPlanePosX(hpChip), sprite.getPlanePosY(hpChip)
                            + FIELD_MEASURE / movingTime);
                    break;
                // 上向き
                case UP:
                    sprite.setPlanePos(chip, sprite.getPlanePosX(chip), sprite.getPlanePosY(chip) - FIELD_MEASURE
                            / movingTime);
                    // HPバーを移動させます
                    sprite.setPlanePos(hpBarChip, sprite.getPlanePosX(hpBarChip), sprite.getPlanePosY(hpBarChip)
                            - FIELD_MEASURE / movingTime);
                    sprite.setPlanePos(hpChip, sprite.getPlanePosX(hpChip), sprite.getPlanePosY(hpChip) - FIELD_MEASURE
                            / movingTime);
                    break;
                // 左向き
                case LEFT:
                    sprite.setPlanePos(chip, sprite.getPlanePosX(chip) - FIELD_MEASURE / movingTime,
                            sprite.getPlanePosY(chip));
                    // HPバーを移動させます
                    sprite.setPlanePos(hpBarChip, sprite.getPlanePosX(hpBarChip) - FIELD_MEASURE / movingTime,
                            sprite.getPlanePosY(hpBarChip));
                    sprite.setPlanePos(hpChip, sprite.getPlanePosX(hpChip) - FIELD_MEASURE / movingTime,
                            sprite.getPlanePosY(hpChip));
                    break;
                // 右向き
                case RIGHT:
                    sprite.setPlanePos(chip, sprite.getPlanePosX(chip) + FIELD_MEASURE / movingTime,
                            sprite.getPlanePosY(chip));
                    // HPバーを移動させます
                    sprite.setPlanePos(hpBarChip, sprite.getPlanePosX(hpBarChip) + FIELD_MEASURE / movingTime,
                            sprite.getPlanePosY(hpBarChip));
                    sprite.setPlanePos(hpChip, sprite.getPlanePosX(hpChip) + FIELD_MEASURE / movingTime,
                            sprite.getPlanePosY(hpChip));
                    break;
                default:
                    break;
                }
            }
            chip++;
            hpBarChip++;
            hpChip++;
        }
        frame.repaint();
        // 移動カウントの更新： 1→2→…→movingTime→1→・・・
        movingCount = (++movingCount) % (movingTime + 1);
        // カウントの補正
        if (movingCount == 0) {
            // With movingTime 8 the count runs 3, 4, ..., 8, then 9 % 9 = 0, which is corrected
            // here to 1, so from then on it cycles through 1..8.
            movingCount = 1;
        }
    }

    /**
     * 討伐された敵のplaneグループを消します.
     * 
     * @param enemyWave
     *            敵の集団
     */
    public void enemeyDead(EnemyWave enemyWave) {

        int chip = LAYER_ENEMY;

        List<Enemy> enemyList = enemyWave.getEnemies();

        // Collects only dead enemies that still own a plane, so enemies removed on an earlier call
        // are neither blinked nor deleted again.
        List<Integer> deadEnemyChipList = new ArrayList<Integer>();

        // 敵リストを回して個々の敵を確認します。
        for (Enemy enemy : enemyList) {

            // 死んだ＆グループを持つ場合は、討伐リストに追加
            if (enemy.getEnemyState() == EnemyState.DEAD && sprite.planeTable.containsKey(chip))
                deadEnemyChipList.add(chip);

            chip++;
        }

        // スキップモードでなく、討伐リストが空でない場合（つまり、討伐対象が１体以上いる場合）、討伐テンポ調整
        if (!Wait.isSKIP_MODE() && deadEnemyChipList.size() != 0) {

            // 点滅
            // 非表示
            for (int deadEnemeyChip : deadEnemyChipList) {

                // The blink runs hide, show, hide, show, hide with Wait.waitDead between steps,
                // ending hidden; only the enemy image planes blink, and the HP bars stay visible
                // until the deletion below.
                sprite.setPlaneView(deadEnemeyChip, false);
            }
            frame.repaint();
            // 表示
            Wait.waitDead();
            for (int deadEnemeyChip : deadEnemyChipList) {

                sprite.setPlaneView(deadEnemeyChip, true);
            }
            frame.repaint();
            // 非表示
            Wait.waitDead();
            for (int deadEnemeyChip : deadEnemyChipList) {

                sprite.setPlaneView(deadEnemeyChip, false);
            }
            frame.repaint();
            // 表示
            Wait.waitDead();
            for (int deadEnemeyChip : deadEnemyChipList) {

                sprite.setPlaneView(deadEnemeyChip, true);
            }
            frame.repaint();
            // 非表示
            Wait.waitDead();
            for (int deadEnemeyChip : deadEnemyChipList) {

                sprite.setPlaneView(deadEnemeyChip, false);
            }
            frame.repaint();

        }

        // 敵planeの削除
        for (int deadEnemeyChip : deadEnemyChipList) {

            // The deletion also runs in skip mode; chip - 5000 + 7000 and + 6000 address the same
            // enemy's HP and bar planes, so enemy plane 5003 also removes 7003 and 6003.
            if (sprite.planeTable.containsKey(deadEnemeyChip)) {
                sprite.delPlane(deadEnemeyChip - LAYER_ENEMY + LAYER_HP);
                sprite.delPlane(deadEnemeyChip - LAYER_ENEMY + LAYER_HP_BAR);
                sprite.delPlane(deadEnemeyChip);
            }
        }
        frame.repaint();
    }

    /**
     * 通過された敵のplaneグループを揺らし、通過状態にします.
     * 
     * @param enemyWave
     *            敵の集団
     */
    public void enemeyPassed(EnemyWave enemyWave) {

        int chip = LAYER_ENEMY;

        List<Enemy> enemyList = enemyWave.getEnemies();

        List<Integer> passedEnemyChipList = new ArrayList<Integer>();

        // 敵リストを回して個々の敵を確認します。
        for (Enemy enemy : enemyList) {

            // 通過した＆グループを持つ場合は、通過リストに追加
            if (enemy.getEnemyState() == EnemyState.PASSED && sprite.planeTable.containsKey(chip)) {

                // A passed enemy is switched back to the down-facing pair of poses, whatever its
                // direction, before the shake.
                int grpNo = this.enemyBaseGrpNo(enemy);

                sprite.setPlaneGrp(chip, 0, grpNo); // 敵の向きが下向き
                sprite.setPlaneGrp(chip, 1, grpNo); // 敵の向きが下向き
                sprite.setPlaneGrp(chip, 2, grpNo); // 敵の向きが下向き
                sprite.setPlaneGrp(chip, 3, grpNo); // 敵の向きが下向き

                sprite.setPlaneGrp(chip, 4, grpNo + 1); // 移動中
                sprite.setPlaneGrp(chip, 5, grpNo + 1); // 移動中
                sprite.setPlaneGrp(chip, 6, grpNo + 1); // 移動中
                sprite.setPlaneGrp(chip, 7, grpNo + 1); // 移動中

                passedEnemyChipList.add(chip);
            }

            chip++;
        }

        // スキップモードでなく、通過リストが空でない場合（つまり、通過した敵が１体以上いる場合）、テンポ調整
        if (!Wait.isSKIP_MODE() && passedEnemyChipList.size() != 0) {

            // 揺れ
            // 左上へ
            for (int passedEnemeyChip : passedEnemyChipList) {
                // The shake moves two steps of (-4,-4), two of (+4,+4), two of (+4,-4) and two of
                // (-4,+4), then -10, -10, +10, +10 vertically; each group cancels out, so the
                // image ends where it started. The HP bars are not moved.
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) - 4,
                        sprite.getPlanePosY(passedEnemeyChip) - 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // さらに左上へ
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) - 4,
                        sprite.getPlanePosY(passedEnemeyChip) - 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // 右下へ
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) + 4,
                        sprite.getPlanePosY(passedEnemeyChip) + 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // 元に戻る
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) + 4,
                        sprite.getPlanePosY(passedEnemeyChip) + 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // 右上
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) + 4,
                        sprite.getPlanePosY(passedEnemeyChip) - 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // さらに右上へ
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) + 4,
                        sprite.getPlanePosY(passedEnemeyChip) - 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // 左下
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) - 4,
                        sprite.getPlanePosY(passedEnemeyChip) + 4);
            }
            frame.repaint();
            // 待機
            Wait.waitPassed1();
            // 元の位置へ
            for (int passedEnemeyChip : passedEnemyChipList) {
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip) - 4,
                        sprite.getPlanePosY(passedEnemeyChip) + 4);
            }
            frame.repaint();
            // The diagonal circuit ends here; the vertical bob that follows pauses with
            // waitPassed2 between steps.
            Wait.waitPassed2();

            // 揺れ（上下）
            for (int passedEnemeyChip : passedEnemyChipList) {
                // マスを細かく上下移動
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip),
                        sprite.getPlanePosY(passedEnemeyChip) - 10);
            }
            frame.repaint();
            Wait.waitPassed2();
            for (int passedEnemeyChip : passedEnemyChipList) {
                // マスを細かく上下移動
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip),
                        sprite.getPlanePosY(passedEnemeyChip) - 10);
            }
            frame.repaint();
            Wait.waitPassed2();
            for (int passedEnemeyChip : passedEnemyChipList) {
                // マスを細かく上下移動
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip),
                        sprite.getPlanePosY(passedEnemeyChip) + 10);
            }
            frame.repaint();
            Wait.waitPassed2();
            for (int passedEnemeyChip : passedEnemyChipList) {
                // マスを細かく上下移動
                sprite.setPlanePos(passedEnemeyChip, sprite.getPlanePosX(passedEnemeyChip),
                        sprite.getPlanePosY(passedEnemeyChip) + 10);
            }
            frame.repaint();
            Wait.waitPassed1();

        }

        // 敵planeの削除
        for (int passedEnemeyChip : passedEnemyChipList) {

            // Uses the same three-band cleanup as enemeyDead, and it also runs in skip mode.
            if (sprite.planeTable.containsKey(passedEnemeyChip)) {
                sprite.delPlane(passedEnemeyChip - LAYER_ENEMY + LAYER_HP);
                sprite.delPlane(passedEnemeyChip - LAYER_ENEMY + LAYER_HP_BAR);
                sprite.delPlane(passedEnemeyChip);
            }
        }
        frame.repaint();
    }

    /**
     * 敵(PlaneGroup)をすべて削除します.
     */
    public void deleteEnemyPlane() {
        // The range 5000-7999 covers the enemy, HP-bar and HP bands together.
        for (int i = LAYER_ENEMY; i < LAYER_MULTI_ATTACK; i++)
            sprite.delPlane(i);
        frame.repaint();
    }

    /**
     * 単体攻撃エフェクトをPlaneGroupに追加します. <p>
     * 単体攻撃エフェクトに対応する画像は１種類.
     * 
     * @param enemyWave
     *            敵の集団
     */
    public void setSingleAttackPlane(EnemyWave enemyWave) {

        // Effects are numbered from 9000 with one plane per drawn hit; older effect planes stay
        // until deleteAttackPlane clears 8000-9999.
        int chip = LAYER_SINGLE_ATTACK;
        List<FieldPoint> path = enemyWave.getRoute().getPath();

        for (int number : enemyWave.getSingleAttackedEnemyNumberList()) {

            Enemy enemy = enemyWave.getEnemies().get(number);

            // Enemies whose route index has reached the path length get no effect, and the plane
            // counter advances only when an effect is drawn.
            if (enemy.getCurrentEnemyIndex() < path.size()) {

                // マスポイント
                FieldPoint enemyPoint = path.get(enemy.getCurrentEnemyIndex());
                sprite.setPlaneGrp(chip, 0, 93);
                // The effect covers the enemy's cell itself, because the measure differences are
                // 0; point (3, 5) draws at (146, 330), directly under the enemy image whose bottom
                // lies at the cell's top edge.
                sprite.setPlanePos(chip, MARGIN_LEFT + (enemyPoint.getX() * FIELD_MEASURE)
                        + (FIELD_MEASURE - ENEMY_MEASURE) / 2, MARGIN_TOP + enemyPoint.getY() * FIELD_MEASURE
                        + FIELD_MEASURE - ENEMY_MEASURE);
                chip++;
            }
        }
        frame.repaint();
    }

    /**
     * 画像上に多段攻撃エフェクトをPlaneGroupに追加します.
     * 
     * @param enemyWave
     *            敵の集団
     */
    public void setMultiAttackPlane(EnemyWave enemyWave) {

        // Mirrors setSingleAttackPlane in the 8000 band, using group 94 instead of 93.
        int chip = LAYER_MULTI_ATTACK;
        List<FieldPoint> path = enemyWave.getRoute().getPath();

        for (int number : enemyWave.getMultiAttackedEnemyNumberList()) {

            Enemy enemy = enemyWave.getEnemies().get(number);

            if (enemy.getCurrentEnemyIndex() < path.size()) {

                FieldPoint enemyPoint = path.get(enemy.getCurrentEnemyIndex());
                sprite.setPlaneGrp(chip, 0, 94);
                sprite.setPlanePos(chip, MARGIN_LEFT + (enemyPoint.getX() * FIELD_MEASURE)
                        + (FIELD_MEASURE - ENEMY_MEASURE) / 2, MARGIN_TOP + enemyPoint.getY() * FIELD_MEASURE
                        + FIELD_MEASURE - ENEMY_MEASURE);
                chip++;
            }
        }
        frame.repaint();
    }

    /**
     * HPグラフをPlaneGroupに追加します.
     * 
     * @param enemyWave
     *            敵の集団
     */
    public void setHpPlane(EnemyWave enemyWave) {

        int hpChip = LAYER_HP;

        List<Enemy> enemyList = enemyWave.getEnemies();
        // Reverses the list in place, as setEnemyPlaneGrp does, then walks the HP planes from 7000
        // in that order.
        Collections.reverse(enemyList);

        for (Enemy enemy : enemyList) {

            // Missing planes are skipped, whether never created or already deleted, but the
            // counter still advances so that offsets stay aligned.
            if (sprite.planeTable.containsKey(hpChip)) {

                // 敵が動作中の場合のみHPバーを更新します
                if (enemy.getEnemyState() == EnemyState.MOVING) {
                    // The red width is 24 * hp / maxHp in integer arithmetic, multiplied before
                    // dividing: hp 7 of 10 gives 168 / 10 = 16 pixels, hp 0 gives 0, and maxHp 0
                    // throws ArithmeticException. The height becomes 3 while the black backing
                    // stays 2.
                    sprite.setPlaneDraw(hpChip, new DrawRect(HP_MEASURE * enemy.getHp() / enemy.getMaxHp(), 3,
                            Color.red));
                }
            }

            hpChip++;
        }
        frame.repaint();
    }

    /**
     * あたり判定のイメージ(PlaneGroup8000-)をすべて削除します.
     */
    public void deleteAttackPlane() {
        // Clears both effect bands, 8000-9999, and leaves the status text from 10000 untouched.
        for (int i = LAYER_MULTI_ATTACK; i < LAYER_GAMEINFO; i++)
            sprite.delPlane(i);
        frame.repaint();
    }

    /**
     * スキップモードを解除します.
     */
    public void cancelSkipMode() {
        // Delegates to the frame's check button; the enemy animations read skip mode through
        // Wait.isSKIP_MODE.
        frame.deselectCheckButton();
    }

    /**
     * メッセージを表示します.
     * 
     * @param text
     *            追加する文字列
     */
    public void addConsole(String text) {
        // Appends the text to the frame's text area.
        frame.appendTextArea(text);
    }

    /**
     * ウィンドウを閉じます.
     */
    public void close() {
        // Disposes the frame that every repaint in this class goes through.
        frame.dispose();
    }

    /**
     * イメージを読み込みます. 画像番号 0-9: 地形 10-20: 建物 90-94: 半透明テクスチャ 100-: 敵
     */
    private void readImages() {
        // These group numbers are what every other method refers to: the random terrain picks use
        // 0-2 and 5-7, start and goal use 13 and 12, towers use 16-20, overlays and effects use
        // 90-94, and enemies use blocks of ten from 100.
        sprite.addGrp(0, "/image/geographicalFeatures/grassyPlain1_32x32.gif");
        sprite.addGrp(1, "/image/geographicalFeatures/grassyPlain2_32x32.gif");
        sprite.addGrp(2, "/image/geographicalFeatures/grassyPlain3_32x32.gif");
        sprite.addGrp(3, "/image/geographicalFeatures/ground1_32x32.gif");
        sprite.addGrp(4, "/image/geographicalFeatures/ground2_32x32.gif");
        sprite.addGrp(5, "/image/geographicalFeatures/tree_32x32.gif");
        sprite.addGrp(6, "/image/geographicalFeatures/forest_32x32.gif");
        sprite.addGrp(7, "/image/geographicalFeatures/mountain_32x32.gif");
        sprite.addGrp(8, "/image/geographicalFeatures/lake_32x32.gif");
        sprite.addGrp(9, "/image/geographicalFeatures/high_mountain_32x32.gif");

        sprite.addGrp(10, "/image/building/village_32x16.gif");
        sprite.addGrp(11, "/image/building/town_32x16.gif");
        sprite.addGrp(12, "/image/building/castle_own_32x32.gif");
        sprite.addGrp(13, "/image/building/cave_32x32.gif");
        sprite.addGrp(14, "/image/building/castle_enemy_32x32.gif");
        sprite.addGrp(15, "/image/building/castle_demon_32x48.gif");
        sprite.addGrp(16, "/image/building/tower1_16x32.gif");
        sprite.addGrp(17, "/image/building/tower2_32x32.gif");
        sprite.addGrp(18, "/image/building/shrine_32x32.gif");
        sprite.addGrp(19, "/image/building/pyramid_32x32.gif");
        // Group 20 loads the same file as group 14.
        sprite.addGrp(20, "/image/building/castle_enemy_32x32.gif");

        sprite.addGrp(90, "/image/lucentTexture/red_32x32.png");
        sprite.addGrp(91, "/image/lucentTexture/blue_32x32.png");
        sprite.addGrp(92, "/image/lucentTexture/yellow_32x32.png");
        sprite.addGrp(93, "/image/lucentTexture/fireBall_32x32.png");
        sprite.addGrp(94, "/image/lucentTexture/bomb_32x32.png");

        // Each enemy block stores down1, down2, up1, up2, left1, left2, right1 and right2 at
        // offsets 0-7; this is the order that enemyBaseGrpNo plus the direction offsets in
        // setEnemyPlaneGrp depend on, and offsets 8 and 9 are left empty.
        sprite.addGrp(100, "/image/enemy/slime/down1_32x48.gif");
        sprite.addGrp(101, "/image/enemy/slime/down2_32x48.gif");
        sprite.addGrp(102, "/image/enemy/slime/up1_32x48.gif");
        sprite.addGrp(103, "/image/enemy/slime/up2_32x48.gif");
        sprite.addGrp(104, "/image/enemy/slime/left1_32x48.gif");
        sprite.addGrp(105, "/image/enemy/slime/left2_32x48.gif");
        sprite.addGrp(106, "/image/enemy/slime/right1_32x48.gif");
        sprite.addGrp(107, "/image/enemy/slime/right2_32x48.gif");
        sprite.addGrp(110, "/image/enemy/slimeKnight/down1_32x48.gif");
        sprite.addGrp(111, "/image/enemy/slimeKnight/down2_32x48.gif");
        sprite.addGrp(112, "/image/enemy/slimeKnight/up1_32x48.gif");
        sprite.addGrp(113, "/image/enemy/slimeKnight/up2_32x48.gif");
        sprite.addGrp(114, "/image/enemy/slimeKnight/left1_32x48.gif");
        sprite.addGrp(115, "/image/enemy/slimeKnight/left2_32x48.gif");
        sprite.addGrp(116, "/image/enemy/slimeKnight/right1_32x48.gif");
        sprite.addGrp(117, "/image/enemy/slimeKnight/right2_32x48.gif");
        sprite.addGrp(120, "/image/enemy/kingSlime/down1_32x48.gif");
        sprite.addGrp(121, "/image/enemy/kingSlime/down2_32x48.gif");
        sprite.addGrp(122, "/image/enemy/kingSlime/up1_32x48.gif");
        sprite.addGrp(123, "/image/enemy/kingSlime/up2_32x48.gif");
        sprite.addGrp(124, "/image/enemy/kingSlime/left1_32x48.gif");
        sprite.addGrp(125, "/image/enemy/kingSlime/left2_32x48.gif");
        sprite.addGrp(126, "/image/enemy/kingSlime/right1_32x48.gif");
        sprite.addGrp(127, "/image/enemy/kingSlime/right2_32x48.gif");
        sprite.addGrp(130, "/image/enemy/metalSlime/down1_32x48.gif");
        sprite.addGrp(131, "/image/enemy/metalSlime/down2_32x48.gif");
        sprite.addGrp(132, "/image/enemy/metalSlime/up1_32x48.gif");
        sprite.addGrp(133, "/image/enemy/metalSlime/up2_32x48.gif");
        sprite.addGrp(134, "/image/enemy/metalSlime/left1_32x48.gif");
        sprite.addGrp(135, "/image/enemy/metalSlime/left2_32x48.gif");
        sprite.addGrp(136, "/image/enemy/metalSlime/right1_32x48.gif");
        sprite.addGrp(137, "/image/enemy/metalSlime/right2_32x48.gif");
        sprite.addGrp(140, "/image/enemy/metalRogue/down1_32x48.gif");
        sprite.addGrp(141, "/image/enemy/metalRogue/down2_32x48.gif");
        sprite.addGrp(142, "/image/enemy/metalRogue/up1_32x48.gif");
        sprite.addGrp(143, "/image/enemy/metalRogue/up2_32x48.gif");
        sprite.addGrp(144, "/image/enemy/metalRogue/left1_32x48.gif");
        sprite.addGrp(145, "/image/enemy/metalRogue/left2_32x48.gif");
        sprite.addGrp(146, "/image/enemy/metalRogue/right1_32x48.gif");
        sprite.addGrp(147, "/image/enemy/metalRogue/right2_32x48.gif");
        sprite.addGrp(150, "/image/enemy/slimeBeth/down1_32x48.gif");
        sprite.addGrp(151, "/image/enemy/slimeBeth/down2_32x48.gif");
        sprite.addGrp(152, "/image/enemy/slimeBeth/up1_32x48.gif");
        sprite.addGrp(153, "/image/enemy/slimeBeth/up2_32x48.gif");
        sprite.addGrp(154, "/image/enemy/slimeBeth/left1_32x48.gif");
        sprite.addGrp(155, "/image/enemy/slimeBeth/left2_32x48.gif");
        sprite.addGrp(156, "/image/enemy/slimeBeth/right1_32x48.gif");
        sprite.addGrp(157, "/image/enemy/slimeBeth/right2_32x48.gif");
        sprite.addGrp(160, "/image/enemy/hoimiSlime/down1_32x48.gif");
        sprite.addGrp(161, "/image/enemy/hoimiSlime/down2_32x48.gif");
        sprite.addGrp(162, "/image/enemy/hoimiSlime/up1_32x48.gif");
        sprite.addGrp(163, "/image/enemy/hoimiSlime/up2_32x48.gif");
        sprite.addGrp(164, "/image/enemy/hoimiSlime/left1_32x48.gif");
        sprite.addGrp(165, "/image/enemy/hoimiSlime/left2_32x48.gif");
        sprite.addGrp(166, "/image/enemy/hoimiSlime/right1_32x48.gif");
        sprite.addGrp(167, "/image/enemy/hoimiSlime/right2_32x48.gif");

        // すべての画像群の読み込み完了を待ちます.
        sprite.waitLoad();

    }
}
