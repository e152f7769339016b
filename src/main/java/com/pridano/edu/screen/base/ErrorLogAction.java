/*
 * Logs any error from AdvFragment's delayed guide timer. Passing it as the error consumer keeps
 * such failures from reaching RxJava's unhandled-error path.
 */
package com.pridano.edu.screen.base;

import app.logging.Logger;

import io.reactivex.functions.Consumer;

class ErrorLogAction implements Consumer<Throwable> {
    final AdvFragment fragment;

    ErrorLogAction(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.logError(throwable);
    }
}
