/*
 * Mutable point with float x, y and z coordinates and an integer tag.
 */
package app.geo;

public class Point3 {
    public float x;
    public float y;
    public float z;

    public int tag;

}
