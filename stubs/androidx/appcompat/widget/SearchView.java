// Stands in for androidx.appcompat.widget.SearchView.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obriria.wifimasterpassword.R;

/** A search field: an EditText (id search_src_text) whose text goes to the OnQueryTextListener. */
public class SearchView extends LinearLayout {
    private final EditText query;
    private OnQueryTextListener listener;

    // A menu's actionViewClass is made with this constructor.
    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        query = new EditText(context);
        query.setId(R.id.search_src_text);
        query.setSingleLine(true);
        query.setMinEms(10);
        addView(query, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        query.setOnEditorActionListener((v, actionId, event) -> listener != null && listener.onQueryTextSubmit(getQuery().toString()));
    }

    public CharSequence getQuery() {
        return query.getText();
    }

    public void setQuery(CharSequence text, boolean submit) {
        query.setText(text);
        if (submit && listener != null) listener.onQueryTextSubmit(text.toString());
    }

    // Collapsing the action view clears the query.
    public void onActionViewCollapsed() {
        setQuery("", false);
        query.clearFocus();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
