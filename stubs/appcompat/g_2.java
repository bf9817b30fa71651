// Stand-in for androidx.appcompat.app.AppCompatActivity (R8 name g_2; implementation in BaseActivity)
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
}
