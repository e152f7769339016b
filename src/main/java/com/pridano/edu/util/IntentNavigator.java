/*
 * Starts screens that host a fragment inside a container activity. Each launch writes the
 * fragment's class name under "fragment_clazz" and, when given, an argument Bundle under
 * "fragment_args" into an Intent for TemplateActivity, WhiteTemplateActivity, WhiteThemeActivity
 * or LoginActivity; web pages carry "visit_title" and "visit_url" in that Bundle and invite
 * screens carry "newStudent". Methods taking a Fragment start from it, so the ForResult variants
 * deliver results to that fragment's onActivityResult with the given request code; Context and
 * Activity variants start from those instead.
 */
package com.pridano.edu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.edu.push.domain.NewStudent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pridano.edu.LoginActivity;
import com.pridano.edu.TemplateActivity;
import com.pridano.edu.WhiteTemplateActivity;
import com.pridano.edu.WhiteThemeActivity;
import com.pridano.edu.ui.guide.GuideFragment;
import com.pridano.edu.ui.invite.InviteFragment;
import com.pridano.edu.ui.signin.SignInFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;

public class IntentNavigator {

    /**
     * Hosts WebkitFragment in TemplateActivity with the title and url as arguments; either may be
     * null and is stored as is.
     */
    public static void openWebkitForResult(Fragment fragment, String title, String url, int requestCode) {
        Bundle args = new Bundle();
        args.putString("visit_title", title);
        args.putString("visit_url", url);
        openFragmentWithArgsForResult(fragment, WebkitFragment.class, args, requestCode);
    }

    public static void openWebkit(Fragment fragment, String title, String url) {
        Bundle argument = new Bundle();
        argument.putString("visit_title", title);
        argument.putString("visit_url", url);
        openFragmentWithArgs(fragment, WebkitFragment.class, argument);
    }

    /**
     * Same arguments as openWebkit, but launched from any Context without a fragment, so no result
     * can come back.
     */
    public static void startWebkitActivity(Context context, String title, String url) {
        Bundle argument = new Bundle();
        argument.putString("visit_title", title);
        argument.putString("visit_url", url);
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("fragment_clazz", WebkitFragment.class.getName());
        intent.putExtra("fragment_args", argument);
        context.startActivity(intent);
    }

    public static void openSignInForResult(Activity activity, Bundle extra, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("fragment_clazz", SignInFragment.class.getName());
        // Only a non-null Bundle is attached; without it the intent carries no "fragment_args"
        // extra at all.
        if (extra != null) {
            intent.putExtra("fragment_args", extra);
        }

        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(131072);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Like openFragmentWithArgs, but hosted in WhiteTemplateActivity.
     */
    public static void startWhiteTemplate(Fragment fragment, Class<? extends Fragment> clazz, Bundle extra) {
        Intent intent = new Intent(fragment.getContext(), WhiteTemplateActivity.class);
        intent.putExtra("fragment_clazz", clazz.getName());
        if (extra != null) {
            intent.putExtra("fragment_args", extra);
        }
        fragment.startActivity(intent);
    }

    /**
     * Hosts GuideFragment in WhiteThemeActivity and returns its result to the calling fragment.
     */
    public static void openGuideForResult(Fragment fragment, Bundle extra, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WhiteThemeActivity.class);
        intent.putExtra("fragment_clazz", GuideFragment.class.getName());
        if (extra != null) {
            intent.putExtra("fragment_args", extra);
        }

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The NewStudent is stored by serialization under "newStudent" and shown in InviteFragment.
     */
    public static void openInvite(Fragment fragment, NewStudent student) {
        Bundle args = new Bundle();
        args.putSerializable("newStudent", student);
        openFragmentWithArgs(fragment, InviteFragment.class, args);
    }

    public static void startInviteActivity(Context context, NewStudent student) {
        Bundle args = new Bundle();
        args.putSerializable("newStudent", student);
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("fragment_clazz", InviteFragment.class.getName());
        intent.putExtra("fragment_args", args);
        // NEW_TASK lets this start from a Context that is not an Activity, such as the application
        // context, where Android requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The next four methods differ only in whether arguments are passed and whether a result is
     * expected; all target TemplateActivity through the two private helpers below.
     */
    public static void openFragment(Fragment fragment, Class<? extends Fragment> clazz) {
        launchTemplate(fragment, TemplateActivity.class, clazz, null);
    }

    public static void openFragmentWithArgs(Fragment fragment, Class<? extends Fragment> clazz, Bundle arguments) {
        launchTemplate(fragment, TemplateActivity.class, clazz, arguments);
    }

    public static void openFragmentForResult(Fragment fragment, Class<? extends Fragment> clazz, int requestCode) {
        launchTemplateForResult(fragment, TemplateActivity.class, clazz, null, requestCode);
    }

    public static void openFragmentWithArgsForResult(Fragment fragment, Class<? extends Fragment> clazz, Bundle arguments, int requestCode) {
        launchTemplateForResult(fragment, TemplateActivity.class, clazz, arguments, requestCode);
    }

    /**
     * Accepts any class, not only Fragment subclasses; only its name is written into the intent.
     */
    public static void startFragment(Context context, Class<?> clazz, Bundle arguments) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("fragment_clazz", clazz.getName());
        if (arguments != null) {
            intent.putExtra("fragment_args", arguments);
        }

        context.startActivity(intent);
    }

    /**
     * activityClass must be TemplateActivity or a subclass; every caller here passes
     * TemplateActivity itself.
     */
    private static void launchTemplate(Fragment fragment, Class<? extends TemplateActivity> activityClass, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        Intent intent = new Intent(fragment.getContext(), activityClass);
        intent.putExtra("fragment_clazz", fragmentClass.getName());
        if (arguments != null) {
            intent.putExtra("fragment_args", arguments);
        }

        fragment.startActivity(intent);
    }

    private static void launchTemplateForResult(Fragment fragment, Class<? extends TemplateActivity> activityClass, Class<? extends Fragment> fragmentClass, Bundle arguments, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), activityClass);
        intent.putExtra("fragment_clazz", fragmentClass.getName());
        if (arguments != null) {
            intent.putExtra("fragment_args", arguments);
        }

        // Started from the fragment so the result comes back to that fragment rather than only to
        // its activity.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity-based counterpart of openFragmentWithArgs for callers that have no fragment.
     */
    public static void startFragmentFromActivity(Activity activity, Class<? extends Fragment> clazz, Bundle arguments) {
        Intent intent = new Intent(activity, TemplateActivity.class);
        intent.putExtra("fragment_clazz", clazz.getName());
        if (arguments != null) {
            intent.putExtra("fragment_args", arguments);
        }

        activity.startActivity(intent);
    }
}
