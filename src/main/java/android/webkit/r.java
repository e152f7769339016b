package android.webkit;

import com.pridano.edu.R;

public final class r {
  public static final int Webkit_Dialog_Custom;

  static {
    Webkit_Dialog_Custom = R.style.Webkit_Dialog_Custom;
  }
}
