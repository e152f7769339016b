package android.webkit;

public final class r {
  public static final int Webkit_Dialog_Custom;

  static {
    Webkit_Dialog_Custom = 2131821068;
  }
}
