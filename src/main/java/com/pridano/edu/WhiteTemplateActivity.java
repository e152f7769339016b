package com.pridano.edu;

/**
 * Adds nothing and behaves exactly like TemplateActivity, under its own activity class name.
 */
public class WhiteTemplateActivity extends TemplateActivity {
}
