/*
 * View type for profile screens that has only BaseView's methods.
 */
package im.presenter;

public interface ProfileView extends BaseView {
}
