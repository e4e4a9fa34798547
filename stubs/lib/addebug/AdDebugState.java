// Stand-in for the ads SDK's debug logging state.
package addebug;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean debugLoggingEnabled;
    public static boolean debugLoggingChecked;
}
