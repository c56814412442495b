package app.bits;

import u3.Bits;
import u3.Code;

public final class Cell
{
    public final Bits left;

    public final Bits right;

    public final Code meta;

    public Cell(Bits left, Bits right, Code meta, boolean offline)
    {
        this.left  = left;
        this.right = right;
        this.meta  = meta;
    }

    public Code getMeta() {
        return meta;
    }

    public Bits getLeft() {
        return left;
    }

    public Bits getRight() {
        return right;
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof Cell)) {
            return false;
        }

        Cell cell = (Cell) o;

        return equalsSafe(left, cell.left) && equalsSafe(right, cell.right) && equalsSafe(meta, cell.meta);
    }

    public boolean hasNoRight() {
        return right == null;
    }

    public int hashCode() {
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
        b.append(meta == null ? "null" : meta.value());
        b.append(" ]");

        return b.toString();
    }

    public static boolean equalsSafe(Object a, Object b)
    {
        if(a == null) {
            return b == null;
        }

        return a.equals(b);
    }

    public static int hashSafe(Object a) {
        return a == null ? 0 : a.hashCode();
    }

}
