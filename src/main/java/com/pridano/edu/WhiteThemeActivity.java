package com.pridano.edu;

/**
 * Hosts the guide fragment that IntentNavigator.openGuideForResult names, like TemplateActivity.
 */
public class WhiteThemeActivity extends TemplateActivity {
}
