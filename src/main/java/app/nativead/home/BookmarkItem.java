package app.nativead.home;

/** One site shortcut from the app data: its name, address and logo colours. */
public class BookmarkItem {
    /**
     * Colours hold the server's strings as sent; nothing here parses them.
     */
    public String name, url, startColor, endColor, textColor;
}
