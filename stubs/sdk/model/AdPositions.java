// Stand-in for the news SDK's ad offsets reported by page script (model.AdPositions), in dp.
package model;

import java.util.List;

public class AdPositions {
    private List<Integer> positions;

    public List<Integer> getPositions() {
        return positions;
    }
}
