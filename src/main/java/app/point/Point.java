/*
 * Mutable pair of integer coordinates, both zero until assigned.
 */
package app.point;

public final class Point {
    public int x;
    public int y;
}
