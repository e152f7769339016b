/*
 * Gives empty bodies to fire, header item clicks, detail clicks, homework clicks and onUrlClick2,
 * so a subclass overrides only the callbacks it uses.
 */
package com.pridano.edu.ui.message;

public abstract class MessageItemListenerAdapter implements MessageItemListener {

    @Override
    public void fire() {
    }

    @Override
    public void onItemClick(int i) {
    }

    @Override
    public void onDetailsClick(String messageDetail, String messageId) {

    }

    @Override
    public void onHomeworkClick(String homeworkId) {
    }

    @Override
    public void onUrlClick2(String url) {
    }

}
