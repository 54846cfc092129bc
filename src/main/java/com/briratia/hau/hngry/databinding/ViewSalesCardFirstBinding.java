/*
 * Holds typed references to the copy button, buttonCta, the code text and the gradient view of the
 * first sales card layout, all supplied once by a subclass. The gradient is typed only as a plain
 * View.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSalesCardFirstBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton buttonCopy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonCta;

  @NonNull
  public final android.widget.TextView code;

  @NonNull
  public final android.view.View gradientView;

  protected ViewSalesCardFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton buttonCopy, androidx.appcompat.widget.AppCompatButton buttonCta, android.widget.TextView code, android.view.View gradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCopy = buttonCopy;
    this.buttonCta = buttonCta;
    this.code = code;
    this.gradientView = gradientView;
  }
}
