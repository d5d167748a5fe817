package com.brivilio.myapplication;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import b.b.c.j;

import c.c.a.d;
import c.c.a.l;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends j {

    //Константа ноль
    public final static int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Поток/thread инициализируем, устанавливаем его поведение и запускаем.
        d myThread = new d(this);
        // As a daemon, the thread does not keep the process alive. Its work runs alongside the
        // database setup below, with no ordering between them.
        Thread thread = new Thread(myThread);

        //Поток-демон
        thread.setDaemon(true);
        thread.start();
        // isAlive is checked right after start, so either message can appear depending on
        // scheduling.
        Log.d("", thread.isAlive() ? "Поток выполняестя" : "Поток завершен");

        // Инициализируем работу с базой SQLite
        l dbHelper = new l(this);


        //Обновляем базу при необходимости, отрабатываем IOException
        try {
            // Нужно ли обновлять БД
            if (dbHelper.needUpdate) {
                //Будем искать нашу БД
                File db = new File(l.dbFolder + "prayers_ukr.db");
                //Если старая база есть, удаляем её
                if (db.exists()) {
                    //удаляем старую базу
                    db.delete();
                }
                //Заполняем БД
                dbHelper.copyDatabase();
                //Сбрасываем флаг обновления
                dbHelper.needUpdate = false;
            }
        } catch (IOException ioError) {
            // The old file is deleted before copyDatabase() fills the database, and needUpdate is
            // cleared only after copyDatabase() returns, so a failure leaves it true. Error is
            // unchecked, so an IOException here ends the app before the list is built.
            throw new Error("UnableToUpdateDatabase");
        }

        //Открываем БД для чтения
        SQLiteDatabase database = dbHelper.getReadableDatabase();


        //Список категорий
        ArrayList<HashMap<String, String>> listCategory = new ArrayList<HashMap<String, String>>();

        //Выбираем категории молитв
        database.beginTransaction();
        try {
            // GROUP BY cat_prayers returns one row per distinct category, so each category appears
            // once. Column 1 is read as that category. The null argument means there are no bind
            // parameters.
            Cursor cursor_main = database.rawQuery("SELECT * FROM prayers GROUP BY cat_prayers", null);
            // An empty table skips the loop and shows an empty list.
            cursor_main.moveToFirst();

            //до конца списка
            while (!cursor_main.isAfterLast()) {
                //создание элемента массива
                HashMap<String, String> m = new HashMap<String, String>();
                //заполнение массива
                m.put("cat_prayers", cursor_main.getString(1));
                //добавление в список
                listCategory.add(m);
                //Переходим на следущую строчку
                cursor_main.moveToNext();
            }
            //Если все дела сделали, можно закрывать курсор
            cursor_main.close();
            //И завершаем транзакцию, если все ОК
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        //Закрываем БД: список уже собран
        dbHelper.close();

        //работаем с listView
        //Создаем массив данных
        String[] from_main_adapter = {
                "cat_prayers"
        };
        //Создаем массив для разметки
        int[] to_main_adapter = new int[]{
                R.id.textView_adapter_main
        };

        //Используем простой адаптер
        SimpleAdapter adapter_main = new SimpleAdapter(MainActivity.this, listCategory,
                R.layout.adapter_main, from_main_adapter, to_main_adapter);

        //Подключим обработчки а потом уже и listView
        ListView listView = findViewById(R.id.listView_main);
        listView.setAdapter(adapter_main);
        listView.setOnItemClickListener(new c.c.a.e(this));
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
            intent = new Intent(MainActivity.this, FavoriteActivity.class);
        } else if (id_menu == R.id.run_to_Main_Activity) {
            // Choosing this item from here starts another MainActivity. Its onCreate runs again,
            // including the helper thread and the update check.
            intent = new Intent(MainActivity.this, MainActivity.class);
        } else if (id_menu == R.id.run_to_PlayMarket) {
            intent = new Intent(MainActivity.this, UpdateActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }


        //Перед запуском intent вызываем onStop()
        onStop();
        //Переключаемся!
        MainActivity.this.startActivity(intent);
        // Returning true marks the item as handled. Unknown ids were already passed to the parent
        // above.
        return true;
    }
}
