/*
 * Finds the ZIP end-of-central-directory record and follows it to the central directory. It then
 * checks the APK Signing Block footer just before that directory and walks the block's id-value
 * pairs for the channel entry. getChannel is the entry point: it reads the installed APK and turns
 * a missing block, a malformed layout, a read error or bad JSON into the default channel.
 */
package lib.channel.reader.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 读取写在 APK 签名块（APK Signing Block）里的渠道信息：id 为 0x71777777 的一项，内容为
 * {"channel":"..."}。没有签名块或没有这一项时返回默认渠道。
 */
public class ChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context, String defaultChannel) {
        String channel = null;
        try {
            channel = readChannel(new File(context.getApplicationInfo().sourceDir));
        } catch (IOException | JSONException ignored) {
            // not an APK with a signing block
        }
        // An empty channel counts as absent, so a block holding {"channel":""} still yields the
        // default.
        return channel != null && !channel.isEmpty() ? channel : defaultChannel;
    }

    static String readChannel(File apk) throws IOException, JSONException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            long endOfCentralDirectory = -1;
            // the end-of-central-directory record (22 bytes) may be followed by a comment of up to 64 KB
            for (long p = length - 22; p >= 0 && p >= length - 22 - 0xffff; p--) {
                file.seek(p);
                // RandomAccessFile reads big-endian while ZIP fields are little-endian, hence the
                // byte reversal here and below.
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    endOfCentralDirectory = p;
                    break;
                }
            }
            if (endOfCentralDirectory < 0) {
                return null;
            }
            // Offset 16 of the record holds the central directory's start as an unsigned 32-bit
            // value. It is masked below so a large offset cannot turn negative.
            file.seek(endOfCentralDirectory + 16);
            long centralDirectory = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            if (centralDirectory < 32) {
                return null;
            }
            // the signing block ends right before the central directory: size (8), magic (16)
            file.seek(centralDirectory - 24);
            long blockSize = Long.reverseBytes(file.readLong());
            byte[] magic = new byte[16];
            file.readFully(magic);
            if (!"APK Sig Block 42".equals(new String(magic, "US-ASCII"))) {
                return null;
            }
            // The size field excludes its own leading 8 bytes, so the pairs start exactly
            // blockSize bytes before the central directory and run up to the 24-byte footer.
            long position = centralDirectory - blockSize;
            long end = centralDirectory - 24;
            while (position >= 0 && position + 12 <= end) {
                file.seek(position);
                long pairLength = Long.reverseBytes(file.readLong());
                int id = Integer.reverseBytes(file.readInt());
                // pairLength covers the 4-byte id plus the value. For example, a pair at 100 with
                // length 20 holds 16 value bytes, and the next pair starts at 128. A length that
                // would run past the footer ends the walk with null.
                if (pairLength < 4 || position + 8 + pairLength > end) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (pairLength - 4)];
                    file.readFully(value);
                    return new JSONObject(new String(value, "UTF-8")).optString("channel", null);
                }
                position += 8 + pairLength;
            }
        }
        return null;
    }
}
