/*
 * Orders query-parameter entries by name in natural String order, so the text that gets signed is
 * built in a fixed order whatever order the map iterates in.
 */
package app.device.signing;

import java.util.Comparator;
import java.util.Map;

class ParamComparator implements Comparator<Map.Entry<String, String>> {
    final SignatureInterceptor.SignatureCalculator calculator;

    ParamComparator(SignatureInterceptor.SignatureCalculator signatureCalculator) {
        this.calculator = signatureCalculator;
    }

    @Override
    public int compare(Map.Entry<String, String> obj1, Map.Entry<String, String> obj2) {
        return obj1.getKey().compareTo(obj2.getKey());
    }
}
