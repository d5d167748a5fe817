package c.c.a;

import android.widget.TextView;

import com.brivilio.myapplication.SecondActivity;

//Кнопка "-": мельче на шаг, не меньше 18 sp
public class g extends i {

    public g(SecondActivity activity, TextView textView) {
        super(activity, textView, -2);
    }
}
