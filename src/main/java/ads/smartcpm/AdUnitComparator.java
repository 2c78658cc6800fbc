/*
 * Orders ad units by cpm, highest first, because o2 is compared against o1.
 */
package ads.smartcpm;

import java.util.Comparator;

public class AdUnitComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return Double.compare(((AdUnit) o2).getCpm(), ((AdUnit) o1).getCpm());
    }
}
