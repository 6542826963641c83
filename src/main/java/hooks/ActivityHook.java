package hooks;

/**
 * Code that is handed the browser's activity and keeps it (ActivityHolder).
 */
public interface ActivityHook {
}
