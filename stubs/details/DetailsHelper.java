// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package details;

import java.util.Arrays;

public class DetailsHelper {
    public static final DetailsDefault defaultValue = new DetailsDefault();

    public static DetailsList queryDetails(int count, Object[] items) {
        return new DetailsList(Arrays.copyOf(items, count));
    }
}
