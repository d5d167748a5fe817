package c.c.a;

import android.util.Log;

//Слушатель инициализации рекламы, один на всё приложение
public class f implements b.t.a_2.Listener {

    public static final f a = new f();

    @Override
    public void a() {
        Log.d("...", "Реклама инициализирована");
    }
}
