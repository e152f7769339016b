/*
 * Carries the generic type List<AdvEvent> so the JSON parsing in AdvEventCache can rebuild the
 * list.
 */
package com.pridano.edu.ui.chat;

import android.edu.business.domain.AdvEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdvEventListToken extends TypeToken<List<AdvEvent>> {
}
