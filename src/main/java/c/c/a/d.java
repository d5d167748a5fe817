package c.c.a;

import android.content.Context;

//Работа потока MainActivity: инициализация рекламы, без ожидания главного потока
public class d implements Runnable {

    private final Context context;

    public d(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        b.t.a_2.s(context, f.a);
    }
}
