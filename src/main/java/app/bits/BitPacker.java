/*
 * Packs the values of a list of cells into one bit array of 12-bit fields, most significant bit
 * first. Each field comes from a cell's left or right value, and the array is sized exactly for
 * the fields that are written.
 */
package app.bits;

import java.util.List;

import com.google.zxing.common.BitArray;

public final class BitPacker
{
    // Writes 12 bits per value, most significant bit first: the first cell adds only its right value,
    // every following cell its left value and, if present, its right value.
    public static BitArray pack(List<Cell> cells)
    {
        // Each cell gives two values, except the first, which gives only its right. With 3 cells
        // whose last has no right, that is 3*2 - 1 - 1 = 4 values, or 48 bits. An empty list
        // throws here.
        int count = cells.size()*2 - 1;

        if(cells.get(cells.size()-1).getRight() == null) {
            count --;
        }

        // A new BitArray starts with every bit clear, so only the 1 bits need to be set.
        final BitArray bits = new BitArray(12*count);

        int cellIdx = 0;
        int bitIdx = 0;

        // The first cell's left value is never read, and its right value must be non-null.
        int firstValue = cells.get(cellIdx).getRight().getValue();
        cellIdx++;

        // Only the low 12 bits of a value are written, so a value of 4096 or more loses its high
        // bits.
        for(int j=11; j>=0; j--)
        {
            if((1<<j & firstValue) != 0) {
                bits.set(bitIdx);
            }

            bitIdx++;
        }

        while(cellIdx < cells.size())
        {
            Cell cell = cells.get(cellIdx);
            int  value = cell.getLeft().getValue();

            for(int j=11; j>=0; j--)
            {
                if((1<<j & value) != 0) {
                    bits.set(bitIdx);
                }

                bitIdx++;
            }

            if(cell.getRight() != null)
            {
                value = cell.getRight().getValue();

                for(int j=11; j>=0; j--)
                {
                    if((1<<j & value) != 0) {
                        bits.set(bitIdx);
                    }

                    bitIdx++;
                }
            }

            cellIdx++;
        }

        return bits;
    }
}
