package c.c.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//Помощник БД: база prayers_ukr.db берётся готовой из assets приложения
public class l extends SQLiteOpenHelper {

    private static final String DB_NAME = "prayers_ukr.db";
    // The bundled database carries this number as its user_version.
    private static final int DB_VERSION = 2;

    //Папка, в которой лежит БД (с разделителем в конце)
    public static String dbFolder;

    //Флаг: сохранённая БД старее нашей версии и её надо заменить
    public boolean needUpdate;

    private final Context context;

    public l(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        dbFolder = context.getDatabasePath(DB_NAME).getParent() + File.separator;
        //Первый запуск: кладём БД из assets
        if (!new File(dbFolder + DB_NAME).exists()) {
            try {
                copyDatabase();
            } catch (IOException ioError) {
                throw new Error("UnableToCopyDatabase", ioError);
            }
        }
        // Opening compares the stored version with DB_VERSION, so onUpgrade sets needUpdate here.
        getReadableDatabase();
    }

    //Заполняем БД из assets
    public void copyDatabase() throws IOException {
        // The next getReadableDatabase opens the new file, not a connection to the old one.
        close();
        new File(dbFolder).mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFolder + DB_NAME)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the bundled file, which the constructor puts in place first.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        needUpdate = true;
    }
}
