/*
 * Opens CategoryActivity for a tapped category row and passes that row's cat_prayers string as the
 * CAT_PRAYERS extra, so the next screen can list that category's prayers.
 */
package c.c.a;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivilio.myapplication.CategoryActivity;
import com.brivilio.myapplication.MainActivity;

import java.util.Map;

//Нажатие на категорию: открываем список её молитв
public class e implements AdapterView.OnItemClickListener {

    private final MainActivity activity;

    public e(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows must be Maps holding a String under cat_prayers; any other value type fails the
        // cast below.
        Map<?, ?> row = (Map<?, ?>) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("CAT_PRAYERS", (String) row.get("cat_prayers"));
        activity.startActivity(intent);
    }
}
