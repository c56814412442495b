/*
 * Holds a list of cells together with a width and a wrapped flag. Rows compare and hash by their
 * cells and the wrapped flag, not by width.
 */
package app.bits;

import java.util.ArrayList;
import java.util.List;

public final class CellRow
{
    public final List<Cell> cells;

    public final boolean wrapped;

    public final int width;

    public CellRow(List<Cell> cells, int width, boolean wrapped) {
        // The caller's list is copied, so later changes to it do not affect this row.
        this.cells   = new ArrayList<Cell>(cells);
        this.width   = width;
        this.wrapped = wrapped;
    }

    public List<Cell> getCells() {
        return cells;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Compares only the cells and ignores the wrapped flag.
     */
    public boolean matches(List<Cell> cells) {
        return this.cells.equals(cells);
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof CellRow)) {
            return false;
        }

        CellRow row = (CellRow) o;

        // Width is not compared, so rows that differ only in width are equal, and hashCode leaves
        // it out to match.
        return cells.equals(row.getCells()) && wrapped == row.wrapped; 
    }

    public int hashCode() {
        return cells.hashCode() ^ ((Boolean) wrapped).hashCode(); 
    }

    public String toString() {
        return "{ "+cells+" }";
    }
}
