// Stand-in for the news SDK's record of read articles (sdk.ReadRecorder), kept for this run.
package sdk;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ReadRecorder {
    private static final ReadRecorder INSTANCE = new ReadRecorder();
    private final Set<String> read = new LinkedHashSet<>();

    public static ReadRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String url) {
        read.add(url);
    }
}
