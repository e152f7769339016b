/*
 * Converts text to pinyin one char at a time with pinyin4j. The output format lives in a volatile
 * config that setConfig can swap. Chars with no reading are copied as they are, and for a char
 * with several readings only the first is kept.
 */
package app.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：每个汉字取其第一个读音（大写、不带声调），其它字符原样保留。
 */
public final class PinyinUtils {

    /**
     * 拼音的输出格式。
     */
    public static class PinyinConfig {
        /**
         * Each config owns its own format. setConfig stores the object as given, so changes made
         * to it later affect later conversions.
         */
        final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    }

    private static volatile PinyinConfig config = defaultConfig();

    private PinyinUtils() {
    }

    public static PinyinConfig defaultConfig() {
        PinyinConfig config = new PinyinConfig();
        config.format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        config.format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        config.format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return config;
    }

    public static void setConfig(PinyinConfig pinyinConfig) {
        config = pinyinConfig;
    }

    /**
     * 例如 ("张三a", "") 得到 "ZHANGSANa"；separator 放在每个字符的结果之间。
     */
    public static String toPinyin(String str, String separator) {
        StringBuilder builder = new StringBuilder();
        // The separator goes between every pair of chars, not only Chinese ones. For example,
        // ("张三a", " ") gives "ZHANG SAN a". Work is done per UTF-16 char.
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            char c = str.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, config.format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            builder.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return builder.toString();
    }
}
