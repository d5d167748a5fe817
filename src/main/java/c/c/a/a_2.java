/*
 * Opens a tapped list row in SecondActivity: the row map's _id string is sent as the ID_PRAYERS
 * extra. b_2 reuses this handler unchanged for the favorites list.
 */
package c.c.a;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivilio.myapplication.SecondActivity;

import java.util.Map;

//Нажатие на молитву в списке: открываем её в SecondActivity
public class a_2 implements AdapterView.OnItemClickListener {

    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Map rows, or the cast throws ClassCastException.
        Map<?, ?> row = (Map<?, ?>) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, SecondActivity.class);
        intent.putExtra("ID_PRAYERS", (String) row.get("_id"));
        activity.startActivity(intent);
    }
}
