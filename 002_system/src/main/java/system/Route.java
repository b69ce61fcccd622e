/*
 * Finds a shortest start-to-goal path once, at construction, by breadth-first search over the four
 * neighbours. It takes only cells that Field.canMove accepts. Each visited cell remembers the cell
 * it was reached from, and on reaching the goal these links are walked back and the list is
 * reversed. The path is then fixed, so a new Route must be built to see later tower changes.
 */
package system;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

/**
 * 敵がスタート地点からゴール地点まで進む最短経路を表すクラス．<br>
 * 経路は幅優先探索で上下左右に進み，Field.canMoveが真のマスだけを通る．
 */
public final class Route {
    /**
     * The order of these steps decides which shortest path wins when several tie.
     */
    private static final int[][] DIRECTIONS = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
    /**
     * Index 0 is the start point and the last index the goal point. Empty when no path exists.
     */
    private List<FieldPoint> path;
    public Route(final Field field) {
        this.path = searchPath(field);
    }
    private List<FieldPoint> searchPath(final Field field) {
        FieldPoint startPoint = field.getStartPoint();
        // previous doubles as the visited mark, since a non-null entry means the cell has been
        // queued. The start links to itself so it is never queued again.
        FieldPoint[][] previous = new FieldPoint[field.getWidth()][field.getHeight()];
        previous[startPoint.getX()][startPoint.getY()] = startPoint;
        Queue<FieldPoint> queue = new ArrayDeque<>();
        queue.add(startPoint);
        while (!queue.isEmpty()) {
            FieldPoint current = queue.poll();
            // The goal is checked when it is polled rather than when it is queued. Breadth-first
            // order still guarantees it is reached by a shortest path.
            if (current.isEqualFieldPoint(field.getGoalPoint())) {
                List<FieldPoint> newPath = new ArrayList<>();
                // The walk stops on reaching the start, because the start's link to itself would
                // loop forever. That is why the start is added after the loop.
                for (FieldPoint point = current; !point.isEqualFieldPoint(startPoint); point = previous[point.getX()][point.getY()]) {
                    newPath.add(point);
                }
                newPath.add(startPoint);
                Collections.reverse(newPath);
                return newPath;
            }
            for (int[] direction : DIRECTIONS) {
                FieldPoint next = new FieldPoint(current.getX() + direction[0], current.getY() + direction[1]);
                // canMove is asked before previous is indexed, so this relies on canMove rejecting
                // cells off the field.
                if (field.canMove(next) && previous[next.getX()][next.getY()] == null) {
                    previous[next.getX()][next.getY()] = current;
                    queue.add(next);
                }
            }
        }
        // If the queue empties without reaching the goal, the path is empty and existPath reports
        // false.
        return new ArrayList<>();
    }
    public boolean existPath() {
        return !this.path.isEmpty();
    }
    public List<FieldPoint> getPath() {
        return this.path;
    }
    /**
     * @return 経路上の番号．経路上にない場合は-1
     */
    public int isOnPath(final FieldPoint fieldPoint) {
        // A linear scan that returns the first match. A breadth-first path never revisits a cell,
        // so at most one index can match.
        for (int pathNumber = 0; pathNumber < this.path.size(); pathNumber++) {
            if (this.path.get(pathNumber).isEqualFieldPoint(fieldPoint)) {
                return pathNumber;
            }
        }
        return -1;
    }
}
