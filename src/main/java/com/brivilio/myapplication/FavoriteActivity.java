package com.brivilio.myapplication;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import b.b.c.j;

import c.c.a.l;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteActivity extends j {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        //Работаем с БД
        //Открываем БД для чтения и записи
        l dbHelper = new l(this);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        //Работаем с TextView когда список избранных молитв пуст
        final TextView textView_favorite = findViewById(R.id.textView_favorite);

        //Подготовка arrayList для передачи его в адаптер
        ArrayList<HashMap<String,String>> favorite_list = new ArrayList<>();

        database.beginTransaction();
        try {
           // The favorite flag is stored as the text "true", so the match is against that exact
           // string. With the default comparison, "TRUE" or 1 counts as not favorite.
           Cursor cursor_check_favorite = database.rawQuery("SELECT * FROM prayers where status_prayers = ?", new String[]{"true"});
            // With no favorites the cursor starts after the last row, the loop is skipped and
            // favorite_list stays empty.
            cursor_check_favorite.moveToFirst();

           while(!cursor_check_favorite.isAfterLast()){

               HashMap<String,String> m = new HashMap<String, String>();
               m.put("_id", cursor_check_favorite.getString(0));
               // The column positions are the same as in the category list: 0 is the id and 2 is
               // the title.
               m.put("title_prayers", cursor_check_favorite.getString(2));

               favorite_list.add(m);

               cursor_check_favorite.moveToNext();
           }

           cursor_check_favorite.close();

            //И завершаем транзакцию, если все ОК
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        //Закрываем БД: список уже собран
        dbHelper.close();

        String[] from_favorite_adapter = {
            "_id",
            "title_prayers"
        };
        // The order must match from_favorite_adapter so that the id and the title land in the
        // right views.
        int[] to_favorite_adapter = new int[] {
                R.id.textView_id_adapter_favorites,
                R.id.textView_adapter_favorites
        };



        //Сам адапетр
        SimpleAdapter adapterFavorite = new SimpleAdapter(FavoriteActivity.this, favorite_list,
                R.layout.adapter_favorite, from_favorite_adapter, to_favorite_adapter);



        //Подключим адаптер к ListView
        ListView listView = findViewById(R.id.listView_favorite);
        listView.setAdapter(adapterFavorite);

        //Тут мы проверем сколько элементов в списке, и если там 0, тогда покажем ТекствВью
        if(adapterFavorite.getCount() == 0){
            textView_favorite.setVisibility(View.VISIBLE);
        } else {
            Log.d("...", " в адаптере что-то есть ");
        }

        //Обработчик нажатия на запись в ListView
        listView.setOnItemClickListener(new c.c.a.b_2(this));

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
            // From this screen, this item opens another FavoriteActivity on top of the current one
            // instead of reusing it.
            intent = new Intent(FavoriteActivity.this, FavoriteActivity.class);
        } else if (id_menu == R.id.run_to_Main_Activity) {
            intent = new Intent(FavoriteActivity.this, MainActivity.class);
        } else if (id_menu == R.id.run_to_PlayMarket) {
            intent = new Intent (FavoriteActivity.this, UpdateActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }


        //Перед запуском intent вызываем onStop()
        onStop();
        //Переключаемся!
        FavoriteActivity.this.startActivity(intent);
        return true;
    }

    //Пересоздаём activity, когда она восстанавливается после состояния остановки
    @Override
    public void onRestart() {
        super.onRestart();
        // The list is built only in onCreate. Recreating is what picks up favorites that were
        // changed on another screen while this one was stopped.
        recreate();
    }
}
