// Stand-in for the activities' base class b.b.c.j: it hands everything on to the real
// androidx.appcompat AppCompatActivity (androidx.appcompat:appcompat:1.2.0).
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
