package com.pridano.edu;

/**
 * Hosts the sign-in fragment that IntentNavigator.openSignInForResult names, like TemplateActivity.
 */
public class LoginActivity extends TemplateActivity {
}
