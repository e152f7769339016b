/*
 * Returns the channel name that ChannelReader reads for the given context, passing "Official" as
 * its second argument.
 */
package com.pridano.edu.util;

import android.content.Context;

import app.support.util.collection.ValueCache;
import lib.channel.reader.core.ChannelReader;

public class ChannelHelper {

    private static final ValueCache<Long> channelCache = new ValueCache<>();
    /**
     * 返回渠道名称
     */
    public static String getChannel(Context context) {
        return ChannelReader.getChannel(context, "Official");
    }
}
