// Stand-in for ganfra MaterialSpinner (fr.ganfra:material-spinner, not served here): a plain Spinner
// that keeps the error text the code sets and shows it as the spinner's prompt.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class MaterialSpinner extends Spinner {
    private CharSequence error;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setError(CharSequence error) {
        this.error = error;
        setPrompt(error);
        invalidate();
    }

    public CharSequence getError() {
        return error;
    }
}
