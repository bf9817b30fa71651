// Stand-in for androidx.appcompat.app.AppCompatActivity (implementation in appcompat.BaseActivity)
package androidx.appcompat.app;

import appcompat.HostActivity;

public class AppCompatActivity extends HostActivity {
}
