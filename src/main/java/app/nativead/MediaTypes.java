/*
 * Holds two shared media-type strings and a static list that is created empty when the class
 * loads.
 */
package app.nativead;

import java.util.ArrayList;
import java.util.List;

public class MediaTypes
{
    public static String musicType = "music";

    public static List<String> items;

    static {
        items = new ArrayList<>();
    }

    public static String videoType = "video";
}
