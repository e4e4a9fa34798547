// Stand-in for androidx's LoaderManager dump: prints the loaders kept in an activity's store.
package loaders;

import java.io.PrintWriter;
import java.util.Map;

public final class LoaderDumper {
    private final Map<String, Object> store;

    public LoaderDumper(Object owner, Map<String, Object> store) {
        this.store = store;
    }

    public void printLoaders(String prefix, PrintWriter writer) {
        for (Map.Entry<String, Object> loader : store.entrySet()) {
            writer.print(prefix);
            writer.println(loader.getKey() + ": " + loader.getValue());
        }
    }
}
