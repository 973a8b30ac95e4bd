// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which Maven Central does not serve.
// Only the member that the app's databinding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout; getRoot gives the layout's root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
