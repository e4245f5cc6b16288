/*
 * Stand-in for androidx.viewbinding.ViewBinding, which the registry does not serve: only the
 * member the generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout, reached from its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
