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

import c.c.a.l;

import java.util.ArrayList;
import java.util.HashMap;

//Этот класс описывает логику работы activity_category

public class CategoryActivity extends j {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        //Получаем категорию из Intent
        Intent intent_Category = getIntent();
        // The category arrives under the key "CAT_PRAYERS". getStringExtra returns null when that
        // key is absent, and the value goes unchanged into the query arguments.
        String category = intent_Category.getStringExtra("CAT_PRAYERS");
        Log.d("...", "Что мы передали? " + category);

        //Работаем с БД
        //Открываем БД для чтения и записи
        l dbHelper = new l(this);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        ArrayList<HashMap<String,String>> listPrayers = new ArrayList<>();

        database.beginTransaction();
        try {
            // Only rows whose cat_prayers exactly equals the passed text are listed. An unknown
            // category gives an empty list, not an error.
            Cursor cursor_category = database.rawQuery("SELECT * FROM prayers where cat_prayers = ?", new String[]{category});
            // On an empty result the cursor is already after the last row, so the loop below runs
            // zero times and the list stays empty.
            cursor_category.moveToFirst();

            //до конца списка
            while(!cursor_category.isAfterLast()){
                // Создание элемента массива
                HashMap<String, String> m = new HashMap<String, String>();
                // Заполнение массива из БД
                m.put("_id", cursor_category.getString (0));
                // Column 0 is read as the id and column 2 as the title. Because the query uses
                // SELECT *, these positions depend on the column order of the prayers table.
                m.put("title_prayers", cursor_category.getString (2));

                // Добавление массива в список
                listPrayers.add(m);

               // Переходим на следущую строку
                cursor_category.moveToNext();
            }

            //если все дела сделали, можно закрывать курсор
            cursor_category.close();

            //Если все ок
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        //Закрываем БД: список уже собран
        dbHelper.close();

        //Подключаем адаптер для формирования данных
        String[] from_category_adapter = {
                "_id",
                "title_prayers"
        };
        // The order must match from_category_adapter: the "_id" key fills the first view and
        // "title_prayers" the second.
        int[] to_category_adapter = new int[] {
                R.id.textView_id_adapter_category,
                R.id.textView_adapter_category
        };

        //Адаптер для списка молитв
        SimpleAdapter adapter_category = new SimpleAdapter(CategoryActivity.this, listPrayers,
                R.layout.adapter_category, from_category_adapter, to_category_adapter);

        //Обработчик
        ListView listView = findViewById(R.id.listView_category);
        listView.setAdapter(adapter_category);
        listView.setOnItemClickListener(new c.c.a.a_2(this));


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
        if(id_menu == R.id.run_to_favorite){
            intent = new Intent(CategoryActivity.this, FavoriteActivity.class);
        } else if (id_menu == R.id.run_to_Main_Activity) {
            intent = new Intent(CategoryActivity.this, MainActivity.class);
        } else if (id_menu == R.id.run_to_PlayMarket) {
            intent = new Intent (CategoryActivity.this, UpdateActivity.class);
        } else {
            // Menu items other than the three known ids go to the parent, which decides whether
            // the event is consumed.
            return super.onOptionsItemSelected(item);
        }


        //Перед запуском intent вызываем onStop()
        onStop();
        //Переключаемся!
        CategoryActivity.this.startActivity(intent);
        // Returning true tells the framework that the selection was handled here.
        return true;
    }



}
