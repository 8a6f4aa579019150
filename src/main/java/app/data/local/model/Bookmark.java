package app.data.local.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * A saved bookmark; its id is a random UUID string given when it is made.
 */
@DatabaseTable(tableName = "bookmark")
public class Bookmark {
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String url;

    /**
     * ORMLite needs the no-argument constructor to build rows it reads.
     */
    public Bookmark() {
    }

    public Bookmark(String name, String url) {
        // A new random id per object, so adding the same name and URL twice gives two bookmarks.
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.url = url;
    }
}
