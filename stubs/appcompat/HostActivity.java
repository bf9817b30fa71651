// Stand-in for androidx.fragment.app.FragmentActivity, the type a dialog's host has (implementation in BaseActivity)
package appcompat;

public class HostActivity extends BaseActivity {
}
