/*
 * Hands each of Glide's set-up hooks to the one GlideAppConfig made in the constructor, so
 * options, component registration and the manifest-parsing choice all come from that module. No
 * module is excluded, and every call for a request-manager factory yields one that builds
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pridano.edu.glide.GlideAppConfig;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for the app's AppGlideModule (GlideAppConfig);
 * Glide finds it by name, applies the module and builds its request managers as GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideAppConfig appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new GlideAppConfig();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set, so no module that manifest parsing finds is skipped.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Builds a new factory on each call; the factory keeps no state, so any instance serves
    // equally.
    return new GeneratedRequestManagerFactory();
  }
}
