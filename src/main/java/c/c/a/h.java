/*
 * Shares the open prayer as plain text. On a tap it joins the title and body views with a blank
 * line between them and sends an ACTION_SEND intent through a system chooser titled with the share
 * string.
 */
package c.c.a;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivilio.myapplication.R;
import com.brivilio.myapplication.SecondActivity;

//Кнопка "Поделиться": заголовок и текст молитвы простым текстом
public class h implements View.OnClickListener {

    private final SecondActivity activity;
    private final TextView title;
    private final TextView text;

    public h(SecondActivity activity, TextView title, TextView text) {
        this.activity = activity;
        this.title = title;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Both views are read at click time, so the shared text is whatever the screen shows at
        // that moment.
        send.putExtra(Intent.EXTRA_TEXT, title.getText() + "\n\n" + text.getText());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
