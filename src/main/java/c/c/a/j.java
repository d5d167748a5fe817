/*
 * Toggles a prayer's favorite flag. Each tap reads status_prayers for the id, writes the opposite
 * string back and swaps the icon to match. The stored value, not the icon, decides the next state,
 * so several screens on one id stay consistent.
 */
package c.c.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import com.brivilio.myapplication.R;
import com.brivilio.myapplication.SecondActivity;

//Кнопка "Избранное": меняем status_prayers молитвы и её значок
public class j implements View.OnClickListener {

    private final String id;
    private final SQLiteDatabase database;
    private final ImageView imageView;

    public j(SecondActivity activity, String id, SQLiteDatabase database, ImageView imageView) {
        this.id = id;
        this.database = database;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        boolean favorite;
        // try-with-resources closes the cursor before the UPDATE runs.
        try (Cursor cursor = database.rawQuery("SELECT status_prayers FROM prayers WHERE _id = ?", new String[]{id})) {
            // Only the exact string "true" counts as favorite; no row, null or any other value
            // reads as not favorite.
            favorite = cursor.moveToFirst() && "true".equals(cursor.getString(0));
        }
        database.execSQL("UPDATE prayers SET status_prayers = ? WHERE _id = ?",
                new Object[]{favorite ? "false" : "true", id});
        imageView.setImageResource(favorite ? R.drawable.ic_favorite_no : R.drawable.ic_favorite_yes);
    }
}
