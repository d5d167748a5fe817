/*
 * Steps the prayer text size. Each tap reads the saved Size preference, adds the step, clamps the
 * result to 18–22 sp, applies it to the view and stores it back. g reuses this class with step -2.
 */
package c.c.a;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.brivilio.myapplication.SecondActivity;

//Кнопка "+": крупнее на шаг (18, 20, 22 sp) и запоминаем размер
public class i implements View.OnClickListener {

    private final SecondActivity activity;
    private final TextView textView;
    private final int step;

    public i(SecondActivity activity, TextView textView) {
        this(activity, textView, 2);
    }

    i(SecondActivity activity, TextView textView, int step) {
        this.activity = activity;
        this.textView = textView;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        // The size comes from the preference, not the view, and a missing Size counts as 18. Saved
        // 22 plus 2 is 24, which min caps at 22; saved 18 minus 2 is 16, which max lifts to 18.
        int size = Math.max(18, Math.min(22, activity.sp.getInt("Size", 18) + step));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        activity.sp.edit().putInt("Size", size).apply();
    }
}
