package com.brivilio.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import b.b.c.j;

import c.c.a.k;

public class UpdateActivity extends j {

    public ImageView imageView_alert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        imageView_alert = findViewById(R.id.imageView_rating_text);

        // The image is the only control this screen wires up, and its click handler receives the
        // activity.
        imageView_alert.setOnClickListener(new k(this));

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
            intent = new Intent(UpdateActivity.this, FavoriteActivity.class);
        } else if (id_menu == R.id.run_to_Main_Activity) {
            intent = new Intent(UpdateActivity.this, MainActivity.class);
        } else if (id_menu == R.id.run_to_PlayMarket) {
            // From this screen, this item starts a second UpdateActivity on top of the current
            // one.
            intent = new Intent(UpdateActivity.this, UpdateActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }


        //Перед запуском intent вызываем onStop()
        onStop();
        //Переключаемся!
        UpdateActivity.this.startActivity(intent);
        // Returning true marks the item as handled. Unknown ids went to the parent above.
        return true;
    }

}
