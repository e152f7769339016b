/*
 * A TemplateActivity subclass that declares no members of its own.
 */
package com.pridano.edu;

public class FlagTemplateActivity extends TemplateActivity {

}
