// Stand-in for Firebase Crashlytics internals (library not served); compile-only, nothing here runs.
package z3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileStore {
    public Object rootDir;
    public Object sessionsDir;

    public static List<String> toList(String[] names) {
        return names == null ? Collections.<String>emptyList() : Arrays.asList(names);
    }
}
