package data;

/**
 * Lists the screens fill from the server's replies and read back to draw themselves.
 */
public class AppData {
}
