/*
 * Opens this app's own store page: a tap sends ACTION_VIEW with a market details URI built from
 * the running package name, so the link follows the build's package.
 */
package c.c.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivilio.myapplication.UpdateActivity;

//Нажатие на картинку: открываем страницу приложения в магазине
public class k implements View.OnClickListener {

    private final UpdateActivity activity;

    public k(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
