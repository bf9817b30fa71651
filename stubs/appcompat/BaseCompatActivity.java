// Stand-in for androidx.appcompat.app.AppCompatActivity under another name (implementation in BaseActivity)
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCompatActivity extends AppCompatActivity {
}
