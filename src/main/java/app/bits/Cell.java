/*
 * Holds two data characters and a finder pattern as one value object, with equality and hashing
 * that allow any of the three to be null. Rows of cells are compared element by element through
 * these methods.
 */
package app.bits;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class Cell
{
    public final DataCharacter left;

    public final DataCharacter right;

    public final FinderPattern meta;

    /**
     * The offline argument is not stored.
     */
    public Cell(DataCharacter left, DataCharacter right, FinderPattern meta, boolean offline)
    {
        this.left  = left;
        this.right = right;
        this.meta  = meta;
    }

    public FinderPattern getMeta() {
        return meta;
    }

    public DataCharacter getLeft() {
        return left;
    }

    public DataCharacter getRight() {
        return right;
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof Cell)) {
            return false;
        }

        Cell cell = (Cell) o;

        // Two cells are equal only when all three parts are equal, with null matching only null.
        return equalsSafe(left, cell.left) && equalsSafe(right, cell.right) && equalsSafe(meta, cell.meta);
    }

    public boolean hasNoRight() {
        return right == null;
    }

    public int hashCode() {
        // Equal cells give equal parts and so the same XOR of part hashes, which keeps this
        // consistent with equals.
        return hashSafe(left) ^ hashSafe(right) ^ hashSafe(meta);
    }

    public String toString()
    {
        StringBuilder b = new StringBuilder();
        b.append("[ ");
        b.append(left);
        b.append(" , ");
        b.append(right);
        b.append(" : ");
        // The finder pattern is printed by its value rather than by its own toString.
        b.append(meta == null ? "null" : meta.getValue());
        b.append(" ]");

        return b.toString();
    }

    /**
     * Returns true for two nulls and false when only the first is null. Otherwise the first
     * object's equals decides.
     */
    public static boolean equalsSafe(Object a, Object b)
    {
        if(a == null) {
            return b == null;
        }

        return a.equals(b);
    }

    /**
     * A null part contributes 0 to the XOR.
     */
    public static int hashSafe(Object a) {
        return a == null ? 0 : a.hashCode();
    }

}
