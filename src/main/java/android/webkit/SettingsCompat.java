/*
 * Routes every setter through one h_2 object chosen once per wrapper, so the level checks happen
 * at construction rather than on each call. The implementations form a chain from a_2 to f_2. Each
 * level inherits everything below it and fills in a few methods that a_2 leaves empty. The h_2
 * methods are one-letter overloads told apart by parameter type, so the argument's type decides
 * which WebSettings call runs. getUserAgentString is the only read.
 */
package android.webkit;

import android.annotation.SuppressLint;
import android.os.Build;

/**
 * Fluent wrapper over one WebView's settings. Each setter forwards to an implementation picked by
 * API level and returns this for chaining. A call the running level does not support does nothing.
 */
public class SettingsCompat {
  /**
   * The level-specific implementation; every setter and the getter go through it, never to Bh
   * directly.
   */
  private final h_2 Jka;
  private final WebSettings Bh;

  /**
   * Uses the running device's API level to pick the implementation.
   */
  private SettingsCompat(WebView view) {
    this(Build.VERSION.SDK_INT, view);
  }

  /**
   * Each call makes a new wrapper and picks the implementation again.
   */
  public static SettingsCompat forView(WebView view) {
    return new SettingsCompat(view);
  }

  /**
   * Sets the plugin state only at API 8 and above; below that the policy is ignored.
   */
  public SettingsCompat setPluginState(PluginState policy) {
    // Resolves to the PluginState overload of a, which b_2 and every level above it fill in.
    Jka.a(Bh, policy);
    return this;
  }

  public String getUserAgentString() {
    // The single-argument a, which a_2 defines and no subclass overrides, so the read is the same
    // at every level.
    return Jka.a(Bh);
  }

  /**
   * Takes effect only at API 11 and above.
   */
  public SettingsCompat setAllowContentAccess(boolean allow) {
    // k is empty in a_2 and b_2; c_2 gives it a body.
    Jka.k(Bh, allow);
    return this;
  }

  public SettingsCompat setAllowFileAccess(boolean allow) {
    Jka.f(Bh, allow);
    return this;
  }

  /**
   * Takes effect only at API 16 and above.
   */
  public SettingsCompat setAllowFileAccessFromFileURLs(boolean allow) {
    // c is empty below e_2, which forwards it to p.c.
    Jka.c(Bh, allow);
    return this;
  }

  /**
   * Takes effect only at API 16 and above.
   */
  public SettingsCompat setAllowUniversalAccessFromFileURLs(boolean allow) {
    // e is empty below e_2, which forwards it to p.e.
    Jka.e(Bh, allow);
    return this;
  }

  public SettingsCompat setAppCacheEnabled(boolean enabled) {
    Jka.j(Bh, enabled);
    return this;
  }

  public SettingsCompat setAppCachePath(String appCachePath) {
    // A String argument selects the app cache path overload of a; passing another type here would
    // write a different setting.
    Jka.a(Bh, appCachePath);
    return this;
  }

  public SettingsCompat setBuiltInZoomControls(boolean enabled) {
    Jka.b(Bh, enabled);
    return this;
  }

  public SettingsCompat setCacheMode(int mode) {
    // b with an int is the cache mode; the int overload of a is the mixed content mode.
    Jka.b(Bh, mode);
    return this;
  }

  public SettingsCompat setDatabaseEnabled(boolean enabled) {
    // The boolean overload of a is the database flag, while the other boolean setters each have
    // their own letter.
    Jka.a(Bh, enabled);
    return this;
  }

  /**
   * Takes effect only at API 11 and above.
   */
  public SettingsCompat setDisplayZoomControls(boolean enabled) {
    // i is empty in a_2 and b_2; c_2 gives it a body.
    Jka.i(Bh, enabled);
    return this;
  }

  public SettingsCompat setDomStorageEnabled(boolean enabled) {
    Jka.l(Bh, enabled);
    return this;
  }

  public SettingsCompat setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
    Jka.o(Bh, enabled);
    return this;
  }

  public SettingsCompat setJavaScriptEnabled(boolean enabled) {
    // p is not overridden by any subclass, so JavaScript is set the same way at every level.
    Jka.p(Bh, enabled);
    return this;
  }

  public SettingsCompat setLoadWithOverviewMode(boolean enabled) {
    Jka.h(Bh, enabled);
    return this;
  }

  /**
   * Takes effect only at API 21 and above; on lower levels the mode is dropped.
   */
  public SettingsCompat setMixedContentMode(int mode) {
    // The int overload of a is empty below f_2. For example, level 20 gets e_2, which inherits
    // that empty body, so the mode is dropped.
    Jka.a(Bh, mode);
    return this;
  }

  public SettingsCompat setRenderPriority(WebSettings.RenderPriority rp) {
    // The RenderPriority overload of a is not overridden by any subclass, so it is forwarded at
    // every level.
    Jka.a(Bh, rp);
    return this;
  }

  public SettingsCompat setSaveFormData(boolean save) {
    Jka.d(Bh, save);
    return this;
  }

  public SettingsCompat setSavePassword(boolean save) {
    Jka.q(Bh, save);
    return this;
  }

  public SettingsCompat setSupportMultipleWindows(boolean support) {
    Jka.m(Bh, support);
    return this;
  }

  public SettingsCompat setSupportZoom(boolean support) {
    Jka.n(Bh, support);
    return this;
  }

  public SettingsCompat setUseWideViewPort(boolean use) {
    Jka.g(Bh, use);
    return this;
  }

  public SettingsCompat setUserAgentString(String ua) {
    // The String overload of b, which sets the user agent at every level.
    Jka.b(Bh, ua);
    return this;
  }

  // Picks the implementation matching the given API level.
  private SettingsCompat(int apiLevel, WebView webView) {
    // The checks run from the highest threshold down, so each level gets the most capable
    // subclass. For example, level 19 gets e_2, so the mixed content mode is ignored there.
    if (apiLevel >= 21) {
      this.Jka = new f_2();
    } else if (apiLevel >= 16) {
      this.Jka = new e_2();
    } else if (apiLevel >= 14) {
      this.Jka = new d_2();
    } else if (apiLevel >= 11) {
      this.Jka = new c_2();
    } else if (apiLevel >= 8) {
      // Levels 8 to 10 add only the plugin state over a_2.
      this.Jka = new b_2();
    } else {
      // Below level 8, every call that a_2 leaves empty is dropped, plugin state included.
      this.Jka = new a_2();
    }
    // Settings are fetched once, and every later call goes to this same object.
    this.Bh = webView.getSettings();
  }

  /**
   * Adds only the mixed content mode over e_2.
   */
  static class f_2 extends e_2 {
    /**
     * Overrides the int overload of a and forwards it to q.a; this is the only place the mixed
     * content mode reaches the settings.
     */
    public void a(WebSettings s, int m) { q.a(s, m); }
  }

  /**
   * Used for levels 16 to 20. Adds the two file-URL access calls, c and e, forwarding them to p.c
   * and p.e.
   */
  static class e_2 extends d_2 {
    public void c(WebSettings s, boolean enabled) {
      p.c(s, enabled);
    }

    public void e(WebSettings s, boolean enabled) {
      p.e(s, enabled);
    }
  }

  /**
   * Adds nothing over c_2, so levels 14 and 15 behave like 11 to 13.
   */
  static class d_2 extends c_2 {
  }

  /**
   * Adds display zoom controls (i) and content access (k), forwarding them to o.i and o.k. Used
   * through d_2 for levels 14 and 15 and directly for 11 to 13.
   */
  static class c_2 extends b_2 {
    public void i(WebSettings s, boolean enabled) {
      o.i(s, enabled);
    }

    public void k(WebSettings s, boolean enabled) {
      o.k(s, enabled);
    }
  }

  /**
   * Fills in the PluginState overload of a by forwarding it to n.a.
   */
  static class b_2 extends a_2 {
    public void a(WebSettings s, PluginState t) {
      n.a(s, t);
    }
  }

  /**
   * Base for all levels. Calls available everywhere go straight to WebSettings. Methods for newer
   * calls are empty, and subclasses override them once the level allows.
   */
  static class a_2 implements h_2 {
    /**
     * Empty here; only f_2 gives the mixed content mode a body.
     */
    public void a(WebSettings s, int m) { }

    public void a(WebSettings s, WebSettings.RenderPriority t) { s.setRenderPriority(t); }

    /**
     * Empty here; b_2 supplies the body.
     */
    public void a(WebSettings s, PluginState t) { }

    public void a(WebSettings s, String path) { s.setAppCachePath(path); }

    public void a(WebSettings s, boolean e) { s.setDatabaseEnabled(e); }

    public void b(WebSettings s, int m) { s.setCacheMode(m); }

    public void b(WebSettings s, String userAgent) { s.setUserAgentString(userAgent); }

    public void b(WebSettings s, boolean builtInZoomControls) {
      s.setBuiltInZoomControls(builtInZoomControls);
    }

    /**
     * Empty here, like e below; e_2 gives both a body.
     */
    public void c(WebSettings s, boolean e) { }

    public void d(WebSettings s, boolean save) { s.setSaveFormData(save); }

    public void e(WebSettings s, boolean e) { }

    public void f(WebSettings s, boolean allow) { s.setAllowFileAccess(allow); }

    public void g(WebSettings s, boolean u) { s.setUseWideViewPort(u); }

    public void h(WebSettings s, boolean o) { s.setLoadWithOverviewMode(o); }

    public void j(WebSettings s, boolean e) { s.setAppCacheEnabled(e); }

    /**
     * Empty here, like k below; c_2 gives both a body.
     */
    public void i(WebSettings s, boolean e) { }

    public void k(WebSettings s, boolean allow) { }

    public void l(WebSettings s, boolean e) { s.setDomStorageEnabled(e); }

    public void m(WebSettings s, boolean support) { s.setSupportMultipleWindows(support); }

    public void n(WebSettings s, boolean support) { s.setSupportZoom(support); }

    public void o(WebSettings s, boolean e) {
      s.setJavaScriptCanOpenWindowsAutomatically(e);
    }

    /**
     * Silences the lint warning about enabling JavaScript; the caller's flag is passed through
     * unchanged.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public void p(WebSettings s, boolean enabled) { s.setJavaScriptEnabled(enabled); }

    public void q(WebSettings s, boolean save) { s.setSavePassword(save); }

    public String a(WebSettings s) { return s.getUserAgentString(); }
  }

  /**
   * Every method takes the settings object as its first argument, so the implementations hold no
   * state and need no per-view setup.
   */
  interface h_2 {
    // getUserAgentString
    String a(WebSettings settings);
    // setMixedContentMode
    void a(WebSettings settings, int mode);
    // setRenderPriority
    void a(WebSettings settings, WebSettings.RenderPriority priority);
    // setPluginState
    void a(WebSettings settings, PluginState policy);
    // setAppCachePath
    void a(WebSettings settings, String path);
    // setDatabaseEnabled
    void a(WebSettings settings, boolean enabled);
    // setCacheMode
    void b(WebSettings settings, int mode);
    // setUserAgentString
    void b(WebSettings settings, String userAgent);
    // setBuiltInZoomControls
    void b(WebSettings settings, boolean enabled);
    // setAllowFileAccessFromFileURLs
    void c(WebSettings settings, boolean enabled);
    // setSaveFormData
    void d(WebSettings settings, boolean enabled);
    // setAllowUniversalAccessFromFileURLs
    void e(WebSettings settings, boolean enabled);
    // setAllowFileAccess
    void f(WebSettings settings, boolean enabled);
    // setUseWideViewPort
    void g(WebSettings settings, boolean enabled);
    // setLoadWithOverviewMode
    void h(WebSettings settings, boolean enabled);
    // setDisplayZoomControls
    void i(WebSettings settings, boolean enabled);
    // setAppCacheEnabled
    void j(WebSettings settings, boolean enabled);
    // setAllowContentAccess
    void k(WebSettings settings, boolean enabled);
    // setDomStorageEnabled
    void l(WebSettings settings, boolean enabled);
    // setSupportMultipleWindows
    void m(WebSettings settings, boolean enabled);
    // setSupportZoom
    void n(WebSettings settings, boolean enabled);
    // setJavaScriptCanOpenWindowsAutomatically
    void o(WebSettings settings, boolean enabled);
    // setJavaScriptEnabled
    void p(WebSettings settings, boolean enabled);
    // setSavePassword
    void q(WebSettings settings, boolean enabled);
  }

  /**
   * The wrapper's own plugin states, handed as they are to b_2's forward; below level 8 the value
   * is ignored.
   */
  public enum PluginState {
    ON, ON_DEMAND, OFF
  }
}
