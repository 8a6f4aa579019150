/*
 * A history table row holding a visited URL; its integer id is generated by the database when the
 * row is created.
 */
package app.data.local.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One visited URL.
 */
@DatabaseTable(tableName = "history")
public class HistoryItem {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String url;

    public HistoryItem() {
    }

    public HistoryItem(String url) {
        this.url = url;
    }
}
