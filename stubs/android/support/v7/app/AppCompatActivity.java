// Stand-in for the old support library's android.support.v7.app.AppCompatActivity
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
