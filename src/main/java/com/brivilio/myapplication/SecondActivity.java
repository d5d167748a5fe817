package com.brivilio.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c.j;

import c.b.b.a.e.a.pr;
import c.c.a.f;
import c.c.a.g;
import c.c.a.h;
import c.c.a.i;
import c.c.a.l;

import com.google.android.gms.ads.AdView;

//Это будет основной класс вывода молитв клиенту
public class SecondActivity extends j {
    //Константа что б обозвать 0
    public final static int ZERO = 0;
    /**
     * The AdView is kept as a field so that onPause, onResume and onDestroy can reach its
     * controller.
     */
    public AdView adView;
    public SharedPreferences sp;
    //Помощник БД, закрываем его в onDestroy
    private l dbHelper;

    //Возьмем и создадим onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //привязываем view контрол к активити
        setContentView(R.layout.activity_second);

        //Получаем SharedPreferences для сохранения в него размеров текста для повторного использования
        sp = getSharedPreferences("Size_text", MODE_PRIVATE);
        //Получаем размер текста из SharedPreferences, по умолчанию 18 (стандартный размер)
        int size = sp.getInt("Size", 18);

        //обработкичи в перменных типа View.
        TextView textView_id = findViewById(R.id.textView_id_second);
        TextView textView_title = findViewById(R.id.textView_heading_second);
        TextView textView_prayers = findViewById(R.id.textView_text_prayers);
        ImageView imageView_favorite = findViewById(R.id.imageView_second_favorite);
        ImageView imageView_share = findViewById(R.id.imageView_second_share);
        ImageView imageView_plus = findViewById(R.id.imageView_second_scale_plus);
        ImageView imageView_minus = findViewById(R.id.imageView_second_scale_minus);

        //Опрос какой масштаб стоим: 20, 22, иначе 18
        if (size == 20) {
            // Only 20 and 22 are honoured from the stored size. Any other value falls back to 18.
            // The unit is sp, so the system font scale also applies.
            textView_prayers.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (size == 22) {
            textView_prayers.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            textView_prayers.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }


        //Не даём экрану гаснуть
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        //Инициализация рекламы
        b.t.a_2.s(this, f.a);

        //настройка adView
        //Получаем View из файла макета
        adView = findViewById(R.id.adView);

        //Построитель запроса рекламы
        c.b.b.a.a.e.a_2 request_for_ads = new c.b.b.a.a.e.a_2();

        //Сам запрос
        c.b.b.a.a.e adRequest = new c.b.b.a.a.e(request_for_ads);
        //дадим запрос
        adView.a(adRequest);

        //Тут мы пробуем дастучатся в БД
        //получаем ID молитвы из Intent
        Intent intent_Prayers = getIntent();
        // The prayer id comes as the string extra "ID_PRAYERS" and is bound unchanged as the query
        // argument.
        final String id = intent_Prayers.getStringExtra("ID_PRAYERS");

        //Заюзаем БД
        //В запросе используем параметр ?
        dbHelper = new l(this);
        // The database is opened writable because the same object is handed to the favorite click
        // handler below and stays open after onCreate.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        //Заводим cursor в параметр для определения ID в БД 
        Cursor cursor_id = null;
        database.beginTransaction();
        try {
            cursor_id = database.rawQuery("SELECT * FROM prayers where _id = ?", new String[]{id});
            // If no row matches, the first getString below throws. The catch prints the trace and
            // onCreate goes on, so the buttons are still wired, but the views keep their layout
            // text.
            cursor_id.moveToFirst();
            //Подоготвливаем из ячейки БД значения которые ранее заносили в БД.
            String idRead = cursor_id.getString(ZERO);
            // Columns 2, 3 and 4 are read as title, text and favorite flag. This relies on the
            // column order of the prayers table.
            String title_prayers = cursor_id.getString(2);
            String text_prayers = cursor_id.getString(3);
            String status_prayers = cursor_id.getString(4);

            //Пробываем подставить значения
            textView_id.setText(idRead);
            textView_title.setText(title_prayers);
            textView_prayers.setText(text_prayers);


            //Тут будем обрабатывать значение поля избранное
            if (status_prayers.equals("true")) {
                Log.d("... ", " Молитва в избранном ");
                // The exact string "true" is the same value the favorites list queries for, so the
                // icon and that list stay consistent.
                imageView_favorite.setImageResource(R.drawable.ic_favorite_yes);
            } else {
                Log.d("... ", " Молитва не в избранном");
                imageView_favorite.setImageResource(R.drawable.ic_favorite_no);
            }

            //Отмечаем транзакцию успешной, если все ОК
            database.setTransactionSuccessful();

        } catch (Exception error) {
            //Выводим сами ошибки
            error.printStackTrace();
        } finally {
            //Закрываем курсор и завершаем транзакцию и при ошибке
            if (cursor_id != null) {
                cursor_id.close();
            }
            database.endTransaction();
        }

        //Тут начитаем обрабатывать кнопки внизу под окном
        //1. Избранное
        //передадим парметры в обработчик нажатия
        // This handler receives the prayer id, the open database and the icon, so a click can
        // change the stored flag and the image together.
        //Вывод молитв в избранное
        imageView_favorite.setOnClickListener(new c.c.a.j(this, id, database, imageView_favorite));

        //Кнопка поделиться
        imageView_share.setOnClickListener(new h(this, textView_title, textView_prayers));

        // +
        imageView_plus.setOnClickListener(new i(this, textView_prayers));

        // -
        imageView_minus.setOnClickListener(new g(this, textView_prayers));

    }

    /* Вызывается при уничтожении AdView */
    @Override
    public void onDestroy() {
        //Уничтожаем рекламу AdView
        try {
            // A null controller throws NullPointerException here, before super.onDestroy runs.
            // When the manager is null, the destroy call is skipped and nothing else happens.
            pr adManager = adView.c_4.i;
            if (adManager != null) {
                adManager.d();
            }
        } catch (RemoteException remoteError) {
            // A RemoteException from the ad call is logged and swallowed, so the lifecycle
            // callback still completes.
            b.t.a_2.S2("#007 Could not call remote method.", remoteError);
        }
        //Закрываем БД
        dbHelper.close();
        //Вызываем метод родительского onDestroy
        super.onDestroy();
        //Лог вызова onDestroy
        Log.d("...", "Сработал onDestroy");
    }

    /* Приостанавливаем AdView вместе с activity */
    @Override
    public void onPause() {
        //Ставим рекламу AdView на паузу
        // The ad is paused before super.onPause, while the activity is still fully active.
        try {
            pr adManager = adView.c_4.i;
            if (adManager != null) {
                adManager.c();
            }
        } catch (RemoteException remoteError) {
            b.t.a_2.S2("#007 Could not call remote method.", remoteError);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The ad is resumed only after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        //Возобновляем рекламу AdView при возобновлении активити
        try {
            pr adManager = adView.c_4.i;
            if (adManager != null) {
                adManager.f();
            }
        } catch (RemoteException remoteError) {
            b.t.a_2.S2("#007 Could not call remote method.", remoteError);
        }
    }

    //Создание пункта меню (нужно нарисовать само меню в папке RES как Menu resource file)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Это действие превратит xml в Menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Установка действия на выбор пункта меню
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Используем intent для переключения между activity
        Intent intent;
        //Получаем идентификатор нажатого пункта меню. А при помощи if определяем какую кнопку нажал пользователь
        int id_menu = item.getItemId();
        //Перелючаемся на FavoriteActivity при помощи кнопки из меню run_to_favorite
        if (id_menu == R.id.run_to_favorite) {
            intent = new Intent(SecondActivity.this, FavoriteActivity.class);
        } else if (id_menu == R.id.run_to_Main_Activity) {
            intent = new Intent(SecondActivity.this, MainActivity.class);
        } else if (id_menu == R.id.run_to_PlayMarket) {
            intent = new Intent(SecondActivity.this, UpdateActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }


        //Перед запуском intent вызываем onStop()
        onStop();
        //Переключаемся!
        SecondActivity.this.startActivity(intent);
        return true;
    }

    //Пересоздаём activity, когда она восстанавливается после состояния остановки
    @Override
    public void onRestart() {
        super.onRestart();
        // Recreating re-reads the favorite flag from the database and the text size from
        // preferences, either of which may have changed while the activity was stopped.
        recreate();
    }
}
