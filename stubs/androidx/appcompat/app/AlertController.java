// Stand-in for androidx.appcompat.app.AlertController: only its AlertParams (o = view, n = view layout id,
// p = view spacing given, customTitleView)
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class AlertParams {
        public View o;
        public int n;
        public boolean p;
        public View customTitleView;
    }
}
